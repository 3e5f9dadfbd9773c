/*
 * Renders a product's image gallery: a paged image carousel with a page counter, a wishlist button
 * and product flag chips, plus a full-screen dialog gallery that opens over it. ProductGallery
 * owns the inline pager state and a shared open-dialog flag, which the page content can set and
 * the dialog clears on dismiss. While the dialog is open, its current page is pushed back into the
 * inline pager, so closing it leaves the carousel on the same image. Flag types are turned into
 * colours and localized labels by Flag.uiData, which both the pages and the chips use.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components

import com.ralnenix.blossom.productdetail.ui.PdpAsyncImage
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.ralnenix.appkit.nativeui.model.domain.Flag
import com.ralnenix.appkit.nativeui.model.domain.Image
import com.ralnenix.appkit.nativeui.model.ui.ProductGallery
import com.ralnenix.blossom.productdetail.ui.isLoading
import com.ralnenix.blossom.productdetail.ui.onScrolledOutTopOfScreen
import com.ralnenix.blossom.productdetail.ui.unwrap
import com.ralnenix.blossom.ui.components.controls.button.BlossomIconButtonS
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.theme.l10n as currentL10n
import com.ralnenix.ogkit.gallery.PagerZoomState
import com.ralnenix.ogkit.gallery.rememberSavableGalleryPagerState
import com.ralnenix.ogkit.ui.catalog.CatalogScope
import kotlinx.coroutines.launch

@Composable
internal fun CatalogScope.ProductGallery(
    galleryComponent: ProductGallery,
    onWishlistButtonClick: (ProductGallery.Content, Boolean) -> Unit,
    onWishlistButtonVisibilityChange: (Boolean) -> Unit,
    onGalleryInteraction: () -> Unit,
    modifier: Modifier,
) {
    // The cast requires unwrap to yield Content; any other result throws ClassCastException.
    val galleryData = galleryComponent.unwrap() as ProductGallery.Content
    // Flags of a type the gallery does not know are left out.
    val productFlags = galleryData.flags.mapNotNull(Flag::fromType)
    // The flags are resolved to UI data once per composition and passed to every page, so pages do
    // not look up localized labels themselves.
    val flags = productFlags.map { it.uiData() }
    val coroutineScope = rememberCoroutineScope()
    val l10n = currentL10n
    // The pages set this flag through showFullScreenGallery, and the dialog's dismiss callback
    // clears it, which removes the dialog from composition.
    val openDialogState = remember { mutableStateOf(false) }
    // The pager is recreated whenever the image list is replaced after loading
    val jumpToImageRequest = remember { mutableStateOf(galleryData.images) }
    val isLoading = galleryComponent.isLoading
    // The effect restarts on each change of isLoading. Once loading ends, it swaps in the current
    // image list as the new key, which drops the old pager state and starts a fresh one at its
    // default first page.
    LaunchedEffect(isLoading) {
        if (!galleryComponent.isLoading) {
            jumpToImageRequest.value = galleryData.images
        }
    }

    val pagerState = key(jumpToImageRequest.value) {
        // The page count is read through a lambda, so the pager follows the current image list
        // size, and an empty list gives a pager with no pages.
        rememberPagerState { galleryData.images.size }
    }

    // Wrapping the callback lets the long-running effect below always call the latest lambda
    // without restarting each time the caller passes a new one.
    val onGalleryInteractionState = rememberUpdatedState(onGalleryInteraction)
    LaunchedEffect(pagerState) {
        // The effect runs in this coroutine's scope and is cancelled and restarted only when a new
        // pager state is created by the key above.
        GalleryInteractionEffect(pagerState, onGalleryInteractionState)(this)
    }
    Box(
        modifier = modifier.skeletonLoading(galleryComponent.isLoading, 0.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The 5:7 width-to-height ratio makes the pager taller than it is wide; for example, a
        // 360dp wide screen gives a 504dp tall gallery.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(5f / 7f)
        ) { index ->
            GalleryPageContent(
                gallery = galleryData,
                onGalleryInteraction = onGalleryInteraction,
                l10n = l10n,
                flagsUiData = flags,
                showFullScreenGallery = openDialogState,
            )(this, index)
        }

        // currentPage is zero-based, so the counter adds one; for example, the first of five
        // images shows as 01/05.
        val page = pagerState.currentPage + 1
        val totalPages = pagerState.pageCount
        val modifierAlignment = Modifier.align(Alignment.TopStart)
        PageIndicator(
            page = page,
            totalPages = totalPages,
            modifier = modifierAlignment
                .padding(start = Theme.dimensions.spacing._16, top = Theme.dimensions.spacing._16),
        )

        // The callback receives the wishlist state as it was before the click, so the caller
        // decides whether to add or remove the item.
        WishlistIcon(
            isWishlisted = galleryData.isWishlisted,
            onClick = { onWishlistButtonClick(galleryData, galleryData.isWishlisted) },
            modifier = Modifier.align(Alignment.BottomEnd)
                .padding(
                    bottom = Theme.dimensions.spacing._16,
                    end = Theme.dimensions.spacing._16
                )
                .onScrolledOutTopOfScreen { scrolledOut ->
                    onWishlistButtonVisibilityChange(!scrolledOut)
                },
        )

        if (galleryData.flags.isNotEmpty()) {
            ProductFlags(
                flags = productFlags,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(
                        start = Theme.dimensions.spacing._16,
                        bottom = Theme.dimensions.spacing._16
                    ),
            )
        }
    }
    // The dialog opens on the inline pager's current page, and each page change inside it scrolls
    // the inline pager to match without animation.
    if (openDialogState.value) {
        ProductGalleryDialog(
            galleryData = galleryData,
            initialPage = pagerState.currentPage,
            onPageChange = { index ->
                // Keep the inline gallery on the page shown in the dialog
                coroutineScope.launch { pagerState.scrollToPage(index) }
            },
            onDismissRequest = { openDialogState.value = false },
        )
    }
}

/**
 * Draws one flag as a single-line chip on a rounded background; longer labels are cut off with an
 * ellipsis.
 */
