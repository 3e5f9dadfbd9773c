package com.ralnenix.blossom.ui.theme

import com.ralnenix.appkit.l10n.OGL10n

/**
 * The default configuration for a Sunshine theme.
 * @property l10n The localization source used in a theme.
 */
class DefaultSunshineThemeConfiguration(
        override val l10n: OGL10n
) : SunshineThemeConfiguration
