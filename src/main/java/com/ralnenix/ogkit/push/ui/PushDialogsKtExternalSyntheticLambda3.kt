/*
 * A recomposition callback that runs QueryKt.AskForPushSystemPermission again with the captured
 * enabled flag, callback and default flags, using the Composer it receives as its first argument.
 */
package com.ralnenix.ogkit.push.ui

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer

import io.ktor.http.QueryKt

class PushDialogsKtExternalSyntheticLambda3(
    @JvmField val enabled: Boolean,
    @JvmField val onFinished: Function3<*, *, *, *>,
    @JvmField val changed: Int,
    @JvmField val defaultFlags: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as Composer
        // Bit 1 is ORed into changed before AnchoredGroupPath.updateChangedFlags adjusts the flags
        // for this call.
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
        QueryKt.AskForPushSystemPermission(enabled, onFinished, composer, updateChangedFlags, defaultFlags)
        return Unit
    }
}
