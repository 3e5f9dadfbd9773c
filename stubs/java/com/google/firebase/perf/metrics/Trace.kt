// Stand-in for Firebase Performance's Trace (firebase-perf is not served here): a named span with
// attributes, timed in memory.
package com.google.firebase.perf.metrics

class Trace(val name: String) {
    val attributes = mutableMapOf<String, String>()
    var startNanos: Long = 0
        private set
    var stopNanos: Long = 0
        private set

    fun start() {
        startNanos = System.nanoTime()
    }

    fun stop() {
        stopNanos = System.nanoTime()
    }

    fun putAttribute(attribute: String, value: String) {
        attributes[attribute] = value
    }
}
