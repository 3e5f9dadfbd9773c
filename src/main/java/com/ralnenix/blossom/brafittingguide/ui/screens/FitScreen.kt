/*
 * Renders one step of the fitting flow, either the underbust step or the cup step, with a title,
 * an animation, an info button and a fit selector. The type of `state` picks which step is shown.
 * The `fit` read from `state` chooses the animation and marks the current choice in
 * `RowFitSelector`. New choices go up through `onFitSelection`, and this screen never stores them.
 * Whether the info sheet is open is kept in local remembered state. Tapping the info button first
 * calls `onInfoClick` and then opens a full-width bottom sheet showing `DetailsScreen`.
 */
package com.ralnenix.blossom.brafittingguide.ui.screens

import com.ralnenix.ogkit.ui.util.keyboardFocusBorder
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Report
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ralnenix.blossom.brafittingguide.R
import com.ralnenix.blossom.brafittingguide.entities.BraFit
import com.ralnenix.blossom.brafittingguide.ui.BraFittingGuideContract.State
import com.ralnenix.blossom.brafittingguide.ui.components.BfgLottieAnimation
import com.ralnenix.blossom.brafittingguide.ui.components.RowFitSelector
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.theme.getL10n
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import kotlinx.coroutines.launch

/**
 * The opt-in is needed for `ModalBottomSheet` and `rememberModalBottomSheetState`. The `modifier`
 * parameter applies only to the scrolling Column, not to the outer Box that holds the sheet.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
internal fun CatalogScope.FitScreen(
    state: State.Step,
    onFitSelection: (BraFit) -> Unit,
    onInfoClick: () -> Unit,
    announceForA11y: (String) -> Unit,
    modifier: Modifier,
) {
    // Any `Step` that is not `CupFit` gets the underbust title, animations and selector
    // description.
    val isCupFit = state is State.Step.CupFit
    // A `Step` subtype with no `fit` of its own falls back to `OK`, so it shows the "fits well"
    // underbust animation and has OK preselected.
    val fit = when (state) {
        is State.Step.UnderBustFit -> state.fit
        is State.Step.CupFit -> state.fit
        else -> BraFit.OK
    }
    // With `skipPartiallyExpanded` set, the sheet opens fully expanded, and `hide()` takes it
    // straight to hidden with no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // This flag is only cleared by the sheet's dismiss request or after the close animation below
    // has finished.
    var showInfoSheet by remember { mutableStateOf(false) }

    Box (
        modifier = Modifier.semantics { isTraversalGroup = true },
        contentAlignment = Alignment.TopStart
    ) {
        if (showInfoSheet) {
            // `Dp.Unspecified` removes the default width limit, so the sheet spans the whole
            // screen width, and `dragHandle` is null, so no handle is drawn.
            ModalBottomSheet(
                onDismissRequest = { showInfoSheet = false },
                modifier = Modifier.semantics { isTraversalGroup = true },
                sheetState = sheetState,
                sheetMaxWidth = Dp.Unspecified,
                shape = RectangleShape,
                containerColor = Theme.colors.background.background0,
                dragHandle = null
            ) {
                DetailsScreen(
                    isCupFit,
                    {
                        // Let the sheet animate out before removing it from the composition
                        scope.launch {
                            sheetState.hide()
                        }.invokeOnCompletion {
                            // `invokeOnCompletion` also runs when the hide job is cancelled. The
                            // visibility check keeps the sheet composed if it never reached
                            // hidden.
                            if (!sheetState.isVisible) {
                                showInfoSheet = false
                            }
                        }
                    },
                    announceForA11y
                )
            }
        }

        // Vertical scrolling keeps the selector reachable when the title, animation and spacer are
        // taller than the screen.
        Column(
            modifier =
                modifier
                    .fillMaxSize()
                    .background(Theme.colors.background.background0)
                    .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = if (isCupFit) getL10n().resolve("bfg.cupFit.title") else getL10n().resolve("bfg.underbust.title"),
                modifier = Modifier
                    .padding(top = 24.dp, bottom = 16.dp)
                    .semantics { isTraversalGroup = true },
                color = Theme.colors.text.onLight,
                textAlign = TextAlign.Center,
                style = Theme.typography.headline.l.emphasized,
            )

            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // Both `when` blocks are expressions with no `else`, so they must cover every
                // `BraFit` value. Adding a value means adding a branch to each block.
                BfgLottieAnimation(
                    if (isCupFit) {
                        when (fit) {
                            BraFit.TIGHT -> R.raw.cups_zu_klein
                            BraFit.OK -> R.raw.cups_sitzen_gut
                            BraFit.WIDE -> R.raw.cups_zu_gross
                        }
                    } else {
                        when (fit) {
                            BraFit.TIGHT -> R.raw.unterbrustband_zu_eng
                            BraFit.OK -> R.raw.unterbrustband_sitzt_gut
                            BraFit.WIDE -> R.raw.unterbrustband_zu_lose
                        }
                    }
                )

                // The label is resolved once here and then captured by the `semantics` block of
                // the button.
                val moreInfoDescription = getL10n().resolve("bfg.moreInfo.accessibility")
                // `onInfoClick` runs before the flag is set, so the caller is told of every tap
                // that opens the sheet.
                IconButton(
                    onClick = {
                        onInfoClick()
                        showInfoSheet = true
                    },
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 12.dp, end = 16.dp)
                        .keyboardFocusBorder()
                        .semantics {
                            // The Icon below passes a null description, so this text is the only
                            // label accessibility services read for the button. Its role is set to
                            // `Image`.
                            contentDescription = moreInfoDescription
                            role = Role.Image
                        }
                ) {
                    Icon(
                        imageVector = Icons.Default.Report,
                        tint = Theme.colors.text.onLight,
                        contentDescription = null
                    )
                }
            }

            Spacer(Modifier.height(32.dp))

            // The selector only reflects the `fit` passed in. A choice shows up here only once the
            // caller turns `onFitSelection` into a new `state`.
            RowFitSelector(
                onFitSelection,
                fit,
                if (isCupFit) {
                    getL10n().resolve("bfg.segmentedControl.cupSize.accessibility")
                } else {
                    getL10n().resolve("bfg.segmentedControl.underbust.accessibility")
                },
            )
        }
    }
}
