package com.ralnenix.blossom.ui.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * General dimensions to be used in styling the Design System.
 * @property shape Dimensions related to the shape of foundations and components.
 * @property spacing Dimensions related to spacing between elements.
 */
@Immutable
data class SunshineDimensions(
        val shape: Shape = Shape(),
        val spacing: Spacing = Spacing()
) {
    /**
     * Collection of shape related dimensions.
     *
     * @property full Dimension for fully rounded shape.
     * @property large Dimension for large rounded shape.
     * @property medium Dimension for medium rounded shape.
     * @property none Dimension for no rounding.
     * @property small Dimension for little rounding.
     *
     * @property extra Additional shape related dimensions.
     */
    @Immutable
    data class Shape(
            val full: Dp = 64.dp,
            val large: Dp = 32.dp,
            val medium: Dp = 8.dp,
            val none: Dp = 0.dp,
            val small: Dp = 4.dp,

            val extra: Extra = Extra()
    ) {
        /**
         * Collection of additional shape related dimensions.
         * @property small Small additional dimension.
         */
        @Immutable
        data class Extra(
                val small: Dp = 2.dp
        )
    }

    /**
     * Collection of spacing related dimensions.
     *
     * @property none Zero padding.
     *
     * @property _2 Padding of 2dp.
     * @property _4 Padding of 4dp.
     * @property _8 Padding of 8dp.
     * @property _12 Padding of 12dp.
     * @property _16 Padding of 16dp.
     * @property _20 Padding of 20dp.
     * @property _24 Padding of 24dp.
     * @property _32 Padding of 32dp.
     * @property _40 Padding of 40dp.
     * @property _48 Padding of 48dp.
     * @property _64 Padding of 64dp.
     */
    @Immutable
    data class Spacing(
            val _12: Dp = 12.dp,
            val _16: Dp = 16.dp,
            val _2: Dp = 2.dp,
            val _20: Dp = 20.dp,
            val _24: Dp = 24.dp,
            val _32: Dp = 32.dp,
            val _4: Dp = 4.dp,
            val _40: Dp = 40.dp,
            val _48: Dp = 48.dp,
            val _64: Dp = 64.dp,
            val _8: Dp = 8.dp,
            val none: Dp = 0.dp
    )
}
