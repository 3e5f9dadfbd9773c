package com.ralnenix.ogkit.web;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.navigation.ActivityNavigatorDestinationBuilder;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.compose.ComposeNavigator;

import com.ralnenix.ogkit.navigation.NavGraphContributor;

import kotlin.collections.EmptyMap;
import kotlin.jvm.internal.Reflection;

/**
 * Registers the single web screen in the app's navigation graph.
 */
public final class WebNavGraphContributor implements NavGraphContributor {
    @Override
    public final void createNavGraphEntries(NavGraphBuilder navGraphBuilder) {
        // Shared composable singleton used as the screen content for every WebRoute entry.
        ComposableLambdaImpl content = ComposableSingletons$WebNavGraphContributorKt._lambda$_1457815775;
        // Binds the destination to WebRoute with no custom argument types, using the Compose
        // navigator from the graph's provider.
        ActivityNavigatorDestinationBuilder destinationBuilder = new ActivityNavigatorDestinationBuilder((ComposeNavigator) navGraphBuilder.provider.getNavigator(ComposeNavigator.class),
                Reflection.factory.getOrCreateKotlinClass(WebRoute.class), EmptyMap.INSTANCE, content);
        // The destination only becomes reachable once it is added to the graph here.
        navGraphBuilder.destinations.add(destinationBuilder.build());
    }
}
