/*
 * Applies the OG theme to composable content by passing the configuration it was built with to
 * Theme.
 */
package com.ralnenix.ogkit.ui

import androidx.compose.runtime.Composable
import com.ralnenix.ogkit.ui.theme.OGThemeConfiguration
import com.ralnenix.ogkit.ui.theme.Theme

class OGThemeProvider(val ogThemeConfiguration: OGThemeConfiguration) : ComposeThemeProvider {

    @Composable
    override fun ComposeTheme(content: @Composable () -> Unit) {
        Theme(ogThemeConfiguration, content)
    }
}
