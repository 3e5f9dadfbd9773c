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
import com.ralnenix.ogkit.web.WebRoute
import com.ralnenix.ogkit.web.ui.WebFragmentViewModel
import com.ralnenix.ogkit.web.webview.JavaScriptInterface
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The shop's web bridge definitions: the bridge each web view gets, the dispatchers its events go
 * through, and the modal web sheet's view model.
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
        // The shop's web screen (as the merged ImageGalleryKtExternalSyntheticLambda0, branch 9,
        // registers it): WebScreen asks for a WebFragmentViewModel with its route and tab context
        // and gets this one, which takes the shop's bridge events (sharing, title, print).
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
