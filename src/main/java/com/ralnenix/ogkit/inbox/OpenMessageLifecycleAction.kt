package com.ralnenix.ogkit.inbox

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.eventFlow
import com.ralnenix.appkit.base.`OperationKt$asOperation$$inlined$map$1`
import kotlinx.coroutines.flow.first

/**
 * Waits for the first filtered event of the given [lifecycle]'s event flow and returns it.
 */
suspend fun openMessageLifecycleAction(lifecycle: Lifecycle) =
    `OperationKt$asOperation$$inlined$map$1`(lifecycle.eventFlow, 4).first()
