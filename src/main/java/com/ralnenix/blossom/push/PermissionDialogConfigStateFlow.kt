/*
 * Each collect call collects upstream anew through a fresh PermissionDialogConfigStateCollector,
 * so a null from upstream reaches the collector as the default configuration instead.
 */
package com.ralnenix.blossom.push

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PermissionDialogConfigStateFlow(private val upstream: Flow<FeatureConfiguration?>, private val defaultConfiguration: FeatureConfiguration) : Flow<FeatureConfiguration?> {
    override                 suspend             fun collect(collector: FlowCollector<FeatureConfiguration?>) = upstream.collect(PermissionDialogConfigStateCollector(collector, defaultConfiguration))
}
