// Stand-in for com.google.android.play.core.ktx (play review-ktx 2.0.1, not served): ReviewManager.requestReview,
// which waits for requestReviewFlow() as the library does.
@file:JvmName("ReviewManagerKtxKt")

package com.google.android.play.core.ktx

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

suspend fun ReviewManager.requestReview(): ReviewInfo = suspendCancellableCoroutine { continuation ->
    requestReviewFlow().addOnCompleteListener { task ->
        if (task.isSuccessful) {
            continuation.resume(task.result)
        } else {
            continuation.resumeWithException(task.exception ?: RuntimeException("requestReviewFlow failed"))
        }
    }
}
