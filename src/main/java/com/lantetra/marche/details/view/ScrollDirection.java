/*
 * Two-valued enum with no fields, telling forward from backward.
 */
package com.lantetra.marche.details.view;

public enum ScrollDirection {
    FORWARD,
    BACKWARD
}
