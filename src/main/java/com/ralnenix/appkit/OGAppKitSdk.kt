package com.ralnenix.appkit

import android.app.Application
import android.content.Context
import androidx.annotation.CheckResult

/**
 * Factory for creating a fully configured [com.ralnenix.appkit.OGAppKit] SDK instance.
 */
object OGAppKitSdk {

    private lateinit var sharedInstance: OGAppKitImpl

    /**
     * Synchronized so concurrent callers never create two instances.
     */
    @Synchronized
    @CheckResult
    fun init(context: Context): OGAppKitImpl {
        // Later calls ignore their context and return the first instance.
        if (!::sharedInstance.isInitialized) {
            val internal = OGAppKitImpl()
            // The application context outlives any Activity passed in.
            val applicationContext = context.applicationContext
            // Registers the application context in the root scope so modules can resolve it.
            if (applicationContext is Application) {
                // secondaryTypes lets the same object also resolve as Context.
                internal.getKoin().declare<Application>(
                    applicationContext,
                    secondaryTypes = listOf(Context::class)
                )
            } else {
                internal.getKoin().declare<Context>(applicationContext)
            }
            sharedInstance = internal
        }
        return sharedInstance
    }
}
