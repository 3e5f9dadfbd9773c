package com.ralnenix.appkit.tracking.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Explicit serial name fixes the polymorphic type discriminator, whatever this class's package
 * becomes.
 */
@Serializable
@SerialName("com.ralnenix.appkit.tracking.event.Interaction.Search.HistorySelected")
data object HistorySelected : Interaction.Search("History") {
    override fun toString(): String = "HistorySelected"
}
