package com.ralnenix.ogkit.inbox

import com.ralnenix.ogkit.base.configuration.features.UrlMappingFeatureConfig
import com.ralnenix.ogkit.base.configuration.getConfigFlow
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.inbox.ui.InboxElementCatalogContributor
import com.ralnenix.ogkit.inbox.ui.InboxMessageRoute
import com.ralnenix.ogkit.inbox.ui.InboxMessageViewModel
import com.ralnenix.ogkit.inbox.ui.InboxNavGraphContributor
import com.ralnenix.ogkit.inbox.ui.InboxNavGraphLambda
import com.ralnenix.ogkit.inbox.ui.InboxNavigator
import com.ralnenix.ogkit.inbox.ui.InboxNavigatorImpl
import com.ralnenix.ogkit.inbox.ui.InboxOverviewViewModel
import com.ralnenix.ogkit.inbox.ui.InboxUrlHandler
import com.ralnenix.ogkit.inbox.ui.InboxUrls
import com.ralnenix.ogkit.inbox.ui.compose.InboxInfoIllustrationSpec
import com.ralnenix.ogkit.navigation.NavGraphContributor
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.ui.catalog.ElementCatalogContributorImpl
import com.ralnenix.ogkit.ui.catalog.MutableElementCatalog
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Supplies the navigation, url handling and view-model definitions for the inbox screens.
 */
class InboxUiKoinModuleContributor: KoinModuleContributor {

    override fun dependencies(): List<Class<out KoinModuleContributor>> = listOf(
        InboxKoinModuleContributor::class.java,
    )

    override fun module(): Module = module {
        factory { InboxUrls() }
        factory<InboxNavigator> { InboxNavigatorImpl(get(), get()) }
        // The navigator is resolved on each url, so the handler holds no navigator of its own.
        single { InboxUrlHandler(getConfigStateFlow<InboxFeatureConfig>(), get()) { get<InboxNavigator>() } } bind UrlHandler::class
        single { InboxNavGraphContributor() } bind NavGraphContributor::class
        // The inbox illustrations the info screens retrieve from the catalog.
        factory {
            InboxElementCatalogContributor(fun MutableElementCatalog.() {
                register<InboxInfoIllustrationSpec>(InboxNavGraphLambda.illustration)
            })
        } bind ElementCatalogContributorImpl::class
        // The deep link the overview was opened with is the caller's first parameter (may be null).
        viewModel { params ->
            InboxOverviewViewModel(
                get(), get(), get(),
                getConfigFlow<UrlMappingFeatureConfig>(),
                get(), get(),
                getConfigFlow<InboxFeatureConfig>(),
                params.getOrNull<String>(),
                get(),
            )
        }
        // The message route comes from the caller's parameters, looked up by type.
        viewModel { params ->
            val route = params.get<InboxMessageRoute>()
            InboxMessageViewModel(route.messageId, route.deepLink, get(), get(), get(), get(), get())
        }
    }
}
