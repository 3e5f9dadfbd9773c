/*
 * Acts as a Snowplow context generator that attaches one app context, holding the tenant locale
 * and web domain, to each event. Both values are read again on every event, from the current base
 * URL state and the tenant, so changes show up in later events.
 */
package com.ralnenix.blossom.tracking.snowplow.context

import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.tenant.TenantRepository
import com.ralnenix.ogkit.base.tenant.getLocale
import com.snowplowanalytics.core.tracker.TrackerEvent
import com.snowplowanalytics.snowplow.globalcontexts.ContextGenerator
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson
import kotlinx.coroutines.flow.StateFlow

class AppContext(private val tenantRepository: TenantRepository, private val baseUrl: StateFlow<BaseUrlFeatureConfiguration>) : ContextGenerator {
    /**
     * Does nothing with the event.
     */
    override fun filterEvent(event: TrackerEvent) = Unit

    override fun generateContexts(event: TrackerEvent): List<SelfDescribingJson> {
        val domain = baseUrl.value.web.removePrefix("https://").removePrefix("www.")
        val locale = tenantRepository.tenant.getLocale().toString()
        val values = mapOf(
            "locale" to locale,
            "domain" to domain,
        )
        val contextJson = SelfDescribingJson(APP_SCHEMA, values)

        return listOf(contextJson)
    }

    companion object {
        private const val APP_SCHEMA = "iglu:eu.witt.gruppe/app/jsonschema/1-0-0"
    }
}
