/*
 * Wraps the state and event callback in a spec and hands it to the catalog scope's retrieve,
 * returning whatever retrieve returns.
 */
package com.ralnenix.blossom.productdetail.addtobasketsuccess.ui.screens

import androidx.compose.runtime.Composable
import com.ralnenix.blossom.productdetail.addtobasketsuccess.ui.AddToBasketSuccessContract
import com.ralnenix.ogkit.ui.catalog.CatalogScope

@Composable
fun CatalogScope.AddToBasketSuccessScreen(state: AddToBasketSuccessContract.State, onEvent: (AddToBasketSuccessContract.Event) -> Unit) =
    retrieve(AddToBasketSuccessScreenSpec(state, onEvent))
