package com.ralnenix.blossom.assortment;

import androidx.navigation.ActivityNavigatorDestinationBuilder;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.compose.ComposeNavigator;

import com.ralnenix.ogkit.navigation.NavGraphContributor;

import kotlin.collections.EmptyMap;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;

/**
 * Adds the assortment screen as a composable destination keyed by its route class.
 */
public final class AssortmentNavGraphContributor implements NavGraphContributor {
    public static final int $stable = 0;

    @Override
    public final void createNavGraphEntries(NavGraphBuilder navGraphBuilder) {
        ComposableSingletons$AssortmentNavGraphContributorKt.INSTANCE.getClass();
        Function4 content = ComposableSingletons$AssortmentNavGraphContributorKt.getLambda$_750279330$ui_release();
        // The route declares no argument types.
        EmptyMap destinationArgs = EmptyMap.INSTANCE;
        // The compose navigator must already be registered in the provider, since the destination
        // is built against it.
        ComposeNavigator composeNavigator = (ComposeNavigator) navGraphBuilder.provider.getNavigator(ComposeNavigator.class);
        ReflectionFactory reflectionFactory = Reflection.factory;
        KClass kClass = reflectionFactory.getOrCreateKotlinClass(AssortmentRoute.class);
        ActivityNavigatorDestinationBuilder activityNavigatorDestinationBuilder = new ActivityNavigatorDestinationBuilder(composeNavigator, kClass, destinationArgs, content);
        // The built destination is added straight to the graph under construction.
        navGraphBuilder.destinations.add(activityNavigatorDestinationBuilder.build());
    }
}