@Composable
internal fun Flag(
    flag: Flag,
) {
    val flagUiData = flag.uiData()
    Box(
        modifier = Modifier
            .background(
                flagUiData.bgColor,
                RoundedCornerShape(Theme.dimensions.shape.extra.small),
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            text = flagUiData.text,
            color = flagUiData.textColor,
            style = Theme.typography.label,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = Theme.dimensions.spacing._8)
                .testTag("productFlag")
        )
    }
}

@Composable
internal fun PageIndicator(
    page: Int,
    totalPages: Int,
    modifier: Modifier,
    show: Boolean = true,
) {
    // The current page and the total are styled separately, so the total appears in the lighter
    // colour after a slash.
    val index = buildAnnotatedString {
        withStyle(SpanStyle(color = Theme.colors.text.onLight)) {
            // %02d pads to at least two digits; for example, page 3 of 12 reads 03/12, and numbers
            // of 100 or more print in full.
            append(String.format("%02d", page))
        }
        withStyle(
            SpanStyle(
                color = Theme.colors.text.black60,
            )
        ) {
            append(String.format("/%02d", totalPages))
        }
    }

    // When show changes, the counter fades in or out instead of appearing or disappearing at once.
    AnimatedVisibility(
        visible = show,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        with(PageIndicatorAnimatedContent(index, modifier)) { invoke() }
    }
}

@Composable
internal fun ProductFlags(
    flags: List<Flag>,
    modifier: Modifier,
) {
    Column(
        modifier = modifier
            .clearAndSetSemantics { }
            .fillMaxWidth(fraction = 2f / 3f),
        verticalArrangement = Arrangement.spacedBy(Theme.dimensions.spacing._4),
        horizontalAlignment = Alignment.Start,
    ) {
        flags.forEach {
            Flag(flag = it)
        }
    }
}

