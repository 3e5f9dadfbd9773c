/*
 * Renders a catalog deal card. The card is picked by the deal's subtype and built from shared
 * pieces. Deal forwards its spacing value as detailAlpha and its isSelected flag as
 * interactionsEnabled to the Code, Product, Promo or Voucher composable. Those cards can use
 * DealItem, which stacks a DealImage (cropped image, optional sale badge, optional overlay) above
 * caller content with 16dp gaps. SimpleDealDetail puts optional HTML legal text above a
 * DealButton. Every legal link and the legal text's accessibility click go to the same
 * onLegalClick callback.
 */
package com.ralnenix.blossom.deals.ui.screens.deal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import com.ralnenix.appkit.deals.model.Deal
import com.ralnenix.appkit.l10n.getString
import com.ralnenix.blossom.ui.components.controls.button.PrimaryButtonM
import com.ralnenix.ogkit.ui.compose.PlaceholderAsyncImage
import com.ralnenix.ogkit.ui.util.keyboardFocusBorder
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.ui.catalog.CatalogScope

/**
 * This is the base deal component.
 * It decides which layout is rendered in this base.
 */
@Composable
fun CatalogScope.Deal(
    modifier: Modifier,
    deal: Deal,
    spacing: Float,
    onDealSelected: () -> Unit,
    onLegalClick: () -> Unit,
    onCopyCode: (String) -> Unit,
    isSelected: Boolean,
    index: Int
) {
    // The when covers the four Deal subtypes shown and uses each parameter selectively. Only Code
    // gets onCopyCode, only Product gets index (as dealNumber), and Product gets no onLegalClick.
    when (deal) {
        is Deal.Code -> Code(
            modifier = modifier,
            deal = deal,
            detailAlpha = spacing,
            onDealSelected = onDealSelected,
            onLegalClick = onLegalClick,
            onCopyCode = onCopyCode,
            interactionsEnabled = isSelected
        )
        is Deal.Product -> Product(
            modifier = modifier,
            deal = deal,
            detailAlpha = spacing,
            interactionsEnabled = isSelected,
            onDealSelected = onDealSelected,
            dealNumber = index
        )
        is Deal.Promo -> Promo(
            modifier = modifier,
            deal = deal,
            detailAlpha = spacing,
            onDealSelected = onDealSelected,
            onLegalClick = onLegalClick,
            interactionsEnabled = isSelected
        )
        is Deal.Voucher -> Voucher(
            modifier = modifier,
            deal = deal,
            detailAlpha = spacing,
            onLegalClick = onLegalClick,
            onDealSelected = onDealSelected,
            interactionsEnabled = isSelected,
        )
    }
}

/**
 * The rounded sale-colour background is drawn before the 8dp padding, so the colour fills the
 * text's padded box.
 */
@Composable
fun DealBadge(modifier: Modifier, text: String) {
    Text(
        text = text,
        modifier = modifier
            .background(
                color = Theme.colors.accent.sale,
                shape = RoundedCornerShape(Theme.dimensions.shape.small)
            )
            .padding(all = 8.dp),
        color = Theme.colors.text.onDark,
        style = Theme.typography.headline.xl
    )
}

@Composable
fun CatalogScope.DealButton(
    modifier: Modifier,
    text: String,
    onClick: () -> Unit,
    enabled: Boolean
) {
    // Arguments are passed by name, so the wrapper's positional parameter order does not have to
    // match PrimaryButtonM.
    PrimaryButtonM(onClick = onClick, modifier = modifier, text = text, enabled = enabled)
}

