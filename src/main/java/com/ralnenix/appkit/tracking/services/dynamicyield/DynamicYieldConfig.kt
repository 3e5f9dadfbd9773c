/*
 * Holds the Dynamic Yield settings: page-view URL, API key, cookie domain and bridge, and an
 * optional custom parameter name used as the SKU. Only isEnabled has no default.
 */
package com.ralnenix.appkit.tracking.services.dynamicyield

import com.ralnenix.appkit.base.http.CookiesBridge
import com.ralnenix.appkit.base.http.NoOpCookiesBridge
import com.ralnenix.appkit.tracking.services.ServiceConfig

data class DynamicYieldConfig(
    val trackPageViewUrl: String = "",
    val apiKey: String = "",
    val cookiesDomain: String = "",
    val cookiesBridge: CookiesBridge = NoOpCookiesBridge,
    val itemIdAlternativeParameter: String? = null,
    override val isEnabled: Boolean,
    override val globalContext: List<Any> = listOf()
) : ServiceConfig() {
    /**
     * Replaces only the two base fields and keeps every Dynamic Yield field, so code working
     * through ServiceConfig can toggle them generically.
     */
    override fun baseCopy(globalContext: List<Any>, isEnabled: Boolean, ): ServiceConfig =
        copy(globalContext = globalContext, isEnabled = isEnabled)
}
