package com.ralnenix.ogkit.web

import com.ralnenix.ogkit.base.BaseKoinModuleContributor
import com.ralnenix.ogkit.base.configuration.getConfigFlow
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.coroutines.getCoroutineScope
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.navigation.NavGraphContributor
import com.ralnenix.ogkit.navigation.TabContext
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl
import com.ralnenix.ogkit.ui.catalog.MutableElementCatalog
import com.ralnenix.ogkit.ui.resilience.ErrorHandlingSample
import com.ralnenix.ogkit.ui.resilience.ErrorImageSpec
import com.ralnenix.ogkit.ui.resilience.ErrorUISpec
import com.ralnenix.ogkit.web.ui.WebElementCatalogContributor
import com.ralnenix.ogkit.web.ui.WebErrorImageContent
import com.ralnenix.ogkit.web.ui.WebFragmentViewModel
import com.ralnenix.ogkit.web.webview.SslWebViewErrorHandler
import com.ralnenix.ogkit.web.webview.WebViewClientCallback
import com.ralnenix.ogkit.web.webview.WebViewModelDependencies
import com.ralnenix.ogkit.web.webview.cookie.FlushCookieOnPageFinished
import com.ralnenix.ogkit.web.webview.fullscreen.WebFullscreenViewController

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The web screen's Koin definitions: the view model dependencies every web view model shares,
 * the [WebFragmentViewModel] that [com.ralnenix.ogkit.web.ui.WebScreen] resolves with its
 * [WebRoute] and tab context, the url handler that opens [WebRoute]s and their nav graph entry.
 */
public class WebKoinModuleContributor : KoinModuleContributor {

    override fun dependencies(): List<Class<*>?> = listOf(BaseKoinModuleContributor::class.java)

    override fun module(): Module = module {
        single { DefaultUrlToTitleMapping(getConfigStateFlow()) } bind UrlToTitleMapping::class
        single { FallbackUrlProvider(getAll()) }
        single { SslWebViewErrorHandler() }
        // One controller, so the fullscreen activity finds the view the web view handed over.
        single { WebFullscreenViewController(get(), getCoroutineScope()) }
        single { WebDiagnosticsRepositoryImpl() } bind WebDiagnosticsRepository::class
        factory { FlushCookieOnPageFinished(get()) } bind WebViewClientCallback::class
        factory {
            WebViewModelDependencies(
                baseUrlConfigFlow = getConfigFlow(),
                webConfigFlow = getConfigFlow(),
                basicAuthConfigFlow = getConfigFlow(),
                userAgentProvider = get(),
                sessionRepository = get(),
                trackingDealer = get(),
                urlToTitleMapping = get(),
                fallbackUrlProvider = get(),
                sslWebViewErrorHandler = get(),
                navigator = get(),
                webFullscreenViewController = get(),
                activityListener = get(),
                accessibilityManager = get(),
            )
        }
        // WebScreen passes its route and the tab context (which may be null) as parameters.
        viewModel { (route: WebRoute, tabContext: TabContext?) ->
            WebFragmentViewModel(
                WebFragmentViewModel.ViewModelArgs(route.url, route.referrerUrl, tabContext),
                get(),
            )
        }
        single { WebFragmentUrlHandler(get(), getConfigStateFlow()) } bind UrlHandler::class
        single { WebNavGraphContributor() } bind NavGraphContributor::class
        // The web error illustration and the error screen the web view shows when loading fails.
        factory {
            WebElementCatalogContributor(fun MutableElementCatalog.() {
                register<ErrorImageSpec>(WebErrorImageContent)
                register<ErrorUISpec>(ErrorHandlingSample)
            })
        } bind ElementCatalogContributorImpl::class
    }
}
