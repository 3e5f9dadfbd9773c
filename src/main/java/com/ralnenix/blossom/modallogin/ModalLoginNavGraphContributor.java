package com.ralnenix.blossom.modallogin;

import androidx.compose.ui.window.DialogProperties;
import androidx.navigation.NavDestinationBuilder;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.Navigator;
import androidx.navigation.compose.DialogNavigator;
import androidx.navigation.compose.DialogNavigatorDestinationBuilder;

import com.ralnenix.ogkit.navigation.NavGraphContributor;

import java.util.Map;

import kotlin.collections.EmptyMap;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;

/**
 * Registers the modal login screen as a dialog destination, so it shows on top of the current
 * screen instead of replacing it.
 */
public final class ModalLoginNavGraphContributor implements NavGraphContributor {
    public static final int $stable = 0;

    @Override
    public final void createNavGraphEntries(NavGraphBuilder builder) {
        // Shared composable singleton used as the dialog body each time the graph is built.
        Function3 content = ComposableSingletons$ModalLoginNavGraphContributorKt.getLambda$1155237797$modallogin_release();
        Map map = EmptyMap.INSTANCE;
        // Default dialog properties; any change to dismiss behaviour or sizing belongs here.
        DialogProperties dialogProperties = new DialogProperties();
        // Requires a DialogNavigator in the graph's provider; a plain compose navigator would not
        // show this route as a dialog.
        Navigator dialogNavigator = builder.provider.getNavigator(DialogNavigator.class);
        NavDestinationBuilder destinationBuilder = new DialogNavigatorDestinationBuilder((DialogNavigator) dialogNavigator, Reflection.factory.getOrCreateKotlinClass(ModalLoginRoute.class), map, dialogProperties, content);
        // The dialog route only becomes navigable after it is added to the graph.
        builder.destinations.add(destinationBuilder.build());
    }
}
