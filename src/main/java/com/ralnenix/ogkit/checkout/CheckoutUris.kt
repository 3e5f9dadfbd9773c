package com.ralnenix.ogkit.checkout

import android.net.Uri
import androidx.core.net.toUri

/**
 * The same uri with an http scheme raised to https; any other uri is returned unchanged.
 */
internal fun Uri.toHttpsUri(): Uri =
    if (scheme.equals("http", ignoreCase = true)) buildUpon().scheme("https").build() else this

internal fun String.toHttpsUri(): Uri = toUri().toHttpsUri()

/**
 * The same uri without its scheme, so http and https forms of a url compare as equal.
 */
internal fun Uri.withoutScheme(): Uri = buildUpon().scheme(null).build()
