/*
 * Holds the resumable state of a suspended emit call on InboxConfigFlowCollector. When resumed, it
 * records the outcome, flags the label and hands itself back to that collector's emit.
 */
package com.ralnenix.ogkit.inbox

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class InboxConfigFlowEmitContinuation(
    val collector: InboxConfigFlowCollector,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks the state machine as resumed
        this.label = this.label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
