package com.ralnenix.ogkit.web.webview

import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.ui.unit.Velocity

internal suspend fun postFling(scrollBehavior: TopAppBarScrollBehavior?) {
    // A zero-velocity post-fling lets the top bar settle its collapsed or expanded offset after
    // layout updates.
    scrollBehavior?.nestedScrollConnection?.onPostFling(Velocity.Zero, Velocity.Zero)
}
