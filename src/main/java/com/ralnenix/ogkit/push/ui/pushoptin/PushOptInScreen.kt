package com.ralnenix.ogkit.push.ui.pushoptin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.ralnenix.ogkit.push.ui.AskForPushSystemPermission
import com.ralnenix.ogkit.push.ui.composable.Custom
import com.ralnenix.ogkit.push.ui.composable.PrePushBenefits
import com.ralnenix.ogkit.push.ui.composable.PrePushHeroImage
import com.ralnenix.ogkit.push.ui.composable.PushContent
import com.ralnenix.ogkit.push.ui.navigation.PushOptInRoute
import com.ralnenix.ogkit.ui.DialogContentScope
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.theme.LocalOGAssets
import com.ralnenix.ogkit.ui.theme.OGTheme
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The push opt-in dialog for [route]: the caption of its type over the hero image and the
 * benefits (the custom layer's own usps), the opt-in button and the legal link, and a close button
 * that declines. [PushOptInViewModel] makes the change; its DismissDialog effect closes the dialog.
 */
@Composable
internal fun CatalogScope.PushOptInScreen(route: PushOptInRoute, dialogScope: DialogContentScope) {
    val type = route.type
    val viewModel = koinViewModel<PushOptInViewModel> { parametersOf(type) }
    val state by viewModel.state.collectAsState()
    val effectCollector = remember(viewModel, dialogScope.onDismiss) {
        PushOptInScreenEffectCollector(viewModel, dialogScope.onDismiss)
    }
    LaunchedEffect(effectCollector) { effectCollector.collectEffects() }
    val view = LocalView.current
    val l10n = OGTheme.l10n
    val announcer = remember(view, l10n) { PushOptInScreenAnnouncer(view, l10n) }
    LaunchedEffect(Unit) { announcer.announce() }
    // The system permission request is composed while the view model asks for it (opting in
    // without the permission); its answer goes back to the view model.
    if (state.showSystemPermissionRequest) {
        AskForPushSystemPermission(showGoToSettingsDialog = state.showGoToSettingsDialog) { didShow, didOpenSettings, didGrant ->
            viewModel.onPermissionResult(PushOptInContract.Event.OnPermissionResult(didShow, didOpenSettings, didGrant))
        }
    }

    Box(
        Modifier
            .fillMaxSize()
            .background(OGTheme.colors.background.background0)
            .padding(dialogScope.paddingValues)
    ) {
        PushContent(
            // Only the custom layer brings its own caption; the reavailability layer adds a subtitle.
            title = when (type) {
                PushOptInNavArgs.Type.PrePush -> l10n.resolve("pushPromotion.pushOptIn.caption")
                PushOptInNavArgs.Type.CheckoutPush -> l10n.resolve("pushPromotion.pushOptInAfterCheckout.caption")
                PushOptInNavArgs.Type.ReavailabilityPush -> l10n.resolve("pushPromotion.pushOptinReavailability.title")
                is PushOptInNavArgs.Type.Custom -> type.headline
            },
            subtitle = if (type == PushOptInNavArgs.Type.ReavailabilityPush) l10n.resolve("pushPromotion.optIn.title") else null,
            acceptPushAction = { viewModel.updatePushOptIn(true) },
            showLegalLink = true,
            legalClickAction = viewModel::onLegalClicked,
        ) {
            PrePushHeroImage()
            if (type is PushOptInNavArgs.Type.Custom) {
                Custom(Modifier, type.usps)
            } else {
                PrePushBenefits(Modifier, state.showDeliveryStatus)
            }
        }
        IconButton(
            onClick = { viewModel.updatePushOptIn(false) },
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(16.dp)
                .testTag("pushLayer_button_close"),
        ) {
            Icon(
                painter = LocalOGAssets.current.icons.close.getPainter(),
                contentDescription = l10n.resolve("general.close"),
                tint = OGTheme.colors.primary.primary100,
            )
        }
    }
}
