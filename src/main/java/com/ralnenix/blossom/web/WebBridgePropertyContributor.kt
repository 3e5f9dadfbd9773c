package com.ralnenix.blossom.web

import com.ralnenix.ogkit.base.resilience.Either

interface WebBridgePropertyContributor {
    /** Name of the bridge property this contributor answers; the web view models match it case-insensitively. */
    val propertyName: String

    /**
     * Result returned to the web page for one bridge property.
     */
    suspend fun onRetrieveWebBridgeProperty(): Either<*>
}
