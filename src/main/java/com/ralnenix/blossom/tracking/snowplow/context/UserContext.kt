/*
 * Attaches a user context holding the installation id to each event. Because the lazy delegate is
 * synchronized by default, concurrent first calls still read the store only once, and later events
 * reuse the cached id.
 */
package com.ralnenix.blossom.tracking.snowplow.context

import androidx.datastore.core.DataStore
import com.snowplowanalytics.core.tracker.TrackerEvent
import com.snowplowanalytics.snowplow.globalcontexts.ContextGenerator
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class UserContext(installationIdStore: DataStore<UUID>) : ContextGenerator {
    // Read once from the store on first use, blocking the calling thread
    private val installationId: UUID by lazy {
        // first() waits for the store's first emission, so the calling thread blocks until the id
        // is available.
        runBlocking { installationIdStore.data.first() }
    }

    override fun filterEvent(event: TrackerEvent) = Unit

    override fun generateContexts(event: TrackerEvent): List<SelfDescribingJson> {
        // The id is sent as the UUID's standard hyphenated string.
        return listOf(SelfDescribingJson(USER_SCHEMA, mapOf("id" to installationId.toString())))
    }

    companion object {
        private const val USER_SCHEMA = "iglu:eu.witt.gruppe/nativeUser/jsonschema/1-0-0"
    }
}
