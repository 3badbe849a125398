package com.lantetra.marche.update

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Holds at most one pending review request at a time.
 */
class InAppReviewRequester :  ViewModel() {

    private var job: Deferred<*>? = null

    // Waits for a pending review request and hands out its result only once
    suspend fun awaitReviewInfo(): ReviewInfo? = withContext(Dispatchers.Main.immediate) {
        // A failed request (no Play Store, no connection) ends as a cancelled job and gives no review info
        try {
            job?.await()
        } catch (e: Exception) {
        }
        // Hands out the result only if the request completed without being cancelled. Clearing job
        // lets launchReviewRequest start a new request.
        if (job?.isCompleted == true && job?.isCancelled == false) {

            return@withContext (job?.getCompleted() as ReviewInfo?).also {
                job = null
            }
        } else {
            if (job?.isCompleted == true) job = null
            null
        }
    }

    /**
     * Does nothing while a request is held. A new one starts only after awaitReviewInfo has
     * handled the finished request and cleared job.
     */
    fun launchReviewRequest(reviewManager: ReviewManager) {
        if (job == null) {
            job = viewModelScope.async {
                reviewManager.requestReview()
            }
        }
    }
}
