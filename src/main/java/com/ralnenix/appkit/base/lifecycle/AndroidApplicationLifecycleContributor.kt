package com.ralnenix.appkit.base.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Publishes foreground/background state for the whole process, starting as AppInBackground until
 * the first resume.
 */
class AndroidApplicationLifecycleContributor : ApplicationLifecycleProvider {
    private val _lifecycle = MutableStateFlow<LifecycleEvent>(LifecycleEvent.AppInBackground)

    // Exposes a read-only view so only this class and its observer can change the state.
    override val lifecycle: StateFlow<LifecycleEvent> = _lifecycle.asStateFlow()

    init {
        // Observes the process lifecycle, not a single activity, so activity switches inside the
        // app do not flip the state.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                // Resume, not start, marks the app as foreground, so a started but not yet resumed
                // process still reads as background. Setting the same event again emits nothing
                // because StateFlow skips equal values.
                _lifecycle.value = LifecycleEvent.AppInForeground
            }

            override fun onStop(owner: LifecycleOwner) {
                // Stop, not pause, marks background, so a brief pause such as a dialog over the app
                // keeps the foreground state.
                _lifecycle.value = LifecycleEvent.AppInBackground
            }
        })
    }
}
