package com.ralnenix.blossom.search;

import androidx.navigation.ActivityNavigatorDestinationBuilder;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.compose.ComposeNavigator;

import com.ralnenix.ogkit.navigation.NavGraphContributor;

import kotlin.collections.EmptyMap;
import kotlin.jvm.internal.Reflection;

public final class SearchNavGraphContributor implements NavGraphContributor {

  public static final int $stable = 0;

  @Override
  public void createNavGraphEntries(NavGraphBuilder navGraphBuilder) {
    // Registers SearchRoute, keyed by its Kotlin class, with no typed arguments and the composable
    // from ComposableSingletons$SearchNavGraphContributorKt.
    ActivityNavigatorDestinationBuilder destinationBuilder = new ActivityNavigatorDestinationBuilder(
        (ComposeNavigator) navGraphBuilder.provider.getNavigator(
            ComposeNavigator.class),
        Reflection.getOrCreateKotlinClass(SearchRoute.class),
        EmptyMap.INSTANCE,
        ComposableSingletons$SearchNavGraphContributorKt.getLambda$825063756$search_release()
    );
    // Until the built destination is added, SearchRoute cannot be navigated to.
    navGraphBuilder.destinations.add(destinationBuilder.build());
  }
}
