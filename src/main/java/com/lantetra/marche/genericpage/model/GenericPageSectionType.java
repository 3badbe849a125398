/*
 * Section kinds for a generic page, each mapped to a string key returned by getType; the keys mix
 * hyphen and underscore styles, so each must be matched exactly.
 */
package com.lantetra.marche.genericpage.model;

public enum GenericPageSectionType {
    HEADING_TEXTS("heading-texts"),
    HEADING_IMAGES("heading-images"),
    HEADING_BULLETS("heading-bullets"),
    HEADING_IMAGES_WITH_TEXTS("text_with_image"),
    KEY_VALUE_PAIR("key_value_pair"),
    FAQ("faq"),
    DEFAULT("");

    private final String type;

    GenericPageSectionType(String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }
}
