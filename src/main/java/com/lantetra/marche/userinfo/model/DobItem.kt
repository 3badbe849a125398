/*
 * Holds a date of birth as three strings, with the month kept either as a name or as a number.
 */
package com.lantetra.marche.userinfo.model

data class DobItem(
    var day: String,
    var month: String,
    var year: String
) {
    override fun toString(): String {
        return "DOBItem(day=$day, month=$month, year=$year)"
    }
}
