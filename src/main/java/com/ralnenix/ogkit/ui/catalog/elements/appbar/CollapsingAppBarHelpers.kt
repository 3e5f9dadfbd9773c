@file:OptIn(ExperimentalMaterial3Api::class)

package com.ralnenix.ogkit.ui.catalog.elements.appbar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior

// Settles the app bar with the behavior's fling and snap specs once a drag ends.
private suspend fun TopAppBarScrollBehavior.settleAfterDrag(velocity: Float) {
    // The state and specs are read from this behavior, so the settle always matches how this bar
    // scrolls.
    val state = this.state
    val flingAnimationSpec = this.flingAnimationSpec
    settleAppBar(
        state,
        velocity,
        flingAnimationSpec,
        this.snapAnimationSpec,
    )
}
