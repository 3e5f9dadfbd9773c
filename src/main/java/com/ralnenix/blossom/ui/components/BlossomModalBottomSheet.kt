/*
 * Shows a themed modal bottom sheet with a title row, backed by a sheet state that refuses to hide
 * until the sheet has been dragged far enough down. BlossomModalBottomSheet gets its state from
 * rememberScrollAwareSheetState and sends both the system dismiss request and the content's own
 * close action through one local onDismiss. That function animates the sheet out before telling
 * the caller. BottomSheetTitleRow draws an optional icon and a title inside a padded, full-width
 * box. The state function records the extreme offsets each time the sheet settles, and its hide
 * check reads them.
 */
package com.ralnenix.blossom.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

import com.ralnenix.blossom.ui.components.controls.Grabber
import com.ralnenix.blossom.ui.theme.Theme

import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Suppress("MultipleEmitters")
@Composable
fun BlossomModalBottomSheet(
    title: String,
    onDismissRequest: () -> Unit,
    titleAlignment: Alignment = Alignment.Center,
    dragHandle: @Composable () -> Unit = { Grabber() },
    content: @Composable (onDismiss: () -> Unit) -> Unit,
) {
    val sheetState = rememberScrollAwareSheetState()
    val scope = rememberCoroutineScope()

    // Waits for the hide animation to finish, then calls onDismissRequest only if the sheet is
    // really gone. If the hide is interrupted and the sheet stays visible, the caller is not told.
    fun onDismiss() {
        scope.launch { sheetState.hide() }.invokeOnCompletion {
            if (!sheetState.isVisible) onDismissRequest()
        }
    }

    ModalBottomSheet(
        sheetState = sheetState,
        dragHandle = dragHandle,
        containerColor = Theme.colors.background.background0,
        onDismissRequest = ::onDismiss,
        modifier = Modifier.windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Top)),
    ) {
        BottomSheetTitleRow(
            title = title,
            titleAlignment = titleAlignment,
        )

        // Content gets the same onDismiss, so a close button inside the sheet follows the same
        // order: animate first, then notify the caller.
        content(::onDismiss)
    }
}

@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Suppress("MultipleEmitters")
@Composable
fun BottomSheetTitleRow(
    title: String,
    modifier: Modifier = Modifier,
    color: Color = Theme.colors.text.onLight,
    startIcon: Painter? = null,
    titleAlignment: Alignment = Alignment.Center,
) {
    CompositionLocalProvider(
        LocalContentColor provides color,
    ) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .padding(
                    horizontal = Theme.dimensions.spacing._16,
                    vertical = Theme.dimensions.spacing._16,
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            Row(
                modifier =
                    Modifier
                        .align(titleAlignment)
                        .then(
                            if (titleAlignment == Alignment.CenterStart) {
                                Modifier.padding(start = Theme.dimensions.spacing._8)
                            } else {
                                Modifier
                            },
                        ),
                horizontalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._4),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (startIcon != null) {
                    BlossomIcon(startIcon, null, modifier)
                }

                // An empty title leaves out the Text entirely, so no "sheetTitle" node exists in
                // that case.
                if (title.isNotEmpty()) {
                    Text(
                        modifier =
                            Modifier
                                .semantics {
                                    // Exposes the test tag as a resource id, so UI automation
                                    // outside Compose tests can find the title.
                                    testTagsAsResourceId = true
                                }.testTag("sheetTitle"),
                        text = title,
                        style = Theme.typography.title.m,
                    )
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Suppress("ModifierMissing")
fun rememberScrollAwareSheetState(): SheetState {
    // Largest and smallest sheet offsets seen whenever the sheet settles
    val sheetMaxY: MutableFloatState = remember { mutableFloatStateOf(0f) }
    // Min starts at Float.MAX_VALUE and max at 0, so the first settled sample replaces both.
    val sheetMinY: MutableFloatState = remember { mutableFloatStateOf(Float.MAX_VALUE) }

    // The hide check must read this state, but the state is built from that check. The derived
    // offset only reads sheetState lazily, after the assignment below. requireOffset throws if the
    // sheet has not been laid out yet.
    lateinit var sheetState: SheetState
    val offset by remember { derivedStateOf { sheetState.requireOffset() } }
    // Example: with min 100 and max 900, the range is 800 and 20% of it is 160, so Hidden is
    // accepted only when the offset is 260 or more. Before any sample, offset minus MAX_VALUE is
    // always below -0.2·MAX_VALUE, so hiding is refused.
    val dismissThreshold = 0.2f

    // Hiding is only accepted once the sheet has been dragged past the threshold of its offset range
    val confirmValueChange: (SheetValue) -> Boolean =
        remember(dismissThreshold) {
            { newValue ->
                newValue != SheetValue.Hidden ||
                    offset - sheetMinY.floatValue >= (sheetMaxY.floatValue - sheetMinY.floatValue) * dismissThreshold
            }
        }

    sheetState =
        rememberModalBottomSheetState(
            confirmValueChange = confirmValueChange,
        )

    // Holds the settled SheetValue, so the effect below runs again each time the sheet settles at
    // a new value.
    val currentSheetOffset = sheetState.currentValue

    LaunchedEffect(currentSheetOffset) {
        // A sheet that has not been laid out yet (hidden at the start) has no offset to sample.
        val settledOffset = runCatching { offset }.getOrNull() ?: return@LaunchedEffect
        // Widens the recorded offset range. A larger offset places the sheet lower on screen.
        if (settledOffset > sheetMaxY.floatValue) sheetMaxY.floatValue = settledOffset
        if (settledOffset < sheetMinY.floatValue) sheetMinY.floatValue = settledOffset
    }

    return sheetState
}
