/*
 * Passes a theme to Compose content through static composition locals. Theme copies the config,
 * assets, colors and typography of an OGThemeConfiguration into those locals and adds the OGL10n
 * injected by Koin; OGTheme reads them back. Config and l10n have defaults, but reading assets,
 * colors or typography outside Theme throws.
 */
package com.ralnenix.ogkit.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import com.ralnenix.appkit.l10n.OGL10n
import org.koin.compose.koinInject

/** Layout switches of a theme. */
data class OGThemeConfig(
    val systemBarIconsDarkContent: Boolean = true,
    val limitContentWidth: Boolean = false,
)

/** What a theme supplies to the shared UI: assets, colors, typography and its switches. */
interface OGThemeConfiguration {
    val config: OGThemeConfig
    val assets: OGAssets
    val colors: OGColors
    val typography: OGTypography
}

/**
 * Outside Theme this default gives dark system bar icons and no width limit, so the large-screen
 * layouts fill the width.
 */
val LocalOGThemeConfig = staticCompositionLocalOf { OGThemeConfig() }
val LocalOGAssets = staticCompositionLocalOf<OGAssets> { error("No OGAssets: wrap the content in Theme()") }
val LocalOGColors = staticCompositionLocalOf<OGColors> { error("No OGColors: wrap the content in Theme()") }
val LocalOGTypography = staticCompositionLocalOf<OGTypography> { error("No OGTypography: wrap the content in Theme()") }
/**
 * Falls back to DefaultL10n, which returns every key unchanged.
 */
val LocalOGL10n = staticCompositionLocalOf<OGL10n> { DefaultL10n }

/** Provides the theme of [configuration] and the app's localisation to [content]. */
@Composable
fun Theme(configuration: OGThemeConfiguration, content: @Composable () -> Unit) {
    // The locals are static, so a new provided value recomposes all of content and not only its
    // readers.
    CompositionLocalProvider(
        LocalOGThemeConfig provides configuration.config,
        LocalOGAssets provides configuration.assets,
        LocalOGColors provides configuration.colors,
        LocalOGTypography provides configuration.typography,
        LocalOGL10n provides koinInject<OGL10n>(),
        content = content,
    )
}

/** The current theme's values inside [Theme]. */
object OGTheme {
    /**
     * ReadOnlyComposable holds because each getter only reads a local.
     */
    val assets: OGAssets
        @Composable @ReadOnlyComposable get() = LocalOGAssets.current
    val colors: OGColors
        @Composable @ReadOnlyComposable get() = LocalOGColors.current
    val typography: OGTypography
        @Composable @ReadOnlyComposable get() = LocalOGTypography.current
    val l10n: OGL10n
        @Composable @ReadOnlyComposable get() = LocalOGL10n.current
}
