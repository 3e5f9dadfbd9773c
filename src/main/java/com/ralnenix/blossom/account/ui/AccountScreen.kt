/*
 * Renders the account menu from the state of an AccountViewModel obtained through Koin, and draws
 * nothing unless that state is Success. User actions are turned into AccountContract events sent
 * back to the view model, so moving between nested entries happens through new states rather than
 * local UI logic. NavigationEntriesList builds the scaffold, app bar and back handling for one
 * entry and hands the body to NavigationEntriesListContent. Customer, LoginButton and ChevronIcon
 * are row pieces styled from the shared theme and localisation.
 */
package com.ralnenix.blossom.account.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.ralnenix.appkit.tracking.compose.TrackEvent
import com.ralnenix.appkit.tracking.event.View
import com.ralnenix.blossom.account.navigation.UIServiceEntry
import com.ralnenix.blossom.ui.components.controls.button.PrimaryButtonFullwidthM
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.components.BlossomIcon
import com.ralnenix.blossom.ui.resolve
import com.ralnenix.blossom.ui.theme.getL10n
import com.ralnenix.ogkit.ui.catalog.OGKitScaffold
import com.ralnenix.ogkit.ui.util.keyboardFocusBorder
import com.ralnenix.ogkit.ui.util.keyboardFocusBorderInner
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.LocalCatalogScope
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBar
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitle
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun AccountScreen() {
    // The catalog scope is read once and passed down explicitly because TopAppBar, OGKitScaffold
    // and PrimaryButtonFullwidthM are called as extensions on it.
    val scope = LocalCatalogScope.current
    val viewModel: AccountViewModel = koinViewModel()
    // collectAsState makes the screen recompose on each new state the view model emits.
    val uiState by viewModel.state.collectAsState()
    val context = LocalContext.current
    val l10n = getL10n()
    // Reports the account menu screen view through the tracking kit.
    TrackEvent(View.Screen.AccountMenu)
    when (val state = uiState) {
        is AccountContract.State.Success -> {
            // Keyed on state, so the effect restarts for every new Success state as well as on
            // each resume, and the current entry's label is announced each time. onPauseOrDispose
            // is required by LifecycleResumeEffect, but nothing needs undoing here.
            LifecycleResumeEffect(state) {
                viewModel.onEvent(AccountContract.Event.AnnounceForA11y(state.entry.label.resolve(context, l10n)))
                onPauseOrDispose {}
            }
            NavigationEntriesList(
                scope = scope,
                entry = state.entry,
                isLoggedIn = state.isLoggedIn,
                isRoot = state.nodeDepth == 0,
                onCustomerClick = { viewModel.onEvent(AccountContract.Event.AccountClicked) },
                onLoginClick = { viewModel.onEvent(AccountContract.Event.LoginClicked) },
                onEntryClick = { entry ->
                    viewModel.onEvent(AccountContract.Event.EntryClicked(entry, entry.label.resolve(context, l10n)))
                },
                onBack = { viewModel.onEvent(AccountContract.Event.BackPressed) }
            )
        }
        else -> {}
    }
}

@Composable
fun AccountAppBar(scope: CatalogScope, title: String, isRoot: Boolean, onBack: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        scope.TopAppBar(
            title = TopAppBarTitle.Text(title),
            navigationIcon = {
                // Only sub-levels offer a way back
                AccountAppBarNavigationIcon(isTopLevel = isRoot, scope = scope, onBackClicked = onBack)()
            }
        )
    }
}

@Composable
fun ChevronIcon() {
    // The chevron is drawn 18 dp wide inside the 24 dp high slot, which is narrower than its 24 by
    // 24 asset.
    BlossomIcon(
        painter = Theme.assets.__24x24.chevronRight.primary.getPainter(),
        contentDescription = "",
        modifier = Modifier.width(18.dp).height(24.dp)
    )
}

@Composable
fun Customer(onClick: () -> Unit, modifier: Modifier) {
    // clickable comes before padding, so the whole padded row is the touch target. The inner focus
    // border is applied first, so it frames the full row bounds.
    Row(
        modifier = modifier
            .keyboardFocusBorderInner()
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A 40 dp circular backdrop with the 24 dp account icon centred in it.
        Box(
            modifier = Modifier
                .width(40.dp)
                .height(40.dp)
                .background(Theme.colors.background.background10, CircleShape)
        ) {
            BlossomIcon(
                painter = Theme.assets.__24x24.account.getPainter(),
                contentDescription = "",
                modifier = Modifier.width(24.dp).height(24.dp).align(Alignment.Center)
            )
        }
        // weight(1f) lets the text column take the remaining width, which pushes the chevron to
        // the row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = getL10n().resolve("account.customerAccountEntry.title"),
                color = Theme.colors.text.black,
                style = Theme.typography.copy.m.regular
            )
            Text(
                text = getL10n().resolve("account.customerAccountEntry.subtitle"),
                color = Theme.colors.text.black60,
                style = Theme.typography.copy.s
            )
        }
        ChevronIcon()
    }
}

@Composable
fun LoginButton(scope: CatalogScope, onClick: () -> Unit, modifier: Modifier) {
    // The test tag lets UI tests find this button as "loginButton".
    scope.PrimaryButtonFullwidthM(
        text = getL10n().resolve("account.loginButton.title"),
        onClick = onClick,
        modifier = modifier
            .padding(horizontal = 16.dp)
            .keyboardFocusBorder()
            .testTag("loginButton")
    )
}

@Composable
fun NavigationEntriesList(
    scope: CatalogScope,
    entry: UIServiceEntry,
    isLoggedIn: Boolean,
    isRoot: Boolean,
    onCustomerClick: () -> Unit,
    onLoginClick: () -> Unit,
    onEntryClick: (UIServiceEntry) -> Unit,
    onBack: () -> Unit
) {
    // For example, the root while logged out shows the button. Any sub-level, or the root while
    // logged in, hides it.
    val showLoginButton = isRoot && !isLoggedIn
    val title = entry.label.resolve()
    // Both are remembered across recompositions and passed into the content. The map is a plain
    // mutable map, not Compose state, so writes to it do not trigger recomposition.
    val scrollOffset = remember { mutableFloatStateOf(0f) }
    val itemHeights = remember { mutableMapOf<Pair<Int, Int>, Float>() }
    // The back handler is only active below the root, so system back on the root falls through to
    // the default handling.
    BackHandler(enabled = !isRoot, onBack = onBack)
    scope.OGKitScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { AccountAppBar(scope, title, isRoot, onBack) },
    ) { paddingValues ->
        NavigationEntriesListContent(
            resolvedTitleString = title,
            entry = entry,
            isLoggedIn = isLoggedIn,
            isTopLevel = isRoot,
            onAccountClicked = onCustomerClick,
            showLoginButton = showLoginButton,
            entryPositions = itemHeights,
            onEntryClicked = onEntryClick,
            onLoginClicked = onLoginClick,
            buttonPosition = scrollOffset,
        )(this, paddingValues)
    }
}
