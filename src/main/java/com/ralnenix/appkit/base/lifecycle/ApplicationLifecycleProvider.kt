package com.ralnenix.appkit.base.lifecycle

import kotlinx.coroutines.flow.StateFlow

/**
 * Provider for the application lifecycle state
 */
interface ApplicationLifecycleProvider {
    val lifecycle: StateFlow<LifecycleEvent>
}
