/*
 * Passes ElementCatalogContributorImpl the number 10 and a builder block that registers the
 * onboarding background renderer with the given configuration.
 */
package com.ralnenix.blossom.ogkitcompat.onboarding.components

import com.ralnenix.blossom.ogkitcompat.onboarding.OnboardingConfiguration
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl

class OnboardingElementCatalogContributor(
    welcomeContent: OnboardingConfiguration,
) : ElementCatalogContributorImpl(
    10,
    {
        registerOnboardingBackgroundVideo(
            welcomeContent = welcomeContent,
        )
    },
)
