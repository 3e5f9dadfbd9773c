/*
 * Shows the inbox overview from the view model's state, either the message list or an info screen
 * for an empty inbox. The title is resolved from l10n and sent to the view model on each resume.
 * Clicks, the push permission dialog's outcome and the info screen's button and privacy hint all
 * go back as events through vm.onEvent. Message rows and info screens are not drawn here: the
 * catalog renders them from specs passed to retrieve.
 */
package com.ralnenix.ogkit.inbox.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.ralnenix.ogkit.inbox.data.Message
import com.ralnenix.ogkit.inbox.ui.compose.ButtonData
import com.ralnenix.ogkit.inbox.ui.compose.InboxInfoIllustrationType
import com.ralnenix.ogkit.inbox.ui.compose.InboxInfoScreenSpec
import com.ralnenix.ogkit.inbox.ui.compose.InboxMessageOverviewSpec
import com.ralnenix.ogkit.push.ui.AskForPushSystemPermission
import com.ralnenix.ogkit.ui.applyAndConsumePaddings
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.LocalCatalogScope
import com.ralnenix.ogkit.ui.catalog.OGKitScaffold
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBar
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitle
import com.ralnenix.ogkit.ui.compose.LargeScreenContainerColumnContent
import com.ralnenix.ogkit.ui.theme.OGTheme
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The inbox overview of an [InboxOverviewRoute]: the list of messages, or an info screen for an
 * empty inbox that offers to turn on push notifications while they are off. The screen title is
 * announced on every resume.
 */
@Composable
internal fun InboxOverviewScreen(route: InboxOverviewRoute) {
    val scope = LocalCatalogScope.current
    // The deep link the overview was opened with is the view model's first parameter.
    val vm = koinViewModel<InboxOverviewViewModel> { parametersOf(route.deepLink) }
    // Each new state from the view model recomposes the screen and picks the branch below.
    val state by vm.state.collectAsState()
    // The title is resolved again on every composition and feeds both the top bar and the resume
    // event, so both show the same text.
    val title = OGTheme.l10n.resolve("inbox.overview.title")
    // Keyed on vm and title, so a changed title restarts the effect and sends OnResume again with
    // the new text.
    LifecycleResumeEffect(vm, title) {
        vm.onEvent(InboxOverviewContract.Event.OnResume(title))
        // Nothing to clean up on pause.
        onPauseOrDispose { }
    }
    scope.OGKitScaffold(
        topBar = { scope.TopAppBar(title = TopAppBarTitle.fromString(title)) },
    ) { paddings ->
        when (val current = state) {
            is InboxOverviewContract.State.InboxWithMessages -> MessagesOverview(
                messages = current.messages,
                paddings = paddings,
                onMessageClicked = { vm.onEvent(InboxOverviewContract.Event.OnMessageClicked(it)) },
            )

            is InboxOverviewContract.State.EmptyInbox -> {
                // The dialog stays composed only while the empty state asks for it, and a state
                // without the flag removes it.
                if (current.showSystemPermissionDialog) {
                    AskForPushSystemPermission(
                        showGoToSettingsDialog = true,
                        onFinished = remember(vm) {
                            { didShow, didOpenSettings, didGrant ->
                                vm.onEvent(
                                    InboxOverviewContract.Event.OnSystemPermissionDialogDismissed(didShow, didOpenSettings, didGrant),
                                )
                            }
                        },
                    )
                }
                // The view model's onEvent is the single sink for both the opt-in button and the
                // privacy hint.
                EmptyInbox(current.showPushOptIn, paddings, vm::onEvent)
            }
        }
    }
}

/** Each message is rendered by the catalog as an [InboxMessageOverviewSpec]. */
@Composable
private fun CatalogScope.MessagesOverview(
    messages: List<Message>,
    paddings: PaddingValues,
    onMessageClicked: (Message) -> Unit,
) {
    LazyColumn(modifier = Modifier.fillMaxHeight().applyAndConsumePaddings(paddings)) {
        // Rows are addressed by position, and the same index is handed to the spec along with the
        // message.
        items(messages.size) { index ->
            val message = messages[index]
            // The click lambda captures this row's message, so a click reports the message that
            // was shown, not a later one at this index.
            retrieve(InboxMessageOverviewSpec(message, index) { onMessageClicked(message) })
        }
    }
}

/**
 * The empty inbox as an [InboxInfoScreenSpec]; while push is off it offers to turn it on, with
 * the privacy hint below.
 */
@Composable
private fun CatalogScope.EmptyInbox(
    showPushOptIn: Boolean,
    paddings: PaddingValues,
    onEvent: (InboxOverviewContract.Event) -> Unit,
) {
    val l10n = OGTheme.l10n
    // showPushOptIn picks between the push variant, with button and privacy hint, and the plain
    // empty variant.
    val spec = if (showPushOptIn) {
        InboxInfoScreenSpec(
            type = InboxInfoIllustrationType.PUSH,
            headline = l10n.resolve("inbox.noMessages.pushNotActive.headline"),
            text = l10n.resolve("inbox.noMessages.pushNotActive.text"),
            button = ButtonData(l10n.resolve("inbox.noMessages.pushNotActive.button")) {
                onEvent(InboxOverviewContract.Event.OnEnableNotificationsClicked)
            },
            contentInsets = paddings,
            legalHint = { modifier ->
                Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
                    // The call returns content that is invoked at once in this Column's scope, and
                    // its lambda sends OnDataPrivacyClicked.
                    LargeScreenContainerColumnContent(true) {
                        onEvent(InboxOverviewContract.Event.OnDataPrivacyClicked)
                    }(this)
                }
            },
        )
    } else {
        // Push is already on here, so there is no button and the legal hint draws nothing.
        InboxInfoScreenSpec(
            type = InboxInfoIllustrationType.EMPTY,
            headline = l10n.resolve("inbox.noMessages.pushActive.headline"),
            text = l10n.resolve("inbox.noMessages.pushActive.text"),
            button = null,
            contentInsets = paddings,
            legalHint = { },
        )
    }
    // Both variants are rendered the same way, and only the spec differs.
    retrieve(spec)
}
