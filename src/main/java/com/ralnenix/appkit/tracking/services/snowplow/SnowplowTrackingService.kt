/*
 * Converts generic tracking events into Snowplow events and hands them to a SnowplowAnalytics
 * instance. mapEvent decides, per event, whether it becomes a screen view, a self-describing event
 * or nothing. performTrackEvent casts whatever it receives to SnowplowEvent, so it relies on being
 * given mapEvent results. setDefaultParameters turns JSON objects that carry a schema into global
 * context entries and passes them to the analytics instance.
 */
package com.ralnenix.appkit.tracking.services.snowplow

import com.ralnenix.appkit.tracking.OGTrackingDealer
import com.ralnenix.appkit.tracking.event.Interaction
import com.ralnenix.appkit.tracking.event.Interaction.CategoryBannerEntry
import com.ralnenix.appkit.tracking.event.Interaction.CategoryMenuEntry
import com.ralnenix.appkit.tracking.event.Interaction.CategorySubMenuEntry
import com.ralnenix.appkit.tracking.event.OGEvent
import com.ralnenix.appkit.tracking.event.View
import com.ralnenix.appkit.tracking.services.OGTrackingServiceId
import com.ralnenix.appkit.tracking.services.ServiceConfig
import com.ralnenix.appkit.tracking.services.ServiceEvent
import com.ralnenix.appkit.tracking.services.OGTrackingService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

public class SnowplowTrackingService(
  dealer: OGTrackingDealer,
  configFlow: Flow<ServiceConfig>,
  scope: CoroutineScope,
  public val snowplowAnalytics: SnowplowAnalytics
) : OGTrackingService(dealer, true, configFlow, OGTrackingServiceId.Snowplow, scope) {

  init {
    configFlow.stateIn(scope, SharingStarted.Eagerly, SnowplowConfig(true))
  }

  override fun mapEvent(trackingEvent: OGEvent): SnowplowEvent? {
    when (trackingEvent) {
      // Order matters: these values are listed before the is View.Screen and is Interaction
      // branches, so even if they would also match those branches, they still map to null and are
      // not sent.
      View.Screen.Checkout,
      View.Screen.Basket,
      View.Screen.Login,
      View.Screen.Registration,
      View.Screen.OrderConfirmation,
      View.Screen.ProductDetailPage,
      View.Screen.Home,
      View.Screen.Wishlist,
      View.Screen.ProductList,
      View.Screen.ProductListOfSearchResult,
      View.Screen.CategoryMenu,
      is CategoryBannerEntry,
      is CategorySubMenuEntry,
      is CategoryMenuEntry -> {
        return null
      }

      is View.Screen -> {
        // The page type's value becomes the screen name, and the page title becomes the optional
        // type.
        return SnowplowEvent.ScreenView(trackingEvent.pageType.value, trackingEvent.pageTitle)
      }

      is View.Overlay -> return SnowplowEvent.SelfDescribing(
        "iglu:eu.witt.gruppe/displayOverlay/jsonschema/1-0-0",
        mapOf("category" to trackingEvent.category,
          "label" to null,
          "detail" to trackingEvent.detail,
          "placement" to "Overlay")
      )

      is Interaction -> return SnowplowEvent.SelfDescribing(
        "iglu:eu.witt.gruppe/nativeUserInteraction/jsonschema/1-0-0",
        mapOf("category" to trackingEvent.category,
          "label" to trackingEvent.label,
          "detail" to trackingEvent.detail,
          "placement" to trackingEvent.scenario,
          "target" to null)
      )

      else -> return null
    }
  }

  override fun onIsEnabledChanged(isEnabled: Boolean) {
  }

  override fun performTrackEvent(event: ServiceEvent) {
    // The cast is unchecked, so any other ServiceEvent type fails here with ClassCastException.
    snowplowAnalytics.logEvent(event as SnowplowEvent)
  }

  override fun setDefaultParameters(parameters: List<JsonObject>) {
    // Only objects with a primitive schema survive. For example, {"schema":"s","data":{"a":1}}
    // becomes an entry with schema s and that data object, while {"data":{}} is dropped.
    val list = parameters
      .mapNotNull { jsonObject ->
        try {
          // If schema is an object or array, jsonPrimitive throws IllegalArgumentException, which
          // the outer catch turns into null, so only that entry is dropped, not the whole list.
          jsonObject["schema"]?.jsonPrimitive?.content?.let { schema ->
            GlobalContextParameter(
              schema,
              jsonObject["data"]?.let {
                // A data value that is not a JSON object falls back to an empty map instead of
                // discarding the entry.
                try {
                  it.jsonObject
                } catch (e: IllegalArgumentException) {
                  null
                }
              } ?: mapOf<String, Any?>())
          }
        } catch (e: IllegalArgumentException) {
          null
        }
      }

    // mapNotNull keeps the input order, so the surviving entries reach the analytics instance in
    // the same order as the given parameters.
    snowplowAnalytics.setGlobalContext(ArrayList(list))
  }

  public companion object
}
