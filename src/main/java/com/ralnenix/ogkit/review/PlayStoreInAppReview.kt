/*
 * Runs the Play in-app review flow when the feature is enabled and the permission allows it.
 * prepareAppReview starts fetching a ReviewInfo early in the given scope. launchAppReview repeats
 * the checks and then works in the background: it uses the prefetched info or fetches new info,
 * shows the review on the current activity, and records it with the permission.
 */
package com.ralnenix.ogkit.review

import com.google.android.play.core.ktx.launchReview
import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.ralnenix.ogkit.base.ActivityListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

class PlayStoreInAppReview constructor(
    private val reviewManager: ReviewManager,
    private val coroutineScope: CoroutineScope,
    private val activityListener: ActivityListener,
    private val permission: AppReviewPermission,
    private val config: Flow<ReviewFeatureConfiguration>,
) {
    /**
     * Holds the pending or finished prefetch, which can resolve to null when no info was
     * available, and is reset after a completed launch.
     */
    private var prefetchedReviewInfo: Deferred<ReviewInfo?>? = null

    fun prepareAppReview() {
        // Calling again replaces any earlier prefetch without cancelling it.
        prefetchedReviewInfo = coroutineScope.async { requestReviewInfo() }
    }

    private suspend fun requestReviewInfo(): ReviewInfo? {
        if (!config.first().isEnabled) return null

        if (!permission.isAppReviewPermitted()) {
            Timber.i("Trying to request review info before required time has expired")
            return null
        }
        Timber.v("Requesting ReviewInfo")
        val reviewInfo = try {
            reviewManager.requestReview()
        } catch (e: Exception) {
            Timber.i(e, "Received Error while fetching requestInfo")
            null
        }
        Timber.v("Received ReviewInfo: $reviewInfo")
        return reviewInfo
    }

    /**
     * Returns true once the checks pass and the launch is scheduled, not when a review is shown;
     * missing info or no current activity end the launch silently.
     */
    suspend fun launchAppReview(): Boolean {
        if (!config.first().isEnabled) return false

        if (!permission.isAppReviewPermitted()) {
            Timber.v("Trying to launch review before required time has expired")
            return false
        }
        coroutineScope.launch {
            Timber.v("Awaiting reviewInfo")

            // A prefetch that resolved to null falls back to a fresh request, which repeats the
            // enablement and cool-down checks.
            val reviewInfo = (prefetchedReviewInfo?.await()) ?: requestReviewInfo()
            if (reviewInfo == null) {
                // do nothing when reviewInfo is not available
                return@launch
            }
            val activity = activityListener.currentActivity?.get() ?: return@launch
            Timber.v("Launching app review")
            reviewManager.launchReview(activity, reviewInfo)
            Timber.v("Launching app review finished")
            // The review is recorded only after launchReview returns, so a skipped launch leaves
            // the cool-down untouched.
            permission.onAppReview()
            prefetchedReviewInfo = null
        }
        return true
    }
}
