package com.ralnenix.blossom.web

import kotlinx.coroutines.flow.Flow

interface ShopEventDispatcher {
    fun getShopEvents(): Flow<ShopEvent>
}
