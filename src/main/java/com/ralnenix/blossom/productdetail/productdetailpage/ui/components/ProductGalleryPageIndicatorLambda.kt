/*
 * Holds PageIndicator's arguments so the call can be repeated with a supplied Composer, forwarding
 * the stored values unchanged each time.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

@Suppress("LambdaWithoutNamedArguments")
/**
 * Restarts the [PageIndicator] composable with the arguments it was first called with.
 */
internal class ProductGalleryPageIndicatorLambda(
    private val pageCount: Int,
    private val currentPage: Int,
    private val modifier: Modifier,
    private val visible: Boolean,
    changed: Int,
    private val defaults: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        // The changed flags always come from updateChangedFlags(1), while defaults is passed on
        // exactly as stored.
        PageIndicator(pageCount, currentPage, modifier, visible, p1, updateChangedFlags(1), defaults)
    }
}
