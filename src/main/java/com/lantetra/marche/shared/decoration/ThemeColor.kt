/*
 * Pairs each theme colour name with its hex colour string.
 */
package com.lantetra.marche.shared.decoration

enum class ThemeColor( val hexCode: String) {

    ACCENT("#20A87E"),
    BLACK("#000000");

    companion object
}
