/*
 * Renders one of five composable screens from a single object whose four untyped slots are cast at
 * render time according to classId. invoke() branches on classId: 0 draws an OGKitWebView, 1 a
 * NavHost with four bottom-navigation callbacks, 2 an inbox app bar, 3 a full-size WebScreen, and
 * any other value a push opt-in screen. What each slot holds changes per branch, so callers must
 * fill every slot with the type that branch casts to, or composition fails with a
 * ClassCastException.
 */
package com.ralnenix.ogkit.web.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.compose.`NavHostKt$NavHost$32$1`
import androidx.compose.runtime.MutableState
import com.urbanairship.job.RateLimiter
import com.urbanairship.messagecenter.Message
import com.ralnenix.appkit.l10n.getString
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationActivityNavHostLambda
import com.ralnenix.ogkit.inbox.ui.InboxMessageViewModel
import com.ralnenix.ogkit.inbox.ui.compose.MessageScreenLambda
import com.ralnenix.ogkit.push.ui.composable.PrePushHeroImage
import com.ralnenix.ogkit.push.ui.composable.PushContent
import com.ralnenix.ogkit.push.ui.pushoptin.PushOptInContract.State
import com.ralnenix.ogkit.push.ui.pushoptin.PushOptInNavArgs.Type
import com.ralnenix.ogkit.push.ui.pushoptin.PushOptInNavArgs.Type.CheckoutPush
import com.ralnenix.ogkit.push.ui.pushoptin.PushOptInNavArgs.Type.Custom
import com.ralnenix.ogkit.push.ui.pushoptin.PushOptInNavArgs.Type.PrePush
import com.ralnenix.ogkit.push.ui.pushoptin.PushOptInNavArgs.Type.ReavailabilityPush
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.loading.LoadingState
import com.ralnenix.ogkit.ui.theme.OGTheme
import com.ralnenix.ogkit.ui.theme.l10n
import com.ralnenix.ogkit.web.webview.OGKitWebView

