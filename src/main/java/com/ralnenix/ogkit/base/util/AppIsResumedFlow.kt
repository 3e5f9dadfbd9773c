package com.ralnenix.ogkit.base.util

import android.content.Context
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Emits [Unit] once when collected and stays open until the collector is cancelled.
 */
public val Context.appIsResumedFlow: Flow<Unit>
    get() = callbackFlow {
        trySend(Unit)
        // awaitClose keeps the channel open until cancellation; callbackFlow throws if its block
        // returns without it.
        awaitClose()
    }
