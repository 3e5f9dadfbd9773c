/*
 * Renders the result step of the fitting flow: a centered title, an animated graphic with the
 * recommended underbust and cup size in a speech bubble, and optional description text below. The
 * public screen keeps a local flag that decides whether a full-width modal bottom sheet with
 * result details is composed. Tapping the info button in the graphic reports the tap to the caller
 * and then sets that flag. Closing from inside the sheet animates it away first and clears the
 * flag only after the hide finishes, while a dismiss request clears it at once.
 */
package com.ralnenix.blossom.brafittingguide.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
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
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ralnenix.appkit.l10n.getString
import com.ralnenix.blossom.brafittingguide.R
import com.ralnenix.blossom.brafittingguide.entities.BraFittingRecommendation
import com.ralnenix.blossom.brafittingguide.ui.BraFittingGuideContract
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.util.keyboardFocusBorder
import com.ralnenix.blossom.brafittingguide.ui.components.BfgLottieAnimation
import kotlinx.coroutines.launch

/**
 * Stacks three layers in one padded full-width box: the result animation in the middle, the info
 * button in the top-end corner, and the size bubble at the box's default top-start position.
 */
@Composable
private fun RecommendationGraphic(
    recommendation: BraFittingRecommendation, onInfoClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(all = 16.dp)
    ) {
        Box(modifier = Modifier.align(Alignment.Center)) { BfgLottieAnimation(R.raw.bfg_result) }
        IconButton(
            onClick = onInfoClick,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 12.dp, end = 16.dp)
                .keyboardFocusBorder()
        ) {
            Image(
                Theme.assets.__32x32.info.getPainter(),
                contentDescription = null,
            )
        }
        // The bubble is moved 62 dp left of its top-start position, so it can reach past the box's
        // 16 dp padding.
        Box(modifier = Modifier.offset(x = (-62).dp)) {
            Image(
                Theme.assets.bfg.speachbubble.getPainter(),
                contentDescription = getString("bfg.result.contentDescription.mainImage"),
                modifier = Modifier.semantics { role = Role.Image }
            )
            // The label is centered on the bubble image and joins the two size fields with a
            // space, so an underbust of 75 and a cup of B shows as "75 B".
            Text(
                text = "${recommendation.underbustSize} ${recommendation.cupSize}",
                color = Theme.colors.text.onDark,
                style = Theme.typography.headline.l.emphasized,
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }

}

/**
 * Receives the recommendation from the state, forwards info taps and accessibility announcements
 * to the caller, and owns the open state of the details sheet itself.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CatalogScope.BraFitRecommendationScreen(
    state: BraFittingGuideContract.State.Step.Recommendation,
    onInfoClick: () -> Unit,
    announceForA11y: (String) -> Unit,
    modifier: Modifier
) {
    val recommendation = state.recommendation
    // Skipping the partially expanded state makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // The flag is held with remember, so it survives recomposition but starts as false again
    // whenever the screen re-enters composition.
    var showInfoSheet by remember { mutableStateOf(false) }


    Box {
        // The sheet is composed only while the flag is true, so clearing the flag removes it from
        // the tree.
        if(showInfoSheet) {
            // The width cap is removed and the sheet has square corners, the screen's background
            // color and no drag handle.
            ModalBottomSheet(
                onDismissRequest = { showInfoSheet = false },
                modifier = Modifier.semantics { isTraversalGroup = true },
                sheetState = sheetState,
                sheetMaxWidth = Dp.Unspecified,
                shape = RectangleShape,
                containerColor = Theme.colors.background.background0,
                dragHandle = null,
            ) {
                // Calls the details screen with this screen's CatalogScope as the innermost
                // receiver.
                with(this@BraFitRecommendationScreen) {
                    ResultDetailsScreen(
                        {
                            // Hiding runs in a coroutine because it is an animated suspend call.
                            // invokeOnCompletion also runs if that coroutine is cancelled, so the
                            // visibility check keeps the sheet composed when the hide did not
                            // finish.
                            scope.launch {
                                sheetState.hide()
                            }.invokeOnCompletion {
                                if (!sheetState.isVisible) showInfoSheet = false
                            }
                        },
                        announceForA11y
                    )
                }
            }
        }
    }

    // The caller's modifier is applied first, and fill, background and vertical scroll come after
    // it, so the whole result column scrolls as one.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Theme.colors.background.background0)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = getString("bfg.outcome.result.title"),
            color = Theme.colors.text.primary,
            style = Theme.typography.headline.l.emphasized,
            modifier = Modifier
                .padding(top = 24.dp, bottom = 16.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        // The caller's callback runs before the flag is set, so the caller sees the tap before the
        // sheet opens.
        RecommendationGraphic(
            recommendation = recommendation,
            onInfoClick = {
                onInfoClick()
                showInfoSheet = true
            }
        )
        RecommendationDescription(recommendation = recommendation)
    }
}

/**
 * Shows the recommendation text and the additional info as centered paragraphs, each only when it
 * is non-null and non-empty. When no products are available it also adds a spacer and a decorative
 * arrow.
 */
@Composable
private fun RecommendationDescription(
    recommendation: BraFittingRecommendation
) {
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The field is rendered through toString after the emptiness check, so a blank-free but
        // present value is always shown.
        if (!recommendation.recommendation.isNullOrEmpty()) {
            Text(
                text = recommendation.recommendation.toString(),
                color = Theme.colors.text.primary,
                style = Theme.typography.copy.m.regular,
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center
            )
        }

        if (!recommendation.additionalInfo.isNullOrEmpty()) {
            Text(
                text = recommendation.additionalInfo ?: "",
                color = Theme.colors.text.primary,
                style = Theme.typography.copy.m.regular,
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center
            )
        }

        // The arrow is aligned to the end edge of the column and padded 40 dp in from it, below a
        // 32 dp gap.
        if (!recommendation.hasAvailableProducts) {
            Spacer(modifier = Modifier.height(32.dp))

            //only displayed if there are no products after quiz
            Image(
                Theme.assets.bfg.arrow.getPainter(),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 40.dp, bottom = 48.dp)
                    .align(Alignment.End)
                    .semantics { role = Role.Image }
            )
        }
    }
}
