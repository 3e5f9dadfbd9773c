/*
 * Provides the app's theme values to Compose through composition locals. Theme installs colors,
 * typography, assets, dimensions and a localization object, then wraps the content in MdcTheme.
 * The localization sits in remembered state that is refreshed from its flow, so readers recompose
 * on each update. getL10n and the l10n property read it back.
 */
package com.ralnenix.blossom.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import com.google.android.material.composethemeadapter.MdcTheme
import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.appkit.l10n.asFlow
import com.ralnenix.ogkit.ui.theme.DefaultL10n

val DefaultSunshineColors = SunshineColors()
val LocalSunshineColors = staticCompositionLocalOf { DefaultSunshineColors }
val DefaultSunshineTypography = SunshineTypography()
val LocalSunshineTypography = staticCompositionLocalOf { DefaultSunshineTypography }
val DefaultSunshineAssets = SunshineAssets()
val LocalSunshineAssets = staticCompositionLocalOf { DefaultSunshineAssets }
val DefaultSunshineDimensions = SunshineDimensions()
val LocalSunshineDimensions = staticCompositionLocalOf { DefaultSunshineDimensions }

/**
 * Dynamic rather than static, so only scopes that read it recompose; neverEqualPolicy treats every
 * provided value as changed, even the same instance.
 */
private val localL10n = compositionLocalOf<OGL10n>(neverEqualPolicy()) { DefaultL10n }

@Composable
fun SunshineThemeConfiguration.Theme(
    content: @Composable () -> Unit,
) {
    Theme(
        colors = colors,
        typography = typography,
        assets = assets,
        dimensions = dimensions,
        l10n = l10n,
        content = content
    )
}

@Composable
fun Theme(
    colors: SunshineColors,
    typography: SunshineTypography,
    assets: SunshineAssets,
    dimensions: SunshineDimensions,
    l10n: OGL10n,
    content: @Composable () -> Unit,
) {
    // neverEqualPolicy makes each assignment trigger recomposition, even when the flow re-emits
    // the same OGL10n object.
    val observableL10n = remember { mutableStateOf(l10n, neverEqualPolicy()) }
    // Republish every localization update so dependent composables recompose
    LaunchedEffect(Unit) {
        // Keyed on Unit, the collection starts once and runs until Theme leaves the composition.
        l10n.asFlow().collect { newL10n ->
            observableL10n.value = newL10n
        }
    }
    val compositionLocals = arrayOf(
        LocalSunshineColors provides colors,
        LocalSunshineTypography provides typography,
        LocalSunshineAssets provides assets,
        LocalSunshineDimensions provides dimensions,
        localL10n provides observableL10n.value
    )
    // The spread operator passes the array as varargs, and MdcTheme runs inside these providers.
    CompositionLocalProvider(*compositionLocals) {
        MdcTheme { content() }
    }
}

@Composable
fun getL10n(): OGL10n {
    return localL10n.current
}

/** The current localization, read as a property (`l10n.resolve("key")`); same source as [getL10n]. */
val l10n: OGL10n
    /**
     * JvmName avoids a JVM signature clash with the getL10n function, which this getter would
     * otherwise share.
     */
    @JvmName("currentL10n") @Composable @ReadOnlyComposable get() = localL10n.current
