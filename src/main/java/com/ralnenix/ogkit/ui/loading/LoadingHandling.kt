/*
 * Switches between a centred progress indicator and the caller's content according to a
 * LoadingState. The three states that carry a value all pass it on unchanged, so here Partial and
 * Refreshing look the same as Loaded.
 */
package com.ralnenix.ogkit.ui.loading

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Shows a progress indicator while [loadingState] is [LoadingState.Loading], otherwise [content]
 * with the state's value.
 */
@Composable
fun <T> LoadingHandling(
    loadingState: LoadingState<T>,
    modifier: Modifier = Modifier,
    content: @Composable (T) -> Unit,
) {
    Box(modifier = modifier) {
        when (loadingState) {
            // Loading has no value, so only the indicator is shown, centred in the box sized by
            // modifier.
            LoadingState.Loading -> CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
            )
            is LoadingState.Partial -> content(loadingState.value)
            is LoadingState.Refreshing -> content(loadingState.value)
            is LoadingState.Loaded -> content(loadingState.value)
        }
    }
}
