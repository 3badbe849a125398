/*
 * Pairs a picked image's name and local Uri with an optional, mutable S3Url.
 */
package com.lantetra.marche.support.model

import android.net.Uri

data class ImageFile(val name: String, val imageUri: Uri, var S3Url: String? = null)
