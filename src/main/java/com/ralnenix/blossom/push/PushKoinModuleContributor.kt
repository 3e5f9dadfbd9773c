/*
 * Registers the push feature's Koin definitions and declares which contributor must be loaded
 * first. URL handling and the web-bridge trigger are singletons exposed through shared interfaces.
 * The opt-in banner state lives in one qualified DataStore singleton. A per-request data source
 * wraps it, and the banner view model reads through that data source.
 */
package com.ralnenix.blossom.push

import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler

import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.push.pushoptinbanner.PushOptInBannerViewModel
import com.ralnenix.blossom.push.pushoptinbanner.data.PushOptInBannerDataSource
import com.ralnenix.blossom.push.pushoptinbanner.data.PushOptInBannerState
import com.ralnenix.blossom.push.webbridge.PushPromotionTriggerWebBridgeEvent
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.coroutines.getCoroutineScope
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.push.ui.pushoptin.CustomPromotionLayerDataRepository

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.qualifier
import org.koin.dsl.bind
import org.koin.dsl.module

public class PushKoinModuleContributor : KoinModuleContributor {
    override fun module(): Module = module {
        // Bound as UrlHandler so it is resolved with the other URL handlers, not only by its
        // concrete type (as the merged definition PushKoinModuleContributorLambda1 branch 0 builds it).
        single {
            // The two untyped getConfigStateFlow() calls take their configuration type from the
            // matching constructor parameter types.
            HandlePushPermissionUrl(get(), getConfigStateFlow(), getConfigStateFlow(), get())
        } bind UrlHandler::class
        single {
            // Binding to PostCreate lets this instance also be resolved as a PostCreate, not only
            // by its concrete type.
            PushPromotionTriggerWebBridgeEvent(get(), get(), getCoroutineScope(), get())
        } bind PostCreate::class
        // The shop's own promotion layer data replaces ogkit's DefaultCustomPromotionLayerDataRepository.
        single<CustomPromotionLayerDataRepository> { StaticPromotionLayerDataRepository(androidContext(), get()) }

        // Json store holding the state of the push opt-in banner
        single(qualifier(DATASTORE_PUSH_OPT_IN_BANNER)) {
            // One default instance is both the serializer fallback and the corruption replacement,
            // so a corrupt file is rewritten with a fresh banner state.
            val defaultValue = PushOptInBannerState()
            val returnDefault = ReturnDefaultOnCorruption(defaultValue)
            // DataStore allows only one active instance per file, which the single definition
            // keeps within this container.
            DataStoreFactory.create(
                serializer = PushOptInBannerStateSerializer(defaultValue),
                corruptionHandler = ReplaceFileCorruptionHandler { returnDefault(it) as PushOptInBannerState },
                produceFile = JsonDataStoreFile(androidContext(), DATASTORE_PUSH_OPT_IN_BANNER),
            )
        }
        // Each data source is new per request, yet all of them wrap the same qualified DataStore
        // singleton.
        factory { PushOptInBannerDataSource(get(qualifier(DATASTORE_PUSH_OPT_IN_BANNER))) }
        viewModel {
            PushOptInBannerViewModel(getConfigStateFlow<PushOptInBannerFeatureConfig>(), get(), get(), get())
        }
    }

    /**
     * Fully qualified because ogkit's contributor has this class's simple name.
     */
    override fun dependencies(): List<Class<*>> = listOf(com.ralnenix.ogkit.push.PushKoinModuleContributor::class.java)

    private companion object {
        // This constant is both the qualifier for defining and looking up the store and the name
        // handed to JsonDataStoreFile.
        private const val DATASTORE_PUSH_OPT_IN_BANNER = "push_opt_in_banner_state"
    }
}
