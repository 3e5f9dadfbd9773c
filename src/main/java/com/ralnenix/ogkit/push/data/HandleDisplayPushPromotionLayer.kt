/*
 * Decides whether an incoming URL should open the custom push opt-in layer. It reads the current
 * value of the feature configuration flow on every call. It returns null unless the feature is
 * enabled, the URL matches one of the supported URLs, and the repository holds custom view data.
 * On success it builds a Custom opt-in route from that data plus the URL's origin parameter.
 */
package com.ralnenix.ogkit.push.data

import android.net.Uri

import com.ralnenix.ogkit.base.configuration.anyMatch
import com.ralnenix.ogkit.base.util.getSafeQueryParameter

import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.push.ui.navigation.PushOptInRoute
import com.ralnenix.ogkit.push.ui.pushoptin.CustomPromotionLayerDataRepository
import com.ralnenix.ogkit.push.ui.pushoptin.PushOptInNavArgs

import kotlinx.coroutines.flow.StateFlow

internal class HandleDisplayPushPromotionLayer(
    private val customPromotionLayerDataRepository: CustomPromotionLayerDataRepository,
    private val pushPromoFeature: StateFlow<PushPromotionFeatureConfiguration>,
) : UrlHandler {
    override fun handleUrl(parameter: Map<String, String>, url: String, referrer: String?): Navigation? {
        val pushPromoFeature = pushPromoFeature.value
        val isUrlUnsupported = !url.anyMatch(pushPromoFeature.supportedUrls)
        if (!pushPromoFeature.isEnabled || isUrlUnsupported){
            return null
        }

        // Without stored custom headline and USPs there is nothing to show, so the handler returns
        // null, just as it does for a disabled feature.
        val customViewData = customPromotionLayerDataRepository.customViewData ?: return null

        val parsedUri = Uri.parse(url)
        // A URL ending in ?og_origin=cart yields origin "cart". A URL without that parameter gets
        // "undefined".
        val origin = parsedUri.getSafeQueryParameter(OG_ORIGIN) ?: UNDEFINED_ORIGIN
        val pushOptInRoute = PushOptInRoute(
            type = PushOptInNavArgs.Type.Custom(
                headline = customViewData.headline,
                origin = origin,
                usps = customViewData.usps,
            )
        )
        // The navigation target is the fixed internal layer address, not the incoming URL, which
        // only selects and parameterises the route.
        return Navigation.JetpackNavigation(url = DISPLAY_PUSH_PROMOTION_LAYER, route = pushOptInRoute)
    }

    companion object {
        private const val DISPLAY_PUSH_PROMOTION_LAYER = "app://pushPromotionLayer"
        private const val OG_ORIGIN = "og_origin"
        private const val UNDEFINED_ORIGIN = "undefined"
    }

}
