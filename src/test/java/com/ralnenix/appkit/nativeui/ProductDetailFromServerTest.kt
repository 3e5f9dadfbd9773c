package com.ralnenix.appkit.nativeui

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.startAppProcess
import com.ralnenix.appkit.base.Result
import com.ralnenix.appkit.nativeui.model.ui.LoadingComponent
import com.ralnenix.appkit.nativeui.model.ui.ProductDetailScreen
import com.ralnenix.blossom.nativeapi.NativeApiInitializerStateRepo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * B3: the app's OGNative, set up by NativeApiInitializer from the app's "nativeAPI" configuration,
 * loads a product's detail screen whose title and price come from the product GraphQL (the stub
 * server).
 */
@RunWith(RobolectricTestRunner::class)
class ProductDetailFromServerTest {
    @Test
    fun productScreenHasTitleAndPriceFromTheServer() {
        startAppProcess(ApplicationProvider.getApplicationContext<Application>())
        val koin = GlobalContext.get()
        val screen = runBlocking {
            // NativeApiInitializer (an Initializer of the manifest) configures OGNative from the
            // app's "nativeAPI" configuration and then says so.
            withTimeout(30_000) { koin.get<NativeApiInitializerStateRepo>().didHandleConfig.first { it == true } }
            val native = koin.get<OGNative>()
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
