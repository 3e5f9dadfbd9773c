package com.ralnenix.blossom.deals.ui.screens.assets

import com.airbnb.lottie.compose.LottieAnimationState

/**
 * Invokes [onFinish] once the animation has reached its end.
 */
internal fun LottieAnimationState.checkLottieFinished(onFinish: () -> Unit) {
    // Checked on each call, so onFinish fires every time the state is read at its end.
    if (this.isAtEnd) onFinish()
}
