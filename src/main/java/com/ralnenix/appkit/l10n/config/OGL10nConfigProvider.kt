/*
 * Holds the current localization config: code sets _configState, and readers collect the read-only
 * configState view.
 */
package com.ralnenix.appkit.l10n.config

import com.ralnenix.appkit.l10n.OGL10nConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Provider for the current [OGL10nConfig] state
 */
class OGL10nConfigProvider {
    /**
     * Starts with a default config until one is written.
     */
    val _configState = MutableStateFlow(OGL10nConfig())
    val configState: StateFlow<OGL10nConfig> = _configState.asStateFlow()
}
