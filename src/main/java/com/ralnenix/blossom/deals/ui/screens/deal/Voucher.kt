/*
 * Renders a voucher deal as a DealItem that shows the deal image with no badge and places
 * VoucherDetails in its content slot. VoucherDetails passes its arguments straight on to
 * SimpleDealDetail, mapping additionalInfo to legalText and interactionsEnabled to enabled. Both
 * are CatalogScope extensions, so they can only be called inside that scope.
 */
package com.ralnenix.blossom.deals.ui.screens.deal

import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import com.ralnenix.appkit.deals.model.Deal
import com.ralnenix.ogkit.ui.catalog.CatalogScope

@Composable
fun CatalogScope.Voucher(
    modifier: Modifier,
    deal: Deal.Voucher,
    detailAlpha: Float,
    onDealSelected: () -> Unit,
    onLegalClick: () -> Unit,
    interactionsEnabled: Boolean = true
) {
    // detailAlpha fades only the details, not the image. The min height of 146dp keeps the details
    // area from collapsing when there is little content.
    DealItem(
        modifier = modifier,
        imageUrl = deal.image.url,
        badgeText = null,
        content = {
            VoucherDetails(
                modifier = Modifier
                    .alpha(detailAlpha)
                    .heightIn(min = 146.dp),
                actionButtonText = deal.ctaText.value,
                additionalInfo = deal.additionalInfo?.value,
                onLegalClick = onLegalClick,
                onClick = onDealSelected,
                interactionsEnabled = interactionsEnabled
            )
        }
    )
}

/**
 * This adapter renames parameters only. interactionsEnabled has no default here, unlike in
 * Voucher.
 */
@Composable
fun CatalogScope.VoucherDetails(
    modifier: Modifier,
    actionButtonText: String,
    additionalInfo: String?,
    onLegalClick: () -> Unit,
    onClick: () -> Unit,
    interactionsEnabled: Boolean
) {
    SimpleDealDetail(
        modifier = modifier,
        actionButtonText = actionButtonText,
        legalText = additionalInfo,
        onLegalClick = onLegalClick,
        onClick = onClick,
        enabled = interactionsEnabled
    )
}
