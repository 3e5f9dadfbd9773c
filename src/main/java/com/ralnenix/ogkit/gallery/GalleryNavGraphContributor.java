package com.ralnenix.ogkit.gallery;

import androidx.compose.ui.window.DialogProperties;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.compose.DialogNavigator;
import androidx.navigation.compose.DialogNavigatorDestinationBuilder;

import com.ralnenix.ogkit.navigation.NavGraphContributor;

import kotlin.collections.EmptyMap;
import kotlin.jvm.internal.Reflection;

public final class GalleryNavGraphContributor implements NavGraphContributor {
    @Override // com.ralnenix.ogkit.navigation.NavGraphContributor
    public final void createNavGraphEntries(NavGraphBuilder navGraphBuilder) {
        // Needs a DialogNavigator in the provider; a different navigator type breaks the cast.
        DialogNavigator dialogNavigator = (DialogNavigator) navGraphBuilder.provider.getNavigator(DialogNavigator.class);
        EmptyMap emptyMap = EmptyMap.INSTANCE;
        // Registered as a dialog destination with default DialogProperties, so the gallery opens
        // over the current screen rather than replacing it.
        DialogNavigatorDestinationBuilder dialogNavigatorDestinationBuilder = new DialogNavigatorDestinationBuilder(dialogNavigator, Reflection.factory.getOrCreateKotlinClass(GalleryRoute.class), emptyMap, new DialogProperties(), ComposableSingletons$GalleryNavGraphContributorKt._lambda$_556008830);
        navGraphBuilder.destinations.add(dialogNavigatorDestinationBuilder.build());
    }
}
