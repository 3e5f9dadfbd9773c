/*
 * Copies the gallery content's image list into a shared Compose state when invoked, but only while
 * the gallery component reports it is not loading.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import androidx.compose.runtime.MutableState

import com.ralnenix.appkit.nativeui.model.domain.Image
import com.ralnenix.appkit.nativeui.model.ui.ProductGallery
import com.ralnenix.blossom.productdetail.ui.isLoading

// Takes over the gallery images once the component has finished loading.
internal class GalleryImagesUpdater(
    private val galleryComponent: ProductGallery,
    private val gallery: ProductGallery.Content,
    private val imagesDelegate: MutableState<List<Image>>
) {
    operator fun invoke() {
        // While loading, nothing is written and the state keeps its previous list.
        if (!galleryComponent.isLoading) {
            imagesDelegate.value = gallery.images
        }
    }
}
