package com.ralnenix.ogkit.ui

import androidx.compose.runtime.Composable

/**
 * Wraps content in a theme.
 */
interface ComposeThemeProvider {
    @Composable
    fun ComposeTheme(content: @Composable () -> Unit)
}
