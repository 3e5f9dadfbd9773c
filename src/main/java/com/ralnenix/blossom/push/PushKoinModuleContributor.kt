package com.ralnenix.blossom.push

import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.emptyPreferences

import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.push.pushoptinbanner.PushOptInBannerViewModel
import com.ralnenix.blossom.push.pushoptinbanner.data.PushOptInBannerDataSource
import com.ralnenix.blossom.push.webbridge.PushPromotionTriggerWebBridgeEvent
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.push.ui.pushoptin.CustomPromotionLayerDataRepository

import okio.Path.Companion.toPath

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.qualifier
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Registers the push feature's app-level bindings on top of the ogkit push module declared in
 * dependencies().
 */
public class PushKoinModuleContributor : KoinModuleContributor {
    override fun module(): Module = module {
        // Bound as UrlHandler so it is resolved with the other URL handlers, not only by its
        // concrete type.
        singleOf(::HandlePushPermissionUrl) bind UrlHandler::class
        // Bound as PostCreate so it is picked up with the other post-creation hooks.
        singleOf(::PushPromotionTriggerWebBridgeEvent) bind PostCreate::class
        singleOf(::CustomPromotionLayerDataRepository)

        // Preferences store holding the state of the push opt-in banner
        single(qualifier(DATASTORE_PUSH_OPT_IN_BANNER)) { PreferenceDataStoreFactory.createWithPath(
            corruptionHandler = ReplaceFileCorruptionHandler(
                produceNewData = { emptyPreferences() },
            ),
            produceFile = {
                androidContext().filesDir
                    .resolve("$DATASTORE_PUSH_OPT_IN_BANNER.preferences_pb").absolutePath
                    .toPath()
            },
        ) }
        // Factories give each injection a new data source and view model, while the DataStore they
        // read stays a single instance.
        factoryOf(::PushOptInBannerDataSource)
        factoryOf(::PushOptInBannerViewModel)
    }

    /**
     * This module relies on bindings from the ogkit push module, so that contributor has to be
     * loaded first.
     */
    override fun dependencies(): List<Class<*>> = listOf(com.ralnenix.ogkit.push.PushKoinModuleContributor::class.java)

    private companion object {
        // Used both as the Koin qualifier and as the file name stem, so renaming it moves the
        // stored file and loses existing banner state.
        private const val DATASTORE_PUSH_OPT_IN_BANNER = "push_opt_in_banner_state"
    }
}
