package com.ralnenix.blossom.ui.theme

import com.ralnenix.appkit.l10n.OGL10n

/**
 * Collection of configuration relevant properties for a Sunshine theme.
 */
interface SunshineThemeConfiguration {

    /** The localization source used in a theme. */
    val l10n: OGL10n

    /** The `SunshineAssets` used for a theme. */
    val assets: SunshineAssets get() = DefaultSunshineAssets

    /** The `SunshineDimensions` used for a theme. */
    val dimensions: SunshineDimensions get() = DefaultSunshineDimensions

    /** The `SunshineTypography` used for a theme. */
    val typography: SunshineTypography get() = DefaultSunshineTypography

    /** The `SunshineColors` used for a theme. */
    val colors: SunshineColors get() = DefaultSunshineColors
}
