/*
 * Creates the UI catalog Koin module once at class load: a fresh Module is configured by a lambda,
 * then published in a static field.
 */
package com.ralnenix.ogkit.ui.catalog;

import io.ktor.client.HttpClient$$ExternalSyntheticLambda1;

public abstract class UiCatalogKoinModuleContributorKt {
    public static final org.koin.core.module.Module uiCatalogKoinModule;

    static {
        HttpClient$$ExternalSyntheticLambda1 lambda = new HttpClient$$ExternalSyntheticLambda1(5);
        org.koin.core.module.Module module = new org.koin.core.module.Module(false);
        lambda.invoke(module);
        uiCatalogKoinModule = module;
    }
}
