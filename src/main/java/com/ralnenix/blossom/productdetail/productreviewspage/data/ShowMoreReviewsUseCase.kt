/*
 * Forwards a show-more-reviews request for one screen straight to ogNative.
 */
package com.ralnenix.blossom.productdetail.productreviewspage.data

import com.ralnenix.appkit.nativeui.OGNative

class ShowMoreReviewsUseCase(private val ogNative: OGNative) {
    operator fun invoke(screenId: String) = ogNative.showMoreReviews(screenId)
}
