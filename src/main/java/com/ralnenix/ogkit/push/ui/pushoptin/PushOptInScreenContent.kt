/*
 * Renders the full-screen push opt-in layer: a background box holding the image pane with the
 * dialog content, and a close button at the box's default top-start position. On first composition
 * it speaks one accessibility announcement. While the state asks for a system permission request,
 * it composes the permission flow and turns its three outcomes into one OnPermissionResult event.
 * The close button and the permission flow report only through the event callback, and the screen
 * then follows the next state it receives.
 */
package com.ralnenix.ogkit.push.ui.pushoptin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.theme.OGTheme

@Composable
internal fun PushOptInScreenContent(
    state: PushOptInContract.State,
    event: (PushOptInContract.Event) -> Unit,
    dismiss: () -> Unit,
    contentPadding: PaddingValues,
    dialogType: PushOptInNavArgs.Type,
    scope: CatalogScope,
) {
    val view = LocalView.current
    val l10n = OGTheme.l10n
    // Keyed on view and l10n, the same announcer survives recompositions, and a new one is built
    // only when either key changes.
    val announcer = remember(view, l10n) {
        PushOptInScreenAnnouncer(view, l10n)
    }
    // A Unit key runs this once when the content enters composition, not on every recomposition,
    // so the screen is announced once per showing.
    LaunchedEffect(Unit) {
        announcer.announce()
    }
    // The permission flow is composed only while the state asks for it; the result goes back
    // through an event.
    if (state.showSystemPermissionRequest) {
        // A null didGrantPermission is passed into the event unchanged. Remembering the lambda on
        // event keeps the same callback instance between recompositions.
        AskForPushSystemPermission(
            showGoToSettingsDialog = state.showGoToSettingsDialog,
            onFinished = remember(event) {
                { didShowSystemPermission: Boolean, didOpenSystemSettings: Boolean, didGrantPermission: Boolean? ->
                    event(
                        PushOptInContract.Event.OnPermissionResult(
                            didShowSystemDialog = didShowSystemPermission,
                            didOpenSystemSettings = didOpenSystemSettings,
                            didGrantPermission = didGrantPermission,
                        )
                    )
                }
            }
        )
    }
    val background = OGTheme.colors.background.background0
    val shape = RectangleShape
    // Background comes before padding, so the colour fills the whole screen, including the inset
    // area. The traversal group makes screen readers finish this box's children before moving
    // elsewhere.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = background, shape = shape)
            .padding(contentPadding)
            .padding(top = 0.dp)
            .semantics { isTraversalGroup = true }
    ) {
        // The pane fills and centres in the box, gets 32.dp as its second argument, and hosts the
        // dialog content as its slot.
        PushOptInImagePane(
            modifier = Modifier.fillMaxSize().align(Alignment.Center),
            32.dp,
        ) {
            PushOptInDialogContent(
                dialogType = dialogType,
                catalog = scope,
                event = event,
                state = state
            )
        }
        // The close label is read during composition so the semantics block below can use it as
        // the button's description.
        val close = OGTheme.l10n.general.close
        // Declared after the image pane, so it draws above the pane and gets touches first where
        // they overlap.
        IconButton(
            onClick = remember(event) {
                {
                    // Closing goes through the view model as an event rather than calling dismiss
                    // directly: it declines the opt-in.
                    event(PushOptInContract.Event.UpdatePush(optedIn = false))
                }
            },
            modifier = Modifier
                .then(Modifier.keyboardFocusBorder())
                .imePadding()
                .padding(all = 16.dp)
                .testTag("pushLayer_button_close")
                .semantics {
                    // The icon alone has no spoken text, so the button role and the close label
                    // are what screen readers announce.
                    role = Role.Button
                    contentDescription = close
                },
            content = {
                ThemedIcon(
                    icon = { WindowClose(Modifier) },
                    tint = IconTint.Mono,
                    size = IconSize.Default(),
                )
            }
        )
    }
}
