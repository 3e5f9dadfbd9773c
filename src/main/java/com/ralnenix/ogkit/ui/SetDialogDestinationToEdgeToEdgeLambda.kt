/*
 * Composable lambda object that calls MimeTypeMap.SetDialogDestinationToEdgeToEdge with its stored
 * popup and back-press flags and the composer.
 */
package com.ralnenix.ogkit.ui

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import coil3.util.MimeTypeMap
import kotlin.Unit
import kotlin.jvm.functions.Function2

internal class SetDialogDestinationToEdgeToEdgeLambda(
    private val flags: Int,
    private val isShownAsPopup: Boolean,
    private val canBackpressClose: Boolean,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored; the stored flags get their lowest bit set before
        // updateChangedFlags, so flags 6 become 7.
        MimeTypeMap.SetDialogDestinationToEdgeToEdge(
            isShownAsPopup,
            canBackpressClose,
            composer,
            AnchoredGroupPath.updateChangedFlags(flags or 1)
        )
    }
}
