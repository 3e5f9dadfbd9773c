package com.ralnenix.blossom.web

import com.ralnenix.ogkit.base.resilience.Either

interface WebBridgePropertyContributor {
    /**
     * Result returned to the web page for one bridge property.
     */
    suspend fun onRetrieveWebBridgeProperty(): Either<*>
}
