package com.ralnenix.blossom.brafittingguide.ui.components

import androidx.annotation.RawRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Plays the fitting guide's Lottie animation from the raw resource [resId] in a loop; a new id
 * loads and plays the new animation.
 */
@Composable
fun BfgLottieAnimation(@RawRes resId: Int) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(resId))
    LottieAnimation(composition = composition, iterations = LottieConstants.IterateForever)
}
