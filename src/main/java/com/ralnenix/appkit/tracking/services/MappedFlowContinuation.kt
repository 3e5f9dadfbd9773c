/*
 * Continuation that, when resumed, keeps the incoming result, marks its label and calls the
 * collector's emit with null. It returns either emit's value or the suspension marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralnenix.appkit.tracking.services

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Subclassing ContinuationImpl is possible here only because of the file-level Suppress.
 */
class MappedFlowContinuation(
    private val collector: FlowCollector<Any?>,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // For a failure, this holds Result's failure wrapper rather than throwing.
        this.result = result.value
        // Sets the sign bit and keeps the lower bits; for example, label 1 becomes Int.MIN_VALUE +
        // 1.
        label = label or Int.MIN_VALUE
        return (collector::emit).startCoroutineUninterceptedOrReturn(null, this)
    }
}
