/*
 * Implemented by a web view's view model to answer bridge lookups and take pushed events.
 */
package com.ralnenix.blossom.web

import com.ralnenix.ogkit.base.resilience.Either

interface OGWebBridgeHandler {

    fun onNewBridgeEvent(name: String, key: String, value: String)

    suspend fun onRetrieveBridgeProperty(key: String, value: String?): Either<String?>

}
