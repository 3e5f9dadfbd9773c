package com.ralnenix.appkit.tracking.userproperty;

/**
 * Marker type for an orientation event provider; it declares no members.
 */
public interface OGOrientationEventProvider {
}
