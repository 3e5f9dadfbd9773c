package com.ralnenix.blossom.deals.navigation;

import androidx.navigation.ActivityNavigatorDestinationBuilder;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.Navigator;
import androidx.navigation.compose.ComposeNavigator;

import com.ralnenix.ogkit.navigation.NavGraphContributor;

import java.util.Map;

import kotlin.collections.EmptyMap;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Reflection;

/**
 * Registers the deals screen as one destination keyed by the DealsRoute type, with no extra type
 * mappings for route arguments.
 */
public final class DealsNavGraphContributor implements NavGraphContributor {
    public static final int $stable = 0;

    @Override
    public final void createNavGraphEntries(NavGraphBuilder builder) {
        // Reuses one shared composable lambda held in a singleton holder, so each graph build gets
        // the same content instance.
        Function4 content = ComposableSingletons$DealsNavGraphContributorKt.getLambda$_1508582777$x_a_deal_release();
        Map map = EmptyMap.INSTANCE;
        // The navigator is looked up from the graph's provider, so it must already be registered
        // there before this runs.
        Navigator composeNavigator = builder.provider.getNavigator(ComposeNavigator.class);
        ActivityNavigatorDestinationBuilder destinationBuilder = new ActivityNavigatorDestinationBuilder((ComposeNavigator) composeNavigator, Reflection.factory.getOrCreateKotlinClass(DealsRoute.class), map, content);
        // The destination exists only once it is added here; building without adding leaves it
        // unreachable.
        builder.destinations.add(destinationBuilder.build());
    }
}
