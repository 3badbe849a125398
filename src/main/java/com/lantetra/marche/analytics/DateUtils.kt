package com.lantetra.marche.analytics

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {
    /** Local time with the device's zone offset, e.g. 2024-05-01T10:15:30+05:30 */
    fun timestamp(): String {
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.getDefault()).format(Date())
    }
}

/** The current time in UTC as ISO 8601, e.g. 2024-05-01T04:45:30.123Z */
fun getIsoDate(): String {
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
    format.timeZone = TimeZone.getTimeZone("UTC")
    return format.format(Date())
}
