/*
 * Alert layout variants, each tied to a lowercase hyphenated type string that getType returns,
 * such as "full-image-content" for FULL_IMAGE_CONTENT.
 */
package com.lantetra.marche.shared.views.alert.membership.model;

public enum MembershipAlertLayout {
    TOP_IMAGE_CENTERED("top-image-centered"),
    TEXT_SPACED_BETWEEN_VERTICAL("text-spaced-between-vertical"),

    VERTICAL_STACKED_CTA("vertical-stacked-cta"),
    ICONS_SPACED_BETWEEN("icons-spaced-between"),
    FULL_IMAGE_CONTENT("full-image-content");


    private final String type;

    MembershipAlertLayout(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }

}
