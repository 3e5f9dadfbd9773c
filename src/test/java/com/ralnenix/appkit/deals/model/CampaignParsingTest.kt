package com.ralnenix.appkit.deals.model

import com.ralnenix.appkit.deals.data.ResolvedCampaign
import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The deals game (job D1): the deals service's campaigns (the stub server's data file) decode into
 * the app's campaign models, one game type each, with the JSON setup DealsNetworkDataSource gives
 * its client; a deal or a campaign of a type the app does not know is dropped from its list, while
 * a single campaign of an unknown game fails.
 */
class CampaignParsingTest {

    // DealsNetworkDataSource's content negotiation: unknown response fields are skipped
    private val json = Json { ignoreUnknownKeys = true }

    private fun JsonObject.with(key: String, value: JsonObject) = JsonObject(this + (key to value))

    @Test
    fun eachGameTypeDecodesAndUnknownDealsAndCampaignsAreDroppedFromTheirLists() {
        val file = json.parseToJsonElement(File("stubs/server/data/deals-campaigns.json").readText()).jsonObject
        val byId = json.decodeFromJsonElement(Campaigns.serializer(), file).items.associateBy { it.id }

        assertEquals(0.6, (byId.getValue("summer-deals").game as Campaign.Game.ScratchADeal).scratchPercentage, 0.0)
        assertEquals(3, (byId.getValue("shake-deals").game as Campaign.Game.ShakeADeal).countdown)
        assertTrue(byId.getValue("tap-deals").game is Campaign.Game.TapADeal)
        assertEquals("SOMMER10", (byId.getValue("summer-deals").deals.items!!.first() as Deal.Code).code)
        assertTrue(byId.getValue("shake-deals").deals.items!!.single() is Deal.Voucher)

        // the single campaign as the service answers it, with one deal of an unknown type added
        val summer = file.getValue("items").jsonArray.first().jsonObject
        val deals = summer.getValue("deals").jsonObject
        val unknownDeal = JsonObject(mapOf("type" to JsonPrimitive("lottery"), "id" to JsonPrimitive("x")))
        val withUnknownDeal = summer.with("deals", JsonObject(deals + ("items" to JsonArray(deals.getValue("items").jsonArray + unknownDeal))))
        assertEquals(2, json.decodeFromJsonElement(ResolvedCampaign.serializer(), withUnknownDeal).campaign.deals.items!!.size)

        val unknownGame = summer.with("game", JsonObject(summer.getValue("game").jsonObject + ("type" to JsonPrimitive("SpinADeal"))))
        val list = JsonObject(mapOf("items" to JsonArray(listOf(unknownGame, summer))))
        assertEquals(listOf("summer-deals"), json.decodeFromJsonElement(Campaigns.serializer(), list).items.map { it.id })
        assertTrue(runCatching { json.decodeFromJsonElement(ResolvedCampaign.serializer(), unknownGame) }.isFailure)
    }
}
