/*
 * Interface over the platform accessibility manager, so code reading the accessibility state can
 * be given another implementation.
 */
package com.ralnenix.appkit.tracking.userproperty

import android.view.accessibility.AccessibilityManager.AccessibilityStateChangeListener

/**
 * Wrapper of the platform accessibility manager.
 */
interface OGAccessibilityManager {
    fun isEnabled(): Boolean

    fun addAccessibilityStateChangeListener(listener: AccessibilityStateChangeListener)
}
