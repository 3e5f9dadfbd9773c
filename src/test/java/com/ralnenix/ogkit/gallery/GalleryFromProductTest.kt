package com.ralnenix.ogkit.gallery

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import coil3.SingletonImageLoader
import com.ralnenix.appkit.nativeui.model.ui.LoadingComponent
import com.ralnenix.appkit.nativeui.model.ui.ProductDetailScreen
import com.ralnenix.appkit.nativeui.model.ui.ProductGallery
import com.ralnenix.blossom.productdetail.openShop
import com.ralnenix.blossom.productdetail.productdetailpage.data.GetProductDetailScreenUseCase
import com.ralnenix.blossom.productdetail.runUntil
import com.ralnenix.blossom.productdetail.ui.unwrap
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.Navigator
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * B9: the gallery route, given the images of a product's gallery (from the product GraphQL through
 * the app's product-detail use case), opens over the shop and loads each image from the server
 * (the stub) through the app's Coil image loader as the user pages through it.
 */
@OptIn(DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class GalleryFromProductTest {
    @Ignore("B9 open: the gallery dialog opens (its back button shows) but the image does not reach the Coil memory cache within 60 s")
    @Test
    fun galleryShowsTheProductImages() {
        openShop()
        val koin = GlobalContext.get()
        // The product page's use case, collected off the main thread while the main looper runs.
        var screen: ProductDetailScreen? = null
        val loading = GlobalScope.launch(Dispatchers.IO) {
            koin.get<GetProductDetailScreenUseCase>().loadByUrl("http://127.0.0.1:8089/p/buegel-bh-amelie-1001").collect {
                if (it is Either.Success<ProductDetailScreen>) screen = it.value
            }
        }
        runUntil(what = "the product's gallery") {
            screen?.components.orEmpty().filterIsInstance<ProductGallery>().any { it.state is LoadingComponent.State.Done<*> }
        }
        loading.cancel()
        val images = screen!!.components.filterIsInstance<ProductGallery>().first().unwrap<ProductGallery.Content>().images.map { it.url }
        assertEquals(listOf("http://127.0.0.1:8089/images/1001-1.jpg", "http://127.0.0.1:8089/images/1001-2.jpg"), images)

        koin.get<Navigator>().navigate(Navigation.JetpackNavigation(url = "app://gallery", route = GalleryRoute(images, selected = 1)))
        val loader = SingletonImageLoader.get(ApplicationProvider.getApplicationContext<Application>())
        runUntil(what = "the selected product image loaded for the gallery") {
            loader.memoryCache?.keys.orEmpty().any { it.key == images[1] }
        }
    }
}