// Composable content shared by several screens; [classId] selects which one is rendered.
class WebViewContent(
    val viewModel: Any?, 
    val webview: Any?, 
    val setWebview: Any?,
    val scrollBehavior: Any?,
    val classId: Int) 
{

    /**
     * Fixes classId to 3, so objects built this way always render the WebScreen branch; arguments
     * are forwarded by name, so the swapped parameter order here does not swap slots.
     */
    constructor(
        viewModel: () -> Unit,
        webview: Message,
        scrollBehavior: () -> Unit,
        setWebview: (String) -> Unit,
    ) : this(viewModel, webview, setWebview, scrollBehavior, 3)

    @Composable
    operator fun invoke() {
        when (this.classId) {
		  // The back handler is remembered with the setWebview callback as key, so the wrapper
		  // keeps its identity across recompositions until that callback changes.
		  0 -> OGKitWebView(
							viewModel = this.viewModel as WebFragmentViewModel,
							webview = this.webview as OGKitWebView,
							onBackClicked = remember(this.setWebview as (String) -> Unit) { { url: String -> (this.setWebview as (String) -> Unit).invoke(url) } },
                            scrollBehavior = this.scrollBehavior as TopAppBarScrollBehavior,
						   )
		  // Each screen callback is remembered with both the MutableState and the RateLimiter as
		  // keys; the trailing 0, 1, 2 and 3 tell the four otherwise identical instances apart.
		  1 -> NavHost(
			/*.navHostController =*/this.viewModel as NavHostController,
			/*.graph =*/this.webview as NavGraph,
			/*.modifier =*/null,
			/*.alignment =*/Alignment.BottomEnd,
			/*.onOrdersScreenCallback =*/ remember(this.setWebview as MutableState<Any?>, this.scrollBehavior as RateLimiter) { BottomNavigationActivityNavHostLambda(this.scrollBehavior as RateLimiter, this.setWebview as MutableState<Any?>, 0) },
			/*.onMoreScreenCallback =*/ remember(this.setWebview as MutableState<Any?>, this.scrollBehavior as RateLimiter) { BottomNavigationActivityNavHostLambda(this.scrollBehavior as RateLimiter, this.setWebview as MutableState<Any?>, 1) },
			/*.onMessagesScreenCallback =*/ remember(this.setWebview as MutableState<Any?>, this.scrollBehavior as RateLimiter) { BottomNavigationActivityNavHostLambda(this.scrollBehavior as RateLimiter, this.setWebview as MutableState<Any?>, 2) },
			/*.onFavoriteScreenCallback =*/ remember(this.setWebview as MutableState<Any?>, this.scrollBehavior as RateLimiter) { BottomNavigationActivityNavHostLambda(this.scrollBehavior as RateLimiter, this.setWebview as MutableState<Any?>, 3) },
		   )
		  // Reading both states' values here subscribes this branch to them, so the app bar
		  // recomposes when the title or loading state changes.
		  2 -> InboxMessageAppBar(
					  /*.viewModel =*/this.viewModel as CatalogScope,
					  /*.messageTitle =*/(this.setWebview as MutableState<String>).value,
					  /*.messageLoadingState =*/(this.scrollBehavior as MutableState<LoadingState>).value,
					  /*.onDelete =*/remember(this.webview as InboxMessageViewModel) { (this.webview as InboxMessageViewModel)::deleteMessage },
				   )
		  // BoxWithConstraints with fillMaxSize hands WebScreen the whole available area.
		  3 -> BoxWithConstraints(Modifier.fillMaxSize()) {
				  WebScreen(
						/*.onScreenResumed =*/this@WebViewContent.viewModel as () -> Unit,
						/*.message =*/this@WebViewContent.webview as Message,
						/*.onLoadingStateChanged =*/this@WebViewContent.scrollBehavior as () -> Unit,
						/*.onScreenErrorOccurred =*/this@WebViewContent.setWebview as (String) -> Unit,
					   )
			   }
		  else -> {
				// In this branch the viewModel slot carries the push opt-in type that drives
				// image, caption, headline and offer flag.
				val pushScreenArgs = this.viewModel as Type

				// Custom has no image of its own and reuses the pre-push hero image.
				when (pushScreenArgs) {
					PrePush -> PrePushHeroImage()
					CheckoutPush -> CheckoutPushHeroImage()
					ReavailabilityPush -> ReavailabilityPushHeroImage()
					is Custom -> PrePushHeroImage()
				}
				// The three fixed types read a localized caption by key, while Custom supplies its
				// own title.
				val screenTitle = when (pushScreenArgs) {
					PrePush -> OGTheme.l10n.pushPromotion.getString("pushPromotion.pushOptIn.caption")
					CheckoutPush -> OGTheme.l10n.pushPromotion.getString("pushPromotion.pushOptInAfterCheckout.caption")
					ReavailabilityPush -> OGTheme.l10n.pushPromotion.getString("pushPromotion.pushOptinReavailability.title")
					is Custom -> pushScreenArgs.title
				}

				// Only ReavailabilityPush gets a headline; every other type passes null.
				val headline = if (pushScreenArgs == ReavailabilityPush) {
					OGTheme.l10n.pushPromotion.getString("pushPromotion.optIn.title")
				} else {
					null
				}

				// True for PrePush, CheckoutPush and ReavailabilityPush, false only for Custom.
				val isAlwaysOffer = pushScreenArgs !is Custom

				// Both button handlers wrap the same setWebview callback and differ only in the
				// first argument, 23 here and 24 below; each is rebuilt only when the callback
				// changes.
				val pushButtons = remember(this.setWebview as (String) -> Unit) { MessageScreenLambda(23, this.setWebview as (String) -> Unit) as () -> Unit }
				val deniedButtons = remember(this.setWebview as (String) -> Unit) { MessageScreenLambda(24, this.setWebview as (String) -> Unit) as () -> Unit }

				// The inner content captures the push type and the State taken from the
				// scrollBehavior slot.
				val content = rememberComposableLambda(-756218780, true, `NavHostKt$NavHost$32$1`(pushScreenArgs, 5, this.scrollBehavior as State))

				// The webview slot serves as the CatalogScope here, and heroImage is null because
				// the hero image is already emitted above.
				PushContent(
					this.webview as CatalogScope,
					caption = screenTitle,
					headline = headline,
					heroImage = null,
					pushButtons = pushButtons,
					isAlwaysOffer = isAlwaysOffer,
					deniedButtons = deniedButtons,
					content,
				)
			   }
		}
    }
}
