/*
 * Adapts Firebase Performance traces to Performance.Trace, so this service can supply one of the
 * traces a CompoundTrace drives together.
 */
package com.ralnenix.ogkit.base.performance

import com.google.firebase.perf.FirebasePerformance

/**
 * Wraps Firebase Performance traces, each made by the Firebase entry point.
 */
class FirebasePerformanceService : PerformanceService {
    override fun newTrace(name: String): Performance.Trace {
        return FirebaseTrace(FirebasePerformance.getInstance().newTrace(name))
    }

    class FirebaseTrace(private val fbTrace: com.google.firebase.perf.metrics.Trace) : Performance.Trace {
        /**
         * Every value is stored under the one fixed attribute key "result".
         */
        override fun putAttribute(value: String) = fbTrace.putAttribute("result", value)

        override fun start() = fbTrace.start()

        override fun stop() = fbTrace.stop()
    }
}
