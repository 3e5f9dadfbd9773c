@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralnenix.ogkit.inbox

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for emitting inbox configuration.
 */
class InboxConfigFlowContinuation1(
    @JvmField val outer: `InboxKoinModuleContributor$module$lambda$2$lambda$1$$inlined$getConfigFlow$1$2`,
    continuation: Continuation<Any?>?
) :
    ContinuationImpl(continuation) {
    @JvmField
    var label = 0
    @JvmField
    var result: Any? = null
    override fun invokeSuspend(arg: Result<Any?>): Any? {
        // The resumed emit reads the raw result value, not a boxed Result.
        result = arg.value
        // Setting the sign bit marks this continuation as resumed, so emit continues at its saved
        // label rather than restarting.
        label = label or Int.MIN_VALUE
        // The value argument is ignored on resumption because emit reads its state from this
        // continuation.
        return outer.emit(null, this)
    }
}
