/*
 * Wraps an upstream flow so that each collection passes its values through a collector picked by
 * an integer class id. Every call to collect builds a fresh WebConfigCollector or
 * PushConfigCollector around the downstream collector, handing it the shared configuration and a
 * variant number, then collects the upstream into it. The flow keeps no state between collections.
 */
package com.ralnenix.ogkit.web

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.push.PushConfigCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The class id is stored as given; any Int is accepted, and ids outside 0..27 fall to the last
 * branch.
 */
internal class WebConfigFlow(
    val upstream: Flow<Any?>,
    val configuration: FeatureConfiguration,
    val classId: Int,
) : Flow<Any?> {

    // The class id picks the collector type and the variant it is created with.
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (classId) {
            // Id 0 is the only WebConfigCollector case below 16, with variant 19.
            0 -> upstream.collect(WebConfigCollector(collector, configuration, 19))
            // Ids 1 to 15 all build a PushConfigCollector; variants climb by 2 from 2 to 8, then
            // from 9 by 2 to 29, so id 5 gives 9.
            1 -> upstream.collect(PushConfigCollector(collector, configuration, 2))
            2 -> upstream.collect(PushConfigCollector(collector, configuration, 4))
            3 -> upstream.collect(PushConfigCollector(collector, configuration, 6))
            4 -> upstream.collect(PushConfigCollector(collector, configuration, 8))
            5 -> upstream.collect(PushConfigCollector(collector, configuration, 9))
            6 -> upstream.collect(PushConfigCollector(collector, configuration, 11))
            7 -> upstream.collect(PushConfigCollector(collector, configuration, 13))
            8 -> upstream.collect(PushConfigCollector(collector, configuration, 15))
            9 -> upstream.collect(PushConfigCollector(collector, configuration, 17))
            10 -> upstream.collect(PushConfigCollector(collector, configuration, 19))
            11 -> upstream.collect(PushConfigCollector(collector, configuration, 21))
            12 -> upstream.collect(PushConfigCollector(collector, configuration, 23))
            13 -> upstream.collect(PushConfigCollector(collector, configuration, 25))
            14 -> upstream.collect(PushConfigCollector(collector, configuration, 27))
            15 -> upstream.collect(PushConfigCollector(collector, configuration, 29))
            // Ids 16 to 24 give WebConfigCollector variants 2 to 18 in steps of 2, so id 20 gives
            // 10.
            16 -> upstream.collect(WebConfigCollector(collector, configuration, 2))
            17 -> upstream.collect(WebConfigCollector(collector, configuration, 4))
            18 -> upstream.collect(WebConfigCollector(collector, configuration, 6))
            19 -> upstream.collect(WebConfigCollector(collector, configuration, 8))
            20 -> upstream.collect(WebConfigCollector(collector, configuration, 10))
            21 -> upstream.collect(WebConfigCollector(collector, configuration, 12))
            22 -> upstream.collect(WebConfigCollector(collector, configuration, 14))
            23 -> upstream.collect(WebConfigCollector(collector, configuration, 16))
            24 -> upstream.collect(WebConfigCollector(collector, configuration, 18))
            // Here the step skips 20, so ids 25, 26 and 27 give 21, 23 and 25.
            25 -> upstream.collect(WebConfigCollector(collector, configuration, 21))
            26 -> upstream.collect(WebConfigCollector(collector, configuration, 23))
            // Any other id, negative or above 27, reaches the else branch below with variant 27.
            27 -> upstream.collect(WebConfigCollector(collector, configuration, 25))
            else -> upstream.collect(WebConfigCollector(collector, configuration, 27))
        }
    }
}
