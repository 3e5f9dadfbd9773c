/*
 * A coroutine body that, when run, passes three values to onFinished: whether the system
 * permission prompt was shown, the value QueryKt.`AskForPushSystemPermission$lambda$7` reads from
 * openSystemSettings, and whether notificationPermission's status counts as granted. create copies
 * the captured callback and states into a fresh instance bound to the given continuation. invoke
 * builds that instance and runs invokeSuspend once with a successful Unit result. Nothing in the
 * body suspends, so the callback fires before invoke returns.
 */
package com.ralnenix.ogkit.push.ui

import androidx.compose.runtime.MutableState

import com.google.accompanist.permissions.PermissionState

import io.ktor.http.QueryKt

import kotlin.ResultKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope

class PushDialogsKtAskForPushSystemPermission11(
    @JvmField val onFinished: Function3<Any?, Any?, Any?, Any?>,
    @JvmField val notificationPermission: PermissionState,
    @JvmField val didShowSystemPermission: MutableState<Boolean>,
    @JvmField val openSystemSettings: MutableState<Boolean>,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val state = didShowSystemPermission
        val state1 = openSystemSettings
        return PushDialogsKtAskForPushSystemPermission11(onFinished, notificationPermission, state, state1,
                continuation as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val lambda = create(o as CoroutineScope, o1 as Continuation<*>) as PushDialogsKtAskForPushSystemPermission11
        val unit = Unit
        lambda.invokeSuspend(Result.success(unit))
        return unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The incoming result is ignored, and the states are read at run time, so onFinished sees
        // their values at this moment, not at creation.
        val value = didShowSystemPermission.value
        val b = QueryKt.`AskForPushSystemPermission$lambda$7`(openSystemSettings)
        val b1 = ResultKt.isGranted(notificationPermission.status)
        onFinished.invoke(value, b, b1)
        return Unit
    }
}
