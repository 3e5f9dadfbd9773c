/*
 * Entry composable for the add-to-basket success route: it gets a view model from Koin, collects
 * its state, and hands that state and the view model's onEvent to the content composable, which is
 * an extension on the current catalog scope.
 */
package com.ralnenix.blossom.productdetail.addtobasketsuccess.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.ralnenix.blossom.productdetail.AddToBasketSuccessRoute
import com.ralnenix.blossom.productdetail.addtobasketsuccess.ui.screens.AddToBasketSuccessScreen as AddToBasketSuccessScreenContent
import com.ralnenix.ogkit.ui.catalog.LocalCatalogScope
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun AddToBasketSuccessScreen(route: AddToBasketSuccessRoute) {
    val catalogScope = LocalCatalogScope.current

    // The route is passed as a Koin parameter so the view model's definition can receive it when
    // the view model is created.
    val viewModel = koinViewModel<AddToBasketSuccessViewModel> {
        parametersOf(route)
    }

    val state by viewModel.state.collectAsState()

    // Imported under another name because this composable has the same name.
    catalogScope.AddToBasketSuccessScreenContent(
        state = state,
        onEvent = viewModel::onEvent
    )
}
