package com.ralnenix.ogkit.web.ui

import androidx.compose.runtime.MutableState

import com.ralnenix.ogkit.web.WebDiagnosticsRepositoryImpl

/**
 * Copies the current URL from [currentUrl] into [diagnosticsRepository].
 */
fun syncCurrentUrl(
    diagnosticsRepository: WebDiagnosticsRepositoryImpl,
    currentUrl: MutableState<String>
) {
    // Overwrites the stored value on each call; an empty string is copied like any other.
    diagnosticsRepository._currentUrl.value = currentUrl.value
}
