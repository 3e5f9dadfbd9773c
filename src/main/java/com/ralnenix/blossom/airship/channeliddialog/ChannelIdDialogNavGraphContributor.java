package com.ralnenix.blossom.airship.channeliddialog;

import androidx.compose.ui.window.DialogProperties;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.compose.DialogNavigator;
import androidx.navigation.compose.DialogNavigatorDestinationBuilder;

import com.ralnenix.ogkit.navigation.NavGraphContributor;

import kotlin.collections.EmptyMap;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;

/**
 * Adds the channel id dialog as a dialog destination keyed by its route class.
 */
public final class ChannelIdDialogNavGraphContributor implements NavGraphContributor {
    public static final int $stable = 0;

    @Override
    public final void createNavGraphEntries(NavGraphBuilder navGraphBuilder) {
        ComposableSingletons$ChannelIdDialogNavGraphContributorKt.INSTANCE.getClass();
        Function3 content = ComposableSingletons$ChannelIdDialogNavGraphContributorKt.getLambda$121327673$airship_release();
        // The route declares no argument types.
        EmptyMap destinationArgs = EmptyMap.INSTANCE;
        // Default dialog properties are used.
        DialogProperties dialogProperties = new DialogProperties();
        // The dialog navigator must already be registered in the provider, since the destination
        // is built against it.
        DialogNavigator dialogNavigator = (DialogNavigator) navGraphBuilder.provider.getNavigator(DialogNavigator.class);
        ReflectionFactory reflectionFactory = Reflection.factory;
        KClass kClass = reflectionFactory.getOrCreateKotlinClass(ChannelIdDialogRoute.class);
        DialogNavigatorDestinationBuilder dialogNavigatorDestinationBuilder = new DialogNavigatorDestinationBuilder(dialogNavigator, kClass, destinationArgs, dialogProperties, content);
        navGraphBuilder.destinations.add(dialogNavigatorDestinationBuilder.build());
    }
}
