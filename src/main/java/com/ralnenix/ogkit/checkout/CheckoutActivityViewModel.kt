package com.ralnenix.ogkit.checkout

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnenix.ogkit.base.Event
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.checkout.completed.CheckoutCompletedCoordinator
import com.ralnenix.ogkit.checkout.web.CheckoutWebArgs
import com.ralnenix.ogkit.customer.CustomerRepository
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.tracking.api.ClickEvent
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import com.ralnenix.ogkit.tracking.api.ViewEvent
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

internal class CheckoutActivityViewModel(
    handle: SavedStateHandle,
    private val checkoutNavigator: CheckoutNavigator,
    private val checkoutCompletedCoordinator: CheckoutCompletedCoordinator,
    private val navigator: Navigator,
    private val customerRepository: CustomerRepository,
    internal val trackingDealer: TrackingDealer,
    private val checkoutFeatureConfig: Flow<CheckoutFeatureConfig>,
    private val baseUrl: StateFlow<BaseUrlFeatureConfiguration>,
) : ViewModel() {
    private val _isSuccessful = MutableStateFlow(false)
    public val isSuccessful: StateFlow<Boolean> = _isSuccessful

    /**
     * Shared eagerly with replay = 1, so events arriving before a collector subscribes still pass
     * through handleNavigation once, and the latest one is replayed to late collectors.
     */
    public val navigationEvents: SharedFlow<Event<CheckoutNavigation>> =
        checkoutNavigator.navigationEvents.map { checkoutNavigation ->
            handleNavigation(checkoutNavigation)
        }.map { checkoutNavigation ->
            Event(checkoutNavigation)
        }.shareIn(scope = viewModelScope, started = SharingStarted.Eagerly, replay = 1)

    // The initial events are marked as handled, so nothing is delivered before a real update
    private val _closeCheckout = MutableStateFlow(Event(Unit).apply { getContentOrNullIfEventHasBeenHandled() })
    internal val closeCheckout: StateFlow<Event<Unit>> = _closeCheckout

    /**
     * Uri.EMPTY is only a placeholder. Because the event is already marked handled, no collector
     * ever sees it.
     */
    internal val _openCustomTab = MutableStateFlow(Event(Uri.EMPTY).apply { getContentOrNullIfEventHasBeenHandled() })
    internal val openCustomTab: StateFlow<Event<Uri>> = _openCustomTab

    /**
     * Restores the success state from the saved state handle
     */
    init {
        // Defaults to false when the key was never saved, so a fresh checkout starts unsuccessful.
        _isSuccessful.value = handle.get<Boolean>("was_successful") ?: false
        trackingDealer.trackEvent(ViewEvent("checkout", emptyMap()))
    }

    /**
     * Handles [Uri] links
     *
     * @param webUrl The web url
     * @param entryUrl The entry url for the given web url (or null if [webUrl] is equal to the entry url)
     * @param isInAppLink a boolean whether the uri should be treated as in app link
     *
     * @see [Navigator.navigate]
     */
    public fun handleUrlLink(
        webUrl: Uri,
        entryUrl: Uri?,
        isInAppLink: Boolean,
        queryParams: Map<String, Any?> = emptyMap(),
    ) {
        // Emitted before navigating, so the checkout screen is asked to close whenever a URL link
        // is handled.
        _closeCheckout.value = Event(Unit)
        // The navigator's url handlers pick the target, so isInAppLink needs no handling of its
        // own; the query params reach them as strings.
        navigator.getWebNavigation(
            url = webUrl.toString(),
            referrer = entryUrl?.toString(),
            parameter = queryParams.mapValues { it.value.toString() },
        )?.let(navigator::navigate)
    }

    /**
     * Tracks events of the close dialog
     */
    public fun trackCloseDialogButton(shouldCloseCheckout: Boolean) {
        // A confirmed exit records both a click and an exit view. A cancelled exit records only
        // the click.
        if (shouldCloseCheckout) {
            trackingDealer.trackEvent(
                ClickEvent(
                    target = "checkout_confirmExit",
                    additionalParams = emptyMap(),
                ),
            )
            trackingDealer.trackEvent(
                ViewEvent(
                    view = "checkout_exit",
                    additionalParams = mapOf("reason" to "button"),
                ),
            )
        } else {
            trackingDealer.trackEvent(
                ClickEvent(
                    target = "checkout_cancelExit",
                    additionalParams = emptyMap(),
                ),
            )
        }
    }

    /**
     * Returns its input unchanged so it can sit inside the map chain. Success and Completed only
     * trigger side effects, and these run in viewModelScope without delaying the event.
     */
    private fun handleNavigation(checkoutNavigation: CheckoutNavigation): CheckoutNavigation {
        when (checkoutNavigation) {
            is CheckoutNavigation.Success -> viewModelScope.launch {
                checkoutCompletedCoordinator.prepareForCheckoutComplete()
                _isSuccessful.emit(true)
            }
            is CheckoutNavigation.Completed -> viewModelScope.launch {
                checkoutCompletedCoordinator.onCheckoutComplete()
            }
            else -> Unit
        }
        return checkoutNavigation
    }

    public fun initNavigationArgs(args: CheckoutWebArgs) {
        viewModelScope.launch {
            val checkoutFeatureConfigValue = checkoutFeatureConfig.first()
            // Marks success when the initial URL already matches a configured success URL. Only
            // the first emitted config is read, so later config changes are ignored.
            if (checkoutFeatureConfigValue.successUrls.any { it.matchesUrl(uri = Uri.parse(args.url)) }) {
                checkoutCompletedCoordinator.prepareForCheckoutComplete()
                _isSuccessful.emit(true)
            }
        }
    }

    /**
     * Completes the checkout before waiting for a redirect, then leaves the checkout and tracks
     * the exit with reason "button", the same as a confirmed close.
     */
    public fun onCloseCheckoutAfterSuccess() {
        viewModelScope.launch {
            checkoutCompletedCoordinator.onCheckoutComplete()
            // With replay = 1, firstOrNull returns the last navigation already emitted, if any. A
            // non-WebView event gives a null redirectUrl. The whole lookup is bounded at 5,000 ms, so
            // on timeout redirectUrl is null.
            val redirectUrl =
                withTimeoutOrNull(timeMillis = 5_000) { // waits at most five seconds for a navigation event
                    (navigationEvents.firstOrNull()?.content as? CheckoutNavigation.WebView)?.uri
                }
            // Routes to the web base URL as an in-app link, with the redirect (or null when none
            // arrived in time) as the entry URL. handleUrlLink also fires closeCheckout.
            handleUrlLink(
                webUrl = Uri.parse(baseUrl.value.web),
                entryUrl = redirectUrl,
                isInAppLink = true,
            )
            trackingDealer.trackEvent(
                ViewEvent(
                    view = "checkout_exit",
                    additionalParams = mapOf("reason" to "button"),
                ),
            )
        }
    }

    /**
     * Called when the activity finishes. The navigator is shared by every checkout and replays its
     * last navigation, so that navigation is dropped here and the next checkout does not start by
     * carrying it out.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun finishActivity() {
        checkoutNavigator._navigationEvents.resetReplayCache()
    }
}
