package com.ralnenix.appkit.tracking.userproperty;

import android.content.Context;

public final class OGAnimationScaleProviderImpl implements OGAnimationScaleProvider {
    public final Context context;

    /**
     * Holds the context only; nothing is read from it at construction.
     */
    public OGAnimationScaleProviderImpl(Context context) {
        this.context = context;
    }
}
