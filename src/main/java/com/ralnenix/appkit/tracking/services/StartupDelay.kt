/*
 * Suspends the caller for 500 ms and emits nothing to the config collector.
 */
package com.ralnenix.appkit.tracking.services

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class StartupDelay {
    suspend operator fun invoke(collector: FlowCollector<ServiceConfig?>) {
        delay(500)
    }
}
