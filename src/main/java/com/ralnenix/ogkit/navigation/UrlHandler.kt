package com.ralnenix.ogkit.navigation

interface UrlHandler {

    /**
     * The priority allows to determine the order of the handlers. A handler with a higher priority will be resolved first.
     */
    val priority: Int get() = 0

    fun handleUrl(parameter: Map<String, String>, url: String, referrer: String?): Navigation?

    fun canHandleUrl(url: String, parameter: Map<String, String> = emptyMap()): Boolean {
        // Passes an empty map and null referrer, ignoring the given parameter; true whenever
        // handleUrl would return a navigation.
        return handleUrl(emptyMap(), url, null) != null
    }

}
