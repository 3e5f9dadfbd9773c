package com.ralnenix.ogkit.review

/**
 * Decides whether an app review may be requested, and is told when one was shown.
 */
interface AppReviewPermission {
    suspend fun isAppReviewPermitted(): Boolean

    suspend fun onAppReview()
}
