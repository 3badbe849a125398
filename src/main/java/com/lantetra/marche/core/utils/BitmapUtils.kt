/*
 * Decodes an image from a content URI at a requested size in two passes. The first pass reads only
 * the image bounds to choose a power-of-two sample size. The second decodes the subsampled pixels
 * and rescales them to the exact width and height when they differ. Any exception is logged and
 * gives null.
 */
package com.lantetra.marche.core.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import java.io.InputStream

object BitmapUtils {

    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        // For example, a 4000x3000 image with a 1000x750 request has halves 2000x1500; the loop
        // doubles to 2, then to 4, and stops at 375 < 750, giving 4 and a 1000x750 decode.
        val (height: Int, width: Int) = options.run { outHeight to outWidth }
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {

            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (halfHeight / inSampleSize >= reqHeight
                && halfWidth / inSampleSize >= reqWidth
            ) {
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }

    fun decodeScaledBitmap(context: Context, uri: Uri?, width: Int, height: Int): Bitmap? {
        var scaledBitmap: Bitmap? = null
        var inputStream: InputStream? = null

        try {
            val contentResolver = context.contentResolver
            // A null uri makes !! throw, which the catch below logs, so the result is null; a null
            // stream returns null, and the finally block still runs.
            inputStream = contentResolver.openInputStream(uri!!) ?: return null

            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeStream(inputStream, null, options)
            // The bounds pass consumes the stream, so the image is decoded from a second, newly
            // opened stream.
            inputStream.close()

            options.inSampleSize = calculateInSampleSize(options, width, height)
            options.inJustDecodeBounds = false

            inputStream = contentResolver.openInputStream(uri)
            scaledBitmap = BitmapFactory.decodeStream(inputStream, null, options)
            if (scaledBitmap != null) {
                if (scaledBitmap.width != width || scaledBitmap.height != height) {
                    // Width and height are scaled independently, so the aspect ratio changes when
                    // the requested ratio differs from the image's.
                    scaledBitmap = Bitmap.createScaledBitmap(scaledBitmap, width, height, true)
                }
            }
        } catch (e: Exception) {
            Log.e("BitmapUtils", "Error creating scaled bitmap", e)
        } finally {
            try {
                inputStream?.close()
            } catch (e: Exception) {
                Log.e("BitmapUtils", "Error closing input stream", e)
            }
        }
        return scaledBitmap
    }
}
