package com.ralnenix.blossom.productdetail.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density

/**
 * A scope for Hero Layout child composables.
 */
interface HeroLayoutScope {
    /**
     * Specifies that the `modified` element is a hero, and allows setting its width to the given fraction.
     */
    fun Modifier.hero(widthFraction: Float): Modifier = this.then(HeroModifier(widthFraction))

    /**
     * Specifies that the `modified` element should always be rendered full-width underneath the hero element.
     */
    fun Modifier.fullWidth(): Modifier = this.then(FullWidthModifier())

    /**
     * Implementation of the [HeroLayoutScope] modifier to define a hero element
     */
    private class HeroModifier(private val widthFraction: Float) : ParentDataModifier {
        // Any earlier parent data is replaced, so combining hero with fullWidth keeps whichever
        // modifier was applied last.
        override fun Density.modifyParentData(parentData: Any?): Any = HeroMarker(widthFraction)
    }

    /**
     * Implementation of the [HeroLayoutScope] modifier to define a full width element
     */
    private class FullWidthModifier : ParentDataModifier {
        /**
         * The shared singleton is compared by equality in the measure policy, so every full-width
         * child must carry this exact object.
         */
        override fun Density.modifyParentData(parentData: Any?): Any? = FullWidthMarker
    }
}
