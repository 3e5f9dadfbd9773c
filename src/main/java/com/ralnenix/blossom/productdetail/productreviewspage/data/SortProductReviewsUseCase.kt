/*
 * Passes a chosen sorting option and its target screen straight to ogNative, returning whatever
 * that call returns.
 */
package com.ralnenix.blossom.productdetail.productreviewspage.data

import com.ralnenix.appkit.nativeui.OGNative
import com.ralnenix.appkit.nativeui.model.ui.ReviewsSortingOptions.SortingOption

class SortProductReviewsUseCase(private val ogNative: OGNative) {
    operator fun invoke(option: SortingOption, screenId: String) =
        ogNative.sortProductReviews(option, screenId)
}
