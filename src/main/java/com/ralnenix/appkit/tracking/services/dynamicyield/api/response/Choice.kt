/*
 * Models the choice entries of a Dynamic Yield API response as a sealed interface with four
 * variants; each variant carries a name, all but NoChoice carry variations, and each fixes its own
 * Type.
 */
package com.ralnenix.appkit.tracking.services.dynamicyield.api.response

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Encoding and decoding go through ChoiceSerializer rather than the default sealed-class handling.
 */
@Serializable(ChoiceSerializer::class)
sealed interface Choice {

    @Serializable
    data class RecommendationsChoice(
        val name: String,
        val variations: List<@Contextual Any>
    ) : Choice {
        val type: Type = Type.RECS_DECISION
    }

    @Serializable
    data class NoChoice(
        val name: String
    ) : Choice {
        val type: Type = Type.NO_DECISION
    }

    @Serializable
    data class SortChoice(
        val name: String,
        val variations: List<@Contextual Any>
    ) : Choice {
        val type: Type = Type.SORT_DECISION
    }

    @Serializable
    data class CustomChoice(
        val name: String,
        val variations: List<@Contextual Any>
    ) : Choice {
        val type: Type = Type.DECISION
    }

    enum class Type {
        DECISION,
        RECS_DECISION,
        SORT_DECISION,
        NO_DECISION
    }
}
