package com.ralnenix.appkit.tracking.userproperty;

import android.view.accessibility.AccessibilityManager;

public final class OGAccessibilityManagerImpl implements OGAccessibilityManager {
    public final AccessibilityManager accessibilityManager;

    /**
     * Keeps the given platform accessibility manager as is; a null argument is stored unchanged.
     */
    public OGAccessibilityManagerImpl(AccessibilityManager accessibilityManager) {
        this.accessibilityManager = accessibilityManager;
    }
}
