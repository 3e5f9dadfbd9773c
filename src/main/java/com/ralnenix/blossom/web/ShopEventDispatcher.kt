/*
 * Exposes a stream of shop page-load events for observers to collect.
 */
package com.ralnenix.blossom.web

import kotlinx.coroutines.flow.Flow

interface ShopEventDispatcher {
    val shopEvents: Flow<ShopEvent>
}
