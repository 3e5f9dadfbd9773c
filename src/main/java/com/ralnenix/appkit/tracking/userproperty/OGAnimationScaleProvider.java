package com.ralnenix.appkit.tracking.userproperty;

/**
 * Marker type for an animation scale provider; it declares no members.
 */
public interface OGAnimationScaleProvider {
}
