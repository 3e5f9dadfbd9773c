/*
 * Renders the product detail page from the ordered component list of a ProductDetailScreen and
 * turns every user action into a ProductDetailContract Event passed to onEvent. ProductDetail
 * gives each component a unique key, draws the components in a scrolling hero layout, and overlays
 * a sticky footer at the bottom. The footer appears only after the inline add-to-basket button has
 * scrolled off the top. When variant selection happens in a sheet, add-to-basket clicks open that
 * sheet instead of sending the event. The sheet's own add action then closes it and forwards the
 * event. ProductRecommendations reads the title and subtitle from whichever recommendation type it
 * gets and feeds a carousel.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.screens

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.window.core.layout.WindowHeightSizeClass
import com.ralnenix.appkit.nativeui.model.domain.Availability.State
import com.ralnenix.appkit.nativeui.model.ui.AddToBasketButton
import com.ralnenix.appkit.nativeui.model.ui.DynamicYieldBanner
import com.ralnenix.appkit.nativeui.model.ui.DynamicYieldRecommendations
import com.ralnenix.appkit.nativeui.model.ui.MoreFromTheSeriesRecommendations
import com.ralnenix.appkit.nativeui.model.ui.ProductAvailability
import com.ralnenix.appkit.nativeui.model.ui.ProductAvailability.Content
import com.ralnenix.appkit.nativeui.model.ui.ProductColor
import com.ralnenix.appkit.nativeui.model.ui.ProductColorDimension
import com.ralnenix.appkit.nativeui.model.ui.ProductDetailComponent
import com.ralnenix.appkit.nativeui.model.ui.ProductDetailScreen
import com.ralnenix.appkit.nativeui.model.ui.ProductDimensions
import com.ralnenix.appkit.nativeui.model.ui.ProductGallery
import com.ralnenix.appkit.nativeui.model.ui.ProductHeader
import com.ralnenix.appkit.nativeui.model.ui.ProductInformation
import com.ralnenix.appkit.nativeui.model.ui.ProductPrice
import com.ralnenix.appkit.nativeui.model.ui.ProductRating
import com.ralnenix.appkit.nativeui.model.ui.ProductRecommendations
import com.ralnenix.appkit.nativeui.model.ui.ProductRecommendations.Content as RecommendationsContent
import com.ralnenix.appkit.nativeui.model.ui.ProductRecommendationsConfig
import com.ralnenix.appkit.nativeui.model.ui.ProductReviews
import com.ralnenix.appkit.nativeui.model.ui.ProductTitle
import com.ralnenix.appkit.nativeui.model.ui.ProductVariant
import com.ralnenix.appkit.tracking.event.Interaction
import com.ralnenix.appkit.nativeui.model.ui.ShopTheLookRecommendations
import com.ralnenix.appkit.nativeui.model.ui.ShopUsps
import com.ralnenix.appkit.nativeui.model.ui.StaticProductRecommendations
import com.ralnenix.appkit.tracking.compose.TrackEvent
import com.ralnenix.appkit.tracking.event.View.Screen.ProductDetailPage
import com.ralnenix.appkit.tracking.event.Interaction.ProductDetailViewRecommendation
import com.ralnenix.appkit.nativeui.model.ui.ProductRecommendations.RecommendedProduct
import com.ralnenix.blossom.productdetail.productdetailpage.ui.ProductDetailContract.Event
import com.ralnenix.blossom.productdetail.productdetailpage.ui.components.AddToBasketButtonFullWidth
import com.ralnenix.blossom.productdetail.productdetailpage.ui.components.ColorName
import com.ralnenix.blossom.productdetail.productdetailpage.ui.components.DynamicYieldBanner
import com.ralnenix.blossom.productdetail.productdetailpage.ui.components.ProductAvailability
import com.ralnenix.blossom.productdetail.productdetailpage.ui.components.ProductColorDimension
import com.ralnenix.blossom.productdetail.productdetailpage.ui.components.ProductDetailFooter
import com.ralnenix.blossom.productdetail.productdetailpage.ui.components.ProductDimensions
import com.ralnenix.blossom.productdetail.productdetailpage.ui.components.ProductGallery
import com.ralnenix.blossom.productdetail.productdetailpage.ui.components.ProductInformation
import com.ralnenix.blossom.productdetail.productdetailpage.ui.components.ProductPriceColumn
import com.ralnenix.blossom.productdetail.productdetailpage.ui.components.ProductRatingStars
import com.ralnenix.blossom.productdetail.productdetailpage.ui.components.ProductReviews
import com.ralnenix.blossom.productdetail.productdetailpage.ui.components.ProductVariant
import com.ralnenix.blossom.productdetail.productdetailpage.ui.components.RecommendationsCarousel
import com.ralnenix.blossom.productdetail.productdetailpage.ui.components.ShopUsps
import com.ralnenix.blossom.productdetail.productdetailpage.ui.components.VariantSelectionSheet
import com.ralnenix.blossom.productdetail.productdetailpage.ui.components.skeletonLoading
import com.ralnenix.blossom.productdetail.ui.HeroLayout
import com.ralnenix.blossom.productdetail.ui.horizontalScreenPadding
import com.ralnenix.blossom.productdetail.ui.isLoading
import com.ralnenix.blossom.productdetail.ui.isLoadingPrimary
import com.ralnenix.blossom.productdetail.ui.maxLayoutWidth
import com.ralnenix.blossom.productdetail.ui.onScrolledOutTopOfScreen
import com.ralnenix.blossom.productdetail.ui.unwrap
import com.ralnenix.blossom.productdetail.ui.verticalComponentSpacing
import com.ralnenix.blossom.ui.bettertoast.defaultBottomElementTransitionSpec
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.blossom.ui.theme.l10n
import com.ralnenix.ogkit.ui.catalog.CatalogScope

/**
 * Draws the whole page in the CatalogScope receiver and shares one VariantSelectionState and one
 * notification string between the inline list, the footer and the variant sheet.
 * useVariantSelectionSheet decides whether add-to-basket clicks go straight to onEvent or first
 * open the sheet. onWishlistButtonVisibilityChange is passed through to the gallery unchanged.
 */
