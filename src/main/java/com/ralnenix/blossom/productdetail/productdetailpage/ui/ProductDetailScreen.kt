/*
 * Shows the product detail page for a route. A Koin view model created with that route supplies
 * state, and the catalog scope renders that state along with the view model's event handler and
 * effect stream. The screen also looks up the route's back-stack entry and sends its
 * SavedStateHandle to the view model each time that entry resumes.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry

import com.ralnenix.blossom.productdetail.ProductDetailRoute
import com.ralnenix.blossom.productdetail.productdetailpage.ui.screens.ProductDetailScreen
import com.ralnenix.ogkit.navigation.LocalNavController
import com.ralnenix.ogkit.ui.catalog.LocalCatalogScope

import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

import timber.log.Timber

@Composable
fun ProductDetailScreen(
    route: ProductDetailRoute,
){
    val scope = LocalCatalogScope.current

    // The route is passed as a Koin parameter, so the view model is built for this specific route.
    val viewModel = koinViewModel<ProductDetailViewModel> { parametersOf(route) }
    val state by viewModel.state.collectAsState()

    val navController = LocalNavController.current
    // Entry of this route on the back stack, or null if the stack is empty or the route is not on it
    val navBackStackEntry: NavBackStackEntry? = remember(ProductDetailRoute::class) {
        // The remember key is a constant class reference, so the lookup runs once while this
        // composable stays composed.
        if (navController.currentBackStackEntry == null) {
            null
        } else {
            try {
                navController.getBackStackEntry<ProductDetailRoute>()
            } catch (e: IllegalArgumentException) {
                // getBackStackEntry throws IllegalArgumentException when no entry matches, so that
                // case is logged and treated as having no entry.
                Timber.e(e)
                null
            }
        }
    }
    // Keying on the entry means that a different entry gets a fresh observer, and the old observer
    // is removed.
    DisposableEffect(navBackStackEntry) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && navBackStackEntry != null) {
                viewModel.onEvent(
                    ProductDetailContract.Event.SavedStateHandleAvailable(navBackStackEntry.savedStateHandle)
                )
            }
        }

        // An observer added to an already resumed lifecycle still receives ON_RESUME, so the
        // handle is also delivered on first composition.
        navBackStackEntry?.lifecycle?.addObserver(observer)

        onDispose {
            navBackStackEntry?.lifecycle?.removeObserver(observer)
        }
    }

    scope.ProductDetailScreen(state, viewModel::onEvent, viewModel.effect)
}
