/*
 * Suspends while collecting a Boolean flow until it emits true, logs that emission and returns it;
 * a flow that completes first throws.
 */
package com.ralnenix.ogkit.base.resilience

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

internal suspend fun Flow<Boolean>.waitForNetworkReconnect(): Boolean =
    this
        .onEach { isConnected ->
            if (isConnected) Timber.d("Network reconnected")
        }.first { it }
