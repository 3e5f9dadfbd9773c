package com.ralnenix.blossom.base

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import timber.log.Timber

/**
 * Starts [intent]; when no app can handle it, logs [errorMessage] instead of crashing.
 */
fun Context.safeStartActivity(intent: Intent, errorMessage: String) {
    try {
        startActivity(intent)
    } catch (exception: ActivityNotFoundException) {
        Timber.w(exception, errorMessage)
    }
}
