/*
 * Watches shop page events while the promo banner feature is enabled. A page whose URL contains
 * the configured substring sets a flag when it starts loading. The next finished load then clears
 * that flag and hands a successful TriggerEvent with the finished page's URL to
 * HandlePromoTriggerEvents. Nothing is observed until onPostCreate launches the collection in the
 * given scope.
 */
package com.ralnenix.blossom.promobanner

import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.web.ShopEvent
import com.ralnenix.blossom.web.ShopEventDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class HandlePromoPageLoadEvents(
    private val eventHandler: HandlePromoTriggerEvents,
    private val featureConfig: StateFlow<*>,
    private val shopEventDispatcher: ShopEventDispatcher,
    private val coroutineScope: CoroutineScope,
) : PostCreate {

    // To track if the user is on the product details page.
    private var promoCodeInProductDetails: Boolean = false

    override fun onPostCreate() {

        // featureConfig is read and cast to PromoBannerFeatureConfiguration again for each event,
        // so config changes take effect on the next event.
        shopEventDispatcher
            .shopEvents
            .filter {
                (featureConfig.value as PromoBannerFeatureConfiguration).isEnabled
            }
            .onEach { shopEvent ->
                val config = featureConfig.value as PromoBannerFeatureConfiguration
                val promoTriggerUrlSubstring = config.promoUrlSubstring

                // A null substring means no trigger is configured, so the event is dropped and the
                // flag is left as it was.
                if (promoTriggerUrlSubstring == null)
                    return@onEach

                val url = shopEvent.url ?: return@onEach

                when {
                    // Check URL on page start
                    shopEvent is ShopEvent.Started && url.contains(promoTriggerUrlSubstring) -> {
                        // Only Started events are matched against the substring, and the later
                        // Finished URL need not match. For example, Started on a page containing
                        // the substring followed by Finished on any URL sends a trigger.
                        promoCodeInProductDetails = true
                    }
                    // Check URL on page finish when user is coming from product details page
                    shopEvent is ShopEvent.Finished && promoCodeInProductDetails -> {
                        promoCodeInProductDetails = false
                        // This call suspends inside onEach, so later shop events wait until the
                        // trigger handler has received this one.
                        eventHandler.onTriggerEvent(TriggerEvent(url, true))
                    }
                }
            }
            .launchIn(coroutineScope)
    }
}
