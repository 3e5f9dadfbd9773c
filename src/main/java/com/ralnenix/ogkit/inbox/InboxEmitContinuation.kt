@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralnenix.ogkit.inbox

import com.urbanairship.channel.`AirshipChannel$10$3`
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of the inbox collector's emit.
 */
class InboxEmitContinuation(@JvmField val outer: `AirshipChannel$10$3`, continuation: Continuation<Any?>?) :
    ContinuationImpl(continuation) {
    @JvmField
    var label = 0
    @JvmField
    var result: Any? = null
    override fun invokeSuspend(arg: Result<Any?>): Any? {
        // The resumed emit reads the raw result value, not a boxed Result.
        result = arg.value
        // Setting the sign bit marks this continuation as resumed, so the emit resumes from its
        // saved label instead of starting a fresh call.
        label = label or Int.MIN_VALUE
        // Re-enters emit with this same continuation so its saved state carries over.
        return outer.`emit$1`(this)
    }
}
