package com.ralnenix.blossom.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object Theme {

    /**
     * Each getter reads the value provided by the nearest enclosing provider of its local, so
     * results differ per subtree.
     */
    val assets: SunshineAssets
        @Composable @ReadOnlyComposable get() = LocalSunshineAssets.current

    val colors: SunshineColors
        @Composable @ReadOnlyComposable get() = LocalSunshineColors.current

    val dimensions: SunshineDimensions
        @Composable @ReadOnlyComposable get() = LocalSunshineDimensions.current

    val typography: SunshineTypography
        @Composable @ReadOnlyComposable get() = LocalSunshineTypography.current

    /** The shape of the buttons: corners rounded by the small shape dimension. */
    val shape: RoundedCornerShape
        @Composable @ReadOnlyComposable get() = RoundedCornerShape(dimensions.shape.small)
}