@Composable
internal fun CatalogScope.ProductDetail(
    screen: ProductDetailScreen,
    useVariantSelectionSheet: Boolean,
    onEvent: (Event) -> Unit,
    onWishlistButtonVisibilityChange: (isVisible: Boolean) -> Unit,
) {
    // Reports the product detail page view through the tracking layer, keyed to this screen's
    // composition.
    TrackEvent(event = ProductDetailPage)

    // Holds the sheet's notification text; the empty string is the reset value written after a
    // successful add. It uses remember, not rememberSaveable, so it starts again empty when the
    // activity is recreated.
    val notificationStates = remember { mutableStateOf("") }
    // Sheet visibility, current dimensions and style live here; the same instance goes to
    // ProductDimensions and to VariantSelectionSheet, so both see the same selection.
    val state = remember { VariantSelectionState() }

    // Closes the sheet before forwarding the event and clears the notification afterwards, so a
    // finished add never leaves the sheet or its message on screen.
    val addVariantToBasket: (Event) -> Unit = { event ->
        state.showSheet = false
        onEvent(event)
        notificationStates.value = ""
    }

    // In sheet mode the incoming event is dropped and only the sheet is opened; the add is sent
    // later from the sheet through addVariantToBasket.
    val onAddToBasketClick: (Event) -> Unit = { event ->
        if (!useVariantSelectionSheet) {
            addVariantToBasket(event)
        } else {
            state.showSheet = true
        }
    }

    // Notify-me requests pass straight through and, unlike adding to the basket, leave the sheet
    // open and its notification text untouched.
    val onNotifyMeClick: (Event) -> Unit = { onEvent(it) }
    // Adapts the two-argument wishlist callback used by gallery, recommendations and sheet into a
    // single WishlistIconClick event.
    val onWishlistClick: (productId: String, isWishlisted: Boolean) -> Unit = { productId, isWishlisted ->
        onEvent(Event.WishlistIconClick(productId, isWishlisted))
    }

    // The Box stacks the scrolling content and the bottom-aligned footer in the same space, so the
    // footer floats over the list.
    Box(modifier = Modifier.fillMaxSize()) {
        // Starts as true so the footer stays hidden until the inline button reports that it has
        // left the screen; rememberSaveable keeps that across recreation.
        var basketButtonVisible by rememberSaveable { mutableStateOf(true) }

        // Width is capped at maxLayoutWidth and centred. The bottom padding of spacing plus 64dp
        // leaves room at the end of the list. Scrolling is turned off while the primary content is
        // still loading.
        HeroLayout(
            modifier = Modifier.Companion
                .widthIn(max = maxLayoutWidth)
                .fillMaxSize()
                .align(Alignment.Companion.TopCenter),
            contentPadding = PaddingValues(
                bottom = verticalComponentSpacing + 64.dp
            ),
            scrollEnabled = !screen.isLoadingPrimary,
        ) {
            // The header is left out of the scrolling list; the ProductHeader branch further down
            // is then never reached.
            val components = screen.components.filterNot { it is ProductHeader }
            // Uses the component's class simple name as the base key. Two components of the same
            // class therefore collide, and an anonymous class yields a null key.
            val generateKey = remember { { component: ProductDetailComponent -> component::class.simpleName } }

            // Equal base keys get a numeric suffix so every component keeps its own stable identity.
            val usedKeys = LinkedHashSet<Any?>()
            // Example: [ProductPrice, ProductRating, ProductPrice, ProductPrice] becomes
            // ProductPrice, ProductRating, ProductPrice-1, ProductPrice-2. The last one tries -1,
            // finds it taken and moves on to -2. A null base key becomes "null-1" on its second
            // use.
            val keyedComponents = components.map { component ->
                val baseKey = generateKey(component)
                var uniqueKey: Any? = baseKey
                var suffix = 1
                while (usedKeys.contains(uniqueKey)) {
                    uniqueKey = "$baseKey-$suffix"
                    suffix++
                }
                usedKeys.add(uniqueKey)
                uniqueKey to component
            }

            // key() ties each component's composition state to its unique key rather than its
            // position, so inserting or removing a component does not shift remembered state onto
            // its neighbours.
            keyedComponents.forEach { (uniqueKey, component) ->
                key(uniqueKey) {
                    when (component) {
                        is ProductGallery -> {
                            // Called on the outer CatalogScope receiver. The gallery-interaction
                            // callback does nothing, and the wishlist click uses the content's
                            // productIdForWishlisting rather than a screen-level id.
                            this@ProductDetail.ProductGallery(
                                galleryComponent = component,
                                onWishlistButtonClick = { content, isWishlisted ->
                                    onWishlistClick(content.productIdForWishlisting, isWishlisted)
                                },
                                onWishlistButtonVisibilityChange = onWishlistButtonVisibilityChange,
                                onGalleryInteraction = {},
                                modifier = Modifier
                                    .padding(bottom = verticalComponentSpacing)
                                    .hero(.5f),
                            )
                        }

                        is ProductColorDimension<*> -> {
                            // A colour pick is sent as SelectVariant with isColorChange set to
                            // true, which sets it apart from dimension picks made in the sheet.
                            ProductColorDimension(
                                dimension = component,
                                onColorSelection = { onEvent(Event.SelectVariant(it, isColorChange = true)) },
                                modifier = Modifier.padding(bottom = verticalComponentSpacing),
                            )
                        }

                        is ProductColor -> {
                            ColorName(
                                colorComponent = component,
                                modifier = Modifier
                                    .padding(
                                        start = horizontalScreenPadding,
                                        end = horizontalScreenPadding,
                                        bottom = verticalComponentSpacing,
                                    )
                            )
                        }

                        is ShopUsps -> {
                            ShopUsps(
                                modifier = Modifier
                                    .padding(horizontal = horizontalScreenPadding)
                                    .padding(bottom = verticalComponentSpacing)
                                    .fullWidth(),
                                shopUsps = component,
                            )
                        }

                        is ProductDimensions -> ProductDimensions(
                            productDimensions = component,
                            variantSelectionState = state,
                            // The dimension opens the variant sheet and reports its name for tracking.
                            onClick = { dimensionName -> onEvent(Event.TrackingEvent(Interaction.ProductDetailViewVariants(dimensionName))) },
                            onOpenSizeAdvisor = {
                                onEvent(Event.SizeAdvisorClick(it))
                            },
                            modifier = Modifier
                                .padding(horizontal = horizontalScreenPadding)
                                .padding(
                                    bottom = verticalComponentSpacing / 2
                                ),
                        )

                        is ProductVariant -> {
                            ProductVariant(
                                modifier = Modifier
                                    .padding(
                                        start = horizontalScreenPadding,
                                        end = horizontalScreenPadding,
                                        bottom = verticalComponentSpacing,
                                    ),
                                productVariant = component,
                            )
                        }

                        is ProductAvailability<*> -> {
                            ProductAvailability(
                                availabilityComponent = component,
                                modifier = Modifier
                                    .padding(horizontal = horizontalScreenPadding)
                                    .padding(
                                        bottom = verticalComponentSpacing
                                    ),
                            )
                        }

                        is ProductPrice -> {
                            // The shipping link may be null. The click then still sends
                            // ShippingInfoClick, but with an empty string as the URL.
                            ProductPriceColumn(
                                priceComponent = component,
                                shippingUrl = component.config.conditionsUrl,
                                onShippingClick = { onEvent(Event.ShippingInfoClick(component.config.conditionsUrl ?: "")) },
                                modifier = Modifier
                                    .padding(horizontal = horizontalScreenPadding)
                                    .padding(
                                        bottom = verticalComponentSpacing
                                    ),
                            )
                        }

                        is ProductRating -> {
                            // The rating row is covered by a skeleton placeholder while the
                            // component reports isLoading. Its bottom gap uses the 8 spacing token
                            // instead of verticalComponentSpacing.
                            ProductRatingStars(
                                modifier = Modifier
                                    .padding(horizontal = horizontalScreenPadding)
                                    .padding(bottom = Theme.dimensions.spacing._8)
                                    .skeletonLoading(isLoading = component.isLoading),
                                productRatingComponent = component,
                                onClick = { onEvent(Event.ReviewsClick(it.allReviewsUrl)) },
                            )
                        }

                        is AddToBasketButton -> {
                            // This inline button drives the footer. The scroll-out callback writes
                            // basketButtonVisible = !it, so scrolling it above the screen shows
                            // the footer and scrolling back hides it. The callback modifier comes
                            // before the padding.
                            this@ProductDetail.AddToBasketButtonFullWidth(
                                state = component,
                                onClick = onAddToBasketClick,
                                onNotifyMeClick = onNotifyMeClick,
                                modifier = Modifier
                                    .onScrolledOutTopOfScreen(onScrolledOutTopOfScreen = {
                                        basketButtonVisible = !it
                                    })
                                    .padding(horizontal = horizontalScreenPadding)
                                    .padding(
                                        bottom = verticalComponentSpacing
                                    ),
                            )
                        }

                        is ProductInformation -> {
                            // The component gets the raw onEvent and sends its own events, unlike
                            // most branches, which wrap specific events.
                            ProductInformation(
                                productInformationComponent = component,
                                onEvent = onEvent,
                                modifier = Modifier
                                    .padding(bottom = Theme.dimensions.spacing._24)
                            )
                        }

                        is ProductReviews -> {
                            // Show-reviews and write-review clicks become ReviewsClick and
                            // WriteReviewClick; scroll events from the reviews are ignored here.
                            this@ProductDetail.ProductReviews(
                                productReviewsComponent = component,
                                onShowReviewsClick = { onEvent(Event.ReviewsClick(it)) },
                                onWriteReviewClick = { onEvent(Event.WriteReviewClick(it)) },
                                onScroll = {},
                                modifier = Modifier
                                    .padding(bottom = Theme.dimensions.spacing._24)
                            )
                        }

                        is ProductRecommendations -> {
                            // The trackingId is unwrapped from the component at the moment of each
                            // click or scroll, not captured once. Every scroll of the carousel
                            // sends a MainContent recommendation tracking event.
                            ProductRecommendations(
                                component = component,
                                onProductClick = {
                                    onEvent(
                                        Event.RecommendedProductClick(it, component.unwrap<RecommendationsContent>().trackingId)
                                    )
                                },
                                onWishlistButtonClick = { id, isWishlisted -> onWishlistClick(id, isWishlisted) },
                                onScroll = {
                                    onEvent(Event.TrackingEvent(ProductDetailViewRecommendation(
                                        eventScenario = ProductDetailViewRecommendation.Scenario.MainContent,
                                        recommendationsId = component.unwrap<RecommendationsContent>().trackingId,
                                    )))
                                },
                            )
                        }

                        is DynamicYieldBanner -> {
                            // Promo codes copied from the banner become CopyPromoBannerCode. Any
                            // tracking event the banner produces is wrapped in
                            // Event.TrackingEvent.
                            DynamicYieldBanner(
                                banner = component,
                                onCopyCodeClick = { code -> onEvent(Event.CopyPromoBannerCode(code)) },
                                onTrackingEvent = { event -> onEvent(Event.TrackingEvent(event)) },
                                modifier = Modifier
                                    .padding(horizontal = horizontalScreenPadding)
                                    .padding(bottom = verticalComponentSpacing),
                            )
                        }

                        is ProductHeader, is ProductTitle -> {}
                        // ProductDetailComponent is an open interface; another component draws nothing.
                        else -> {}
                    }
                }
            }
        }

        // A compact window height, for example a phone held sideways, counts as horizontal, and
        // the footer is then never shown.
        val isHorizontal =
            currentWindowAdaptiveInfo().windowSizeClass.windowHeightSizeClass.equals(WindowHeightSizeClass.COMPACT)
        // Both lookups take the first match in the unfiltered list and yield null when the screen
        // has none; the footer receives those nulls as they are.
        val price = screen.components.filterIsInstance<ProductPrice>().firstOrNull()
        val addToBasket = screen.components.filterIsInstance<AddToBasketButton>().firstOrNull()
        // Example: a first availability with state TEMPORARILY_OUT_OF_STOCK gives true. A missing
        // availability component, or a missing availability, gives null, and null in the list is
        // false, so the page counts as in stock.
        val isOutOfStock =
            screen.components.filterIsInstance<ProductAvailability<*>>()
                .firstOrNull()
                ?.unwrap<Content>()
                ?.availability?.state in listOf(
                State.PERMANENTLY_OUT_OF_STOCK,
                State.TEMPORARILY_OUT_OF_STOCK
            )
        // Example: button scrolled away, portrait height and in stock gives true. Any one of
        // landscape, out of stock or the button still on screen keeps the footer hidden.
        val showFooter =
            !basketButtonVisible && !isHorizontal && !isOutOfStock

        // Animates the footer in and out with the shared bottom-element transition whenever
        // showFooter flips. It is aligned to the bottom centre of the Box.
        AnimatedContent(
            targetState = showFooter,
            modifier = Modifier.align(Alignment.BottomCenter),
            transitionSpec = defaultBottomElementTransitionSpec(initial = false),
            contentAlignment = Alignment.BottomCenter,
        ) { visible ->
            if (visible) {
                this@ProductDetail.ProductDetailFooter(
                    price = price, addToBasketButton = addToBasket,
                    onAddToBasketClick = onAddToBasketClick,
                    onNotifyMeClick = onNotifyMeClick,
                )
            }
        }
    }

    // The sheet sits outside the Box and is shown while state.showSheet is true. Dismissing it
    // only clears that flag and sends no event.
    if (state.showSheet) {
        // Looks up the add-to-basket state again because the footer's value is scoped to the Box;
        // it is again the first such component, or null.
        val addToBasket =
            screen.components.filterIsInstance<AddToBasketButton>().firstOrNull()
        // Picking a variant forwards the event and keeps the sheet open. Adding to basket goes
        // through addVariantToBasket, which closes the sheet and clears the notification text the
        // sheet reads and writes here.
        VariantSelectionSheet(
            scope = this@ProductDetail,
            dimensionsState = state.currentDimensions,
            addToBasketState = addToBasket,
            style = state.style,
            onDismissRequest = { state.showSheet = false },
            onVariantSelected = { onEvent(it) },
            notificationState = notificationStates.value,
            onNotificationStateChange = { notificationStates.value = it },
            onAddToBasketClick = { addVariantToBasket(it) },
            onNotifyMeClick = onNotifyMeClick,
            onWishlistClick = onWishlistClick,
        )
    }
}

