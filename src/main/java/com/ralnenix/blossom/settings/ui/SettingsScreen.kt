/*
 * Gets the settings view model from Koin, collects its state, and draws only the Success state
 * through SettingsScreenContent. One-off effects are collected in a LaunchedEffect and shown
 * through a snackbar host that the Scaffold also displays. Section nodes become plain titles, and
 * entry nodes become Entry rows whose taps send the node's event back to viewModel.onEvent.
 */
package com.ralnenix.blossom.settings.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.heine.mobile.R
import org.koin.compose.viewmodel.koinViewModel

/**
 * The settings screen with its top bar; messages from the view model appear in the snackbar.
 */
@Composable
fun SettingsScreen() {
    val viewModel = koinViewModel<SettingsViewModel>()
    val state by viewModel.state.collectAsState()
    // Remembered so the host and its queue survive recomposition. The same instance is given to
    // the Scaffold.
    val snackbarHostState = remember { SnackbarHostState() }
    // Read during composition, because the effect coroutine below needs a context for getString
    // and cannot read composition locals itself.
    val context = LocalContext.current

    // Keyed on the view model, so collection starts once and restarts only for a new instance.
    // showSnackbar suspends, so messages are shown one after another.
    LaunchedEffect(viewModel) {
        viewModel.effect.collect { effect ->
            when (effect) {
                is SettingsContract.Effect.ShowMessage ->
                    snackbarHostState.showSnackbar(context.getString(effect.messageRes))
            }
        }
    }

    // Copying to a local lets the smart cast work on the delegated property.
    when (val current = state) {
        is SettingsContract.State.Success ->
            SettingsScreenContent(snackbarHostState, current, viewModel::onEvent)

        // While loading, nothing is drawn, not even the top bar.
        SettingsContract.State.Loading -> Unit
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreenContent(
    snackbarHostState: SnackbarHostState,
    state: SettingsContract.State.Success,
    onEvent: (SettingsContract.Event) -> Unit,
) {
    Scaffold(
        topBar = { TopAppBar(title = { Text(stringResource(R.string.settings_title)) }) },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { paddings ->
        LazyColumn(modifier = Modifier.padding(paddings)) {
            // Nodes are drawn in list order, so section headers precede their entries only when
            // the view model orders them that way.
            items(state.entries) { node ->
                when (node) {
                    is Node.Section -> Text(
                        text = node.title,
                        style = MaterialTheme.typography.titleSmall,
                        modifier = Modifier.padding(16.dp),
                    )

                    is Node.Entry -> Entry(
                        title = node.title,
                        summary = node.summary,
                        checked = node.switchState?.enabled,
                        onClick = { onEvent(node.event) },
                    )
                }
            }
        }
    }
}

/**
 * One settings row; [checked] null means the row has no switch.
 */
@Composable
fun Entry(title: String, summary: String?, checked: Boolean?, onClick: () -> Unit) {
    // The switch and the row share onClick, so flipping the switch sends the same event as tapping
    // the row. The switch shows checked as given and changes only when new state arrives.
    ListItem(
        headlineContent = { Text(title) },
        supportingContent = summary?.let { { Text(it) } },
        trailingContent = checked?.let { { Switch(checked = it, onCheckedChange = { onClick() }) } },
        modifier = Modifier.clickable(onClick = onClick),
    )
}
