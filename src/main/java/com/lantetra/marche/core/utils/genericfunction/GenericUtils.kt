/*
 * Helpers for QR bitmaps, random alphanumeric names, reading a value out of a tilde-keyed image
 * URL, adding WebM transform options to video URLs and cutting text into chunks. The top-level
 * functions do the work, and the GenericUtils object passes each call through unchanged, so
 * changing a top-level function also changes its object counterpart.
 */
package com.lantetra.marche.core.utils.genericfunction

import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import kotlin.math.max
import kotlin.math.min
import kotlin.random.Random

fun String.createQrCode(
    requestedWidth: Int,
    requestedHeight: Int
): Bitmap? {
    // Any exception thrown while encoding is swallowed and becomes a null result, so callers must
    // handle a missing bitmap.
    return try {
        BarcodeEncoder().encodeBitmap(this, BarcodeFormat.QR_CODE, requestedWidth, requestedHeight)
    } catch (e: Exception) {
        null
    }
}


fun randomAlphanumeric(length: Int = 20): String {
    val allowedChars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
    // Picks one character per position, so a length of 0 or less gives an empty string. 62 is the
    // size of allowedChars, so every index is valid.
    return (1..length)
        .map { allowedChars[Random.nextInt(0, 62)] }
        .joinToString("")
}

internal fun extractParam(
    key: String,
    imageUrl: String?
): String? {
    // Returns the text after the first "key~", up to the nearest following '&' or ',' or the end
    // of the URL. For example, key "w" in "a?tr=w~300,h~200" gives "300". A null URL or a missing
    // key gives null.
    if (imageUrl == null) return null
    val fullParam = "$key~"
    var startIndex = imageUrl.indexOf(fullParam)
    if (startIndex == -1) return null
    startIndex += fullParam.length
    val nextAmpersandIndex = imageUrl.indexOf('&', startIndex)
    val nextCommaIndex = imageUrl.indexOf(',', startIndex)
    // When only one separator is found, max picks it. When both are found, the min below takes the
    // closer one. When neither is found, the value runs to the end.
    var nextDivisionIndex = max(nextAmpersandIndex, nextCommaIndex)
    if (nextAmpersandIndex > -1 && nextCommaIndex > -1) {
        nextDivisionIndex = min(nextAmpersandIndex, nextCommaIndex)
    }
    if (nextDivisionIndex == -1) nextDivisionIndex = imageUrl.length
    return imageUrl.substring(startIndex, nextDivisionIndex)
}

internal fun String.buildVideoUrl(
    requestedWidth: Int?,
    requestedHeight: Int?
): Uri {
    // Null or zero sizes are left out, so "v.mp4" with width 640 and height 0 becomes
    // "v.mp4?tr=f-webm,w-640".
    val options = arrayListOf<String>()

    // FORCE WebM format
    options.add("f-webm")

    if (requestedWidth != null && requestedWidth != 0)
        options.add("w-$requestedWidth")

    if (requestedHeight != null && requestedHeight != 0)
        options.add("h-$requestedHeight")

    // A URL that already has a tr query has the options added with a comma; otherwise a new tr
    // query is started.
    val delimiter = if (contains("?tr=") || contains("&tr=")) "," else "?tr="
    val videoUrl = this + delimiter + options.joinToString(",")
    Log.e("video1", videoUrl)
    return Uri.parse(videoUrl)
}

internal fun String.buildVideoQuery(
    requestedWidth: Int?,
    requestedHeight: Int?
): String {
    // Builds the same string as buildVideoUrl but returns it without parsing it into a Uri.
    val options = arrayListOf<String>()

    // FORCE WebM format
    options.add("f-webm")

    if (requestedWidth != null && requestedWidth != 0)
        options.add("w-$requestedWidth")

    if (requestedHeight != null && requestedHeight != 0)
        options.add("h-$requestedHeight")

    val delimiter = if (contains("?tr=") || contains("&tr=")) "," else "?tr="
    val query = this + delimiter + options.joinToString(",")
    Log.e("video2", query)
    return query
}

/**
 * Cuts the text into consecutive four-character chunks and keeps a shorter last chunk, so
 * "abcdefghij" gives ["abcd", "efgh", "ij"].
 */
internal fun String.splitEveryFour(randomIndex: Int): List<String> = if (this.isEmpty()) emptyList() else {
    var value = ""
    var list: MutableList<String> = ArrayList<String>()

    this.forEach {

        // A full chunk is stored only when the next character arrives, so the last chunk is added
        // after the loop.
        if (value.length == 4) {
            list.add(value)
            value = ""
        }

        value += it
    }

    if (value.isNotEmpty()) {
        list.add(value)
    }

    list
}

/**
 * A random name for a picked file whose own name cannot be read.
 */
fun randomFileName(): String = randomAlphanumeric()

/**
 * The helpers above for callers that name them through the object.
 */
object GenericUtils {
    fun createQrCode(text: String, requestedWidth: Int, requestedHeight: Int): Bitmap? =
        text.createQrCode(requestedWidth, requestedHeight)

    fun randomName(): String = randomAlphanumeric()

    fun extractParam(key: String, imageUrl: String?): String? =
        com.lantetra.marche.core.utils.genericfunction.extractParam(key, imageUrl)

    fun buildVideoUrl(url: String, requestedWidth: Int?, requestedHeight: Int?): Uri =
        url.buildVideoUrl(requestedWidth, requestedHeight)

    fun buildVideoQuery(url: String, requestedWidth: Int?, requestedHeight: Int?): String =
        url.buildVideoQuery(requestedWidth, requestedHeight)

    fun splitEveryFour(text: String, randomIndex: Int): List<String> = text.splitEveryFour(randomIndex)
}
