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
            // setFlags replaces, not adds; zero leaves no flags set.
            setFlags(flags)
            // Null extras or data leave the Intent unchanged.
            extras?.let(::putExtras)
            data?.let(::setData)
        }
}
