package com.ralnenix.ogkit.review

import com.ralnenix.ogkit.checkout.completed.CheckoutCompletedHandler
import kotlinx.coroutines.flow.StateFlow

/**
 * Prompts the user for an app review after checkout is completed.
 *
 * The review process is asynchronous in nature. That is why parts of the functionality are extracted into
 * [prepareForCheckoutComplete] (initializes asynchronous processes) and [checkoutComplete] (launches review process).
 */
internal class AppReviewCheckoutCompletedHandler(
    val appReview: PlayStoreInAppReview,
    val config: StateFlow<ReviewFeatureConfiguration>,
) : CheckoutCompletedHandler {
    override val priority = 10

    /**
     * Only warms up the review when the feature flag is on, so the launch step below has something
     * prepared to show.
     */
    override fun prepareForCheckoutComplete() {
        if (!config.value.showReviewAfterCheckout) return
        appReview.prepareAppReview()
    }

    /**
     * This is the place to initiate a sensible app review.
     * The review should be launched here.
     */
    override suspend fun checkoutComplete(): Boolean {
        // Returns false when the flag is off, reporting that no review was launched; otherwise
        // passes on the result of the launch.
        if (!config.value.showReviewAfterCheckout) return false
        return appReview.launchAppReview()
    }
}
