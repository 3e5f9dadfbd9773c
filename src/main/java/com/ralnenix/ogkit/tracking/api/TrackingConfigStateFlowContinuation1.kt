package com.ralnenix.ogkit.tracking.api

import com.ralnenix.ogkit.web.ConfigFlowCollector

/**
 * Continuation state for a suspended emit of the config flow collector.
 *
 * Resuming stores the result and re-enters the collector's emit.
 *
 * @param collector The downstream flow collector whose emit is resumed
 */
class TrackingConfigStateFlowContinuation1(
    val collector: ConfigFlowCollector,
) {
    var label: Int = 0
    var result: Any? = null

    suspend fun resume(result: Any?) {
        // The result is stored first so the re-entered emit can read it on resumption.
        this.result = result
        // sign bit marks the call as a resumption
        label = label or Int.MIN_VALUE
        // The emit is re-entered with null; the stored result and the flagged label carry the
        // state.
        collector.emit(null)
    }
}
