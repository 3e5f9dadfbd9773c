/*
 * Times traces with the monotonic clock and writes each finished one to Timber at INFO level
 * instead of sending it to a backend. start records a time mark. stop takes the elapsed duration
 * from that mark and logs it with the attributes gathered by putAttribute. A stop before start, or
 * a second stop, only logs a warning, so each trace is logged at most once.
 */
package com.ralnenix.ogkit.base.performance

import android.util.Log
import kotlin.time.ExperimentalTime
import kotlin.time.TimeSource
import kotlin.time.TimeSource.Monotonic.ValueTimeMark
import timber.log.Timber

@OptIn(ExperimentalTime::class)
class LogPerformanceService : PerformanceService {
    override fun newTrace(name: String): Performance.Trace {
        return LogTrace(name, Log.INFO)
    }

    class LogTrace(private val name: String, private val logLevel: Int) : Performance.Trace {
        /**
         * Stays null until start is called; stop logs nothing while it is null.
         */
        private var start: ValueTimeMark? = null
        private var end: ValueTimeMark? = null
        private val attributes = mutableMapOf<String, String>()
        private val metrics = mutableMapOf<String, Any>()

        override fun putAttribute(value: String) {
            attributes["result"] = value
        }

        override fun start() {
            start = TimeSource.Monotonic.markNow()
        }

        override fun stop() {
            // The local copy lets the nullable property smart-cast to non-null after the check.
            val start = start

            if (null == start) {
                Timber.w("Trace $name was not started before stopping.")
                return
            }

            if (null != end) {
                Timber.w("Trace $name was already stopped.")
                return
            }

            // Setting end before logging makes any later stop return early.
            val end = TimeSource.Monotonic.markNow()
            this.end = end
            Timber.log(
                logLevel,
                "Trace $name completed in ${end - start}; attributes: $attributes, metrics: $metrics",
            )
        }
    }
}
