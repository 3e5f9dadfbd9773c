// Stand-in for com.google.android.play:review-ktx, which the registry does not serve: the two
// suspending ReviewManager extensions the app calls, handed on to the served
// com.google.android.play:review library and awaited with kotlinx-coroutines-play-services.
package com.google.android.play.core.ktx

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import kotlinx.coroutines.tasks.await

/**
 * Requests the [ReviewInfo] needed to launch the review flow; throws when the request fails.
 */
suspend fun ReviewManager.requestReview(): ReviewInfo = requestReviewFlow().await()

/**
 * Launches the review flow with [reviewInfo] and suspends until it has finished.
 */
suspend fun ReviewManager.launchReview(activity: Activity, reviewInfo: ReviewInfo) {
    launchReviewFlow(activity, reviewInfo).await()
}
