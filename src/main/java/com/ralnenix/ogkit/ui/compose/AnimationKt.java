/*
 * Exposes an Easing built from Android's accelerate-decelerate interpolator, so Compose animations
 * can reuse that curve.
 */
package com.ralnenix.ogkit.ui.compose;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;

import androidx.compose.animation.core.Easing;

public abstract class AnimationKt {
    public static final Easing AccelerateDecelerateEasing;

    static {
        // One interpolator instance is created once, when the class loads, and is shared by every
        // use of the easing.
        AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
        // Wraps the Android interpolator as an easing function
        AccelerateDecelerateEasing = interpolator::getInterpolation;
        new AnticipateOvershootInterpolator();
    }
}
