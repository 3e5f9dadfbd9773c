/*
 * Renders a code-style deal card: the deal image with a tappable copy strip laid over it, and the
 * call-to-action and legal details underneath. Code passes two slots to DealItem, the strip built
 * by CopyCode and the details built by CodeDetails. CodeDetails only forwards its arguments to
 * SimpleDealDetail. CopyCode holds a remembered copied flag that switches the strip's colour and
 * the DissolvingCode display for four seconds after each tap.
 */
package com.ralnenix.blossom.deals.ui.screens.deal

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.ralnenix.appkit.deals.model.Deal
import com.ralnenix.blossom.ui.components.controls.DissolvingCode
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.theme.getL10n
import com.ralnenix.ogkit.ui.catalog.CatalogScope

import com.ralnenix.ogkit.ui.util.keyboardFocusBorderInner

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * detailAlpha fades only the details block, so the copy strip stays fully opaque whatever value is
 * passed.
 */
@Composable
fun CatalogScope.Code(
    modifier: Modifier = Modifier,
    deal: Deal.Code,
    detailAlpha: Float = 1f,
    onDealSelected: () -> Unit,
    onLegalClick: () -> Unit,
    onCopyCode: (String) -> Unit,
    interactionsEnabled: Boolean = true,
) {
    DealItem(
        modifier = modifier,
        imageUrl = deal.image.url,
        badgeText = null,
        // The copy strip sits under the image, inside its rounded clip.
        imageOverlay = {
            CopyCode(
                code = deal.code,
                onCopyCode = onCopyCode
            )
        },
        content = {
            CodeDetails(
                modifier = Modifier
                    .alpha(detailAlpha)
                    .heightIn(min = 104.dp),
                actionButtonText = deal.ctaText.value,
                additionalInfo = deal.additionalInfo?.value,
                onLegalClick = onLegalClick,
                onClick = onDealSelected,
                interactionsEnabled = interactionsEnabled,
            )
        }
    )
}

@Composable
fun CatalogScope.CodeDetails(
    modifier: Modifier = Modifier,
    actionButtonText: String,
    additionalInfo: String?,
    onLegalClick: () -> Unit,
    onClick: () -> Unit,
    interactionsEnabled: Boolean,
) {
    // additionalInfo is passed on as legalText, and interactionsEnabled as enabled.
    SimpleDealDetail(
        modifier = modifier,
        actionButtonText = actionButtonText,
        legalText = additionalInfo,
        onLegalClick = onLegalClick,
        onClick = onClick,
        enabled = interactionsEnabled,
    )
}

@Composable
fun CopyCode(
    modifier: Modifier = Modifier,
    code: String,
    onCopyCode: (String) -> Unit,
) {
    val view = LocalView.current
    val l10n = getL10n()
    // The flag is remembered per composition, so it starts false again whenever CopyCode re-enters
    // composition.
    val isCopied = remember { mutableStateOf(false) }
    // The colour fades between sale and success instead of jumping whenever isCopied changes.
    val accentColor by animateColorAsState(
        if (isCopied.value) Theme.colors.accent.success else Theme.colors.accent.sale
    )
    val coroutineScope = rememberCoroutineScope()

    Row(
        modifier = modifier.fillMaxWidth()
            .semantics(mergeDescendants = true) { }
            .keyboardFocusBorderInner()
            .background(accentColor, RectangleShape)
            .clickable(onClick = {
                onCopyCode(code)
                isCopied.value = true
                coroutineScope.launch {
                    // Return to the normal state after a few seconds
                    delay(4000)
                    // Each tap launches its own reset, so taps at 0 s and 3 s clear the flag at 4
                    // s, not 7 s. A pending reset is cancelled if CopyCode leaves composition.
                    isCopied.value = false
                }
            })
            .padding(Theme.dimensions.spacing._8),
        horizontalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._4),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // didCopy follows the flag, so the code display changes for the same four seconds as the
        // colour.
        DissolvingCode(
            code = code,
            didCopy = isCopied.value,
        )
    }
}
