/*
 * Forwards promo-code events from the web bridge to the promo trigger handler, but only while the
 * feature configuration has both the feature and its web bridge trigger enabled.
 */
package com.ralnenix.blossom.promobanner

import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.web.WebBridgeEvent
import com.ralnenix.blossom.web.WebBridgeEventDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

public class HandlePromoBridgeEvents(
  private val eventHandler: HandlePromoTriggerEvents,
  private val featureConfig: StateFlow<PromoBannerFeatureConfiguration>,
  private val webBridgeEventDispatcher: WebBridgeEventDispatcher,
  private val coroutineScope: CoroutineScope,
) : PostCreate {
  override fun onPostCreate() {
    // Both flags are read again for each event, so changing the configuration later affects the
    // events that follow; collection lasts until coroutineScope is cancelled.
    webBridgeEventDispatcher.bridgeEvents
      .filter { featureConfig.value.isEnabled }
      .filter { featureConfig.value.webBridgeTrigger }
      .filterIsInstance<WebBridgeEvent.PromoCode>()
      .onEach { eventHandler.onTriggerEvent(TriggerEvent(it.url, it.success)) }
      .launchIn(coroutineScope)
  }
}
