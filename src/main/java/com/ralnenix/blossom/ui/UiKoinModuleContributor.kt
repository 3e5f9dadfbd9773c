package com.ralnenix.blossom.ui

import androidx.annotation.Keep
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.blossom.ui.theme.SunshineComposeThemeProvider
import com.ralnenix.ogkit.ui.ComposeThemeProvider
import com.ralnenix.blossom.ui.bettertoast.BetterToastController
import com.ralnenix.ogkit.base.coroutines.getCoroutineScope
import org.koin.android.ext.koin.androidContext
import com.ralnenix.blossom.ui.components.SunshineUIComponentElementCatalogContributor
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl
import org.koin.core.module.Module
import org.koin.dsl.bind

/**
 * Kept so the contributor survives shrinking if it is looked up reflectively.
 */
@Keep
class UiKoinModuleContributor : KoinModuleContributor {
    /**
     * The shared UI module of the base kit is declared as a dependency of this one.
     */
    override fun dependencies() = listOf(com.ralnenix.ogkit.ui.UiKoinModuleContributor::class.java)

    // A fresh module is built on every call: the app's element renderers for the catalog, the
    // Sunshine theme around every screen, and the one toast queue the screens and the promo-code
    // handlers share
    override fun module(): Module = org.koin.dsl.module {
        factory { SunshineUIComponentElementCatalogContributor() } bind ElementCatalogContributorImpl::class
        single<ComposeThemeProvider> { SunshineComposeThemeProvider(get(), get()) }
        single { BetterToastController(getCoroutineScope(), androidContext(), get(), get()) }
    }
}
