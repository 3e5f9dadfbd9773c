/*
 * Draws the bottom action bar of the bra fitting guide, choosing buttons from the current screen
 * state and turning each click into a contract event passed to onEvent. BFGBottomButton switches
 * on the state type: the size selection, under-bust fit, cup fit and category steps each get one
 * full-width button, while the recommendation state goes through RecommendationButtons. That
 * helper picks one button or a two-button row from product availability and the store finder flag.
 * Every path ends in BottomButton, a rectangular full-width Material button that sits above the
 * navigation bar and shows a spinner instead of its label while loading.
 */
package com.ralnenix.blossom.brafittingguide.ui.components

import com.ralnenix.ogkit.ui.util.keyboardFocusBorderInner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ralnenix.appkit.l10n.getString
import com.ralnenix.blossom.brafittingguide.entities.BraFittingRecommendation
import com.ralnenix.blossom.brafittingguide.ui.BraFittingGuideContract
import com.ralnenix.blossom.brafittingguide.ui.BraFittingGuideContract.LoadType
import com.ralnenix.blossom.brafittingguide.ui.BraFittingGuideContract.State.Step
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.theme.getL10n

@Composable
internal fun BFGBottomButton(
    uiState: BraFittingGuideContract.State,
    onEvent: (BraFittingGuideContract.Event) -> Unit,
) {
    // Only the Category step passes a loading flag, so the other step buttons are always enabled.
    // Any state not listed falls to the else branch and draws no bar at all.
    when (uiState) {
        is Step.SizeSelection -> SingleBottomButton(
            onClick = { onEvent(BraFittingGuideContract.Event.Next) },
            text = getL10n().resolve("braFittingGuide.sizeSelection.title.buttonNextStep"),
        )

        is Step.UnderBustFit -> SingleBottomButton(
            onClick = { onEvent(BraFittingGuideContract.Event.Next) },
            text = getL10n().resolve("braFittingGuide.underBustFit.title.buttonNextStep"),
        )

        is Step.CupFit -> SingleBottomButton(
            onClick = { onEvent(BraFittingGuideContract.Event.Next) },
            text = getString("bfg.continue.lastStep.description"),
        )

        is Step.Category -> SingleBottomButton(
            onClick = { onEvent(BraFittingGuideContract.Event.Next) },
            text = getString("bfg.category.button"),
            isLoading = uiState.isLoading,
        )

        is Step.Recommendation -> RecommendationButtons(
            recommendation = uiState.recommendation,
            onLoadUrl = { path: String, loadType: LoadType -> onEvent(BraFittingGuideContract.Event.LoadUrl(path, loadType)) },
            hasStoreFinder = uiState.storeFinderEnabled,
            onFindStoreClick = {
                onEvent(BraFittingGuideContract.Event.StoreFinder)
            },
        )

        else -> Unit
    }
}

/**
 * Forwards every argument unchanged to BottomButton.
 */
@Composable
private fun SingleBottomButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
) {
    BottomButton(
        onClick = onClick,
        text = text,
        modifier = modifier,
        isLoading = isLoading,
    )
}

@Composable
fun BottomButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
) {
    // The outer box is painted in the button's current colour, enabled or disabled. The navigation
    // bar padding sits outside the button's own surface, so without this the area under the button
    // would show the screen behind it instead of matching the button.
    val buttonColor: Color = if (isLoading) Theme.colors.background.button.primaryDisabled else Theme.colors.background.button.primaryDefault
    Box(
        modifier = modifier
            .background(buttonColor, RectangleShape),
        contentAlignment = Alignment.TopStart,
    ) {
        // Enabled is the inverse of isLoading, so clicks are ignored while loading and the
        // disabled container colour, the same colour the outer box uses, shows.
        Button(
            onClick = onClick,
            modifier = Modifier
                .navigationBarsPadding()
                .keyboardFocusBorderInner()
                .fillMaxWidth(),
            enabled = !isLoading,
            shape = RectangleShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = Theme.colors.background.button.primaryDefault,
                contentColor = Theme.colors.text.onPrimary,
                disabledContainerColor = Theme.colors.background.button.primaryDisabled,
                disabledContentColor = Color.Unspecified,
            ),
        ) {
            // The spinner gets the same 16dp padding as the text label, so the button keeps a
            // similar height when it switches between the two.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(16.dp)
                        .size(24.dp),
                    color = Theme.colors.text.onPrimary,
                )
            } else {
                Text(
                    text = text,
                    modifier = Modifier.padding(16.dp),
                    style = Theme.typography.button.label.m,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/**
 * Both actions send the recommendation's shopPath; the LoadType tells the receiver which kind of
 * page to open.
 */
@Composable
private fun RecommendationButtons(
    recommendation: BraFittingRecommendation,
    onLoadUrl: (String, LoadType) -> Unit,
    hasStoreFinder: Boolean,
    onFindStoreClick: () -> Unit,
) {
    // Example: with no available products and the store finder on, the bar shows inspiration and
    // find store side by side. With the store finder off, it shows inspiration alone. With
    // products available, it shows the matching products button whatever the store finder flag is.
    if (!recommendation.hasAvailableProducts) {
        if (hasStoreFinder) {
            DoubleBottomButton(
                startButtonText = getString("bfg.outcome.inspiration.title"),
                onStartButtonClick = { onLoadUrl(recommendation.shopPath, LoadType.Inspiration) },
                endButtonText = getString("bfg.outcome.findStore.title"),
                onEndButtonClick = { onFindStoreClick() },
            )
        } else {
            SingleBottomButton(
                onClick = { onLoadUrl(recommendation.shopPath, LoadType.Inspiration) },
                text = getString("bfg.outcome.inspiration.title"),
            )
        }
    } else {
        SingleBottomButton(
            onClick = { onLoadUrl(recommendation.shopPath, LoadType.Recommendation) },
            text = getString("bfg.outcome.showMatchingProducts"),
        )
    }
}

/**
 * The row is sized to IntrinsicSize.Max so that the divider's fillMaxHeight stretches to the
 * taller of the two buttons. Each button has weight 1f, so the two split the width evenly whatever
 * their text length.
 */
@Composable
private fun DoubleBottomButton(
    startButtonText: String,
    onStartButtonClick: () -> Unit,
    endButtonText: String,
    onEndButtonClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Max)
            .fillMaxWidth()
            .background(Theme.colors.background.button.primaryDefault, RectangleShape),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        BottomButton(
            modifier = Modifier.weight(1f),
            onClick = onStartButtonClick,
            text = startButtonText,
        )
        // The divider is 1dp wide and drawn as a hairline. It also takes the navigation bar
        // padding, so it stops where the buttons' content ends and does not run down through the
        // inset area below them.
        VerticalDivider(
            modifier = Modifier
                .width(1.dp)
                .fillMaxHeight()
                .navigationBarsPadding(),
            thickness = Dp.Hairline,
            color = Theme.colors.background.button.secondaryDefault,
        )
        BottomButton(
            modifier = Modifier.weight(1f),
            onClick = onEndButtonClick,
            text = endButtonText,
        )
    }
}
