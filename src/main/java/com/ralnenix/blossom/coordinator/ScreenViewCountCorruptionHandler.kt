/*
 * Maps every CorruptionException to the same preset ScreenViewCounts, so a screen-view file that
 * fails to parse is reset to that value.
 */
package com.ralnenix.blossom.coordinator

import androidx.datastore.core.CorruptionException

class ScreenViewCountCorruptionHandler(
    private val defaultValue: ScreenViewCounts,
) : (CorruptionException) -> ScreenViewCounts {
    override fun invoke(ex: CorruptionException): ScreenViewCounts = defaultValue
}
