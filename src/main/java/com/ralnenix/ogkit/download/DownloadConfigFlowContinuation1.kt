/*
 * When resumed, this continuation stores the outcome and calls the imported inbox config
 * collector's emit again with a null value, passing itself so emit can read result and label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralnenix.ogkit.download

import com.ralnenix.ogkit.inbox.`InboxKoinModuleContributor$module$lambda$2$lambda$1$$inlined$getConfigFlow$1$2` as InboxConfigFlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DownloadConfigFlowContinuation1(
    @JvmField val collector: InboxConfigFlowCollector,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORing in Int.MIN_VALUE sets the sign bit, so label becomes negative while its lower bits
        // keep their value.
        this.label = this.label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
