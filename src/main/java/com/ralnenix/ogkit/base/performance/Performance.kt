package com.ralnenix.ogkit.base.performance

/**
 * Fans every trace call out to all registered services, in list order.
 */
class Performance(private val services: ArrayList<PerformanceService>) {
    /**
     * Creates a new [Trace] instance from all services with the given [name].
     * If [start] is true, the traces are started immediately.
     */
    fun newTrace(name: String, start: Boolean): CompoundTrace {
        // One trace per service; an empty service list yields a compound trace that does nothing.
        val traces = ArrayList<Trace>(services.size)
        services.forEach {
            val trace = it.newTrace(name)
            // Each trace is started as soon as it is created, so earlier services start slightly
            // before later ones.
            if (start) trace.start()
            traces.add(trace)
        }

        return CompoundTrace(traces)
    }

    interface Trace {
        fun putAttribute(value: String)

        fun start()

        fun stop()
    }

    /**
     * Aggregate of all traces from multiple services.
     */
    class CompoundTrace(private val traces: ArrayList<Trace>) : Trace {
        override fun putAttribute(value: String) {
            traces.forEach { it.putAttribute(value) }
        }

        override fun start() {
            traces.forEach { it.start() }
        }

        override fun stop() {
            traces.forEach { it.stop() }
        }
    }
}
