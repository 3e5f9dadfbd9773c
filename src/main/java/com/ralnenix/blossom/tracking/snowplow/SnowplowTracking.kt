/*
 * Turns the tracking kit's Snowplow events into Snowplow library events and sends them through the
 * library's default tracker. Global context parameters are passed on to the GlobalContextHolder,
 * which the tracker reads back when it builds each event's contexts.
 */
package com.ralnenix.blossom.tracking.snowplow

import com.ralnenix.appkit.tracking.services.snowplow.SnowplowAnalytics
import com.ralnenix.appkit.tracking.services.snowplow.SnowplowEvent
import com.ralnenix.blossom.tracking.snowplow.context.GlobalContextHolder
import com.snowplowanalytics.snowplow.Snowplow
import com.snowplowanalytics.snowplow.event.ScreenView
import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.ralnenix.appkit.tracking.services.snowplow.GlobalContextParameter

class SnowplowTracking(private val globalContextHolder: GlobalContextHolder) : SnowplowAnalytics {
    override fun logEvent(event: SnowplowEvent) {
        with(
            when (event) {
                is SnowplowEvent.ScreenView -> {
                    // Only the name goes through the constructor, so the screen type is set
                    // afterwards.
                    ScreenView(event.name).apply { type = event.type }
                }
                is SnowplowEvent.SelfDescribing -> SelfDescribing(
                    event.schemaUri,
                    event.data
                )
                else -> null
            }
        ) {
            // Unmatched event kinds map to null and are dropped; nothing is sent either when no
            // default tracker exists, since ?. then skips track.
            if (this != null) {
                Snowplow.defaultTracker?.track(this)
            }
        }
    }

    /**
     * This replaces the holder's earlier contexts rather than adding to them.
     */
    override fun setGlobalContext(data: ArrayList<GlobalContextParameter>) {
        globalContextHolder.setGlobalContext(data)
    }
}
