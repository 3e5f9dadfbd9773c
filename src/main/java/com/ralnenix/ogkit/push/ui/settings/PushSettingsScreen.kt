/*
 * Renders the push-notification settings page: the public screen obtains a view model from Koin,
 * logs a screen view, and turns every user action into a PushSettingsContract event. Data flows
 * one way: the view model's state decides whether the system permission prompt is shown and what
 * the switch displays, while the switch, the expandable information section and its legal link
 * only send events back. The internal receiver overload takes plain values and callbacks, so it
 * can be composed without any view model.
 */
package com.ralnenix.ogkit.push.ui.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.ralnenix.ogkit.push.ui.navigation.PushSettingsRoute
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.LocalCatalogScope
import com.ralnenix.ogkit.ui.theme.OGTheme
import androidx.compose.ui.text.style.TextDecoration
import com.ralnenix.ogkit.onboarding.TrackScreenView
import com.ralnenix.ogkit.push.ui.AskForPushSystemPermission
import com.ralnenix.ogkit.ui.catalog.elements.Switch
import com.ralnenix.ogkit.ui.catalog.elements.appbar.OGKitTopAppBar
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitle
import com.ralnenix.ogkit.ui.catalog.elements.scaffold.OGKitScaffoldWithPaddings
import org.koin.compose.viewmodel.koinViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PushSettingsScreen(
    pushSettingsRoute: PushSettingsRoute
) {
    // The catalog scope comes from the composition and serves as the receiver that the catalog
    // scaffold and app bar are called on.
    val catalogScope = LocalCatalogScope.current
    val pushSettingsViewModel: PushSettingsViewModel = koinViewModel()

    // The deeplink entry is added only when the route carries a url; a null url sends an empty map
    // instead of a null value.
    TrackScreenView(
        view = "pushNotifications_settings",
        customs = if (pushSettingsRoute.url != null) {
            mapOf("deeplink" to pushSettingsRoute.url)
        } else {
            emptyMap()
        }
    )

    // collectAsState recomposes this screen each time the view model emits a new state value.
    val state by pushSettingsViewModel.state.collectAsState()

    // The permission prompt is composed outside the scaffold and only while the state asks for it;
    // its onFinished report of the three flags is how the view model learns the outcome.
    if (state.showSystemPermissionRequest) {
        AskForPushSystemPermission(
            showGoToSettingsDialog = state.showGoToSettingsDialog,
            onFinished = remember(pushSettingsViewModel) {
                { didShowSystemDialog, didOpenSystemSettings, didGrantPermission ->
                    pushSettingsViewModel.onEvent(
                        PushSettingsContract.Event.OnDismissSystemPermissionDialog(
                            didShowSystemDialog, didOpenSystemSettings, didGrantPermission
                        )
                    )
                }
            }
        )
    }

    catalogScope.OGKitScaffoldWithPaddings(
        topBar = {
            catalogScope.OGKitTopAppBar(title = TopAppBarTitle.Text(OGTheme.l10n.resolve("pushNotifications.settings.title")))
        }
    ) {
        // This resolves to the CatalogScope overload by its parameter list; the switch value is
        // read from state, not held locally, so it reflects whatever opt-in value the view model
        // last emitted.
        PushSettingsScreen(
            optedIn = state.pushOptInState,
            optInChange = { optedIn ->
                pushSettingsViewModel.onEvent(
                    PushSettingsContract.Event.ChangePushOptInState(newState = optedIn)
                )
            },
            legalClicked = {
                pushSettingsViewModel.onEvent(PushSettingsContract.Event.OnLegalClicked)
            },
            onMoreInfoClicked = {
                pushSettingsViewModel.onEvent(PushSettingsContract.Event.OnMoreInformationClicked)
            }
        )
    }
}

/**
 * Stateless layout: the switch sits above the information row, 16dp apart, with an 8dp top inset
 * added to the caller's modifier.
 */
@Composable
internal fun CatalogScope.PushSettingsScreen(
    modifier: Modifier = Modifier,
    optedIn: Boolean,
    optInChange: (Boolean) -> Unit,
    legalClicked: () -> Unit,
    onMoreInfoClicked: () -> Unit,
) {
    Column(
        modifier = modifier.padding(top = 8.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        NotificationSwitch(optedIn = optedIn, optInChange = optInChange)
        MoreInfoRow(legalClicked = legalClicked, onMoreInfoClicked = onMoreInfoClicked)
    }
}

@Composable
internal fun MoreInfoRow(legalClicked: () -> Unit, onMoreInfoClicked: () -> Unit) {
    // Expansion is local UI state only; plain remember keeps it across recompositions but not
    // across a configuration change, when it starts collapsed again.
    val expanded = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Example: a first tap on the collapsed header fires onMoreInfoClicked and expands; a
        // second tap collapses with no event; a third fires again. Because clickable comes before
        // padding, the padded area is tappable, and the bottom padding drops to 0dp while expanded
        // so the body follows directly below.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = {
                    // Only report the click when the section is being expanded
                    if (!expanded.value) {
                        onMoreInfoClicked.invoke()
                    }
                    expanded.value = expanded.value.not()
                })
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                    bottom = if (expanded.value) 0.dp else 16.dp
                )
                .testTag("pushSettings_text_information"),
            text = OGTheme.l10n.resolve("pushNotifications.settings.moreInformation"),
            style = OGTheme.typography.copy.M,
        )
        // The body animates in and out as expanded flips, reading the same state the header
        // toggles.
        androidx.compose.animation.AnimatedVisibility(visible = expanded.value) {
            // The opened text ends with the legal link, which leads to the privacy policy.
            Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                Text(
                    text = OGTheme.l10n.resolve("pushNotifications.settings.moreInformationText"),
                    style = OGTheme.typography.copy.M,
                )
                // The legal link calls legalClicked on every tap; padding after clickable puts the
                // 16dp vertical space inside the tap area.
                Text(
                    modifier = Modifier
                        .clickable(onClick = legalClicked)
                        .padding(vertical = 16.dp)
                        .testTag("pushSettings_text_legalLink"),
                    text = OGTheme.l10n.resolve("pushPromotion.footnote.labelLegalLink"),
                    style = OGTheme.typography.copy.M.copy(textDecoration = TextDecoration.Underline),
                )
            }
        }
    }
}

@Composable
internal fun CatalogScope.NotificationSwitch(
    optedIn: Boolean,
    optInChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .padding(end = 8.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives the text column all remaining width, so the switch keeps its own size
        // at the row's end.
        Column(
            modifier = Modifier
                .padding(top = 16.dp, start = 16.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = OGTheme.l10n.resolve("pushNotifications.settings.checkbox"),
                style = OGTheme.typography.copy.M
            )
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = OGTheme.l10n.resolve("pushNotifications.settings.description"),
                style = OGTheme.typography.footnote,
                color = OGTheme.colors.text.subtle,
            )
        }
        Switch(
            modifier = Modifier.testTag("pushSettings_toggle_notification"),
            checked = optedIn,
            onCheckedChange = remember(optInChange) {
                { optedIn ->
                    optInChange.invoke(optedIn)
                }
            },
        )
    }
}
