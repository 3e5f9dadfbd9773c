package com.ralnenix.ogkit.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Written for the build: the OG theme that callers name (OGThemeConfiguration, OGThemeConfig, the
 * LocalOG* locals, Theme(configuration) and the OGTheme accessors) was not part of the sources.
 * Theme(configuration) provides the configuration's values to the locals the components read.
 */
data class OGThemeConfig(
    val systemBarIconsDarkContent: Boolean = true,
    val limitContentWidth: Boolean = false,
)

/** The values an OG theme provides. */
interface OGThemeConfiguration {
    val config: OGThemeConfig
    val assets: OGAssets
    val colors: OGColors
    val typography: OGTypography
}

val LocalOGThemeConfig = staticCompositionLocalOf { OGThemeConfig() }
val LocalOGAssets = staticCompositionLocalOf<OGAssets> { error("No OGAssets provided; wrap the content in Theme(configuration)") }
val LocalOGColors = staticCompositionLocalOf<OGColors> { error("No OGColors provided; wrap the content in Theme(configuration)") }
val LocalOGTypography = staticCompositionLocalOf<OGTypography> { error("No OGTypography provided; wrap the content in Theme(configuration)") }

@Composable
fun Theme(configuration: OGThemeConfiguration, content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalOGThemeConfig provides configuration.config,
        LocalOGAssets provides configuration.assets,
        LocalOGColors provides configuration.colors,
        LocalOGTypography provides configuration.typography,
        content = content,
    )
}

/** Reads the values the nearest Theme(configuration) provides. */
object OGTheme {
    val assets: OGAssets
        @Composable @ReadOnlyComposable get() = LocalOGAssets.current
    val colors: OGColors
        @Composable @ReadOnlyComposable get() = LocalOGColors.current
    val typography: OGTypography
        @Composable @ReadOnlyComposable get() = LocalOGTypography.current
}
