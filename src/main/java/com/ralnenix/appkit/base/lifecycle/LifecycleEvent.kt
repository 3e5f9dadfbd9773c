package com.ralnenix.appkit.base.lifecycle

/**
 * Base of the lifecycle states; each subclass is a singleton compared by type.
 */
sealed class LifecycleEvent {
    /**
     * Single shared instance; equality by type keeps StateFlow deduplication consistent.
     */
    data object AppInForeground : LifecycleEvent()

    data object AppInBackground : LifecycleEvent()
}
