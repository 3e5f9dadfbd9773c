/*
 * During app startup, launches a collector that, in debuggable builds, shows a toast with the
 * tenant display name whenever the tenant flow emits, including its current value when collection
 * begins.
 */
package com.ralnenix.ogkit.base.tenant

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.startup.Initializer
import com.ralnenix.ogkit.base.coroutines.getCoroutineScope
import com.ralnenix.ogkit.base.koin.KoinInitializer
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

internal class TenantSupervisionInitializer : Initializer<Unit>, KoinComponent {
    override fun create(context: Context) {
        getCoroutineScope().launch {
            // Collecting a StateFlow never completes on its own, so this coroutine keeps running
            // until its scope is cancelled.
            get<TenantRepository>()
                .tenantFlow
                .collect {
                    val appContext = get<Context>()
                    if (appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
                        appContext.toastOnMainThread(it.displayName, Toast.LENGTH_SHORT)
                    }
                }
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>?>?> {
        // KoinInitializer must run first so the get calls in create can resolve their
        // dependencies.
        return mutableListOf(KoinInitializer::class.java)
    }
}

/**
 * Shows [text] as a toast; posted to the main thread, so it may be called from any thread.
 */
private fun Context.toastOnMainThread(text: String, duration: Int) {
    Handler(Looper.getMainLooper()).post { Toast.makeText(this, text, duration).show() }
}
