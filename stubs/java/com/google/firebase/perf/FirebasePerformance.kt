// Stand-in for Firebase Performance Monitoring (firebase-perf is not served here): the members
// the app calls, recording traces in memory instead of sending them to Firebase.
package com.google.firebase.perf

import com.google.firebase.perf.metrics.Trace

class FirebasePerformance private constructor() {
    var isPerformanceCollectionEnabled: Boolean = true

    fun newTrace(name: String): Trace = Trace(name)

    companion object {
        private val instance = FirebasePerformance()

        @JvmStatic
        fun getInstance(): FirebasePerformance = instance

        @JvmStatic
        fun startTrace(name: String): Trace = Trace(name).apply { start() }
    }
}
