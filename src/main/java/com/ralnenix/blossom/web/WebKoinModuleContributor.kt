package com.ralnenix.blossom.web

import com.ralnenix.blossom.web.banner.BannerProvider
import com.ralnenix.blossom.web.dialog.WebDialogViewModel
import com.ralnenix.blossom.web.dialog.WebDialogWebViewModel
import com.ralnenix.blossom.web.parser.WebBridgeEventParser
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.getConfigFlow
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.coroutines.getCoroutineScope
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.navigation.TabContext
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl
import com.ralnenix.ogkit.web.WebRoute
import com.ralnenix.ogkit.web.ui.WebFragmentViewModel
import com.ralnenix.ogkit.web.webview.JavaScriptInterface
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The shop's web bridge definitions: the bridge each web view gets, the dispatchers its events go
 * through, the shop's web screen view model and the modal web sheet's view model.
 */
public class WebKoinModuleContributor : KoinModuleContributor {
    override fun dependencies(): List<Class<*>?> =
        listOf(com.ralnenix.ogkit.web.WebKoinModuleContributor::class.java)

    /**
     * Lazy creation: definitions here are built on first request, not at startup.
     */
    override fun module(): Module = module(createdAtStart = false) {
        // A factory: every web view gets its own bridge, bound to that view.
        factory { OGWebBridge(getCoroutineScope(), getConfigStateFlow<BaseUrlFeatureConfiguration>()) } bind JavaScriptInterface::class
        // Singles, so every consumer dispatches through one instance.
        single { ShopEventDispatcherImpl() } bind ShopEventDispatcher::class
        single { WebBridgeEventDispatcherImpl() } bind WebBridgeEventDispatcher::class
        single { WebBridgeEventParser }
        factory { BannerProvider(getAll()) }
        // The web screen's top app bar, retrieved by WebScreen under the "web_topAppBar" id.
        factory { WebUIComponentElementCatalogContributor() } bind ElementCatalogContributorImpl::class
        // Bound to WebFragmentViewModel, so WebScreen's koinViewModel (route and tab context as
        // parameters) gets the shop's view model, which hands the page's bridge events on; this
        // module loads after ogkit's web module, whose plain definition it replaces.
        viewModel { (route: WebRoute, tabContext: TabContext?) ->
            BlossomWebFragmentViewModel(
                args = WebFragmentViewModel.ViewModelArgs(route.url, route.referrerUrl, tabContext),
                dependencies = get(),
                loginButtonConfigFlow = getConfigFlow(),
                javaScriptInterfaces = getAll(),
                webBridgeEventParser = get(),
                webBridgeEventDispatcher = get(),
                webBridgePropertyContributors = getAll(),
                shopEventDispatcher = get(),
                sharing = get(),
                appBarActionLocator = get(),
                printing = get(),
                salutation = get(),
                userDispatcher = get(),
                ogTracking = get(),
                bannerProvider = get(),
                bottomNavigationController = get(),
                searchNavigator = get(),
                accessibilityAnnouncer = get(),
                l10n = get(),
            )
        } bind WebFragmentViewModel::class
        // WebDialogScreen passes the url, the referrer and the dialog's own view model.
        viewModel { (url: String, referrerUrl: String?, dialogViewModel: WebDialogViewModel) ->
            WebDialogWebViewModel(
                url = url,
                referer = referrerUrl,
                dependencies = get(),
                javaScriptInterfaces = getAll(),
                webBridgeEventParser = get(),
                webBridgeEventDispatcher = get(),
                webBridgePropertyContributors = getAll(),
                dialogViewModel = dialogViewModel,
            )
        }
    }
}
