package com.ralnenix.ogkit.web.ui

import androidx.compose.runtime.MutableState

import com.ralnenix.ogkit.web.WebDiagnosticsRepositoryImpl

/**
 * Copies the current User-Agent string from [currentUserAgent] into
 * [diagnosticsRepository].
 */
fun syncUserAgent(
    diagnosticsRepository: WebDiagnosticsRepositoryImpl,
    currentUserAgent: MutableState<String>
) {
    // Overwrites the stored value on each call, so the repository reflects only the latest string.
    diagnosticsRepository._currentUserAgent.value = currentUserAgent.value
}
