package com.ralnenix.ogkit.download

import com.ralnenix.ogkit.base.configuration.getConfigFlow
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.download.data.DownloadRepository
import com.ralnenix.ogkit.download.ui.DownloadNavGraphContributor
import com.ralnenix.ogkit.download.ui.DownloadUrlHandler
import com.ralnenix.ogkit.download.ui.DownloadViewModel
import com.ralnenix.ogkit.navigation.NavGraphContributor
import com.ralnenix.ogkit.navigation.UrlHandler
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Koin contributor delivering the download related Koin module.
 */
public class DownloadKoinModuleContributor : KoinModuleContributor {
    override fun module(): Module =
        module {
            // DownloadRepository is a single, so every DownloadViewModel shares it (and the data
            // urls the url handler stores in it).
            single {
                DownloadRepository(
                    sessionRepository = get(),
                    context = androidContext(),
                    featureConfig = getConfigFlow<DownloadFeatureConfig>(),
                )
            }
            // url, mimetype and isExplicitDownload are passed as definition parameters, in this
            // order, by whoever requests the view model.
            viewModel { params ->
                DownloadViewModel(
                    downloadRepository = get(),
                    navigator = get(),
                    url = params.get(0),
                    mimetype = params.values.getOrNull(1) as String?,
                    isExplicitDownload = params.get(2),
                )
            }
            single { DownloadUrlHandler(getConfigStateFlow<DownloadFeatureConfig>(), get()) } bind UrlHandler::class
            single { DownloadNavGraphContributor() } bind NavGraphContributor::class
        }
}
