/*
 * Runs at app startup and links Firebase to app state through three coroutines on a shared scope:
 * two copy the repository's Crashlytics and Performance opt-in flows into the SDK switches, and
 * one forwards cached Timber logs to Crashlytics.
 */
package com.ralnenix.ogkit.base.firebase

import android.content.Context
import androidx.startup.Initializer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import com.ralnenix.ogkit.base.koin.KoinInitializer
import com.ralnenix.ogkit.base.coroutines.getCoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Initializes and configures Firebase.
 */
class FirebaseInitializer : Initializer<Unit>, KoinComponent {
  override fun create(context: Context) {
    val firebaseRepository: FirebaseRepository by inject()

    val scope = getCoroutineScope()
    val firebasePerformance = FirebasePerformance.getInstance()
    scope.launch {
      firebaseRepository.crashlyticsCollectionEnabledFlow.collect { enabled ->
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(enabled)
      }
    }
    scope.launch {
      firebaseRepository.performanceCollectionEnabledFlow.collect { enabled ->
        firebasePerformance.isPerformanceCollectionEnabled = enabled
      }
    }
    // Forwards the cached Timber logs to Crashlytics.
    scope.launch {
      val crashlytics = FirebaseCrashlytics.getInstance()
      // The replay buffer also delivers logs written before this collector started, and entries
      // carrying a throwable are also recorded as exceptions.
      CachingTimberTree.logs.collect { entry ->
        crashlytics.log(entry.message)
        entry.t?.let { e -> crashlytics.recordException(e) }
      }
    }
  }

  /**
   * Runs KoinInitializer first so that inject can resolve FirebaseRepository.
   */
  override fun dependencies(): MutableList<Class<out Initializer<*>>> = mutableListOf(KoinInitializer::class.java)
}
