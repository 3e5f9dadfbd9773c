/*
 * Registers the store finder's two destinations in the navigation graph: StoreFinderRoute shows
 * the overview screen and StoreDetailRoute shows the detail screen.
 */
package com.ralnenix.blossom.storefinder.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.ralnenix.blossom.storefinder.data.StoresModel
import com.ralnenix.blossom.storefinder.ui.detail.StoreDetailScreen
import com.ralnenix.blossom.storefinder.ui.overview.StoreFinderScreen
import com.ralnenix.ogkit.navigation.NavGraphContributor
import kotlinx.serialization.json.Json
import kotlin.reflect.typeOf

class StoreFinderNavGraphContributor : NavGraphContributor {
    override fun createNavGraphEntries(builder: NavGraphBuilder) {
        builder.apply {
            composable<StoreFinderRoute> {
                StoreFinderScreen()
            }

            // Entry is not a built-in argument type, so typeMap tells navigation to use
            // StoreDetailEntryNavType for it. Without the mapping this route cannot be built or
            // parsed, and toRoute rebuilds the route from the back stack entry.
            composable<StoreDetailRoute>(
                typeMap = mapOf(typeOf<StoresModel.Entry>() to StoreDetailEntryNavType(json = Json)),
            ) { route ->
                StoreDetailScreen(route = route.toRoute())
            }
        }
    }
}
