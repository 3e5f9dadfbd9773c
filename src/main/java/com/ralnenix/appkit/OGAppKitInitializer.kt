package com.ralnenix.appkit

import android.content.Context
import androidx.startup.Initializer

/**
 * Global infrastructure entry point in order to initialize the [com.ralnenix.appkit.OGAppKit] SDK.
 */
internal class OGAppKitInitializer : Initializer<OGAppKitImpl> {
    /**
     * androidx.startup runs this at app start; going through OGAppKitSdk.init means later manual
     * calls return this same instance.
     */
    override fun create(context: Context): OGAppKitImpl {
        return OGAppKitSdk.init(context)
    }

    override fun dependencies() = emptyList<Class<out Initializer<*>>>()
}
