/*
 * Renders a promo deal in a catalog: Promo passes the deal's image URL to DealItem and fills its
 * content slot with PromoDetails, which maps the promo's fields onto SimpleDealDetail's
 * parameters.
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
fun CatalogScope.Promo(
    modifier: Modifier,
    deal: Deal.Promo,
    detailAlpha: Float,
    onDealSelected: () -> Unit,
    onLegalClick: () -> Unit,
    interactionsEnabled: Boolean
) = DealItem(modifier, deal.image.url, null) {
    // Alpha is applied to the detail block only, not to the image. The block keeps at least 146 dp
    // of height whether or not the optional legal text is present.
    PromoDetails(
        modifier = Modifier
            .alpha(alpha = detailAlpha)
            .heightIn(min = 146.dp),
        actionButtonText  = deal.ctaText.value,
        additionalInfo    = deal.additionalInfo?.value,
        onLegalClick      = onLegalClick,
        onClick           = onDealSelected,
        interactionsEnabled    = interactionsEnabled)
}

/**
 * additionalInfo is passed on as the legal text, and a null value stays null. interactionsEnabled
 * becomes SimpleDealDetail's enabled flag.
 */
@Composable
fun CatalogScope.PromoDetails(
    modifier: Modifier,
    actionButtonText: String,
    additionalInfo: String?,
    onLegalClick: () -> Unit,
    onClick: () -> Unit,
    interactionsEnabled: Boolean
) = SimpleDealDetail(
    modifier               = modifier,
    actionButtonText       = actionButtonText,
    legalText              = additionalInfo,
    onLegalClick           = onLegalClick,
    onClick                = onClick,
    enabled                = interactionsEnabled)
