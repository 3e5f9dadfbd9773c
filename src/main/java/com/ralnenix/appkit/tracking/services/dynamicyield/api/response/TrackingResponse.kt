package com.ralnenix.appkit.tracking.services.dynamicyield.api.response

import kotlinx.serialization.Serializable

/**
 * Response of a Dynamic Yield page view call: the cookies (ids and session) to store.
 */
@Serializable
data class TrackingResponse(val cookies: List<Cookie> = emptyList()) {
    @Serializable
    data class Cookie(val name: String, val value: String, val maxAge: String)
}
