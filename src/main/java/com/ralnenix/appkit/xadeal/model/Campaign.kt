/*
 * Holds a campaign record decoded with kotlinx.serialization: banner id, optional texts read
 * through LossyStringSerializer, start and end dates kept as raw strings, and one polymorphic game
 * mechanic.
 */
package com.ralnenix.appkit.xadeal.model

import com.ralnenix.kotlinx.serialization.LossyStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
public data class Campaign(
    public val id: String,
    public val bannerId: String,
    @Serializable(with = LossyStringSerializer::class)
    public val onboardingText: String?,
    @Serializable(with = LossyStringSerializer::class)
    public val offboardingText: String?,
    @Serializable(with = LossyStringSerializer::class)
    public val buttonText: String?,
    public val startDate: String,
    public val endDate: String,
    public val gameMechanic: GameMechanic
) {
    /**
     * The concrete mechanic is picked by the JSON "type" field, matched against each subtype's
     * serial name. For example, {"type":"ShakeADeal","countdown":3} decodes to ShakeADeal(3).
     */
    @Serializable
    @JsonClassDiscriminator("type")
    public sealed interface GameMechanic {
        @Serializable
        @SerialName("ScratchADeal")
        public data class ScratchADeal(public val scratchPercentage: Double) : GameMechanic

        @Serializable
        @SerialName("ShakeADeal")
        public data class ShakeADeal(public val countdown: Int) : GameMechanic

        @Serializable
        @SerialName("TapADeal")
        public data object TapADeal : GameMechanic

        @Serializable
        public data object Unknown : GameMechanic
    }
}