@Composable
fun DealImage(
    modifier: Modifier,
    imageUrl: String,
    badgeText: String?,
    content: @Composable (ColumnScope.() -> Unit)?
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {
        // weight(1f, false) lets the image take leftover height without being forced to fill it.
        // aspectRatio(0.66f) sets width to 0.66 × height, so a 300dp-tall box is 198dp wide.
        Box(modifier = Modifier.weight(1f, false).aspectRatio(0.66f)) {
            PlaceholderAsyncImage(
                model = imageUrl,
                modifier = Modifier.fillMaxSize().align(Alignment.Center),
                contentDescription = getString("deals.dealVariant.image.accessibility"),
                contentScale = ContentScale.Crop
            )
            // Only null skips the badge; an empty string still draws an empty padded badge.
            if (badgeText != null) {
                // The 16dp start and bottom padding keeps the badge away from the image's
                // bottom-left corner. Any modifiers from the caller side sit outside DealBadge's
                // own background and padding.
                DealBadge(
                    modifier = Modifier.align(Alignment.BottomStart)
                        .padding(
                            start = Theme.dimensions.spacing._16,
                            end = 0.dp,
                            top = 0.dp,
                            bottom = Theme.dimensions.spacing._16
                        ).semantics(mergeDescendants = false) {}
                        .background(Theme.colors.accent.sale, RectangleShape),
                    text = badgeText
                )
            }
        }

        // The overlay is laid out below the image box inside this column, not drawn over the
        // image.
        content?.invoke(this)
    }
}

@Composable
fun CatalogScope.DealItem(
    modifier: Modifier,
    imageUrl: String,
    badgeText: String?,
    imageOverlay: (@Composable ColumnScope.() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._16),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {
        // IntrinsicSize.Max sizes the image column to its widest child's intrinsic width. The clip
        // then rounds the image and the overlay together as one block.
        DealImage(
            imageUrl = imageUrl,
            modifier =
            Modifier.width(IntrinsicSize.Max)
                .weight(1f, false)
                .clip(RoundedCornerShape(Theme.dimensions.shape.medium)),
            badgeText = badgeText,
            content = imageOverlay
        )
        // The caller's content follows the image, separated by the 16dp spacedBy gap.
        content()
    }
}

@Composable
fun CatalogScope.SimpleDealDetail(
    modifier: Modifier,
    actionButtonText: String,
    legalText: String?,
    onLegalClick: () -> Unit,
    onClick: () -> Unit,
    enabled: Boolean
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = modifier) {
        // Null, empty or whitespace-only legal text drops the whole legal block, but the button
        // below is still shown.
        if (!legalText.isNullOrBlank()) {
            // The listener ignores which link was tapped, so every link in the HTML triggers
            // onLegalClick.
            val linkInteractionListener = LinkInteractionListener { onLegalClick() }
            val legalTextAnnotated =
                AnnotatedString.fromHtml(
                    legalText,
                    linkStyles =
                    TextLinkStyles(
                        style =
                        SpanStyle(textDecoration = TextDecoration.Underline)
                    ),
                    linkInteractionListener = linkInteractionListener
                )

            // The check covers the whole plain-text range. For example, "See <a
            // href='x'>terms</a>" yields a link annotation and gets the spoken hint. Text without
            // anchors gets an empty suffix.
            val hintWordForScreenReader =
                if (legalTextAnnotated.hasLinkAnnotations(0, legalTextAnnotated.text.length)) {
                    "\n " + getString("deals.dealVariant.legal.sheet.accessibility")
                } else {
                    ""
                }

            // Both semantics branches build their description from the parsed plain text, so HTML
            // tags are never read aloud.
            Text(
                text = legalTextAnnotated,
                modifier =
                Modifier.then(
                    if (legalTextAnnotated.hasLinkAnnotations(0, legalTextAnnotated.text.length)) {
                        // Linked legal text is focusable and opens the legal sheet on click
                        Modifier.keyboardFocusBorder().semantics(mergeDescendants = false) {
                            contentDescription = legalTextAnnotated.text + hintWordForScreenReader
                            // Returning true reports the accessibility click as handled after the
                            // legal sheet callback runs.
                            this.onClick {
                                onLegalClick()
                                true
                            }
                        }
                    } else {
                        Modifier.semantics(mergeDescendants = false) {
                            contentDescription = legalTextAnnotated.text
                        }
                    }
                )
                    .clearAndSetSemantics {},
                color = Theme.colors.text.onLight,
                textAlign = TextAlign.Center,
                style = Theme.typography.copy.l
            )
        }
        // The action button is always rendered with a 12dp top gap, whether or not legal text
        // appears. Its enabled state comes straight from the caller.
        DealButton(Modifier.padding(top = 12.dp), actionButtonText, onClick, enabled)
    }
}
