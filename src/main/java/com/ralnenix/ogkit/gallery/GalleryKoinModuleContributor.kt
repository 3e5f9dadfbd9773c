package com.ralnenix.ogkit.gallery

import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.download.ui.DownloadViewModel
import com.ralnenix.ogkit.navigation.NavGraphContributor
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.bind
import org.koin.dsl.module

class GalleryKoinModuleContributor : KoinModuleContributor {
    override fun module(): Module = module {
        // Koin fills every constructor parameter, so url, mimetype and isExplicitDownload must be
        // passed as parameters when the view model is requested.
        viewModelOf(::DownloadViewModel)
        single { GalleryNavGraphContributor() } bind NavGraphContributor::class
    }
}
