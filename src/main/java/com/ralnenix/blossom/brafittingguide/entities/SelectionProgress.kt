/*
 * Serializable record of the chosen sizes, fits and category, plus one shared uninitialized
 * instance to start from.
 */
package com.ralnenix.blossom.brafittingguide.entities

import kotlinx.serialization.Serializable

@Serializable
data class SelectionProgress(
    val underbustSize: String,
    val cupSize: String,
    val underbustFit: BraFit,
    val cupFit: BraFit,
    val category: BraCategory
) {
    companion object {
        private const val UNINITIALIZED: String = "UNINITIALIZED"
        /**
         * Every string, including BraCategory's three, is the private marker and both fits are
         * BraFit.OK, so data-class equality matches only that exact combination.
         */
        @JvmField
        val uninitialized = SelectionProgress(
            UNINITIALIZED,
            UNINITIALIZED,
            BraFit.OK,
            BraFit.OK,
            category = BraCategory(UNINITIALIZED,UNINITIALIZED,UNINITIALIZED)
        )
    }
}
