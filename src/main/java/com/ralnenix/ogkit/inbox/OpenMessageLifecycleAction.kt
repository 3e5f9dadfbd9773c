package com.ralnenix.ogkit.inbox

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.eventFlow
import kotlinx.coroutines.flow.first

/**
 * Waits until the given [lifecycle] reaches STARTED (its first event leading there) and returns that event.
 */
suspend fun openMessageLifecycleAction(lifecycle: Lifecycle) =
    lifecycle.eventFlow.first { it.targetState.isAtLeast(Lifecycle.State.STARTED) }
