package com.ralnenix.blossom.tracking.snowplow

import androidx.datastore.core.DataStore
import com.ralnenix.appkit.tracking.services.snowplow.SnowplowAnalytics
import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.tracking.snowplow.context.AppContext
import com.ralnenix.blossom.tracking.snowplow.context.GlobalContextHolder
import com.ralnenix.blossom.tracking.snowplow.context.UserContext
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.getConfigFlow
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.coroutines.getCoroutineScope
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.web.webview.JavaScriptInterface
import java.util.UUID
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.bind
import org.koin.dsl.module

class SnowplowKoinModuleContributor : KoinModuleContributor {
    override fun dependencies(): List<Class<*>> = emptyList()

    /**
     * The initializers are singles bound as PostCreate; the global context holder is a single, so
     * the contexts set through SnowplowTracking are the ones the tracker attaches.
     */
    override fun module(): Module = module {
        // The Snowplow and base URL flows each fall back to their default instance, so the
        // initializer never sees a null configuration.
        single {
            SnowplowInitializer(
                context = androidContext(),
                snowplowConfig = getConfigStateFlow<SnowplowFeatureConfig>(),
                scope = getCoroutineScope(),
                globalContextHolder = get(),
                appContext = get(),
                userContext = get(),
            )
        } bind PostCreate::class

        single<SnowplowAnalytics> { SnowplowTracking(globalContextHolder = get()) }

        single {
            SnowplowOGAppKitSdkInitializer(
                tracking = get(),
                snowplow = get(),
                config = getConfigFlow<SnowplowFeatureConfig>(),
                coroutineScope = getCoroutineScope(),
            )
        } bind PostCreate::class

        single { GlobalContextHolder() }
        single { AppContext(get(), getConfigStateFlow<BaseUrlFeatureConfiguration>()) }
        single { UserContext(get<DataStore<UUID>>(TypeQualifier(UUID::class))) }
        factory { SnowplowJavascriptBridge() } bind JavaScriptInterface::class
    }
}
