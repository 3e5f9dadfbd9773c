/*
 * At app startup, after Koin is ready, this reports the app start and then launches three
 * long-lived collectors on a shared coroutine scope, all feeding the same coordinator dispatcher.
 * Finished shop page loads become screen views keyed by the page URL with query and fragment
 * removed. Jetpack navigations to non-https destinations also become screen views. Each web bridge
 * event's key is forwarded as a web bridge call.
 */
package com.ralnenix.blossom.coordinator

import android.content.Context
import android.net.Uri
import androidx.startup.Initializer
import com.ralnenix.ogkit.base.coroutines.getCoroutineScope
import com.ralnenix.blossom.web.ShopEvent
import com.ralnenix.blossom.web.ShopEventDispatcher
import com.ralnenix.blossom.web.WebBridgeEventDispatcher
import com.ralnenix.ogkit.base.koin.KoinInitializer
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.Navigator
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class CoordinatorInitializer : Initializer<Unit>, KoinComponent {

    override fun create(context: Context) {
        val coordinatorEventDispatcher = get<CoordinatorEventDispatcher>()
        // This runs synchronously before any collector is launched, so the app start is reported
        // before any screen view.
        coordinatorEventDispatcher.onAppStart()
        val coroutineScope = getCoroutineScope()
        coroutineScope.launch {
            val shopEventDispatcher = get<ShopEventDispatcher>()
            shopEventDispatcher.shopEvents
                .filterIsInstance<ShopEvent.Finished>()
                // Page URL without query and fragment
                .map {
                    // A null URL maps to null, and that null still reaches onScreenView.
                    it.url?.let { url -> Uri.parse(url) }?.let { uri ->
                        cleanUpSlashes(uri.buildUpon().clearQuery().fragment("").build()).toString()
                    }
                }
                .distinctUntilChanged()
                .collect {
                    // Only consecutive duplicates are dropped, so reloading the same page is
                    // reported once, while returning to it after another page is reported again.
                    coordinatorEventDispatcher.onScreenView(it)
                }
        }
        coroutineScope.launch {
            val navigator = get<Navigator>()
            navigator.navigationEvents
                .collect { event ->
                    when (val navigation = event.content) {
                        is Navigation.JetpackNavigation -> {
                            if (!navigation.url.startsWith("https://")) {
                                coordinatorEventDispatcher.onScreenView(navigation.url)
                            }
                        }

                        else -> Unit
                    }
                }
        }
        coroutineScope.launch {
            val webBridgeEventDispatcher = get<WebBridgeEventDispatcher>()
            webBridgeEventDispatcher.bridgeEvents
                .collect {
                    coordinatorEventDispatcher.onWebBridgeCall(it.key)
                }
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>?>?> {
        // KoinInitializer must run first because create resolves every dependency through Koin's
        // get.
        return mutableListOf(KoinInitializer::class.java)
    }
}
