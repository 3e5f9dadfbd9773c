package com.ralnenix.ogkit.base.util

import android.net.Uri

/** This uri without its query part. */
fun Uri.removeQueryParams(): Uri = buildUpon().clearQuery().build()

/**
 * Whether both uris name the same page: same scheme, host and path (a trailing slash does not
 * count); query and fragment are ignored.
 */
fun Uri.hasEqualBaseAs(other: Uri): Boolean =
    scheme == other.scheme &&
        host == other.host &&
        path.orEmpty().trimEnd('/') == other.path.orEmpty().trimEnd('/')
