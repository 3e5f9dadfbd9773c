package com.ralnenix.blossom.coordinator

import android.net.Uri

/**
 * The same [uri] with repeated slashes in its path collapsed to one and a trailing slash dropped,
 * so "https://host//a/b/" and "https://host/a/b" count as one screen.
 */
internal fun cleanUpSlashes(uri: Uri): Uri {
    val path = uri.path ?: return uri
    val cleaned = path.replace(Regex("/{2,}"), "/").trimEnd('/')
    return uri.buildUpon().path(cleaned).build()
}
