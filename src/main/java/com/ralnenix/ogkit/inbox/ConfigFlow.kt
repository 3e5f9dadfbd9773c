/*
 * Wraps an upstream flow so that each collection sends its values through an inbox configuration
 * collector chosen by an integer variant, with a default FeatureConfiguration passed along.
 * Nothing runs until collect is called. Each call builds a new wrapper around the caller's
 * collector, then collects the upstream into it.
 */
package com.ralnenix.ogkit.inbox

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [upstream] through the configuration collector selected by [variant],
 * handing [default] to that collector.
 */
public class ConfigFlow(
    private val upstream: Flow<Any?>,
    private val default: FeatureConfiguration,
    private val variant: Int,
) : Flow<Any?> {
    /**
     * Each collect call builds its own wrapping collector, so separate collections share no
     * collector instance.
     */
    public override suspend fun collect(collector: FlowCollector<Any?>) {
        // Variants 0 to 14 pick InboxConfigFlowCollector and 15 to 28 pick
        // InboxUiConfigFlowCollector, each with its own third argument. For example, variant 2
        // gives InboxConfigFlowCollector with 3, and variant 16 gives InboxUiConfigFlowCollector
        // with 2. Negative values and values above 28 fall to the else branch, which uses
        // InboxUiConfigFlowCollector with 28.
        val mapping: FlowCollector<Any?> = when (variant) {
            0 -> InboxConfigFlowCollector(collector, default, 0)
            1 -> InboxConfigFlowCollector(collector, default, 1)
            2 -> InboxConfigFlowCollector(collector, default, 3)
            3 -> InboxConfigFlowCollector(collector, default, 5)
            4 -> InboxConfigFlowCollector(collector, default, 7)
            5 -> InboxConfigFlowCollector(collector, default, 9)
            6 -> InboxConfigFlowCollector(collector, default, 11)
            7 -> InboxConfigFlowCollector(collector, default, 13)
            8 -> InboxConfigFlowCollector(collector, default, 15)
            9 -> InboxConfigFlowCollector(collector, default, 17)
            10 -> InboxConfigFlowCollector(collector, default, 19)
            11 -> InboxConfigFlowCollector(collector, default, 21)
            12 -> InboxConfigFlowCollector(collector, default, 23)
            13 -> InboxConfigFlowCollector(collector, default, 25)
            14 -> InboxConfigFlowCollector(collector, default, 28)
            15 -> InboxUiConfigFlowCollector(collector, default, 0)
            16 -> InboxUiConfigFlowCollector(collector, default, 2)
            17 -> InboxUiConfigFlowCollector(collector, default, 4)
            18 -> InboxUiConfigFlowCollector(collector, default, 6)
            19 -> InboxUiConfigFlowCollector(collector, default, 8)
            20 -> InboxUiConfigFlowCollector(collector, default, 10)
            21 -> InboxUiConfigFlowCollector(collector, default, 12)
            22 -> InboxUiConfigFlowCollector(collector, default, 14)
            23 -> InboxUiConfigFlowCollector(collector, default, 16)
            24 -> InboxUiConfigFlowCollector(collector, default, 18)
            25 -> InboxUiConfigFlowCollector(collector, default, 20)
            26 -> InboxUiConfigFlowCollector(collector, default, 22)
            27 -> InboxUiConfigFlowCollector(collector, default, 24)
            28 -> InboxUiConfigFlowCollector(collector, default, 26)
            else -> InboxUiConfigFlowCollector(collector, default, 28)
        }
        // The upstream is collected only here, so it starts once per collect call, and its values
        // reach the caller only through the chosen wrapper.
        upstream.collect(mapping)
    }
}
