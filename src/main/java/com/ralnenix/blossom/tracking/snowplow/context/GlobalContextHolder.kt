/*
 * Acts as a context generator that returns the most recently set global contexts for each event.
 * The setter converts the parameters and swaps in the whole list with one assignment.
 */
package com.ralnenix.blossom.tracking.snowplow.context

import com.ralnenix.appkit.tracking.services.snowplow.GlobalContextParameter
import com.snowplowanalytics.core.tracker.TrackerEvent
import com.snowplowanalytics.snowplow.globalcontexts.ContextGenerator
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

class GlobalContextHolder : ContextGenerator {

    /**
     * Empty until setGlobalContext runs, so earlier events get no contexts from here.
     */
    private var contextParameter: List<SelfDescribingJson> = emptyList()

    override fun filterEvent(event: TrackerEvent) = Unit

    override fun generateContexts(event: TrackerEvent): List<SelfDescribingJson> {
        return contextParameter
    }

    fun setGlobalContext(data: ArrayList<GlobalContextParameter>) {
        // An empty input clears every context.
        contextParameter = data.map { gcp ->
             SelfDescribingJson(
                 gcp.schema,
                 gcp.data
             )
         }
     }
}
