/*
 * Wraps a LottieAnimatable as a no-argument function that reads the animatable's current value
 * again on every call.
 */
package com.ralnenix.blossom.deals.ui.screens.assets

import com.airbnb.lottie.compose.LottieAnimatable

class LottieProgressProvider(
    private val animatable: LottieAnimatable,
) : Function0<Float> {
    override fun invoke(): Float {
        return animatable.value.toFloat()
    }
}
