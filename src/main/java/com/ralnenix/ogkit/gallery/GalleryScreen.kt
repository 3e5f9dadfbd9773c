package com.ralnenix.ogkit.gallery

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ralnenix.ogkit.ui.DialogContentScope
import androidx.compose.ui.unit.dp
import com.ralnenix.ogkit.gallery.elements.GalleryPageIndicator
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.theme.LocalOGColors

/**
 * The gallery dialog: the route's images in the zoomable image gallery (loaded with Coil),
 * starting at the selected one, with its page indicator and a back button that closes the dialog.
 */
@Composable
internal fun CatalogScope.GalleryScreen(route: GalleryRoute, dialogScope: DialogContentScope) {
    val pagerState = rememberSavableGalleryPagerState(initialPage = route.selected, imageUrls = route.images)
    Box(Modifier.fillMaxSize().background(LocalOGColors.current.background.background0)) {
        ImageGallery(pagerState = pagerState, modifier = Modifier.fillMaxSize())
        GalleryPageIndicator(
            state = pagerState,
            modifier = Modifier.align(Alignment.BottomCenter).padding(dialogScope.paddingValues).padding(bottom = 16.dp),
        )
        IconButton(
            onClick = dialogScope.onDismiss,
            modifier = Modifier.align(Alignment.TopStart).padding(dialogScope.paddingValues),
        ) {
            ImageGalleryScaffoldLambda()
        }
    }
}
