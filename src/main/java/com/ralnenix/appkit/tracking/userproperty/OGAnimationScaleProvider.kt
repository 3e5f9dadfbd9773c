package com.ralnenix.appkit.tracking.userproperty

/**
 * Source of the system animation scale; 0 means animations are turned off.
 */
interface OGAnimationScaleProvider {
    val animationScale: Float
}
