package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.Interaction.Search.SuggestionCategorySelected")
data object SuggestionCategorySelected : Interaction.Search("Category") {
    /**
     * Hard-coded text keeps toString output unchanged even if the object is renamed.
     */
    override fun toString(): String = "SuggestionCategorySelected"
}
