/*
 * Builds the gallery's Koin module. It holds one shared navigation graph contributor, exposed as
 * NavGraphContributor, and an element catalog contributor made anew on each request and exposed as
 * ElementCatalogContributorImpl. That contributor adds two registrations to the catalog it
 * receives, one for the loading indicator spec and one for the page indicator spec.
 */
package com.ralnenix.ogkit.gallery

import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.gallery.elements.GalleryElementCatalogContributor
import com.ralnenix.ogkit.gallery.elements.GalleryLoadingIndicatorRegistration
import com.ralnenix.ogkit.gallery.elements.GalleryLoadingIndicatorSpec
import com.ralnenix.ogkit.gallery.elements.GalleryPageIndicatorRegistration
import com.ralnenix.ogkit.gallery.elements.GalleryPageIndicatorSpec
import com.ralnenix.ogkit.navigation.NavGraphContributor
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl
import com.ralnenix.ogkit.ui.catalog.MutableElementCatalog
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

class GalleryKoinModuleContributor : KoinModuleContributor {
    override fun module(): Module = module {
        // single keeps one instance for the whole Koin context, so every lookup gets the same
        // contributor.
        single { GalleryNavGraphContributor() } bind NavGraphContributor::class
        factory {
            GalleryElementCatalogContributor { catalog: MutableElementCatalog ->
                catalog.addCatalogRegistration<GalleryLoadingIndicatorSpec>(null) { GalleryLoadingIndicatorRegistration(it) }
                catalog.addCatalogRegistration<GalleryPageIndicatorSpec>(null) { GalleryPageIndicatorRegistration(it) }
            }
        } bind ElementCatalogContributorImpl::class
    }
}
