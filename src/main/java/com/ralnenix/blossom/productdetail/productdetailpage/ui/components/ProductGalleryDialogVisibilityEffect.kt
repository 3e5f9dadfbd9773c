package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.animation.core.MutableTransitionState
import kotlinx.coroutines.CoroutineScope

@Suppress("LambdaWithoutNamedArguments")
/**
 * Sets the visibleState to true to trigger "enter" transitions for [AnimatedVisibility].
 */
internal class ProductGalleryDialogVisibilityEffect(
    private val visibleState: MutableTransitionState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Set once when the effect first runs; starting false and flipping to true is what plays
        // the enter transition.
        visibleState.targetState = true
    }
}
