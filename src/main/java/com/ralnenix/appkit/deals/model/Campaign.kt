/*
 * Models a deals campaign decoded with kotlinx.serialization: a Campaign carries its dates,
 * optional banner, title, deals and one Game. Both dates are read as ISO-8601 strings into Instant
 * values. The "type" field in the game's JSON selects ShakeADeal, ScratchADeal or TapADeal by
 * matching each subclass's SerialName.
 */
package com.ralnenix.appkit.deals.model

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * No property has a default, so with default Json settings every key, including nullable ones such
 * as banner, must appear in the input, null where absent.
 */
@Serializable
data class Campaign(
    val id: String,
    val banner: Banner?,
    @Serializable(with = InstantIso8601Serializer::class)
    val startDate: Instant,
    @Serializable(with = InstantIso8601Serializer::class)
    val endDate: Instant,
    val title: Asset.Text,
    val game: Game,
    val deals: Deals,
) {

    @Serializable
    data class Banner(
        val id: String,
        val image: Asset.Image,
        val title: Asset.Text?,
        val subtitle: Asset.Text?,
        val index: Int,
    )

    /**
     * For example, {"type":"TapADeal", ...} decodes to TapADeal; no subclass may declare a
     * property named "type", since that key holds the discriminator.
     */
    @Serializable
    @JsonClassDiscriminator("type")
    sealed interface Game {
        /**
         * These shared members let callers read title, text and layers from any Game without
         * checking which subclass it is.
         */
        val title: Asset.Text
        val text: Asset.Text?
        val background: List<Asset>?
        val foreground: List<Asset>?
        val onboarding: Onboarding?

        @Serializable
        data class Onboarding(
            val content: Asset.Video,
        )

        @Serializable
        @SerialName("ShakeADeal")
        data class ShakeADeal(
            override val title: Asset.Text,
            override val text: Asset.Text?,
            val image: Asset.Media,
            override val background: List<Asset>?,
            override val foreground: List<Asset>?,
            override val onboarding: Onboarding?,
            val countdown: Int,
        ) : Game

        @Serializable
        @SerialName("ScratchADeal")
        data class ScratchADeal(
            override val title: Asset.Text,
            override val text: Asset.Text?,
            val image: Asset.Media,
            override val background: List<Asset>?,
            override val foreground: List<Asset>?,
            override val onboarding: Onboarding?,
            val scratchPercentage: Double,
        ) : Game

        /**
         * Unlike the other two games, TapADeal adds only image and no numeric setting.
         */
        @Serializable
        @SerialName("TapADeal")
        data class TapADeal(
            override val title: Asset.Text,
            override val text: Asset.Text?,
            val image: Asset.Media,
            override val background: List<Asset>?,
            override val foreground: List<Asset>?,
            override val onboarding: Onboarding?,
        ) : Game
    }

}
