package com.ralnenix.ogkit.download.ui;

import androidx.navigation.ActivityNavigatorDestinationBuilder;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.compose.ComposeNavigator;

import com.ralnenix.ogkit.navigation.NavGraphContributor;

import kotlin.collections.EmptyMap;
import kotlin.jvm.internal.Reflection;

public final class DownloadNavGraphContributor implements NavGraphContributor {
    @Override // com.ralnenix.ogkit.navigation.NavGraphContributor
    public final void createNavGraphEntries(NavGraphBuilder navGraphBuilder) {
        // The Compose navigator must already be registered with the builder's provider; the cast
        // fails if another navigator type is returned.
        ComposeNavigator composeNavigator = (ComposeNavigator) navGraphBuilder.provider.getNavigator(ComposeNavigator.class);
        EmptyMap emptyMap = EmptyMap.INSTANCE;
        // The route type is the KClass of DownloadRoute, and the empty map means no custom
        // argument type mappings are registered for its properties.
        ActivityNavigatorDestinationBuilder activityNavigatorDestinationBuilder = new ActivityNavigatorDestinationBuilder(composeNavigator, Reflection.factory.getOrCreateKotlinClass(DownloadRoute.class), emptyMap, ComposableSingletons$DownloadNavGraphContributorKt._lambda$_188105741);
        navGraphBuilder.destinations.add(activityNavigatorDestinationBuilder.build());
    }
}
