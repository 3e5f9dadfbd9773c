package com.ralnenix.appkit.nativeui

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.startAppProcess
import com.ralnenix.appkit.OGAppKitImpl
import com.ralnenix.appkit.base.Result
import com.ralnenix.appkit.nativeui.config.OGNativeConfig
import com.ralnenix.appkit.nativeui.model.ui.LoadingComponent
import com.ralnenix.appkit.nativeui.model.ui.ProductDetailScreen
import com.ralnenix.blossom.nativeapi.NativeApiFeatureConfiguration
import com.ralnenix.ogkit.base.configuration.ConfigurationRepository
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * B3: OGNative, set up from the app's "nativeAPI" configuration as NativeApiInitializer does, loads
 * a product's detail screen whose title and price come from the product GraphQL (the stub server).
 */
@RunWith(RobolectricTestRunner::class)
class ProductDetailFromServerTest {
    @Test
    fun productScreenHasTitleAndPriceFromTheServer() {
        startAppProcess(ApplicationProvider.getApplicationContext<Application>())
        val koin = GlobalContext.get()
        val screen = runBlocking {
            val config = koin.get<ConfigurationRepository>()
                .getOrNull("nativeAPI", NativeApiFeatureConfiguration.serializer()).filterNotNull().first()
            val native = koin.get<OGAppKitImpl>().native()
            native.configure(
                OGNativeConfig(
                    OGNativeConfig.Backend(config.graphQLApiUrl), OGNativeConfig.Backend(config.restApiUrl),
                    OGNativeConfig.NativeApiTenant.LASCANA, config.productIdRegex, null, null, false,
                )
            )
            val components = """{"components": [{"type": "com.ralnenix.appkit.nativeui.model.ui.ProductTitle.Config"}, {"type": "ProductPrice", "conditionsUrl": null}]}"""
            withTimeout(30_000) {
                native.getProductDetailScreen("1001", null, components).first { result ->
                    result is Result.Success && result.value.components.isNotEmpty() &&
                        result.value.components.all { it.state is LoadingComponent.State.Done<*> }
                } as Result.Success<ProductDetailScreen>
            }.value
        }
        println("product screen: $screen")
        assertTrue(screen.toString().contains("Bügel-BH Amelie"))
        assertTrue(screen.toString().contains("3999"))
    }
}
