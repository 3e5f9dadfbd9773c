/*
 * Shows a web page as a full-screen dialog that slides up from the bottom, with a top bar for back
 * and close. WebDialogScreen wraps the page in AnimatedContent, which delays the entry slide and
 * sends the system back and the close button into one animated dismiss. That dismiss calls
 * onDismiss only after the exit slide has finished. WebDialogScreenContent gets a web view model
 * from Koin, reacts to the dialog view model's close and result effects, and hands each result to
 * the previous back stack entry. The inner content reuses a web view from webViewCache, found by
 * an id that is saved across recreation.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.ralnenix.blossom.web.dialog

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.resolve
import com.ralnenix.blossom.ui.theme.getL10n
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import com.ralnenix.ogkit.base.util.LabelSource
import com.ralnenix.ogkit.navigation.LocalNavController
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.OGKitScaffold
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarNavigationIcon
import com.ralnenix.ogkit.ui.catalog.elements.appbar.AppBarAction
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarSpec
import com.ralnenix.ogkit.ui.catalog.elements.appbar.TopAppBarTitle
import com.ralnenix.ogkit.ui.catalog.elements.appbar.toComposableActions
import com.ralnenix.ogkit.ui.loading.LoadingHandling
import com.ralnenix.ogkit.ui.applyAndConsumePaddings
import com.ralnenix.ogkit.ui.layout.LargeScreenContainer
import com.ralnenix.ogkit.ui.resilience.LayeredErrorHandling
import com.ralnenix.ogkit.ui.theme.AssetDefinition
import com.ralnenix.ogkit.web.webview.OGKitWebView
import com.ralnenix.ogkit.web.webview.WebView
import java.lang.ref.WeakReference
import kotlinx.coroutines.delay
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Key in the previous back stack entry's savedStateHandle under which each result from
 * resultEffect is stored.
 */
const val ModalWebResultKey = "modal_web_result"

// Web views kept across recreation of the screen, looked up by the saved id
val webViewCache = mutableMapOf<Int, WeakReference<OGKitWebView>>()

/**
 * Passes a null referrer; the dismiss given to the content is the animated one, so the close
 * button also slides the dialog out before onDismiss runs.
 */
@Composable
fun CatalogScope.WebDialogScreen (
    webDialogViewModel: WebDialogViewModel,
    url: String,
    onDismiss: () -> Unit,
) {
    AnimatedContent(onDismiss) { innerDismiss ->
        WebDialogScreenContent(
            webDialogViewModel = webDialogViewModel,
            url = url,
            referrerUrl = null,
            onDismiss = innerDismiss
        )
    }
}

@Composable
fun CatalogScope.AnimatedContent(
    onDismiss: () -> Unit,
    content: @Composable CatalogScope.(
        innerDismiss: () -> Unit,
    ) -> Unit
) {
    // Both flags are saveable, so after recreation the transition state starts from the saved
    // visibility and a requested dismissal is still pending.
    var isVisibleState by rememberSaveable { mutableStateOf(false) }
    val visibleState = remember { MutableTransitionState(isVisibleState) }
    var removeAnimated by rememberSaveable { mutableStateOf(false) }

    // Slides the content out first; onDismiss runs once the exit animation has finished
    fun animatedDismiss() {
        removeAnimated = true
        isVisibleState = false
    }

    BackHandler(onBack = ::animatedDismiss)

    // The transition state starts hidden, so setting the flag after 200 ms starts the slide-in.
    // After recreation the flag may already be true, and setting it again changes nothing.
    LaunchedEffect(Unit) {
        delay(200)
        isVisibleState = true
    }

    // AnimatedVisibility animates toward targetState, and currentState only reaches false once the
    // exit slide has ended, which the check below relies on.
    LaunchedEffect(isVisibleState) {
        visibleState.targetState = isVisibleState
    }

    // Runs once, from an effect, after a dismiss was requested and the exit slide has reached the
    // hidden state. Before the first show, currentState is also false, but removeAnimated is still
    // false, so the dialog is not dismissed then.
    if (removeAnimated && !visibleState.currentState) {
        // The effect starts when this branch first enters composition, so onDismiss runs once and
        // not on every recomposition.
        LaunchedEffect(Unit) {
            onDismiss()
        }
    }

    // An initial offset of one full height starts the content just below the screen; the exit
    // moves it back there.
    AnimatedVisibility(
        visibleState = visibleState,
        enter = slideInVertically(initialOffsetY = { height -> height }),
        exit = slideOutVertically(targetOffsetY = { height -> height }),
    ) {
        // The content receives animatedDismiss, so its own close path runs the same exit slide as
        // the back gesture.
        this@AnimatedContent.content(::animatedDismiss)
    }
}

