/*
 * Sends a post-fling with zero consumed and available velocity to the app bar's nested scroll
 * connection; does nothing when the scroll behavior is null.
 */
package com.ralnenix.ogkit.web.webview

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.ui.unit.Velocity

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun postFling(scrollBehavior: TopAppBarScrollBehavior?) {
    scrollBehavior?.nestedScrollConnection?.onPostFling(Velocity.Zero, Velocity.Zero)
}
