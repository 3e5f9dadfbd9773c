package com.ralnenix.ogkit.tracking.api

import android.net.Uri
import com.ralnenix.ogkit.base.util.removeQueryParams

/**
 * Params are computed once at construction from the given uri.
 */
abstract class OpenExternalEvent(uri: Uri) : TrackingEvent {
    // Query parameters are stripped from the reported url; missing host or path is reported as "empty"
    override val params: Map<String, Any?> = mapOf(
        "url" to uri.removeQueryParams().toString(),
        "host" to (uri.host ?: "empty"),
        "path" to (uri.path ?: "empty"),
    )

    /**
     * The name is the only difference between the subclasses; params come from the shared base.
     */
    data class Browser(val uri: Uri) : OpenExternalEvent(uri) {
        override val name: String = "open_browser"
    }

    data class CustomTab(val uri: Uri) : OpenExternalEvent(uri) {
        override val name: String = "open_custom_tab"
    }
}
