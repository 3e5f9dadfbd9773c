/*
 * Runs at app startup to wire the native API to remote feature configuration. It reads optional
 * basic-auth tokens, looks up the configuration under its primary identifier and any alternative
 * identifiers, and merges these into one non-null flow backed by a default instance. Each enabled
 * configuration builds GraphQL and REST backends, a tenant, tracking settings and a cookie bridge,
 * then configures the native API. Every emission, enabled or not, is reported to the initializer
 * state repository.
 */
package com.ralnenix.blossom.nativeapi

import android.content.Context
import android.webkit.CookieManager
import androidx.startup.Initializer
import com.ralnenix.ogkit.base.coroutines.getCoroutineScope
import com.ralnenix.appkit.OGAppKitImpl
import com.ralnenix.appkit.nativeui.config.OGNativeConfig
import com.ralnenix.blossom.base.BuildConfiguration
import com.ralnenix.blossom.base.tokensafe.TokenSafe
import com.ralnenix.ogkit.base.configuration.AlternativeFeatureId
import com.ralnenix.ogkit.base.configuration.ConfigurationRepository
import com.ralnenix.ogkit.base.koin.KoinInitializer
import kotlin.reflect.full.createInstance
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class NativeApiInitializer : Initializer<Unit>, KoinComponent {
    override fun create(context: Context) {
        val buildConfiguration: BuildConfiguration = get()

        val tokenSafe: TokenSafe = get()
        val nativeApi = get<OGAppKitImpl>().native()

        // Both tokens must be present for authenticated backends; if either is null, both backends
        // are built without credentials.
        val username = tokenSafe.getCustomToken("NATIVE_GRAPHQL_BASIC_USER")
        val password = tokenSafe.getCustomToken("NATIVE_GRAPHQL_BASIC_PASS")

        val config: ConfigurationRepository = get()

        // createInstance needs a constructor callable without arguments; this instance supplies
        // the identifier, the alternative-name annotations and the fallback value.
        val defaultConfig = NativeApiFeatureConfiguration::class.createInstance()
        val alternativeNames = defaultConfig.javaClass.getAnnotationsByType(AlternativeFeatureId::class.java)
        config.getOrNull(
                defaultConfig.identifier, NativeApiFeatureConfiguration.serializer())
            .run {
                // Without alternative identifiers, the primary flow alone is wrapped with the
                // default.
                if (alternativeNames.isEmpty()) {
                    DefaultingConfigFlow(this, defaultConfig)
                } else {
                    // The primary configuration wins; alternative identifiers are used in order as fallbacks.
                    alternativeNames.map {
                        // combine emits only after every one of these flows has emitted at least
                        // once, then re-emits on each later change of any of them.
                        config.getOrNull(
                            it.identifier, NativeApiFeatureConfiguration.serializer())
                    }.foldIndexed(this) { _, acc, flow ->
                        acc.combine(flow) { a, b -> a ?: b }
                    }.let {
                        DefaultingAlternativesFlow(it, defaultConfig)
                    }
                }
            }.onEach {
                // This return leaves only this lambda, so a disabled configuration skips configure
                // but still reaches didHandleConfig below.
                if (!it.isEnabled) return@onEach

                val apiConfigBuilder = if (username != null && password != null) {
                    OGNativeConfig.Backend(
                        it.graphQLApiUrl,
                        username,
                        password
                    )
                } else {
                    OGNativeConfig.Backend(it.graphQLApiUrl)
                }

                val apiConfigRestBuilder = if (username != null && password != null) {
                    OGNativeConfig.Backend(
                        it.restApiUrl,
                        username,
                        password
                    )
                } else {
                    OGNativeConfig.Backend(it.restApiUrl)
                }

                val tenant = try {
                    // Uppercasing makes the match against enum names case-insensitive; a value
                    // such as "foo" becomes "FOO", valueOf throws, and LASCANA is used.
                    OGNativeConfig.NativeApiTenant.valueOf(it.apiTenant.uppercase())
                } catch (ex: IllegalArgumentException) {
                    OGNativeConfig.NativeApiTenant.LASCANA
                }

                val productIdRegex = it.productIdRegex

                // Without a dynamicYield section the value is null, and the API key token is not
                // read.
                val dynamicYield = it.dynamicYield
                    ?.let { y ->
                        val dynamicYieldApiKey = tokenSafe.getCustomToken(
                            "NATIVE_DYNAMIC_YIELD_API_KEY"
                        )

                        OGNativeConfig.DynamicYield(
                            y.trackPageViewUrl,
                            dynamicYieldApiKey ?: "",
                            y.cookiesUrl
                        )
                    }

                // A new bridge over the shared CookieManager is built for each applied
                // configuration.
                val cookiesBridge = BlossomCookiesBridge(get<CookieManager>())

                // configure can run many times, once for each enabled emission of the
                // configuration flow.
                nativeApi.configure(
                    OGNativeConfig(
                        apiConfigBuilder,
                        apiConfigRestBuilder,
                        tenant,
                        productIdRegex,
                        dynamicYield,
                        cookiesBridge,
                        buildConfiguration.isBetaVersion
                    )
                )
            }.onEach {
                // Runs after the previous step for every emission, disabled configurations
                // included.
                get<NativeApiInitializerStateRepo>().didHandleConfig()
            }.launchIn(getCoroutineScope())
    }

    /**
     * Koin must start first, because create resolves all its dependencies through get().
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf(KoinInitializer::class.java)
    }
}
