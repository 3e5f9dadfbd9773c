/*
 * Shows a row of left and right chevron buttons for paging, and each button appears only when
 * moving that way is allowed. The index-based overload works out both flags from a zero-based
 * index and a page count, then passes them to the flag-based overload, which lays out the buttons.
 * The caller's callbacks handle the clicks, and the caller also updates the index.
 */
package com.ralnenix.blossom.ui.components.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.semantics.focused
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.platform.testTag
import com.ralnenix.blossom.ui.components.controls.button.BlossomIconButtonL
import com.ralnenix.blossom.ui.theme.Theme

@Composable
fun PagerArrows(
    index: Int,
    count: Int,
    onLeftArrowClick: () -> Unit,
    onRightArrowClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // With count 3, index 0 gives canGoLeft false and canGoRight true, and index 2 gives canGoLeft
    // true and canGoRight false, since 2 + 1 equals 3.
    val canGoLeft = index != 0
    val canGoRight = index + 1 != count
    PagerArrows(
        canGoLeft = canGoLeft,
        canGoRight = canGoRight,
        onLeftArrowClick = onLeftArrowClick,
        onRightArrowClick = onRightArrowClick,
        modifier = modifier
    )
}

@Composable
fun PagerArrows(
    canGoLeft: Boolean,
    canGoRight: Boolean,
    onLeftArrowClick: () -> Unit,
    onRightArrowClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        if (canGoLeft) {
            BlossomIconButtonL(
                painter = Theme.assets.__24x24.chevronLeft.primary.getPainter(),
                onClick = onLeftArrowClick, modifier = Modifier
                    .testTag("arrowLeft")
                    .focusProperties { canFocus = false }
                    .semantics { focused = false }
            )
        }

        // The weighted spacer fills the leftover width, so the right arrow stays at the far end
        // even when there is no left arrow.
        Spacer(modifier = Modifier.weight(1f))

        if (canGoRight) {
            BlossomIconButtonL(
                painter = Theme.assets.__24x24.chevronRight.primary.getPainter(),
                onClick = onRightArrowClick, modifier = Modifier
                    .testTag("arrowRight")
                    .focusProperties { canFocus = false }
                    .semantics { focused = false }
            )
        }
    }
}
