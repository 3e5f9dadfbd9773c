/*
 * Shows one promotion banner from unwrapped content and reports to the caller through two
 * callbacks. The tracking callback gets a view event when the banner appears and a click event
 * when the code is tapped. The copy callback then gets the code.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.ralnenix.appkit.nativeui.model.ui.DynamicYieldBanner
import com.ralnenix.appkit.tracking.event.OGEvent
import com.ralnenix.blossom.productdetail.ui.unwrap
import com.ralnenix.blossom.ui.theme.Theme

/**
 * The promotion banner of the product page: its text, the optional info line and the promo code,
 * which is copied on click. The banner's view is reported once per content.
 */
@Composable
internal fun DynamicYieldBanner(
    banner: DynamicYieldBanner,
    onCopyCodeClick: (code: String) -> Unit,
    onTrackingEvent: (OGEvent) -> Unit,
    modifier: Modifier,
) {
    // Everything below reads this content, so every field comes from one snapshot of the state.
    val content = banner.unwrap<DynamicYieldBanner.Content>()
    // Keyed on the content, so the view event fires on first composition and again only when the
    // content changes, not on each recomposition.
    LaunchedEffect(content) { onTrackingEvent(content.trackingEvents.view) }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Theme.colors.primary.primary100, Theme.shape)
            .padding(Theme.dimensions.spacing._16)
            .testTag("dynamicYieldBanner"),
        verticalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._8),
    ) {
        // The main text is always shown; only the lines below are optional.
        Text(text = content.text, style = Theme.typography.copy.m.emphasized)
        // When there is no info text, the line is left out and no space is reserved for it.
        content.infoText?.let { Text(text = it, style = Theme.typography.copy.s) }
        // Only the code text is clickable, and it exists only when there is a promo code.
        content.promoCode?.let { code ->
            Text(
                text = code,
                style = Theme.typography.copy.m.emphasized,
                modifier = Modifier.clickable {
                    // The click is tracked before the code is copied.
                    onTrackingEvent(content.trackingEvents.click)
                    onCopyCodeClick(code)
                },
            )
        }
    }
}
