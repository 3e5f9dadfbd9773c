/*
 * Holds the current deals config as a state flow: writers set _configState, and readers observe
 * configState.
 */
package com.ralnenix.appkit.deals.config

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Provider for the current [DealsConfig] state
 */
class DealsConfigProvider {
    /**
     * Starts with a placeholder config until a real one is written.
     */
    val _configState: MutableStateFlow<DealsConfig> = MutableStateFlow(DealsConfig("", "", ""))

    val configState: StateFlow<DealsConfig> = _configState.asStateFlow()
}
