/*
 * Carries two nullable Uri values, uri and referrer, together.
 */
package com.ralnenix.ogkit.network

import android.net.Uri

/**
 * Either Uri may be null; equality compares both.
 */
data class SessionData(
    val uri: Uri?,
    val referrer: Uri?
)
