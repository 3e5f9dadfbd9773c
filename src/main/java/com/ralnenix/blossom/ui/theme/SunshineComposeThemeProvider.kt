package com.ralnenix.blossom.ui.theme

import androidx.compose.runtime.Composable
import com.google.android.material.composethemeadapter.MdcTheme
import com.ralnenix.ogkit.ui.ComposeThemeProvider
import com.ralnenix.ogkit.ui.theme.OGThemeConfiguration
import com.ralnenix.ogkit.ui.theme.Theme as OGTheme

/**
 * Provides a Compose theme for Jetpack Compose environments.
 * @param ogThemeConfiguration The configuration for [OGTheme].
 * @param sunshineThemeConfiguration The configuration for Sunshine theme.
 */
class SunshineComposeThemeProvider(private val ogThemeConfiguration: OGThemeConfiguration,
                                   private val sunshineThemeConfiguration: SunshineThemeConfiguration): ComposeThemeProvider {

    /**
     * Wraps content in three nested themes, outermost first, so each inner theme can read and
     * override what the outer one provides.
     */
    @Composable
    override fun ComposeTheme(content: @Composable () -> Unit) {
        MdcTheme {
            // Sunshine sits inside MdcTheme so it can build on the Material values derived from
            // the View theme.
            sunshineThemeConfiguration.Theme {
                // OGTheme is innermost, so its values win for content.
                OGTheme(ogThemeConfiguration, content = content)
            }
        }
    }
}
