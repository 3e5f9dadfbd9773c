package com.ralnenix.ogkit.base.util

import android.net.Uri

/**
 * The same uri without its query; the fragment is kept.
 */
fun Uri.removeQueryParams(): Uri = buildUpon().clearQuery().build()

/**
 * Two uris are equivalent when they differ at most in the case of scheme and host or in a trailing
 * slash of the path; two nulls are equivalent, a null and a uri are not.
 */
fun Uri?.isEquivalentTo(other: Uri?): Boolean {
    if (this == null || other == null) return this == other
    return scheme.equals(other.scheme, ignoreCase = true) &&
        host.equals(other.host, ignoreCase = true) &&
        port == other.port &&
        path.orEmpty().trimEnd('/') == other.path.orEmpty().trimEnd('/') &&
        query == other.query &&
        fragment == other.fragment
}

/**
 * Whether both uris name the same page: same scheme, host and path (a trailing slash does not
 * count); query and fragment are ignored.
 */
fun Uri.hasEqualBaseAs(other: Uri): Boolean =
    scheme == other.scheme &&
        host == other.host &&
        path.orEmpty().trimEnd('/') == other.path.orEmpty().trimEnd('/')

/**
 * [path] resolved against this base url: an absolute url stays as it is, a path is appended
 * with exactly one slash between the two.
 */
fun String.absoluteUri(path: String): Uri {
    val uri = Uri.parse(path)
    if (uri.scheme != null) return uri
    return Uri.parse(trimEnd('/') + "/" + path.trimStart('/'))
}

/**
 * The value of query parameter [key], or null when it is absent or the uri is not hierarchical
 * (getQueryParameter throws for opaque uris such as "mailto:").
 */
fun Uri.getSafeQueryParameter(key: String): String? =
    if (isHierarchical) getQueryParameter(key) else null
