package com.ralnenix.ogkit.base.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

/**
 * Wraps all attributes that are given to [Intent].
 * To create an Intent instance, call [toIntent].
 */
public data class FutureIntent(
    val cls: Class<*>,
    val flags: Int = 0,
    val extras: Bundle? = null,
    val data: Uri? = null,
) {
    public fun toIntent(context: Context): Intent =
        Intent(context, cls).apply {
            // Inside apply, plain flags/extras/data would name the new Intent's own (empty) ones.
            // setFlags replaces, not adds; zero leaves no flags set.
            setFlags(this@FutureIntent.flags)
            // Null extras or data leave the Intent unchanged.
            this@FutureIntent.extras?.let(::putExtras)
            this@FutureIntent.data?.let(::setData)
        }
}
