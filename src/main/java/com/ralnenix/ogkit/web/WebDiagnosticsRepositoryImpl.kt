/*
 * Holds a current url and a current user agent as state flows, both null at first.
 */
package com.ralnenix.ogkit.web

import kotlinx.coroutines.flow.MutableStateFlow

class WebDiagnosticsRepositoryImpl : WebDiagnosticsRepository {
    val _currentUrl = MutableStateFlow<String?>(null)
    val _currentUserAgent = MutableStateFlow<String?>(null)
}
