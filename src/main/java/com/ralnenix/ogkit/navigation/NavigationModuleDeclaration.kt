/*
 * Declares the Koin definitions for navigation. The Navigator single is built from every
 * definition bound to UrlHandler, while each handler is declared on its own as a factory.
 * BottomNavigationUrlHandler is the exception: it is a single, so the same instance serves as the
 * bottom navigation handler and as one of the Navigator's handlers. Feature configuration comes in
 * as state flows from getConfigStateFlow. The bottom navigation controller and tab invalidator get
 * a coroutine scope from getCoroutineScope.
 */
package com.ralnenix.ogkit.navigation

import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.coroutines.getCoroutineScope
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationController
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationControllerImpl
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationUrlHandler
import com.ralnenix.ogkit.bottomNavigation.navigation.TabInfoProvider
import com.ralnenix.ogkit.bottomNavigation.navigation.TabInvalidatorImpl
import org.koin.dsl.ModuleDeclaration
import org.koin.dsl.bind

/**
 * The navigation definitions (navigator, URL handlers, bottom navigation controller, tab
 * invalidator). Kinds and binds are those of the merged module builder's id 4
 * (PushDialogsLambda); the constructor arguments those of its definitions (GalleryPagerLambda4,
 * ids 17 to 29).
 */
val navigationModuleDeclaration: ModuleDeclaration = {
    // one handler per implementation class
    single<Navigator> {
        // Of several handlers of one class, only the first in the order getAll returns them is
        // kept. Two ExternalWebUrlHandler instances, for example, become one.
        NavigatorImpl(getConfigStateFlow(), get(), get(), getConfigStateFlow(), getAll<UrlHandler>().distinctBy { it::class })
    }
    factory {
        // As a factory, every injection builds a new view model with fresh dependencies.
        NavigationViewModel(get(), get(), get(), get(), getConfigStateFlow<BaseUrlFeatureConfiguration>(), get(), get(), get())
    }
    factory { DeeplinkListenerImpl() } bind DeeplinkListener::class
    factory { TenantChangeUrlHandler(get()) } bind UrlHandler::class
    factory { ExternalWebUrlHandler(get(), getConfigStateFlow<InAppBrowserFeatureConfiguration>(), getConfigStateFlow<ExternalBrowserFeatureConfiguration>()) } bind UrlHandler::class
    factory { InternalAppSchemeUrlHandler() } bind UrlHandler::class
    factory { ARUrlHandler() } bind UrlHandler::class
    factory { ExternalDefaultAppSchemeUrlHandler(getConfigStateFlow<BaseUrlFeatureConfiguration>(), get()) } bind UrlHandler::class
    factory { DefaultCustomTabUrlHandler() } bind UrlHandler::class
    single<BottomNavigationController> {
        // As a single, every user of BottomNavigationController shares this one instance and its
        // coroutine scope.
        BottomNavigationControllerImpl(get(), get(), get(), getConfigStateFlow(), getConfigStateFlow(), get(), getCoroutineScope())
    }
    factory { TabInfoProvider() }
    single<TabInvalidator> { TabInvalidatorImpl(getCoroutineScope()) }
    single { BottomNavigationUrlHandler(getConfigStateFlow(), get()) } bind UrlHandler::class
}