/**
 * Renders one recommendation component as a carousel. It reads the localized title and subtitle
 * from the component's config and its content from the unwrapped RecommendationsContent. Product,
 * wishlist and scroll callbacks are passed through unchanged.
 */
@Composable
fun ProductRecommendations(
    component: ProductRecommendations,
    onProductClick: (RecommendedProduct) -> Unit,
    onWishlistButtonClick: (productId: String, isWishlisted: Boolean) -> Unit,
    onScroll: () -> Unit,
) {
    // The when lists every recommendation type so the config can be read without a shared
    // accessor; ProductRecommendations is an open interface, so another type has no config.
    val config: ProductRecommendationsConfig? = when (component) {
        is DynamicYieldRecommendations -> component.config
        is MoreFromTheSeriesRecommendations<*> -> component.config
        is ShopTheLookRecommendations -> component.config
        is StaticProductRecommendations -> component.config
        else -> null
    }
    // The carousel is given the unwrapped content directly; the loading flag is taken from the
    // component separately.
    val content = component.unwrap<RecommendationsContent>()

    // The title falls back to an empty string when there is no config or no title key, while a
    // missing subtitle stays null. Each key present is resolved through l10n.
    RecommendationsCarousel(
        name = config?.titleL10n?.let { l10n.resolve(it) }.orEmpty(),
        content = content,
        headerText = config?.subtitleL10n?.let { l10n.resolve(it) },
        onProductClick = onProductClick,
        onWishlistButtonClick = onWishlistButtonClick,
        modifier = Modifier
            .padding(bottom = verticalComponentSpacing),
        isLoading = component.isLoading,
        onScroll = onScroll,
    )
}
