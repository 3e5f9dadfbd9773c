/*
 * Shows a push-notification opt-in banner and, on its own, the system permission prompt, both
 * driven by a view model taken from Koin. PushOptInBanner collects two flows: bannerVisibility
 * decides whether PushOptInBannerContent is drawn, and state decides whether
 * AskForPushSystemPermission runs. The content composable holds no state of its own. Close and
 * confirm taps go up as callbacks, which the outer function turns into view model events, and the
 * permission outcome goes back as a further event.
 */
package com.ralnenix.blossom.push.pushoptinbanner.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ralnenix.blossom.push.pushoptinbanner.PushOptInBannerViewModel
import com.ralnenix.blossom.push.pushoptinbanner.PushOptInContract
import com.ralnenix.blossom.ui.components.controls.button.BlossomIconButtonS
import com.ralnenix.blossom.ui.components.controls.button.PrimaryButtonXS
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.theme.getL10n
import com.ralnenix.ogkit.push.ui.AskForPushSystemPermission
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import org.koin.compose.viewmodel.koinViewModel

/**
 * Because this is an extension on CatalogScope, it can pass its receiver down as scope, and the
 * content uses that to call PrimaryButtonXS.
 */
@Composable
fun CatalogScope.PushOptInBanner(modifier: Modifier) {
    val viewModel: PushOptInBannerViewModel = koinViewModel()
    // collectAsState recomposes this function whenever either flow emits, so the banner and the
    // prompt follow the view model without extra wiring.
    val isBannerVisible by viewModel.bannerVisibility.collectAsState()

    val state by viewModel.state.collectAsState()

    // Visibility and the permission prompt below are checked separately. Hiding the banner does
    // not by itself remove a prompt that is showing; only the state decides that.
    if (isBannerVisible) {
        // Confirming always sends TogglePushNotifications(true). This banner has no path that
        // sends false.
        PushOptInBannerContent(
            scope = this,
            modifier = modifier,
            onClose = {
                viewModel.onEvent(event = PushOptInContract.Event.DismissBanner)
            },
            onConfirm = {
                viewModel.onEvent(
                    event = PushOptInContract.Event.TogglePushNotifications(
                        true
                    )
                )
            },
        )
    }

    (state as? PushOptInContract.State.Success)?.takeIf { it.requestPushPermission }?.let {
        // The permission prompt is shown only while the state is Success with
        // requestPushPermission set; its outcome is fed back as PushPermissionRequested, which
        // tracks it and hides the banner.
        AskForPushSystemPermission(false) { didShowSystemDialog, didOpenSystemSettings, didGrantPermission ->
            viewModel.onEvent(
                event = PushOptInContract.Event.PushPermissionRequested(
                    didShowSystemDialog, didOpenSystemSettings, didGrantPermission,
                ),
            )
        }
    }
}

/**
 * Stateless rendering: the caller decides whether it appears and handles both taps through onClose
 * and onConfirm.
 */
@Composable
internal fun PushOptInBannerContent(
    scope: CatalogScope,
    modifier: Modifier,
    onClose: () -> Unit,
    onConfirm: () -> Unit
) {
    // Resolved once and reused as the close button's content description.
    val closeAccessibilityLabel = getL10n().resolve("general.close")

    // Combined description read out for the whole merged banner row
    val bannerDescription = getL10n().resolve("pushPromotion.banner.descriptionAccessibility")
        .plus(" \n")
        .plus(getL10n().resolve("pushPromotion.banner.title"))
        .plus(getL10n().resolve("pushPromotion.banner.headingAccessibility"))
        .plus("\n")
        .plus(getL10n().resolve("pushPromotion.banner.copy"))

    // Fills the given width. Because the caller's modifier comes first in the chain, its
    // constraints apply before this width and background.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = Theme.colors.background.background0,
                shape = RectangleShape
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Draws a 0.5 dp line across the top edge of the banner, above the padded row.
        HorizontalDivider(
            thickness = 0.5.dp,
            color = Theme.colors.background.background20
        )


        // Padding comes before background, so this background covers only the inner area; the
        // outer column paints the same colour around it. mergeDescendants makes accessibility
        // services treat the image, texts and buttons as a single focusable node.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Theme.dimensions.spacing._16)
                .wrapContentHeight()
                .background(
                    color = Theme.colors.background.background0,
                    shape = RectangleShape
                )
                .semantics(mergeDescendants = true) {
                    // Set on the merged node, so this combined text is what gets announced for the
                    // row.
                    contentDescription = bannerDescription
                },
            horizontalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._24),
            verticalAlignment = Alignment.Top,
        ) {

            // Decorative image at a fixed 64 dp, with a null description so it adds nothing to the
            // merged announcement.
            Image(
                painter = Theme.assets.pushPromotion.banner.getPainter(),
                contentDescription = null,
                modifier = Modifier
                    .size(
                        64.dp
                    ).semantics(mergeDescendants = false) {},
                alignment = Alignment.Center
            )
            Column(
                modifier = Modifier,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // weight(1f) gives the title all width not used by the close button. Long
                    // titles wrap instead of pushing the button off the right edge.
                    val modifierHeading = Modifier
                        .weight(1f)
                        .semantics(mergeDescendants = false) {}
                    Text(
                        text = getL10n().resolve("pushPromotion.banner.title"),
                        modifier = modifierHeading,
                        style = Theme.typography.title.s.copy(
                            fontWeight = FontWeight.Bold
                        )
                    )
                    // The tap goes straight to onClose, which in PushOptInBanner becomes
                    // DismissBanner.
                    BlossomIconButtonS(
                        painter = Theme.assets.__24x24.closer.primary.getPainter(),
                        onClick = onClose,
                        contentDescription = closeAccessibilityLabel,
                        modifier = Modifier.semantics(mergeDescendants = false) {},
                    )
                }
                val modifierCopy = Modifier
                    .semantics(mergeDescendants = false) {}
                Text(
                    text = getL10n().resolve("pushPromotion.banner.copy"),
                    modifier = modifierCopy,
                    style = Theme.typography.copy.m.regular
                )

                // This local shadows the function's modifier parameter, so the caller's modifier
                // is never applied to the button. align(Alignment.End) right-aligns it within the
                // enclosing column.
                val modifier = Modifier
                    .wrapContentWidth().align(Alignment.End)
                    .semantics(mergeDescendants = false) {}

                // Called with scope as receiver, because PrimaryButtonXS is only reachable from a
                // CatalogScope.
                scope.PrimaryButtonXS(
                    text = getL10n().resolve("pushPromotion.banner.confirm"),
                    onClick = onConfirm,
                    modifier = modifier,
                )
            }
        }
    }
}
