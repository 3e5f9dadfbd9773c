/*
 * Adapts a two-argument composable lambda to the AnimatedVisibility content shape, ignoring the
 * scope and incoming flags and calling content with changed 0 on every invocation.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer

internal class ProductInfoAnimatedVisibilityLambda(private val content: Function2<Composer?, Int?, Unit>) :
    Function3<AnimatedVisibilityScope, Composer?, Int, Unit> {
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer?, int: Int) {
        content(composer, 0)
    }
}
