/*
 * At startup, registers a process-wide observer that runs each time the whole app goes to the
 * background. It clears the session repository's active scope id and session data, then flushes
 * WebView cookies. It lists KoinInitializer as a dependency because the observer pulls
 * SessionRepository from Koin.
 */
package com.ralnenix.ogkit.network

import android.content.Context
import android.webkit.CookieManager

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.Initializer

import com.ralnenix.ogkit.base.koin.KoinInitializer

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

import timber.log.Timber

class AppLifecycleObserverInitializer : Initializer<Unit>, KoinComponent {
    override fun create(context: Context) {
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStop(owner: LifecycleOwner) {
                Timber.d("App is in Background")
                val sessionRepository = get<SessionRepository>()
                sessionRepository.activeScopeId = null
                sessionRepository.sessionData = null

                // Flushing writes in-memory cookies to persistent storage, so they survive if the
                // backgrounded process is killed.
                CookieManager.getInstance().flush()
            }
        })
    }

    override fun dependencies(): List<Class<out Initializer<*>?>?> {
        return mutableListOf<Class<out Initializer<*>?>?>(
            KoinInitializer::class.java
        )
    }
}
