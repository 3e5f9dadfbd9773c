package com.ralnenix.ogkit.navigation

private const val APP_SCHEME_PREFIX = "app://"

/**
 * Navigates to [url] through the [UrlHandler]s of this [Navigator]; a url that no handler takes
 * is dropped.
 */
fun Navigator.navigate(
    url: String,
    referrer: String? = null,
    reset: Boolean = false,
    popPredecessor: Boolean = false,
    parameter: Map<String, String> = mapOf(),
) {
    getWebNavigation(url, referrer, reset, popPredecessor, parameter)?.let { navigate(it) }
}

/** The web url behind an app-scheme url ("app://host/path" → "https://host/path"); other urls stay as they are. */
fun String.stripAppSchemeFromUrl(): String =
    if (startsWith(APP_SCHEME_PREFIX)) "https://" + removePrefix(APP_SCHEME_PREFIX) else this
