/*
 * Supplies the pause-or-dispose result that a lifecycle resume effect must return, and holds the
 * scope it was created in.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.screens

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

public class ProductDetailScreenPauseOrDisposeResult(
    private val scope: LifecycleResumePauseEffectScope,
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
    }
}
