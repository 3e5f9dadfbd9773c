/*
 * A coroutine body that passes to onFinished whether the system permission prompt was shown and
 * the current openSystemSettings value, with null in the third slot, and then calls
 * QueryKt.openSystemSettings with the stored context. invoke builds a new instance through create
 * and runs invokeSuspend once with Unit. Nothing in the body suspends.
 */
package com.ralnenix.ogkit.push.ui

import android.content.Context

import androidx.compose.runtime.MutableState

import io.ktor.http.QueryKt

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope

class PushDialogsKtAskForPushSystemPermission41(
    @JvmField val onFinished: Function3<Any?, Any?, Any?, Any?>,
    @JvmField val context: Context,
    @JvmField val didShowSystemPermission: MutableState<Boolean>,
    @JvmField val openSystemSettings: MutableState<Boolean>,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val state = didShowSystemPermission
        val state1 = openSystemSettings
        return PushDialogsKtAskForPushSystemPermission41(onFinished, context, state, state1,
                continuation as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val lambda = create(o as CoroutineScope, o1 as Continuation<*>) as PushDialogsKtAskForPushSystemPermission41
        val unit = Unit
        lambda.invokeSuspend(Result.success(unit))
        return unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val value = didShowSystemPermission.value
        val value1 = openSystemSettings.value
        // The callback runs before the settings call, so it sees both states before anything that
        // call might change; null fills the slot the sibling body uses for the granted status.
        onFinished.invoke(value, value1, null)
        QueryKt.openSystemSettings(context)
        return Unit
    }
}
