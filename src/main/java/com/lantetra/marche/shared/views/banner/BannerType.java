/*
 * Banner kinds as plain constants with no attached values.
 */
package com.lantetra.marche.shared.views.banner;

public enum BannerType {
    COLLECTION, GIFTING
}
