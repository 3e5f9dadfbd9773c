/*
 * One function object serves several assortment callbacks, chosen by kind. Each branch casts the
 * incoming value unchecked and often reads or writes the shared MutableState. Kinds 0, 4 and the
 * default forward a value to callback and store a result in state. Kind 1 clears a loading flag,
 * and kinds 2 and 3 add dimension rows to a lazy list.
 */
package com.ralnenix.blossom.assortment.ui.components

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.MutableState
import coil3.compose.AsyncImagePainter
import com.ralnenix.appkit.nativeui.model.ui.ProductDimensions
import com.ralnenix.blossom.assortment.data.Tab
import com.ralnenix.blossom.search.ui.SearchBarState
import com.ralnenix.blossom.storefinder.ui.overview.StoreFinderContract

internal class AssortmentListCallbacks(
    private val callback: ((Any?) -> Unit)?,
    private val state: MutableState<Any?>,
    private val kind: Int
) : (Any?) -> Unit{
    /**
     * Same as the primary constructor, with state taken first.
     */
    constructor(state: MutableState<Any?>, callback: ((Any?) -> Unit)?, kind:Int) : this(callback, state, kind)

    override fun invoke(state: Any?) {
        when (kind) {
            0 -> {
                // A value of another type throws ClassCastException, and a null callback throws at
                // the !! call.
                state as Tab
                callback!!.invoke(state)
                // The callback runs before the tab is stored, so during it state still holds the
                // previous tab.
                this.state.value = state
            }
            1 -> { // image loaded
                state as AsyncImagePainter.State.Success
                // A successful load sets state to false before the optional callback runs.
                this.state.value = false
                callback?.invoke(state)
            }
            2 -> { // FlatDimensionList
                state as LazyListIntervalContent
                val flatState = this.state as MutableState<ProductDimensions.ProductDimension>

                // The list order is header, then one row per variant, then the sheet content. The
                // variant count is read once here, so a later state change does not resize these
                // items.
                state.item { flatDimensionHeader(flatState) }
                flatState.value.let { dimension ->
                    val variants = dimension.variants
                    state.items(
                        count = variants.size,
                    ) { flatDimensionItem(variants, it, callback, flatState) }
                    state.item {
                        VariantSelectionSheetContent()
                    }
                }
            }
            3 -> { // NestedDimensionList
                state as LazyListIntervalContent
                val nestedState = this.state as MutableState<ProductDimensions.NestedDimensions>

                nestedState.value.let { nestedDimensions ->
                    val entries = nestedDimensions.entries
                    state.items(
                        count = entries.size,
                    ) { nestedDimensionItem(entries, it, callback, nestedState) }
                }
            }
            4 -> { // VariantClickHandler
                val link = state as ProductDimensions.ProductDimension.VariantLink
                val dimension = this.state.value as ProductDimensions.ProductDimension

                val variants = dimension.variants
                // Each variant equal to link becomes selected and every other one is cleared. For
                // example, variants A, B, C with link B give false, true, false.
                val updatedVariants =
                    variants.map { variant ->
                        if (variant == link) variant.copy(isSelected = true)
                        else variant.copy(isSelected = false)
                    }
                // Update the state with the new dimension
                this.state.value = dimension.copy(variants = updatedVariants)
                // State is replaced before the callback, so the callback already sees the new
                // selection.
                callback!!.invoke(link)
            }
            else -> {
                // Default kind: the query string is sent as a Query event, then copied into the
                // SearchBarState held in state.
                state as String
                callback!!.invoke(StoreFinderContract.Event.Query(state))
                this.state.value = (this.state.value as SearchBarState).copy(query = state)
            }
        }
    }
}
