package com.ralnenix.ogkit.inbox.ui

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.ralnenix.ogkit.inbox.ui.compose.MessageWebViewFactory
import com.ralnenix.ogkit.ui.applyAndConsumePaddings
import com.ralnenix.ogkit.ui.catalog.LocalCatalogScope
import com.ralnenix.ogkit.ui.catalog.OGKitScaffold
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBar
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitle
import com.ralnenix.ogkit.ui.loading.LoadingHandling
import com.ralnenix.ogkit.ui.resilience.ErrorHandling
import com.ralnenix.ogkit.ui.resilience.MessageErrorScreen
import com.urbanairship.messagecenter.Message
import com.urbanairship.messagecenter.ui.widget.MessageWebView
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * One inbox message of an [InboxMessageRoute], shown in a message web view under an app bar with
 * the message title. A message that cannot be found or loaded shows the message error screen with
 * a reload action; go-back events of the view model press back while the screen is resumed.
 */
@Composable
internal fun InboxMessageScreen(route: InboxMessageRoute) {
    val scope = LocalCatalogScope.current
    // InboxUiKoinModuleContributor looks the route up by type among the parameters.
    val vm = koinViewModel<InboxMessageViewModel> { parametersOf(route) }
    val title by vm._title.collectAsState()
    val message by vm._message.collectAsState()
    val lifecycleOwner = LocalLifecycleOwner.current
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    if (dispatcher != null) {
        LaunchedEffect(lifecycleOwner, vm, dispatcher) {
            lifecycleOwner.observeGoBackEvents(vm, dispatcher)
        }
    }
    val onReload = remember(vm) { InboxMessageScreenCallback(vm, 0) }
    scope.OGKitScaffold(
        topBar = { scope.TopAppBar(title = TopAppBarTitle.fromString(title)) },
    ) { paddings ->
        // A partial message is shown already, so the web view can load it; it is promoted to
        // loaded once the page finished.
        LoadingHandling(message, Modifier.applyAndConsumePaddings(paddings)) { either ->
            ErrorHandling(
                either = either,
                onReloadClicked = onReload,
                errorContent = { _, _, reload -> MessageErrorScreen(reload) },
            ) { state ->
                InboxMessageContent(vm, state.message)
            }
        }
    }
}

/** The message web view, as large as the space it gets; links open through the view model. */
@Composable
private fun InboxMessageContent(vm: InboxMessageViewModel, message: Message) {
    val webViewState = remember { mutableStateOf<MessageWebView?>(null) }
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        val width = constraints.maxWidth
        val height = constraints.maxHeight
        val factory = remember(vm, message, width, height) {
            MessageWebViewFactory(
                width = width,
                height = height,
                onLoadingFinished = InboxMessageLoadingCallback(vm, 0),
                message = message,
                onErrorFound = InboxMessageLoadingCallback(vm, 1),
                onLinkFound = InboxMessageScreenCallback(vm, 1),
                webViewState = webViewState,
            )
        }
        AndroidView(factory = { context -> factory(context).also { webViewState.value?.loadMessage(message) } })
    }
}
