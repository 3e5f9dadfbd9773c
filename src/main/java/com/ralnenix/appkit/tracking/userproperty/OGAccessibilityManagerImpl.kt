/*
 * Delegates both calls straight to the platform AccessibilityManager given at construction,
 * keeping no state of its own.
 */
package com.ralnenix.appkit.tracking.userproperty

import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityManager.AccessibilityStateChangeListener

class OGAccessibilityManagerImpl(
    /**
     * Keeps the given platform accessibility manager as is.
     */
    val accessibilityManager: AccessibilityManager,
) : OGAccessibilityManager {
    override fun isEnabled(): Boolean = accessibilityManager.isEnabled

    override fun addAccessibilityStateChangeListener(listener: AccessibilityStateChangeListener) {
        // The listener is registered on the platform manager itself, which calls it on
        // accessibility state changes.
        accessibilityManager.addAccessibilityStateChangeListener(listener)
    }
}
