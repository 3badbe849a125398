/*
 * Spacing pairs for generic-page text and image blocks; both constants hold top 0 and bottom 16,
 * and the code states no unit.
 */
package com.lantetra.marche.genericpage.model;

public enum GenericPageSpacing {
    GP_TEXT(0, 16),
    GP_IMAGE(0, 16);

    private final int top;
    private final int bottom;

    GenericPageSpacing(int top, int bottom) {
        this.top = top;
        this.bottom = bottom;
    }

    public final int getBottom() {
        return bottom;
    }

    public final int getTop() {
        return top;
    }
}
