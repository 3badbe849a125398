/*
 * Nine alignments, each pairing a string key with horizontal and vertical bias values in the range
 * 0 to 1, where 0 is the start edge, 0.5 the centre and 1 the end edge.
 */
package com.lantetra.marche.home.model;

public enum ContainerAlignment {
    /**
     * The first word of each name sets vBias and the second sets hBias, so START_CENTER gives
     * vBias 0 and hBias 0.5.
     */
    START_START("start-start", 0f, 0f),
    START_CENTER("start-center", 0.5f, 0f),
    START_END("start-end", 1f, 0f),
    CENTER_CENTER("center-center", 0.5f, 0.5f),
    CENTER_START("center-start", 0f, 0.5f),
    CENTER_END("center-end", 1f, 0.5f),
    END_START("end-start", 0f, 1f),
    END_CENTER("end-center", 0.5f, 1f),
    END_END("end-end", 1f, 1f);

    private final String type;
    private final float hBias;
    private final float vBias;

    ContainerAlignment(String type, float hBias, float vBias) {
        this.type = type;
        this.hBias = hBias;
        this.vBias = vBias;
    }

    public final float getHBias() {
        return hBias;
    }

    public final String getType() {
        return type;
    }

    public final float getVBias() {
        return vBias;
    }
}
