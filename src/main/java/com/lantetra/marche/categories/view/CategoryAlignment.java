/*
 * Package-private enum of four alignment values, carrying no data or methods.
 */
package com.lantetra.marche.categories.view;

enum CategoryAlignment {
    LEFT,
    CENTER,
    RIGHT,
    MIXED
}