@Composable
fun CatalogScope.WebDialogScreenContent(
    webDialogViewModel: WebDialogViewModel,
    url: String,
    referrerUrl: String?,
    onDismiss: () -> Unit,
) {

    // koinViewModel hands url, referrerUrl and webDialogViewModel to the factory, which uses them
    // when the instance is created for the current view model store owner.
    val webViewModel = koinViewModel<WebDialogWebViewModel> {
        parametersOf(url, referrerUrl, webDialogViewModel)
    }

    val title by webDialogViewModel.title.collectAsState()
    // The back arrow in the top bar is shown only while this is true.
    val allowNavigateBack by webViewModel.hasWebHistory.collectAsState()

    // Each emission closes the dialog; onDismiss here is the animated dismiss from
    // AnimatedContent.
    LaunchedEffect(Unit) {
        webDialogViewModel.closeDialogEffect.collect {
            onDismiss()
        }
    }

    val navController = LocalNavController.current
    // Because of the safe calls, a result is dropped when there is no previous entry.
    LaunchedEffect(Unit) {
        webDialogViewModel.resultEffect.collect { res ->
            navController.previousBackStackEntry?.savedStateHandle?.set(
                ModalWebResultKey, res
            )
        }
    }

    OGKitScaffold(
        modifier = Modifier.background(
            color = Theme.colors.background.background0,
            shape = RectangleShape,
        ),
        topBar = {
            TopAppBar(
                hasWebHistory = allowNavigateBack,
                text = title?.resolve(),
                onDismiss = onDismiss
            )
        },
        content = { paddings ->
            WebDialogScreenContent(
                viewModel = webViewModel,
                modifier = Modifier.applyAndConsumePaddings(paddings)
            )
        }
    )
}

@Composable
internal fun CatalogScope.WebDialogScreenContent(viewModel: WebDialogWebViewModel, modifier: Modifier) {
    // Holds the hashCode of the last ready web view. The map holds only weak references, so after
    // recreation the view may be gone, existingWebView is null, and a new web view is created.
    val cacheId = rememberSaveable {
        mutableStateOf<Int?>(null)
    }
    val existingWebView = cacheId.value?.let { webViewCache[it]?.get() }
    LoadingHandling(
        viewModel.loadingState.collectAsState().value,
    ) { either ->
        val errorHandlingConfiguration = remember(viewModel) {
            // Reloads the dialog's page when asked to from the error screen or after the network
            // came back.
            { delayed: Boolean -> viewModel.reload(delayed) }
        }
        // Reloads are passed a flag saying whether they should be delayed, as decided by the error
        // handling.
        LayeredErrorHandling(
            catalogScope = this@WebDialogScreenContent,
            either = either,
            errorHandlingConfiguration = errorHandlingConfiguration
        ) {
            val isLargeScreen = viewModel.enableLargeScreenOptimization.collectAsState()
            LargeScreenContainer(
                modifier = modifier,
                enableLargeScreenOptimization = isLargeScreen.value
            ) {
                // Remembered so the callback is not recreated on every recomposition. It caches
                // the web view and stores its id so it survives recreation through rememberSaveable.
                val onReady = remember(cacheId) {
                    { webView: OGKitWebView ->
                        webViewCache[webView.hashCode()] = WeakReference(webView)
                        // The id written here is restored by rememberSaveable, which lets the
                        // lookup above find the same web view later.
                        cacheId.value = webView.hashCode()
                    }
                }
                WebView(
                    viewModel = viewModel,
                    onReady = onReady,
                    webViewToReuse = existingWebView,
                )
            }
        }
    }
}

@Composable
fun CatalogScope.TopAppBar(hasWebHistory: Boolean, text: String?, onDismiss: () -> Unit) {
    // A null text is passed on as is.
    val title = TopAppBarTitle.fromString(title = text)
    val navigationAction: @Composable () -> Unit = {
        // Back goes through the activity dispatcher, where the web view steps back in its history.
        if (hasWebHistory) {
            // If no dispatcher owner is present, the arrow is shown but a click does nothing.
            val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
            TopAppBarNavigationIcon(
                null,
                painter = Theme.assets.__24x24.arrowLeft.primary.getPainter(),
                onClick = { backDispatcher?.onBackPressed() },
            )
        }
    }
    // There is a single close action, labelled with the localised "general.close" string. Each
    // converted action is wrapped so that it is invoked with this TopAppBar's CatalogScope as
    // receiver.
    val actions = listOf(
        AppBarAction(
            icon = AssetDefinition.Painter { Theme.assets.__24x24.closer.primary.getPainter() },
            description = LabelSource.String(getL10n().resolve("general.close")),
            testTag = "actionClose",
            onClickHandler = onDismiss
        )
    ).toComposableActions().map { action -> @Composable { action(this@TopAppBar) } }

    // The spec passed to retrieve carries the title, the optional back arrow and the close action.
    retrieve(
        spec = TopAppBarSpec(
            modifier = Modifier,
            title = title,
            navigationIcon = navigationAction,
            actions = actions
        )
    )
}
