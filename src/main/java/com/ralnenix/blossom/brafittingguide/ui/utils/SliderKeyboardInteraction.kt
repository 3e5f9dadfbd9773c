/*
 * Maps arrow-key presses to single-step changes of a slider value, where each step is an index
 * into a list of sizes. The extension function installs the handler as a preview handler, so it
 * sees key events before the focused node's own handlers. The handler keeps the value it was built
 * with and steps from that snapshot.
 */
package com.ralnenix.blossom.brafittingguide.ui.utils

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type

internal class SliderKeyboardInteraction(
    private val value: Float,
    private val sizesList: List<String>,
    private val onValueChange: (Float) -> Unit
) : (KeyEvent) -> Boolean {

    override fun invoke(event: KeyEvent): Boolean =
        event.run {
            when {
                // Only key-down is handled; key-up and other types return false, which passes the
                // event on.
                type != KeyEventType.KeyDown -> false
                // Returns true even at the last index, consuming the press without calling
                // onValueChange. For example, with 5 sizes and value 4, 4 + 1 is clamped back to
                // 4.
                key == Key.DirectionRight -> {
                    (value + 1f).coerceAtMost(sizesList.size.toFloat() - 1).let { newValue ->
                        if (newValue != value) onValueChange(newValue)
                        true
                    }
                }
                // Clamped at 0, so at value 0 the press is consumed but nothing changes.
                key == Key.DirectionLeft -> {
                    (value - 1f).coerceAtLeast(0f).let { newValue ->
                        if (newValue != value) onValueChange(newValue)
                        true
                    }
                }
                else -> false
            }
        }
}

/**
 * Lets the left and right arrow keys step the slider through [sizesList] one size at a time.
 */
internal fun Modifier.sliderKeyboardInteraction(
    value: Float,
    sizesList: List<String>,
    onValueChange: (Float) -> Unit,
): Modifier = onPreviewKeyEvent(SliderKeyboardInteraction(value, sizesList, onValueChange))
