package com.ralnenix.blossom.firebaseconfig

import androidx.datastore.core.CorruptionException

/**
 * Handler for [CorruptionException] to fall back to the provided [defaultValue] in [BuildInfo].
 */
internal class CorruptionHandler(
    private val defaultValue: BuildInfo
) : (CorruptionException) -> BuildInfo {
    /**
     * The exception is dropped; the stored file is overwritten with the default value.
     */
    override fun invoke(exception: CorruptionException): BuildInfo = defaultValue
}
