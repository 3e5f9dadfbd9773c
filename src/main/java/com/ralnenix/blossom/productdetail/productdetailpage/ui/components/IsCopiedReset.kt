package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

internal class IsCopiedReset(
    private val isCopied: MutableState<Boolean>,
) {
    // Clears the "copied" state again after a short delay.
    suspend fun reset() {
        // If the coroutine is cancelled during the delay, the flag stays true.
        delay(4.seconds)
        isCopied.value = false
    }
}
