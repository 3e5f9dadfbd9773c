package com.ralnenix.ogkit.ui.compose;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;

import com.google.firebase.firestore.remote.RemoteStore$$ExternalSyntheticLambda0;

public abstract class AnimationKt {
    public static final RemoteStore$$ExternalSyntheticLambda0 AccelerateDecelerateEasing;

    static {
        // The AnticipateOvershootInterpolator below is created and discarded; only the
        // accelerate-decelerate easing is kept.
        AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
        // Wraps the Android interpolator as an easing function
        AccelerateDecelerateEasing = new RemoteStore$$ExternalSyntheticLambda0(16, interpolator);
        new AnticipateOvershootInterpolator();
    }
}
