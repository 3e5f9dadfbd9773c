/*
 * Registers the app's base services with Koin: user-agent and header providers, handlers that turn
 * sms: and tel: links into navigation actions, a token safe, and a DataStore-backed source of
 * motion options. Definitions made with factory are built anew on every lookup, while single ones
 * are built once and then shared. The user-agent and header providers gather their parts through
 * getAll, so each definition bound to the matching type is included.
 */
package com.ralnenix.blossom.base

import com.ralnenix.blossom.ui.UiKoinModuleContributor
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.navigation.NavigationKoinModuleContributor
import com.ralnenix.ogkit.onboarding.OnboardingKoinModuleContributor
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import com.ralnenix.blossom.base.accessibility.MotionOptions
import com.ralnenix.blossom.base.accessibility.MotionOptionsLocalDataSource
import com.ralnenix.blossom.base.network.BlossomHeaderProvider
import com.ralnenix.blossom.base.network.BlossomUserAgentProvider
import com.ralnenix.blossom.base.network.DefaultBlossomUserAgentContributor
import com.ralnenix.blossom.base.network.DefaultHeadersInterceptorContributor
import com.ralnenix.blossom.base.network.DefaultUserAgentInfixProvider
import com.ralnenix.blossom.base.network.UserAgentInfixProvider
import com.ralnenix.blossom.base.network.WebViewDefaultUserAgentProvider
import com.ralnenix.blossom.base.tokensafe.TokenSafe
import com.ralnenix.blossom.base.tokensafe.TokenSafeImpl
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.network.NetworkHeaderProvider
import com.ralnenix.ogkit.network.NetworkInterceptorContributor
import com.ralnenix.ogkit.network.UserAgentProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.bind

/**
 * Contributes the app's base definitions (user agent, default headers, tel: and sms: links,
 * token safe, motion options) after the navigation, onboarding and UI contributors listed as
 * dependencies. The kinds and binds are those of BaseKoinModuleContributorExternalSyntheticLambda0's
 * id 0.
 */
class BaseKoinModuleContributor : KoinModuleContributor {

    /**
     * Every definition that calls androidContext() needs an Android context to have been given to
     * Koin at start-up, or it fails to resolve.
     */
    override fun module(): Module = org.koin.dsl.module {
        factory { WebViewDefaultUserAgentProvider(androidContext()) }
        factory<UserAgentInfixProvider> { DefaultUserAgentInfixProvider() }
        // The two get() calls are resolved by the constructor's parameter types, and getAll()
        // returns every definition bound to the list's element type.
        factory<UserAgentProvider> { BlossomUserAgentProvider(get(), get(), getAll()) }
        factory<NetworkHeaderProvider> { BlossomHeaderProvider(getAll()) }
        factory { DefaultBlossomUserAgentContributor(androidContext()) } bind BlossomUserAgentProvider.Contributor::class
        // Both scheme handlers are bound to UrlHandler, so a getAll lookup of UrlHandler yields
        // each of them; each handler returns null for links outside its own scheme.
        single { HandleSmsUrlScheme(androidContext()) } bind UrlHandler::class
        single { HandleTelUrlScheme(androidContext()) } bind UrlHandler::class
        single { DefaultHeadersInterceptorContributor(get(), androidContext()) } bind NetworkInterceptorContributor::class
        single<TokenSafe> { TokenSafeImpl() }
        // Kept single because DataStore allows only one active instance per file. When the file
        // cannot be read, the corruption handler puts in the same default MotionOptions that the
        // serializer offers as its defaultValue.
        single {
            val defaultValue = MotionOptions()
            MotionOptionsLocalDataSource(
                DataStoreFactory.create(
                    serializer = JsonDataStoreSerializer(defaultValue),
                    corruptionHandler = ReplaceFileCorruptionHandler { defaultValue },
                    produceFile = DataStoreFileProvider(androidContext(), "motion_options.json"),
                )
            )
        }
    }

    override fun dependencies() = listOf(
        NavigationKoinModuleContributor::class.java,
        OnboardingKoinModuleContributor::class.java,
        UiKoinModuleContributor::class.java,
    )

}
