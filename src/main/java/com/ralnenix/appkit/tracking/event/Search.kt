package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.Serializable

//Search
@Serializable
sealed class Search(
    private val suggestionType: String
): OGEvent {
    /**
     * Map plus keeps later entries, so this suggestionType replaces any same-named key from the
     * base map.
     */
    override fun describe() = super.describe() + mapOf("suggestionType" to suggestionType)
}
