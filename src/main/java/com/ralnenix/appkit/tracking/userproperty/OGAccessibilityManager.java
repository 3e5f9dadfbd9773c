package com.ralnenix.appkit.tracking.userproperty;

/**
 * Marker type for an accessibility manager wrapper; it declares no members.
 */
public interface OGAccessibilityManager {
}
