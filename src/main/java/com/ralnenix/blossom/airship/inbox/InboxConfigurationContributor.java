/*
 * Contributes one fixed inbox setting to the configuration system: a flow that emits a single list
 * holding one PartialConfiguration, reported with the highest possible priority.
 */
package com.ralnenix.blossom.airship.inbox;


import com.ralnenix.ogkit.base.configuration.ConfigurationContributor;
import com.ralnenix.ogkit.base.configuration.PartialConfiguration;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class InboxConfigurationContributor implements ConfigurationContributor {
    public static final int $stable = 8;
    private final Flow partialConfigurations;
    private final int priority;

    public InboxConfigurationContributor() {
        List listOf = CollectionsKt.listOf("custom", "showPushOptInOnEmptyOverview");
        // flowOf emits the list once and completes, so every collector gets the same entry built
        // from "inbox", "false" and the two-key list.
        this.partialConfigurations = FlowKt.flowOf(CollectionsKt.listOf(new PartialConfiguration("inbox", "false", listOf)));
        // Integer.MAX_VALUE is the largest int, so no contributor can report a higher number.
        this.priority = Integer.MAX_VALUE;
    }

    @Override
    public final Flow getPartialConfigurations() {
        return this.partialConfigurations;
    }

    @Override
    public final int getPriority() {
        return this.priority;
    }
}
