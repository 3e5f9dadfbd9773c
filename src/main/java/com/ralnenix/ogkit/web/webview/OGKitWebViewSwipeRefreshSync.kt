/*
 * Copies the refreshing flag and the enabled state onto the swipe-to-refresh layout held in state,
 * and does nothing while that state holds no layout.
 */
package com.ralnenix.ogkit.web.webview

import androidx.compose.runtime.MutableState
import com.ralnenix.ogkit.ui.loading.swipetorefresh.ReluctantSwipeToRefreshLayout

internal suspend fun syncSwipeRefresh(
    swipeToRefreshLayout: MutableState<ReluctantSwipeToRefreshLayout?>,
    isRefreshing: Boolean,
    isSwipeToRefreshEnabled: MutableState<Boolean>
) {
    swipeToRefreshLayout.value?.apply {
        this.isRefreshing = isRefreshing
        this.isEnabled = isSwipeToRefreshEnabled.value
    }
}
