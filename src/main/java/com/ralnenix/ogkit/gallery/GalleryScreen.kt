package com.ralnenix.ogkit.gallery

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ralnenix.ogkit.ui.DialogContentScope
import com.ralnenix.ogkit.ui.compose.PlaceholderAsyncImage
import com.ralnenix.ogkit.ui.theme.LocalOGColors

/**
 * The gallery dialog: the route's images in a horizontal pager (loaded with Coil), starting at the
 * selected one, with a back button that closes the dialog.
 */
@Composable
internal fun GalleryScreen(route: GalleryRoute, dialogScope: DialogContentScope) {
    val pagerState = rememberPagerState(initialPage = route.selected) { route.images.size }
    Box(Modifier.fillMaxSize().background(LocalOGColors.current.background.background0)) {
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
            PlaceholderAsyncImage(model = route.images[page], modifier = Modifier.fillMaxSize())
        }
        IconButton(
            onClick = dialogScope.onDismiss,
            modifier = Modifier.align(Alignment.TopStart).padding(dialogScope.paddingValues),
        ) {
            ImageGalleryScaffoldLambda()
        }
    }
}
