/*
 * Reads a content URI's size and display name, and uploads a file's bytes to a pre-signed URL with
 * an HTTP PUT. The upload reads the whole file into memory, writes it to the connection, and runs
 * onSuccess on the calling thread only for a 2xx status. The network call is synchronous, so
 * uploadFile must not run on the Android main thread.
 */
package com.lantetra.marche.core.utils

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import com.lantetra.marche.analytics.CrashlyticsProvider
import java.io.ByteArrayInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

object FileUtils {
    fun getFileSize(context: Context, uri: Uri): Long {
        val assetFileDescriptor = context.contentResolver.openAssetFileDescriptor(uri, "r")
        // Gives -1 when the provider returns no descriptor; the descriptor's own length is also -1
        // when the size is unknown.
        val length = assetFileDescriptor?.length ?: -1
        assetFileDescriptor?.close()
        return length
    }

    fun getFileName(uri: Uri, context: Context): String? {
        var fileName: String? = null
        val scheme: String? = uri.scheme

        // For content URIs, the provider's DISPLAY_NAME from the first row is used.
        if (scheme != null && scheme.startsWith("content")) {
            val cursor: Cursor? =
                context.contentResolver?.query(uri, null, null, null, null)
            cursor.use {
                if (it != null && it.moveToFirst()) {
                    fileName = it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                }
            }
        }

        // The fallback takes the text after the last "/" of the path, e.g.
        // "/storage/docs/report.pdf" gives "report.pdf". A path without "/" is returned whole, and
        // a null path gives null.
        if (fileName == null) {
            fileName = uri.path
            fileName?.let {
                val cut: Int = it.lastIndexOf('/')
                if (cut != -1) {
                    fileName = it.substring(cut + 1)
                }
            }
        }

        return fileName
    }

    @Throws
    fun uploadFile(fileUri: Uri?, preSignedUrl: String?, contentResolver: ContentResolver?, onSuccess: (() -> Unit)? = null) {
        if (fileUri != null && preSignedUrl != null && contentResolver != null) {
            // The whole file is held in memory. If the provider returns no stream, !! throws
            // NullPointerException to the caller, outside the catch blocks below.
            val bytes = contentResolver.openInputStream(fileUri)?.use { it.readBytes() }!!
            var uploaded = false
            try {
                val url = URL(preSignedUrl)
                val httpUrlConnection: HttpURLConnection = (url.openConnection()) as HttpURLConnection
                httpUrlConnection.connectTimeout = 20000;
                httpUrlConnection.doInput = true;
                httpUrlConnection.doOutput = true;
                httpUrlConnection.useCaches = false;

                httpUrlConnection.requestMethod = "PUT"

                httpUrlConnection.setRequestProperty("Content-Type", "application/octet-stream")
                // The body length is declared up front as the byte count read above.
                httpUrlConnection.setRequestProperty("Content-Length", bytes.size.toString())

                try {
                    ByteArrayInputStream(bytes).use { `in` ->
                        // Copy the file bytes into the request body
                        val buffer = ByteArray(8192)

                        while (true) {
                            val length = `in`.read(buffer)
                            if (length == -1) break
                            // The bytes are copied in chunks of up to 8192; for example, 20000
                            // bytes are written as 8192, 8192 and 3616.
                            httpUrlConnection.outputStream.write(buffer, 0, length)
                        }

                        // Reading the response sends the request and waits for the reply; only a
                        // status from 200 to 299 counts as uploaded.
                        Log.e("file-upload", "message: ${httpUrlConnection.responseMessage}")
                        uploaded = httpUrlConnection.responseCode in 200..299
                    }

                } catch (e: IOException) {
                    // An IOException leaves uploaded false, so onSuccess is skipped, and the
                    // connection is still disconnected in the finally block.
                    e.printStackTrace()
                } finally {
                    httpUrlConnection.disconnect()
                }
            } catch (ex: MalformedURLException) {
                // A malformed URL is reported to crash reporting instead of being thrown, and the
                // upload counts as failed.
                CrashlyticsProvider.getInstance().recordException(ex)
            }
            if (uploaded) onSuccess?.invoke()
        } else {
            throw Exception("required parameter is null")
        }
    }
}
