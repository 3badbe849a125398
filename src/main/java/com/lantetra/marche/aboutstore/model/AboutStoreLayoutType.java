/*
 * Pairs each about-store layout variant with the fixed string key kept in type and returned by
 * getType; the two-column variants differ only by a -V2 suffix.
 */
package com.lantetra.marche.aboutstore.model;

public enum AboutStoreLayoutType {

    ONE_COL_BANNER_STRIP("1-col-banner-strip"),

    TWO_COL_BANNER_WITH_VIDEO_IMAGE("2-col-banner-with-video-image"),

    TWO_COL_BANNER_WITH_VIDEO_IMAGE_V2("2-col-banner-with-video-image-V2"),

    ONE_COL_BANNER_WITH_VIDEO_IMAGE("1-col-banner-with-video-image"),

    ONE_COL_VIDEO_WITH_PADDING_V2("1-col-video-with-padding-v2");

    private final String type;
    AboutStoreLayoutType(final String s) {
        type = s;
    }

    public final String getType() {
        return type;
    }
}
