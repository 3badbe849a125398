/*
 * Four size levels as plain constants with no attached values.
 */
package com.lantetra.marche.shared.views.circular;

public enum CircularSize {
    TYPE_SMALL, TYPE_MEDIUM, TYPE_MEDIUM_LARGE, TYPE_LARGE
}
