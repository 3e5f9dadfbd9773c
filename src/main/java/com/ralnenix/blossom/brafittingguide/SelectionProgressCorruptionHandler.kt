package com.ralnenix.blossom.brafittingguide

import androidx.datastore.core.CorruptionException

import com.ralnenix.blossom.brafittingguide.entities.SelectionProgress

/**
 * Returns [defaultValue] for [SelectionProgress] in case reading from the Datastore fails.
 */
private class SelectionProgressCorruptionHandler(private val defaultValue: SelectionProgress) :
    (CorruptionException) -> SelectionProgress {
    /**
     * Ignores the exception details, so every corruption resets progress to the same default
     * value.
     */
    override fun invoke(it: CorruptionException): SelectionProgress {
        return defaultValue
    }


}
