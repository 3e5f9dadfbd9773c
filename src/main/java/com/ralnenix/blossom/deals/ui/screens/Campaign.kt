/*
 * Builds the campaign screen as layers stacked in one full-size box: the deals list, the game, the
 * onboarding content and a legal sheet. Separate flags on the campaign state decide which layers
 * show, so the deals can stay composed under the game. Later layers are declared after earlier
 * ones, so they draw on top. User actions go straight out through the passed callbacks, and the
 * screen keeps no state beyond one remembered lambda.
 */
package com.ralnenix.blossom.deals.ui.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.dp

import com.ralnenix.appkit.deals.model.Asset
import com.ralnenix.appkit.deals.model.Deal
import com.ralnenix.blossom.base.accessibility.MotionOptions
import com.ralnenix.blossom.deals.ui.DealsContract
import com.ralnenix.blossom.deals.ui.screens.deal.Deals
import com.ralnenix.blossom.deals.ui.screens.deal.LegalModalSheet
import com.ralnenix.blossom.deals.ui.screens.game.Game
import com.ralnenix.ogkit.ui.catalog.CatalogScope

@Composable
internal fun CatalogScope.Campaign(
    state: DealsContract.State.Campaign,
    onOnboardingFinished: () -> Unit,
    onGameFinished: () -> Unit,
    onAccessibilityOptionClick: (Boolean) -> Unit,
    onDealSelected: (Deal) -> Unit,
    onLegalClick: (Deal) -> Unit,
    onLegalClose: () -> Unit,
    onLegalLink: (String) -> Unit,
    onCopyCode: (String) -> Unit,
    onSwipe: () -> Unit,
    onSheetDismiss: () -> Unit,
    onMotionSwitchClick: (Boolean) -> Unit
) {
    // Marks the box as a traversal group with index 1f, so accessibility services read its content
    // as one unit, ordered against sibling groups by that index.
    Box(
        modifier = Modifier.fillMaxSize()
            .semantics {
                isTraversalGroup = true
                traversalIndex = 1f
            },
        contentAlignment = Alignment.TopStart
    ) {
        // The deals layer fades in and out with shouldShowOverview, which is independent of the
        // game flag, so both can be visible at once.
        AnimatedVisibility(
            visible = state.shouldShowOverview,
            enter = fadeIn(), exit = fadeOut()
        ) {
            // Null deal items become an empty list. Only the first background asset decides the
            // blur, so a null or empty background gives none. The promo banner is turned off
            // whenever the game layer is shown.
            Deals(
                // While the game is shown, the deals behind it are blurred (if requested) and hidden from accessibility
                modifier = Modifier
                    .then(
                        if (state.shouldShowOnboarding) Modifier
                            .then(
                                when (state.campaign.game.background?.firstOrNull()) {
                                    is Asset.Filter.Blur -> Modifier.blur(radius = 64.dp)
                                    else -> Modifier
                                }
                            )
                            .clearAndSetSemantics { this.hideFromAccessibility() }
                        else Modifier
                    ),
                deals = state.campaign.deals.items ?: emptyList(),
                timerTitle = state.campaign.deals.endDateTitle.value,
                endDate = state.campaign.deals.endDate,
                motionOptions = MotionOptions(
                    shouldShowBottomSheet = state.showA11yBottomSheet,
                    motionEnabled = state.motionEnabled
                ),
                onSheetDismiss = onSheetDismiss,
                onMotionSwitchClick = onMotionSwitchClick,
                promoBanner = !state.shouldShowOnboarding,
                onDealSelected = onDealSelected,
                onLegalClick = onLegalClick,
                onCopyCode = onCopyCode,
                onSwipe = onSwipe
            )
        }

        // The game layer is declared after the deals, so it draws above them while
        // shouldShowOnboarding is true.
        AnimatedVisibility(
            visible = state.shouldShowOnboarding,
            enter = fadeIn(), exit = fadeOut()
        ) {
            // The accessibility lambda is remembered with the callback and state as keys, so it is
            // rebuilt when either changes and always passes the current motionEnabled value.
            Game(
                state.campaign.game,
                onGameFinished = onGameFinished,
                onAccessibilityOptionClick = remember(onAccessibilityOptionClick, state) {
                    { onAccessibilityOptionClick(state.motionEnabled) }
                }
            )
        }

        // This layer needs both shouldShowVideo and non-null onboarding content, and the !! on the
        // next call depends on that null check.
        AnimatedVisibility(
            visible = state.shouldShowVideo && state.campaign.game.onboarding?.content != null,
            enter = fadeIn(), exit = fadeOut()
        ) {
            Onboarding(state.campaign.game.onboarding?.content!!, onOnboardingFinished)
        }

        // The legal sheet shows only when showLegalSheet holds text. A null, empty or
        // whitespace-only value keeps it closed, and that value is passed through as the sheet's
        // body.
        val legalText = state.showLegalSheet
        if (!legalText.isNullOrBlank()) {
            LegalModalSheet(
                legalText = legalText,
                onDismiss = onLegalClose,
                onLinkClick = onLegalLink,
                title = state.legalHeader
            )
        }
    }
}
