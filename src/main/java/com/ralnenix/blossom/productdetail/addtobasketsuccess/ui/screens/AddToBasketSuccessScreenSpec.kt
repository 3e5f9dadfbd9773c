/*
 * Carries one screen's state and event callback as a ComposableSpec, the value the catalog's
 * retrieve is given for this screen.
 */
package com.ralnenix.blossom.productdetail.addtobasketsuccess.ui.screens

import com.ralnenix.blossom.productdetail.addtobasketsuccess.ui.AddToBasketSuccessContract
import com.ralnenix.ogkit.ui.catalog.ComposableSpec

class AddToBasketSuccessScreenSpec(val state: AddToBasketSuccessContract.State, val onEvent: (AddToBasketSuccessContract.Event) -> Unit) : ComposableSpec {
}
