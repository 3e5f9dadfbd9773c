/*
 * Two argument holders that repeat a composable call with the Composer they are given. One calls
 * LargeScreenDialog again with the dismiss callback, dim amount, window callback and content, and
 * the other calls ScratchContainer again.
 */
package com.ralnenix.ogkit.ui.compose

import android.view.Window
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.ralnenix.appkit.deals.model.Asset
import com.ralnenix.blossom.deals.ui.screens.game.scratch.ScratchContainer

class FullScreenDialogKtLambda2(
    val onDismissRequest: () -> Unit,
    val dimAmount: Float,
    val onWindowCreated: (Window) -> Unit,
    val content: ComposableLambdaImpl,
    changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Passes a fixed mask, 3073 run through updateChangedFlags, so every repeat sends the same
        // value.
        LargeScreenDialog(onDismissRequest, dimAmount, onWindowCreated, content, composer, updateChangedFlags(3073))
    }
}

class ScratchContainerLambda(
    val modifier: Modifier,
    val progress: Float,
    val media: Asset.Media,
    val onComplete: () -> Unit,
    changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // In the same way, a fixed mask of 1 goes through updateChangedFlags.
        ScratchContainer(modifier, progress, media, onComplete, composer, updateChangedFlags(1))
    }
}
