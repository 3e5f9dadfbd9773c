/*
 * Renders the onboarding background from a spec's modifier and images, passing null for
 * OGKitOnboardingBackground's last two arguments.
 */
package com.ralnenix.ogkit.onboarding.elements

import androidx.compose.runtime.Composable
import com.ralnenix.ogkit.ui.catalog.CatalogScope

@Composable
fun CatalogScope.OnboardingBackgroundSlides(
    spec: OnboardingBackgroundSpec
) {
    OGKitOnboardingBackground(
        spec.modifier,
        spec.images,
        null,
        null
    )
}
