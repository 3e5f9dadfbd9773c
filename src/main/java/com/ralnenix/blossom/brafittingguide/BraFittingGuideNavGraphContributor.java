package com.ralnenix.blossom.brafittingguide;

import androidx.compose.ui.window.DialogProperties;
import androidx.navigation.NavDestinationBuilder;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.compose.DialogNavigator;
import androidx.navigation.compose.DialogNavigatorDestinationBuilder;

import com.ralnenix.ogkit.navigation.NavGraphContributor;

import kotlin.collections.EmptyMap;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;

public final class BraFittingGuideNavGraphContributor implements NavGraphContributor {
    public static final int $stable = 0;

    @Override
    public final void createNavGraphEntries(NavGraphBuilder builder) {
        ComposableSingletons$BraFittingGuideNavGraphContributorKt.INSTANCE.getClass();
        Function3 contentLambda = ComposableSingletons$BraFittingGuideNavGraphContributorKt.getLambda$_566246247$bra_fitting_guide_release();
        EmptyMap emptyArguments = EmptyMap.INSTANCE;
        // Default dialog properties, so the dialog uses the platform's standard dismiss behaviour.
        DialogProperties dialogProperties = new DialogProperties();
        NavDestinationBuilder destinationBuilder = new DialogNavigatorDestinationBuilder((DialogNavigator) builder.provider.getNavigator(DialogNavigator.class),
                Reflection.factory.getOrCreateKotlinClass(BraFittingGuideRoute.class), emptyArguments, dialogProperties, contentLambda);
        // The destination only becomes navigable once added to the builder's destination list.
        builder.destinations.add(destinationBuilder.build());
    }
}
