package com.lantetra.marche.core.network.models.details.usecase

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresApi

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream

/**
 * DownloadSaver: saves a byte array to the public Downloads folder and returns the file URI.
 * Compatible with Android 10+ (MediaStore) and below (legacy file).
 */
object DownloadSaver {
    /**
     * Saves the given byte array to the public Downloads folder.
     * @param context Android context
     * @param byteArray The file data
     * @param fileName Desired file name
     * @param mimeType File format providing the MIME type and file extension
     * @param onComplete Optional callback after saving
     * @return Uri of the saved file, or null if MediaStore could not create an entry
     */
    fun saveToDownloads(
        context: Context,
        byteArray: ByteArray,
        fileName: String,
        mimeType: FileFormat,
        onComplete: (() -> Unit)? = null
    ): Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // Use MediaStore for Android 10+
        insertIntoMediaStore(context, byteArray, fileName, mimeType)
    } else {
        // Legacy: Save to public Downloads folder directly
        val downloadsDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS
        )
        // The saved name is fileName followed by the format's file extension.
        val file = File(
            downloadsDir,
            "$fileName.${mimeType.fileExtension}"
        )
        FileOutputStream(file).use {
            it.write(byteArray)
        }
        Uri.fromFile(file)
    }.also {
        // Runs after either branch, including when MediaStore returned a null Uri and nothing was
        // written.
        onComplete?.invoke()
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun insertIntoMediaStore(
        context: Context,
        byteArray: ByteArray,
        fileName: String,
        mimeType: FileFormat
    ): Uri? {
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType.value)
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
        }

        val contentResolver = context.contentResolver
        // RELATIVE_PATH puts the entry under Downloads in shared storage. insert returns null if
        // the provider refuses the row, and then no bytes are copied.
        val uri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)

        uri?.let {
            // Copies in 8 KiB chunks, and use closes both streams even if the copy throws.
            ByteArrayInputStream(byteArray).use { inputStream ->
                contentResolver.openOutputStream(uri).use { outputStream ->
                    inputStream.copyTo(outputStream!!, 8 * 1024)
                }
            }
        }
        return uri
    }
}
