/*
 * Holds variant selection state as Compose snapshot state, so writes recompose its readers; it
 * starts with the sheet hidden and no dimensions or style.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.screens

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.ralnenix.appkit.nativeui.model.ui.ProductDimensions

class VariantSelectionState {
    var showSheet by mutableStateOf(false)
    var currentDimensions by mutableStateOf<ProductDimensions.Content?>(null)
    var style by mutableStateOf<ProductDimensions.Config.Style?>(null)
}
