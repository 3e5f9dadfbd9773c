package com.ralnenix.appkit.base.lifecycle;

/**
 * Base of the lifecycle states; each subclass is a singleton compared by type.
 */
public abstract class LifecycleEvent {
}
