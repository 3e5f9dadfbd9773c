package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.Interaction.Search.QuerySubmit")
data class QuerySubmit(val searchTerm: String) : Interaction.Search(null) {

    /**
     * The key comes from the property name, so renaming searchTerm renames the map key.
     */
    override fun describe(): Map<String, Any> = super.describe() + mapOf(
        QuerySubmit::searchTerm.name to searchTerm
    )
}
