/*
 * Onboarding catalog contributor that adds no behaviour and passes its function unchanged to the
 * ElementCatalogContributorImpl constructor.
 */
package com.ralnenix.ogkit.onboarding;

import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl;

import kotlin.jvm.functions.Function1;

public final class OnboardingElementCatalogContributor extends ElementCatalogContributorImpl {
    public OnboardingElementCatalogContributor(Function1 function) {
        super(function);
    }
}
