/*
 * Connects the tracking library to the app's configuration, web and navigation event streams once
 * the app has been created. onPostCreate starts five independent collectors in the given scope.
 * One rebuilds and applies the tracking configuration on each change. Two forward consent settings
 * and per-service global context from the web bridge. Two report loaded URLs from finished shop
 * events and from navigation. All collectors share the one ogTracking instance and run until the
 * scope is cancelled, so each extra call to onPostCreate starts a duplicate set.
 */
package com.ralnenix.blossom.tracking

import com.ralnenix.appkit.tracking.LogLevel
import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.OGTrackingConfig
import com.ralnenix.appkit.tracking.event.View
import com.ralnenix.appkit.tracking.services.OGTrackingServiceId
import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.web.ShopEvent
import com.ralnenix.blossom.web.ShopEventDispatcher
import com.ralnenix.blossom.web.WebBridgeEvent
import com.ralnenix.blossom.web.WebBridgeEventDispatcher
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.web.WebRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

/**
 * Keys are the lowercased enum entry names, so together with toServiceId a service name matches in
 * any case; for example "FIREBASE" and "firebase" both resolve to OGTrackingServiceId.Firebase.
 */
private val services = OGTrackingServiceId.entries.associateBy { it.name.lowercase() }

// Case-insensitive lookup of a tracking service by its name.
private fun String.toServiceId(): OGTrackingServiceId? = services[this.lowercase()]

class OGTrackingInitializer(
    val ogTracking: OGTracking,
    private val trackingConfig: StateFlow<OGTrackingFeatureConfiguration>,
    private val navigator: Navigator,
    private val eventDispatcher: ShopEventDispatcher,
    private val webBridgeEventDispatcher: WebBridgeEventDispatcher,
    private val scope: CoroutineScope,
) : PostCreate {

    override fun onPostCreate() {
        // Because trackingConfig is a StateFlow, its current value is applied as soon as
        // collection starts, and each later change reconfigures tracking again.
        trackingConfig
            .map { tracking ->
                val views = tracking.viewEventMapping
                // Screen names must match exactly, including case; for example a key "home" yields
                // null and its matchers are dropped, while "Home" maps to View.Screen.Home.
                val viewMapping = views.mapNotNull { (key, matchers) ->
                    val screen = when (key) {
                        "Welcome" -> View.Screen.Welcome
                        "Login" -> View.Screen.Login
                        "Registration" -> View.Screen.Registration
                        "Home" -> View.Screen.Home
                        "CatalogScannerIntro" -> View.Screen.CatalogScannerIntro
                        "CatalogScannerScan" -> View.Screen.CatalogScannerScan
                        "CountryScreen" -> View.Screen.CountryScreen
                        "Basket" -> View.Screen.Basket
                        "Checkout" -> View.Screen.Checkout
                        "OrderConfirmation" -> View.Screen.OrderConfirmation
                        "CategoryMenu" -> View.Screen.CategoryMenu
                        "Search" -> View.Screen.Search
                        "ProductList" -> View.Screen.ProductList
                        "ProductListOfSearchResult" -> View.Screen.ProductListOfSearchResult
                        "ProductDetailPage" -> View.Screen.ProductDetailPage
                        "ProductDetailVariants" -> View.Screen.ProductDetailVariants
                        "ProductDetailGallery" -> View.Screen.ProductDetailGallery
                        "ProductDetailReviews" -> View.Screen.ProductDetailReviews
                        "ProductDetailConfirmation" -> View.Screen.ProductDetailConfirmation
                        "AccountMenu" -> View.Screen.AccountMenu
                        "StorefinderStoreOverviewList" -> View.Screen.StorefinderStoreOverviewList
                        "StorefinderStoreOverviewMap" -> View.Screen.StorefinderStoreOverviewMap
                        "StorefinderStoreDetail" -> View.Screen.StorefinderStoreDetail
                        "InAppInboxOverview" -> View.Screen.InAppInboxOverview
                        "InAppInboxMessage" -> View.Screen.InAppInboxMessage
                        "DealsOnboarding" -> View.Screen.DealsOnboarding
                        "DealsOnboardingVideo" -> View.Screen.DealsOnboardingVideo
                        "DealsOverview" -> View.Screen.DealsOverview
                        "Wishlist" -> View.Screen.Wishlist
                        "Error" -> View.Screen.Error
                        else -> null
                    }
                    screen?.let { it to matchers }
                }.toMap()

                // The enabled flag comes from the feature configuration, but the log level is
                // always LogLevel.Assert, whatever the configuration holds.
                val config = OGTrackingConfig(
                    tracking.isEnabled,
                    LogLevel.Assert,
                    viewMapping.mapValues {
                        it.value.map {
                            // Only the urlString of each feature-level matcher is carried over
                            // into the tracking library's own UrlMatcher type.
                            com.ralnenix.appkit.tracking.uri.UrlMatcher(
                                it.urlString,
                            )
                        }
                    },
                )
                config
            }
            .onEach { ogTracking.configure(it) }
            .launchIn(scope)

        // Only Finished shop events with a non-null url are reported as loads; other shop events
        // and null urls are skipped.
        eventDispatcher.shopEvents
            .filterIsInstance<ShopEvent.Finished>()
            .mapNotNull { it.url }
            .onEach { ogTracking.onDidLoad(it) }
            .launchIn(scope)

        webBridgeEventDispatcher.bridgeEvents
            .filterIsInstance<WebBridgeEvent.Settings>()
            .onEach {
                // For each settings event, global consent is set first and then per-service
                // consent.
                ogTracking.setGlobalConsent(it.tracking.globalOptIn)
                it.tracking.services.forEach {
                    // A service name with no matching OGTrackingServiceId is skipped, and the
                    // remaining services in the same event are still applied.
                    val serviceId = it.name.toServiceId() ?: return@forEach
                    val consent = it.optIn
                    ogTracking.setConsent(serviceId, consent)
                }
            }
            .launchIn(scope)

        webBridgeEventDispatcher.bridgeEvents
            .filterIsInstance<WebBridgeEvent.TrackingGlobalContext>()
            .onEach {
                // Only these four services are updated. A null context for a service leaves that
                // service's global context untouched rather than clearing it.
                it.adjust?.let { ogTracking.updateGlobalContext(OGTrackingServiceId.Adjust, it) }
                it.airship?.let { ogTracking.updateGlobalContext(OGTrackingServiceId.Airship, it) }
                it.firebase?.let { ogTracking.updateGlobalContext(OGTrackingServiceId.Firebase, it) }
                it.snowplow?.let { ogTracking.updateGlobalContext(OGTrackingServiceId.Snowplow, it) }
            }
            .launchIn(scope)

        navigator.navigationEvents.onEach { event ->
            when (val navigation = event.content) {
                is Navigation.JetpackNavigation -> {
                    // Web routes are not reported here. Only Jetpack navigation to other routes
                    // reports its url, and any other navigation kind is ignored.
                    if (navigation.route !is WebRoute) {
                        ogTracking.onDidLoad(navigation.url)
                    }
                }
                else -> {}
            }
        }.launchIn(scope)
    }
}
