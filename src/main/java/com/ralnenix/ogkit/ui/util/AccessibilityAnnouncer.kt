package com.ralnenix.ogkit.ui.util

import android.content.Context
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager

/**
 * Utility class for sending accessibility announcements.
 *
 * This class provides a simplified way to send accessibility announcements to screen readers
 * and other accessibility services. It handles the underlying AccessibilityManager and
 * AccessibilityEvent creation.
 */
public class AccessibilityAnnouncer(
    public val accessibilityManager: AccessibilityManager,
    context: Context,
) {
    /**
     * Nothing is sent while accessibility is disabled, so callers may invoke this unconditionally.
     * The context parameter is accepted but not used here.
     */
    public fun announceForAccessibility(message: String) {
        if (accessibilityManager.isEnabled) {
            val accessibilityEvent = AccessibilityEvent.obtain()
            // TYPE_ANNOUNCEMENT makes screen readers speak the event text without any focus
            // change.
            accessibilityEvent.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            accessibilityEvent.text.add(message)
            accessibilityManager.sendAccessibilityEvent(accessibilityEvent)
        }
    }
}
