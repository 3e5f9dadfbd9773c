package com.ralnenix.ogkit.printing;

import android.content.Context;

import com.ralnenix.ogkit.base.ActivityListener;

/**
 * Holds the context and activity listener that printing work depends on.
 */
public final class Printing {
    public final Context context;
    public final ActivityListener activityListener;

    public Printing(Context context, ActivityListener activityListener) {
        this.context = context;
        this.activityListener = activityListener;
    }
}
