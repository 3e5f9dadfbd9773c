/*
 * Lays out the full onboarding screen as a stack. The background fills the box first, so
 * OnboardingUI, composed after it, draws on top. Content inside OnboardingUI is given the theme's
 * on-dark color by default.
 */
package com.ralnenix.ogkit.onboarding.elements

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.material.LocalContentColor
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.theme.LocalOGColors

@Composable
internal fun CatalogScope.OnboardingScreenContent(
    spec: OnboardingScreenSpec
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The background is drawn by the renderer registered for its spec; no slide images are
        // given here.
        retrieve(
            OnboardingBackgroundSpec(
                Modifier.fillMaxSize(),
                emptyList()
            )
        )
        // Children inside OnboardingUI that don't set their own color take this on-dark color from
        // LocalContentColor.
        CompositionLocalProvider(
            LocalContentColor provides LocalOGColors.current.text.ondark
        ) {
            OnboardingUI(
                spec = spec
            )
        }
    }
}
