/*
 * Composable lambda object that forwards its stored popup and back-press flags, its content and
 * the composer to MimeTypeMap.FullscreenDialogDestination. The incoming changed value is ignored,
 * and a fixed constant passed through updateChangedFlags is used instead.
 */
package com.ralnenix.ogkit.ui

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import coil3.util.MimeTypeMap
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function4

internal class FullscreenDialogDestinationLambda(
    private val isShownAsPopup: Boolean,
    private val canBackpressClose: Boolean,
    private val content: Function4<*, *, *, *, *>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        MimeTypeMap.FullscreenDialogDestination(
            isShownAsPopup,
            canBackpressClose,
            content,
            composer,
            AnchoredGroupPath.updateChangedFlags(3073)
        )
    }
}
