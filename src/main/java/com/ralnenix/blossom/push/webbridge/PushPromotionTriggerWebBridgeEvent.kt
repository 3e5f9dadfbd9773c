/*
 * Listens for web bridge requests to show the push promotion layer and opens it unless the user
 * has already opted in to push. onPostCreate starts collecting the dispatcher's event flow in the
 * given scope, and the collection lasts as long as that scope. Each ShowPushPromotionLayer event
 * checks the current opt-in state. It then navigates in one of two ways: by a plain app URL when
 * the event carries no layer data, or by a typed route built from the event's headline and USPs.
 * Each call to onPostCreate launches another collector.
 */
package com.ralnenix.blossom.push.webbridge

import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.web.WebBridgeEvent
import com.ralnenix.blossom.web.WebBridgeEventDispatcher
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.navigation.navigate
import com.ralnenix.ogkit.push.data.PushOptInRepository
import com.ralnenix.ogkit.push.ui.navigation.PushOptInRoute
import com.ralnenix.ogkit.push.ui.pushoptin.PushOptInNavArgs
import com.ralnenix.ogkit.push.ui.pushoptin.Usp
import com.ralnenix.ogkit.push.ui.pushoptin.UspIconSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class PushPromotionTriggerWebBridgeEvent(
    private val navigator: Navigator,
    private val webBridgeEventDispatcher: WebBridgeEventDispatcher,
    private val coroutineScope: CoroutineScope,
    private val pushOptInRepository: PushOptInRepository,
) : PostCreate {

    override fun onPostCreate() {
        webBridgeEventDispatcher
            .bridgeEvents
            .filterIsInstance<WebBridgeEvent.ShowPushPromotionLayer>()
            .onEach {
                // first() takes only the current opt-in value and suspends until one is available;
                // onEach handles events one after another, so a later event waits here.
                val isPushEnabled =
                    pushOptInRepository.pushOptInFlow.first().combinedOptInState

                if (isPushEnabled) {
                    Timber.i("Already opted in for push, skipping webbridge event")
                    // This ends only the handling of this event; collection keeps running.
                    return@onEach
                }

                val pushPromotionLayerData = it.pushPromotionLayerData
                if (pushPromotionLayerData == null) {
                    // With no custom data, the default layer opens by URL, and the origin is
                    // passed as a query parameter.
                    navigator.navigate("app://pushPromotionLayer?og_origin=PromotionWebBridge")
                } else {
                    // The origin string matches the og_origin value used in the URL branch. Each
                    // USP icon is loaded from the URL the web page supplied.
                    val type =
                        PushOptInNavArgs.Type.Custom(
                            headline = pushPromotionLayerData.headline,
                            origin = "PromotionWebBridge",
                            usps = pushPromotionLayerData.usps.map { usp ->
                                Usp(usp.text, UspIconSource.UrlIcon(usp.iconUrl))
                            },
                        )

                    navigator.navigate(
                        Navigation.JetpackNavigation(
                            url = "app://pushPromotionLayer",
                            route = PushOptInRoute(type),
                        ),
                    )
                }
            }.launchIn(coroutineScope)
    }
}