@Composable
internal fun CatalogScope.ProductGalleryDialog(
    galleryData: ProductGallery.Content,
    initialPage: Int,
    onPageChange: (Int) -> Unit,
    onDismissRequest: () -> Unit,
) {
    val l10n = currentL10n
    // The dialog pager keeps its own saved state, seeded with the inline page and the image URLs.
    val pagerState = rememberSavableGalleryPagerState(
        initialPage = initialPage,
        imageUrls = galleryData.images.map(Image::url),
    )
    val zoomState = remember {
        // Two zoom levels are offered: the fitted size and double size.
        PagerZoomState(zoomLevels = listOf(1f, 2f))
    }
    val animatedVisibilityState = remember {
        MutableTransitionState(false)
    }

    // The visibility state starts false and is switched to true after the first composition, so
    // the content runs its enter transition.
    LaunchedEffect(Unit) {
        animatedVisibilityState.targetState = true
    }
    val currentPage = pagerState.indexState.intValue

    // The effect also fires on the first composition, which reports initialPage back to the inline
    // pager right away.
    LaunchedEffect(currentPage) {
        onPageChange(pagerState.indexState.intValue)
    }
    Dialog(
        onDismissRequest = {
            animatedVisibilityState.targetState = false
            onDismissRequest()
        },
    ) {
        ProductGalleryAnimatedContent(
            visibleState = animatedVisibilityState,
            onDismissRequest = onDismissRequest,
            thisProductGalleryDialog = this@ProductGalleryDialog,
            galleryPagerState = pagerState,
            pagerZoomState = zoomState,
            l10n = l10n,
            gallery = galleryData,
        )()
    }
}

@Composable
internal fun CloseButton(onClick: () -> Unit, modifier: Modifier) {
    val painter =
        Theme.assets.__24x24.closer.primary.getPainter()
    BlossomIconButtonS(
        painter = painter,
        onClick = onClick,
        contentDescription = currentL10n.resolve("general.close"),
        modifier = modifier
    )
}

@Composable
internal fun GalleryImage(
    it: String,
    modifier: Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    zoomable: Boolean = false
) {
    // The state is seeded only once, so a later contentScale argument does not replace it; only
    // the error handler below changes it.
    val contentScale = remember {
        mutableStateOf(
            contentScale
        )
    }
    PdpAsyncImage(
        url = it,
        modifier = modifier
            .testTag("galleryImage"),
        onError = {
            if (!zoomable) {
                // Inside only ever shrinks content to fit, never enlarges it, so a failed
                // non-zoomable image is not stretched to fill the frame.
                contentScale.value = ContentScale.Inside
            }
        },
        contentScale = contentScale.value
    )
}

@Composable
internal fun Flag.uiData(): FlagUiData = when (type) {
    Flag.FlagType.SET -> FlagUiData(
        bgColor = Theme.colors.primary.primary150,
        textColor = Theme.colors.text.onDark,
        text = currentL10n.resolve("productDetail.gallery.flag.set")
    )

    Flag.FlagType.MULTI_PACK -> FlagUiData(
        bgColor = Theme.colors.primary.primary150,
        textColor = Theme.colors.text.onDark,
        text = currentL10n.resolve("productDetail.gallery.flag.pack")
    )

    Flag.FlagType.SALE -> FlagUiData(
        bgColor = Theme.colors.accent.sale,
        textColor = Theme.colors.text.onDark,
        text = currentL10n.resolve("productDetail.gallery.flag.sale")
    )

    Flag.FlagType.NEW -> FlagUiData(
        bgColor = Theme.colors.primary.primary100,
        textColor = Theme.colors.text.onDark,
        text = currentL10n.resolve("productDetail.gallery.flag.new")
    )

    Flag.FlagType.MIX_MATCH -> FlagUiData(
        bgColor = Theme.colors.primary.primary150,
        textColor = Theme.colors.text.onDark,
        text = currentL10n.resolve("productDetail.gallery.flag.mixMatch")
    )
}
