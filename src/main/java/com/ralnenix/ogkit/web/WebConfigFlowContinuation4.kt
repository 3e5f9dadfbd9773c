package com.ralnenix.ogkit.web

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resumption state for a suspended WebConfigCollector.emit call; label and result are read back by
 * emit when it re-enters.
 */
internal class WebConfigFlowContinuation4(
    val owner: WebConfigCollector,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var label: Int = 0
    var result: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stored before re-entry so emit can read the value it was resumed with.
        this.result = result
        // Sign bit marks a resumed call for the owner's state machine.
        this.label = this.label or Int.MIN_VALUE
        // The value argument is null because emit takes its state from this continuation on
        // resume.
        return owner.emit(null, this)
    }
}
