/*
 * Builds the Android view behind a Compose web view. It takes the web view already held in the
 * webView state, or creates one of the view model's type, then sets it up and binds it to the
 * lifecycle owner. Only on first creation does it restore the saved bundle or open the URL. The
 * Normal type is wrapped in a swipe-to-refresh layout, while NestedScroll returns the web view
 * itself. The factory writes the webView and swipeToRefreshLayout states, and onRelease reads
 * webView back.
 */
package com.ralnenix.ogkit.web.webview

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.updatePadding
import androidx.lifecycle.LifecycleOwner
import com.ralnenix.ogkit.ui.loading.swipetorefresh.ReluctantSwipeToRefreshLayout
import com.ralnenix.ogkit.ui.util.doOnApplyWindowInsets
import com.ralnenix.ogkit.web.webview.nestedscroll.NestedScrollWebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BoxWithConstraintsScope.OGKitWebViewContent(
    viewModel: OGKitWebViewViewModel,
    lifecycleOwner: LifecycleOwner,
    url: String,
    referer: String?,
    savedBundle: MutableState<Bundle?>,
    webViewListener: (OGKitWebView) -> Unit,
    coroutineScope: CoroutineScope,
    scrollBehavior: TopAppBarScrollBehavior?,
    webView: MutableState<OGKitWebView?>,
    swipeToRefreshLayout: MutableState<ReluctantSwipeToRefreshLayout?>,
) {
    // A fixed width (min equals max) maps to MATCH_PARENT and any other width to WRAP_CONTENT; the
    // height below follows the same rule.
    val widthLayoutParamMatchParent = if (constraints.hasFixedWidth) {
        ViewGroup.LayoutParams.MATCH_PARENT
    } else {
        ViewGroup.LayoutParams.WRAP_CONTENT
    }
    val heightLayoutParamMatchParent = if (constraints.hasFixedHeight) {
        ViewGroup.LayoutParams.MATCH_PARENT
    } else {
        ViewGroup.LayoutParams.WRAP_CONTENT
    }
    AndroidView(
        factory = remember<(Context) -> View>(
            viewModel,
            widthLayoutParamMatchParent,
            heightLayoutParamMatchParent,
            lifecycleOwner,
            url,
            referer,
            savedBundle,
            webViewListener
        ) {
            { context ->
                val view: OGKitWebView = webView.value ?: when (viewModel._webViewType.value) {
                    // The type is read only when no view is held yet: Normal builds a plain
                    // OGKitWebView, NestedScroll a NestedScrollWebView.
                    OGKitWebViewType.Normal -> OGKitWebView(context)

                    is OGKitWebViewType.NestedScroll -> NestedScrollWebView(context)
                }

                // These params are set on every factory call, so a reused view picks up the
                // current constraint mapping.
                view.layoutParams = ViewGroup.LayoutParams(
                    widthLayoutParamMatchParent,
                    heightLayoutParamMatchParent
                )
                val owner = lifecycleOwner

                view.viewmodel = viewModel
                // The user agent comes from the view model and is set before any page is opened or
                // restored below.
                with(view.settings) {
                    @SuppressLint("SetJavaScriptEnabled")
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    userAgentString = viewModel.userAgentString()
                }
                view.isFocusable = true
                view.isFocusableInTouchMode = true

                // Each interface gets the current view before bind registers it under its own name.
                for (jsi in view.viewmodel.javaScriptInterfaces) {
                    jsi.setWebView(view)
                }
                // Without this step, a reused view would keep its earlier collectors running
                // beside the ones bind starts next.
                view.jobs.run {
                    // cancel the collectors started for this view before
                    for (job in this) {
                        job.cancel()
                    }
                }
                // bind sets the clients, the download listener and the event collectors.
                view.bind(owner)
                // Bottom padding follows the stable bottom inset when it is positive and is 0
                // otherwise, so an inset of 48 gives padding 48.
                view.doOnApplyWindowInsets { _, windowInsets, _ ->
                    view.updatePadding(
                        bottom = windowInsets.stableInsetBottom.takeIf { it > 0 }
                            ?: 0
                    )
                }
                // Only on first creation: a reused view keeps its loaded page, so restore, open
                // and the listener are skipped.
                if (webView.value == null) {
                    val configuration = OGKitWebView.OpenConfiguration(url, referer)
                    val bundle = savedBundle.value
                    view.openConfiguration = configuration
                    // A non-empty bundle restores history instead of loading url, and a reload
                    // left pending then runs once; a null or empty bundle opens through the view
                    // model.
                    if (bundle != null && !bundle.isEmpty) {
                        view.restoreState(bundle)
                        if (view.reloadIsPending) {
                            view.reload()
                        }
                    } else {
                        viewModel.open(configuration)
                    }
                    // Cleared in both branches, so the flag is already false by the time the view
                    // is handed to the listener.
                    view.reloadIsPending = false
                    webViewListener(view)
                }
                // Stored after setup so that later factory calls and onRelease see this same view.
                webView.value = view

                var viewToReturn: View = view
                when (viewModel._webViewType.value) {
                    OGKitWebViewType.Normal -> {
                        val layout = ReluctantSwipeToRefreshLayout(context, null).apply {
                            touchSlop = ViewConfiguration.get(context).scaledTouchSlop
                            layoutParams = ViewGroup.LayoutParams(
                                widthLayoutParamMatchParent,
                                heightLayoutParamMatchParent
                            )
                            (view.parent as? ViewGroup)?.removeView(view)
                            // A view can have only one parent and addView throws otherwise, so the
                            // web view is first detached from any earlier layout.
                            addView(view)
                            // Swipe refresh reloads at once, without the delay.
                            setOnRefreshListener { viewModel.reload(delayed = false) }
                        }
                        // The layout is kept in shared state so that holders of that state can
                        // drive its refreshing and enabled flags.
                        swipeToRefreshLayout.value = layout
                        viewToReturn = layout
                    }

                    is OGKitWebViewType.NestedScroll -> Unit
                }

                viewToReturn
            }
        },
        modifier = Modifier.fillMaxSize(),
        onRelease = remember<(View) -> Unit> {
            { view ->
                if (view is ReluctantSwipeToRefreshLayout) {
                    // Detaching the web view here lets a later factory call add it to a new
                    // layout.
                    view.removeViewInLayout(webView.value)
                }
            }
        },
        update = remember<(View) -> Unit>(coroutineScope, scrollBehavior) {
            {
                // Each update sends a zero-velocity post-fling to the app bar so it can settle;
                // with a null scroll behavior, nothing happens.
                coroutineScope.launch {
                    postFling(scrollBehavior)
                }
            }
        }
    )
}
