package com.ralnenix.appkit.tracking.userproperty

import android.content.Context
import android.provider.Settings

class OGAnimationScaleProviderImpl(
    /**
     * Holds the context only; nothing is read from it at construction.
     */
    val context: Context,
) : OGAnimationScaleProvider {
    // Read on every access from the system animator duration scale (1 when unset).
    override val animationScale: Float
        get() = Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
}
