package com.ralnenix.ogkit.base.performance

import com.google.firebase.perf.application.AppStateMonitor
import com.google.firebase.perf.session.gauges.GaugeManager
import com.google.firebase.perf.transport.TransportManager
import io.ktor.events.EventDefinition

/**
 * Wraps Firebase Performance traces; each trace is built directly from the Firebase singletons
 * rather than through a Firebase entry point.
 */
class FirebasePerformanceService : PerformanceService {
    override fun newTrace(name: String): Performance.Trace {
        return FirebaseTrace(
            com.google.firebase.perf.metrics.Trace(
                name,
                TransportManager.getInstance(),
                EventDefinition(),
                AppStateMonitor.getInstance(),
                GaugeManager.getInstance(),
            ),
        )
    }

    class FirebaseTrace(private val fbTrace: com.google.firebase.perf.metrics.Trace) : Performance.Trace {
        /**
         * Every attribute is stored under the single key "result", so a later call overwrites the
         * earlier value.
         */
        override fun putAttribute(value: String) = fbTrace.putAttribute("result", value)

        override fun start() = fbTrace.start()

        override fun stop() = fbTrace.stop()
    }
}
