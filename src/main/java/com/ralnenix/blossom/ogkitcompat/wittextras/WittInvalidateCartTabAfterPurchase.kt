package com.ralnenix.blossom.ogkitcompat.wittextras

import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.web.WebBridgeEvent
import com.ralnenix.blossom.web.WebBridgeEventDispatcher
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationController
import com.ralnenix.ogkit.navigation.TabInvalidator
import com.ralnenix.appkit.base.combineWithPreviousValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Makes sure that the cart tab is refreshed when a user leaves the cart tab after a purchase
 * event has been received from the web bridge.
 **/
class WittInvalidateCartTabAfterPurchase(
    private val webBridgeEventDispatcher: WebBridgeEventDispatcher,
    private val bottomNavigationControllerImpl: BottomNavigationController,
    private val coroutineScope: CoroutineScope,
    private val tabInvalidator: TabInvalidator,
) : PostCreate {
    /**
     * Shared between the two collectors started in onPostCreate: purchase events set it, and it is
     * cleared only once the cart tab has been invalidated.
     */
    private var invalidateCartOnNextTabSwitch = false

    override fun onPostCreate() {
        // Repeated purchases before leaving the cart just keep the flag true, so they lead to one
        // invalidation.
        webBridgeEventDispatcher.bridgeEvents
            .filterIsInstance<WebBridgeEvent.Purchase>()
            .onEach {
                invalidateCartOnNextTabSwitch = true
            }
            .launchIn(coroutineScope)

        // Each tab id is paired with the one before it. After a purchase, going from "cart" to
        // "home" invalidates the cart. Going from "home" to "search" does not, and the flag stays
        // set until the user next leaves the cart.
        bottomNavigationControllerImpl.currentTabId
            .combineWithPreviousValue()
            .onEach { (previousTabId, currentTabId) ->
                val shouldInvalidate = invalidateCartOnNextTabSwitch &&
                    previousTabId == cartTabId &&
                    currentTabId != cartTabId

                if (shouldInvalidate) {
                    tabInvalidator.invalidateTab(cartTabId)
                    // Clearing the flag means later tab switches do not refresh the cart again
                    // until another purchase arrives.
                    invalidateCartOnNextTabSwitch = false
                }
            }
            .launchIn(coroutineScope)
    }

    private companion object {
        /**
         * Id of the cart tab in the bottom navigation.
         */
        private const val cartTabId = "cart"
    }
}
