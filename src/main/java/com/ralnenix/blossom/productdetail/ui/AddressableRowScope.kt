package com.ralnenix.blossom.productdetail.ui

import androidx.compose.runtime.Composable
import com.ralnenix.appkit.nativeui.model.domain.Review

internal interface AddressableRowScope {

    /**
     * Each call adds one item to the row, in call order.
     */
    fun item(review: Review, content: @Composable () -> Unit)
}
