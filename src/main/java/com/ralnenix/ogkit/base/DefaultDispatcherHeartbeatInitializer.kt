/*
 * Starts a watchdog for Dispatchers.Default at app startup. A flow running on the default
 * dispatcher emits every heartbeatDelay while the process is at least started, and it is shared
 * eagerly, with no replay, in the scope from getCoroutineScope. A coroutine on its own
 * single-thread dispatcher collects that shared flow with a timeout of twice the delay, so the
 * watcher keeps running even when the default pool is busy.
 */
package com.ralnenix.ogkit.base

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.startup.Initializer
import com.ralnenix.ogkit.base.coroutines.getCoroutineScope
import com.ralnenix.ogkit.base.koin.KoinInitializer
import java.util.concurrent.Executors
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

internal class DefaultDispatcherHeartbeatInitializer : Initializer<Unit>, KoinComponent {

    companion object {
        val heartbeatDelay = 2.toDuration(DurationUnit.SECONDS)
    }

    /**
     * Ordered after KoinInitializer so that Koin is up before create runs.
     */
    override fun dependencies(): MutableList<Class<out Initializer<out Any?>>> = mutableListOf(KoinInitializer::class.java)

    @OptIn(FlowPreview::class)
    override fun create(context: Context) {
        val lifecycleOwner = ProcessLifecycleOwner.get()

        val defaultThreadWrapper = Executors.newFixedThreadPool(1).asCoroutineDispatcher()
        val scope = getCoroutineScope()

        // Emits periodically on the default dispatcher while the process is started.
        val heartbeat = flow {
            while (true) {
                delay(heartbeatDelay)
                emit(Unit)
            }
        }.flowWithLifecycle(lifecycleOwner.lifecycle).flowOn(Dispatchers.Default)
            .shareIn(scope, SharingStarted.Eagerly, 0)

        // The timeout sits upstream of flowWithLifecycle, so stopping the process cancels it
        // instead of letting it fire. With the 2-second beat it allows 4 seconds, and catch
        // swallows the timeout so it does not reach the scope.
        scope.launch(defaultThreadWrapper) {
            // Watches the heartbeat from its own thread; a missing beat ends in a timeout.
            heartbeat.timeout(heartbeatDelay * 2)
                .catch { }
                .flowWithLifecycle(lifecycleOwner.lifecycle)
                .collect()
        }
    }
}
