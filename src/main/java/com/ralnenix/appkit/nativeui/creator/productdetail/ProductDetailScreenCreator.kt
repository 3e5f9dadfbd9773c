/*
 * Turns a stream of product operations into a stream of product detail screens. createScreen keeps
 * completed operations, sends failures straight into the result channel, reports views, and shares
 * the successful products. Each configured component has a private builder that picks the fields
 * it needs into a local ProductLens, derives a LoadingComponent state from it, and starts from a
 * first value so the screen can be drawn early. Component flows are combined in config order,
 * nulls are dropped, and each combination becomes one ProductDetailScreen. The header, gallery and
 * dimensions also follow the product's wishlist status.
 */
package com.ralnenix.appkit.nativeui.creator.productdetail

import com.ralnenix.appkit.base.Operation
import com.ralnenix.appkit.base.Result
import com.ralnenix.appkit.base.getOrElse
import com.ralnenix.appkit.base.onEachDistinctBy
import com.ralnenix.appkit.base.withInitialValue
import com.ralnenix.appkit.nativeui.ProductDetailScreenRequestContext
import com.ralnenix.appkit.nativeui.api.Contextual
import com.ralnenix.appkit.nativeui.api.RecommendationsRepositoryImpl
import com.ralnenix.appkit.nativeui.api.WishlistRepositoryImpl
import com.ralnenix.appkit.nativeui.api.dynamicyield.DynamicYieldRepository
import com.ralnenix.appkit.nativeui.creator.Placeholders
import com.ralnenix.appkit.nativeui.creator.createProductRecommendations
import com.ralnenix.appkit.nativeui.creator.flatMapWithLens
import com.ralnenix.appkit.base.map
import com.ralnenix.appkit.nativeui.creator.mapOrNull
import com.ralnenix.appkit.nativeui.creator.mapWithLens
import com.ralnenix.appkit.nativeui.creator.singleColorDimension
import com.ralnenix.appkit.nativeui.model.domain.Availability
import com.ralnenix.appkit.nativeui.model.domain.Brand
import com.ralnenix.appkit.nativeui.model.domain.Dimension
import com.ralnenix.appkit.nativeui.model.domain.Image
import com.ralnenix.appkit.nativeui.model.domain.Information
import com.ralnenix.appkit.nativeui.model.domain.Price
import com.ralnenix.appkit.nativeui.model.domain.Product
import com.ralnenix.appkit.nativeui.model.domain.Rating
import com.ralnenix.appkit.nativeui.model.domain.Reviews
import com.ralnenix.appkit.nativeui.model.domain.SizeDimensionMatrix
import com.ralnenix.appkit.nativeui.model.domain.VoucherSpec
import com.ralnenix.appkit.nativeui.model.ui.AddToBasketButton
import com.ralnenix.appkit.nativeui.model.ui.ComponentConfigs
import com.ralnenix.appkit.nativeui.model.ui.DynamicYieldBanner
import com.ralnenix.appkit.nativeui.model.ui.LoadingComponent
import com.ralnenix.appkit.nativeui.model.ui.ProductAvailability
import com.ralnenix.appkit.nativeui.model.ui.ProductColor
import com.ralnenix.appkit.nativeui.model.ui.ProductColorDimension
import com.ralnenix.appkit.nativeui.model.ui.ProductDetailComponent
import com.ralnenix.appkit.nativeui.model.ui.ProductDetailComponentConfig
import com.ralnenix.appkit.nativeui.model.ui.ProductDetailScreen
import com.ralnenix.appkit.nativeui.model.ui.ProductDimensions
import com.ralnenix.appkit.nativeui.model.ui.ProductGallery
import com.ralnenix.appkit.nativeui.model.ui.ProductHeader
import com.ralnenix.appkit.nativeui.model.ui.ProductInformation
import com.ralnenix.appkit.nativeui.model.ui.ProductPrice
import com.ralnenix.appkit.nativeui.model.ui.ProductRating
import com.ralnenix.appkit.nativeui.model.ui.ProductRecommendationsConfig
import com.ralnenix.appkit.nativeui.model.ui.ProductReviews
import com.ralnenix.appkit.nativeui.model.ui.ProductTitle
import com.ralnenix.appkit.nativeui.model.ui.ProductVariant
import com.ralnenix.appkit.nativeui.model.ui.ShopUsps
import com.ralnenix.appkit.nativeui.tracking.NativeTrackingProviderImpl
import com.ralnenix.appkit.tracking.event.ECommerceItem
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlin.time.Duration.Companion.milliseconds

/**
 * The class keeps no state of its own, so each createScreen call builds an independent pipeline
 * that shares only these dependencies.
 */
internal class ProductDetailScreenCreator(
    @JvmField val wishlistRepository: WishlistRepositoryImpl,
    @JvmField val recommendationsRepository: RecommendationsRepositoryImpl,
    @JvmField val dynamicYieldRepository: DynamicYieldRepository,
    @JvmField val nativeTrackingProvider: NativeTrackingProviderImpl,
) {
    /**
     * Builds the product detail screen: one flow per configured component, combined in config
     * order into the screen flow.
     */
    fun createScreen(
        productFlow: Flow<Contextual<Operation<Product>>>,
        configs: ComponentConfigs<ProductDetailComponentConfig>,
        screenId: String,
    ): Flow<Result<ProductDetailScreen>> = channelFlow {
        // Operations that are not Operation.Complete are dropped here, so in-progress operations
        // reach neither tracking nor the components. Each kept value keeps its context.
        val shared = productFlow
            .mapNotNull { (it.value as? Operation.Complete)?.let { complete -> Contextual(it.context, complete.result) } }
            // Failures are sent straight to the screen channel
            .onEach { (it.value as? Result.Failure)?.let { failure -> send(Result.Failure(failure.failure)) } }
            .mapNotNull { (it.value as? Result.Success)?.let { success -> Contextual(it.context, success.value) } }
            // Item views are tracked once per distinct product; optimistic fakes are not a viewed item.
            .onEachDistinctBy({ listOf(it.value.sku, it.value.isOptimisticFake) }) {
                // The key is the sku together with the fake flag. For example, an optimistic A
                // followed by the loaded A gives two keys, so the loaded A is reported even though
                // its sku is unchanged, while a repeated loaded A is not.
                if (!it.value.isOptimisticFake) with(nativeTrackingProvider.nativeTracking) { it.value.viewItem() }
            }
            // Sharing lazily with a replay of one lets every component read one upstream product flow.
            .shareIn(this, SharingStarted.Lazily, 1)
        // Most components read this view without optimistic fakes; the gallery and colour
        // dimension read the shared flow directly.
        val products = shared.mapNotNull { it.value.takeUnless { product -> product.isOptimisticFake } }
        // The when is an expression without else, so it must match every config type. Each config
        // yields exactly one flow, in the order of configs.components.
        val components: List<Flow<ProductDetailComponent?>> = configs.components.map { config ->
            when (config) {
                ProductHeader.Config -> createProductHeader(products)
                // The gallery and colour dimension take shared, so they also see optimistic
                // products and their request context.
                ProductGallery.Config -> createProductGallery(shared)
                ProductColorDimension.Config -> createProductColorDimension(shared)
                // Colour reads products, so an optimistic product never produces a colour label.
                ProductColor.Config -> createProductColor(products)
                is ProductRating.Config -> createProductRating(products, config)
                is ProductPrice.Config -> createProductPrice(products, config)
                ProductAvailability.Config -> createProductAvailability(products)
                is ProductDimensions.Config -> createProductDimensions(products, config)
                ProductVariant.Config -> createProductVariant(products)
                ProductInformation.Config -> createProductInformation(products)
                is ProductReviews.Config -> createProductReviews(products, config)
                is ProductRecommendationsConfig ->
                    createProductRecommendations(products, config, recommendationsRepository).map { it as ProductDetailComponent? }
                // A null from a builder, such as a missing basket button, is removed by
                // filterNotNull when the screen is combined.
                AddToBasketButton.Config -> createAddToBasketButton(products)
                is ShopUsps.Config -> createShopUsps(products, config)
                ProductTitle.Config -> createProductTitle(products)
                is DynamicYieldBanner.Config -> createDynamicYieldBanner(products, config)
            }
        }
        // distinctUntilChanged drops screens equal to the previous one.
        combine(components) { Result.Success(ProductDetailScreen(screenId, it.filterNotNull())) }
            .distinctUntilChanged()
            .collect { send(it) }
    }

    /**
     * The header flow starts at the Loading state and then follows the wishlist flow of the
     * current lens. isWishlisted.getOrElse(false) gives the wishlisted flag, with false as the
     * fallback.
     */
    private fun createProductHeader(products: Flow<Product>): Flow<ProductDetailComponent> {
        data class ProductLens(val shortTitle: String, val brandName: String?, val webShopUrl: String?, val id: String)
        // The lens fields are taken before flat-mapping, so product changes that leave the title,
        // brand name, shop URL and id alone give an equal lens.
        return products.flatMapWithLens({ ProductLens(it.shortTitle, it.brand?.name, it.webShopUrl, it.id) }) { lens ->
            // The header follows the wishlist status of the product.
            wishlistRepository.isProductOnWishlist(lens.id).map { isWishlisted ->
                LoadingComponent.State.Done(
                    ProductHeader.Content(
                        lens.shortTitle, lens.brandName, lens.webShopUrl?.let { ProductHeader.SharingData(it) },
                        isWishlisted.getOrElse(false), lens.id, lens.id,
                    )
                ) as LoadingComponent.State
            }
        }.withInitialValue(LoadingComponent.State.Loading(Placeholders.productHeader)).map { ProductHeader(it) }
    }

    /**
     * The gallery reads Contextual products because it needs the request context to decide on the
     * forced loading state.
     */
    private fun createProductGallery(shared: Flow<Contextual<Product>>): Flow<ProductDetailComponent> {
        data class ProductLens(val images: List<Image>, val flags: List<String>, val id: String, val forceLoadingState: Boolean)
        // For example, an optimistic product reached from a colour selection gives the loading
        // state. An optimistic product from any other context, or a loaded one, gives Done content
        // with its wishlist status.
        return shared.flatMapWithLens({
            // Only an optimistic placeholder reached through a colour selection keeps the loading state.
            ProductLens(
                it.value.images, it.value.flags, it.value.id,
                it.value.isOptimisticFake && it.context is ProductDetailScreenRequestContext.FromColorSelection,
            )
        }) { lens ->
            if (lens.forceLoadingState) {
                // flowOf yields this single loading state and then completes, so no wishlist
                // lookup is made for that lens.
                flowOf(LoadingComponent.State.Loading(Placeholders.productGallery))
            } else {
                wishlistRepository.isProductOnWishlist(lens.id).map { isWishlisted ->
                    LoadingComponent.State.Done(
                        ProductGallery.Content(lens.images, lens.flags, isWishlisted.getOrElse(false), lens.id)
                    ) as LoadingComponent.State
                }
            }
        }.withInitialValue(LoadingComponent.State.Loading(Placeholders.productGallery)).map { ProductGallery(it) }
    }

    private fun createProductColorDimension(shared: Flow<Contextual<Product>>): Flow<ProductDetailComponent?> {
        data class ProductLens(val individualDimensions: List<Dimension>, val id: String)
        // For example, red with id 1 and blue with id 2, with lens id 2, give two links with blue
        // selected, so the colour name is blue. A single colour gives one link, fails takeIf and
        // yields null.
        return shared.mapWithLens({ ProductLens(it.value.individualDimensions, it.value.id) }) { lens ->
            // Without exactly one colour dimension, or with fewer than two colours, there is
            // nothing to pick from and the component is omitted.
            lens.individualDimensions.singleColorDimension()?.values?.map { color ->
                ProductColorDimension.ColorLink(
                    color.text, color.productId, color.thumbnailUrl?.let { ProductColorDimension.ColorLink.Preview.Thumbnail(it) },
                    color.availability, color.productId == lens.id,
                )
            }?.takeIf { it.size > 1 }?.let { links ->
                LoadingComponent.State.Done(
                    ProductColorDimension.Content(links.find { it.isSelected }?.colorName.orEmpty(), links)
                ) as LoadingComponent.State
            }
        }.withInitialValue(LoadingComponent.State.Loading(Placeholders.productColorDimension)).mapOrNull { ProductColorDimension(it) }
    }

    // The colour component starts with null instead of a loading placeholder.
    private fun createProductColor(products: Flow<Product>): Flow<ProductDetailComponent?> {
        data class ProductLens(val individualDimensions: List<Dimension>, val voucherSpec: VoucherSpec?)
        // For example, one colour value and no voucher spec give Done with that colour's text. Two
        // values, no values, or a voucher spec give null.
        return products.mapWithLens({ ProductLens(it.individualDimensions, it.voucherSpec) }) { lens ->
            // A fixed colour label only for exactly one colour and never with a voucher spec.
            lens.individualDimensions.singleColorDimension()?.values?.singleOrNull()
                ?.takeIf { lens.voucherSpec == null }
                ?.let { LoadingComponent.State.Done(ProductColor.Content(it.text)) }
        }.withInitialValue(null).mapOrNull { ProductColor(it) }
    }

    private fun createProductRating(products: Flow<Product>, config: ProductRating.Config): Flow<ProductDetailComponent?> {
        data class ProductLens(val id: String, val rating: Rating?)
        // A product without reviews has no rating here, because the rating is read through
        // reviews.
        return products.mapWithLens({ ProductLens(it.id, it.reviews?.rating) }) { lens ->
            // A product without a rating gets no rating component.
            lens.rating?.let {
                // {productId} is replaced with the lens id, e.g. reviews-{productId} with id 42
                // becomes reviews-42.
                LoadingComponent.State.Done(ProductRating.Content(it, config.allReviewsUrl.replace("{productId}", lens.id)))
                    as LoadingComponent.State
            }
        }.withInitialValue(LoadingComponent.State.Loading(Placeholders.productRating)).mapOrNull { ProductRating(it, config) }
    }

    private fun createProductPrice(products: Flow<Product>, config: ProductPrice.Config): Flow<ProductDetailComponent> {
        data class ProductLens(val price: Price)
        // Every product gives a Done price state, so map rather than mapOrNull is enough.
        return products.mapWithLens({ ProductLens(it.price) }) {
            LoadingComponent.State.Done(ProductPrice.Content(it.price)) as LoadingComponent.State
        }.withInitialValue(LoadingComponent.State.Loading(Placeholders.productPrice)).map { ProductPrice(it, config) }
    }

    private fun createProductAvailability(products: Flow<Product>): Flow<ProductDetailComponent> {
        data class ProductLens(val availability: Availability)
        // Like price, every product gives Done availability content, so this component is never
        // left out.
        return products.mapWithLens({ ProductLens(it.availability) }) {
            LoadingComponent.State.Done(ProductAvailability.Content(it.availability)) as LoadingComponent.State
        }.withInitialValue(LoadingComponent.State.Loading(Placeholders.productAvailability)).map { ProductAvailability(it) }
    }

    /**
     * Only the first fused dimension is shown, and a flat dimension with one variant is hidden.
     * For example, a single size gives no component, while a voucher dimension with one variant
     * still shows.
     */
    private fun createProductDimensions(products: Flow<Product>, config: ProductDimensions.Config): Flow<ProductDetailComponent?> {
        data class ProductLens(
            val id: String,
            val individualDimensions: List<Dimension>,
            val fusedDimensions: List<Dimension>,
            val sizeMatrix: SizeDimensionMatrix?,
            val voucherSpec: VoucherSpec?,
            val sizeAdvisorUrl: String?,
        )
        // Dimensions follow the wishlist flow for the product id, so each wishlist value rebuilds
        // the content from the same lens.
        return products.flatMapWithLens({
            ProductLens(it.id, it.individualDimensions, it.fusedDimensions, it.sizeMatrix, it.voucherSpec, it.sizeAdvisorUrl)
        }) { lens ->
            wishlistRepository.isProductOnWishlist(lens.id).map { isWishlisted ->
                val dimension = lens.fusedDimensions.firstOrNull()?.toProductDimension(lens.id)
                // Branch order matters. A missing dimension wins first; then any voucher spec
                // gives a VoucherDimension whatever its variant count; otherwise the result is a
                // FlatDimension.
                val content = when {
                    dimension == null -> null
                    lens.voucherSpec != null -> ProductDimensions.VoucherDimension(
                        dimension, ProductDimensions.VoucherDimension.CustomName(), isWishlisted.getOrElse(false), lens.id, lens.sizeAdvisorUrl,
                    )
                    else -> ProductDimensions.FlatDimension(dimension, isWishlisted.getOrElse(false), lens.id, lens.sizeAdvisorUrl)
                }
                // The style travels with the content because the later map step returns a
                // state-and-style pair, the same shape as the initial value.
                content to config.style
            }
        }.map { (content, style) ->
            // Dimensions with a single variant offer no choice and are hidden
            when (content) {
                is ProductDimensions.VoucherDimension -> content
                is ProductDimensions.FlatDimension -> content.takeIf { it.dimension.variants.size > 1 }
                else -> null
            }?.let { (LoadingComponent.State.Done(it) as LoadingComponent.State) to style }
        }.withInitialValue(LoadingComponent.State.Loading(Placeholders.productDimensions) to config.style)
            .mapOrNull { (state, style) -> ProductDimensions(state, ProductDimensions.Config(style, config.longTitleStyle)) }
    }

    // The variant component, like colour, starts from null; it shows the one fused variant that
    // offers no choice.
    private fun createProductVariant(products: Flow<Product>): Flow<ProductDetailComponent?> {
        data class ProductLens(val id: String, val fusedDimensions: List<Dimension>)
        // For example, one fused dimension with exactly one variant gives Done with the dimension
        // name and that variant. Two dimensions, or one dimension with three variants, give null.
        return products.mapWithLens({ ProductLens(it.id, it.fusedDimensions) }) { lens ->
            lens.fusedDimensions.singleOrNull()?.let { dimension ->
                dimension.toProductDimension(lens.id).variants.singleOrNull()?.let {
                    LoadingComponent.State.Done(ProductVariant.Content(dimension.name, it))
                }
            }
        }.withInitialValue(null).mapOrNull { ProductVariant(it) }
    }

    /**
     * Information always yields Done content; only the brand and important-information sections
     * are optional.
     */
    private fun createProductInformation(products: Flow<Product>): Flow<ProductDetailComponent> {
        data class ProductLens(val information: Information, val brand: Brand?, val voucherSpec: VoucherSpec?)
        return products.mapWithLens({ ProductLens(it.information, it.brand, it.voucherSpec) }) { lens ->
            val information = lens.information
            // Contact parts skip nulls and are joined with line breaks, so an address and phone
            // with no email or url give two lines. An empty company list gives no
            // ImportantInformation section, and null documents are dropped.
            LoadingComponent.State.Done(
                ProductInformation.Content(
                    ProductInformation.Description(
                        information.articleNumber, information.bulletPoints.map { it.toString() },
                        information.description, information.documents.filterNotNull(),
                    ),
                    ProductInformation.Details(information.attributesTable),
                    lens.brand?.let { ProductInformation.Brand(it.name, it.description) },
                    information.distributingCompanies.takeIf { it.isNotEmpty() }?.let { companies ->
                        ProductInformation.ImportantInformation(
                            companies.map { company ->
                                ProductInformation.ImportantInformation.DistributingCompany(
                                    company.name,
                                    listOfNotNull(company.address, company.email, company.phone, company.url).joinToString("\n"),
                                )
                            }
                        )
                    },
                    information.articleStandards,
                )
            ) as LoadingComponent.State
        }.withInitialValue(LoadingComponent.State.Loading(Placeholders.productInformation)).map { ProductInformation(it) }
    }

    /**
     * Reviews always yield a component, empty or filled, unlike rating, whose state can be null.
     */
    private fun createProductReviews(products: Flow<Product>, config: ProductReviews.Config): Flow<ProductDetailComponent> {
        data class ProductLens(val id: String, val reviews: Reviews)
        // A product without reviews gets Reviews(null, emptyList()), so the lens is always built
        // and the component shows its empty content.
        return products.mapWithLens({ ProductLens(it.id, it.reviews ?: Reviews(null, emptyList())) }) { lens ->
            val allReviewsUrl = config.allReviewsUrl.replace("{productId}", lens.id)
            val rating = lens.reviews.rating
            // Reviews are shown only when the list is non-empty and a rating exists.
            LoadingComponent.State.Done(
                if (lens.reviews.reviews.isNotEmpty() && rating != null) {
                    // For example, ten reviews with reviewCount 3 show the first three, while
                    // rating.count is passed as the count.
                    ProductReviews.Content.Reviews(rating.count, rating, lens.reviews.reviews.take(config.reviewCount), allReviewsUrl)
                } else {
                    // The empty content still carries the all-reviews URL.
                    ProductReviews.Content.Empty(allReviewsUrl)
                }
            ) as LoadingComponent.State
        }.withInitialValue(LoadingComponent.State.Loading(Placeholders.productReviews)).map { ProductReviews(it, config) }
    }

    private fun createAddToBasketButton(products: Flow<Product>): Flow<ProductDetailComponent?> {
        data class ProductLens(val id: String, val individualDimensions: List<Dimension>, val availability: Availability)
        // For example, a product with an empty dimension value list gets no button, even when
        // buyable. A buyable product with values gets AddToBasket with its id. A non-buyable one
        // with a notifyMeUrl gets NotifyMe.
        return products.mapWithLens({ ProductLens(it.id, it.individualDimensions, it.availability) }) { lens ->
            when {
                // No button while any dimension has no selectable values
                lens.individualDimensions.any { it.values.isEmpty() } -> null
                // Every state declared before TEMPORARILY_OUT_OF_STOCK counts as buyable.
                lens.availability.state < Availability.State.TEMPORARILY_OUT_OF_STOCK ->
                    LoadingComponent.State.Done(AddToBasketButton.Content.AddToBasket(lens.id))
                // A non-buyable product without a notifyMeUrl shows no button at all.
                else -> lens.availability.notifyMeUrl?.let { LoadingComponent.State.Done(AddToBasketButton.Content.NotifyMe(it)) }
            }
        }.withInitialValue(LoadingComponent.State.Loading(AddToBasketButton.Content.AddToBasket("123456")))
            .mapOrNull { AddToBasketButton(it) }
    }

    /**
     * The Loading state's content uses 50 payback points until a product arrives.
     */
    private fun createShopUsps(products: Flow<Product>, config: ShopUsps.Config): Flow<ProductDetailComponent> {
        data class ProductLens(val paybackPoints: Int?)
        // A null paybackPoints is passed on as is into the Done content.
        return products.mapWithLens({ ProductLens(it.paybackPoints) }) {
            LoadingComponent.State.Done(ShopUsps.Content(it.paybackPoints)) as LoadingComponent.State
        }.withInitialValue(LoadingComponent.State.Loading(ShopUsps.Content(50))).map { ShopUsps(it, config) }
    }

    private fun createProductTitle(products: Flow<Product>): Flow<ProductDetailComponent> {
        data class ProductLens(val title: String)
        // The title state depends only on the title, so other product changes give an equal lens.
        return products.mapWithLens({ ProductLens(it.title) }) {
            LoadingComponent.State.Done(ProductTitle.Content(it.title)) as LoadingComponent.State
        }.withInitialValue(LoadingComponent.State.Loading(ProductTitle.Content("Product title"))).map { ProductTitle(it) }
    }

    // Banner requests are debounced by 500 ms, so only the last banner within the window is kept.
    @OptIn(FlowPreview::class)
    private fun createDynamicYieldBanner(products: Flow<Product>, config: DynamicYieldBanner.Config): Flow<ProductDetailComponent?> {
        data class ProductLens(val sku: String, val eCommerceItem: ECommerceItem)
        // The lens needs native tracking to build the e-commerce item. The inner flow emits a
        // single null for every lens, so after the debounce and the null initial value the banner
        // state stays null.
        return products.flatMapWithLens({
            ProductLens(it.sku, with(nativeTrackingProvider.nativeTracking) { it.toECommerceItem() })
        }) {
            // DynamicYieldRepository declares no banner loading, so no banner is shown.
            flowOf<LoadingComponent.State.Done<*>?>(null)
        }.debounce(500.milliseconds).withInitialValue(null).mapOrNull { DynamicYieldBanner(it, config) }
    }

    /**
     * Each value becomes a VariantLink, marked selected when its productId equals selectedId. For
     * example, values with ids 1 and 2 and selectedId 2 select the second.
     */
    private fun Dimension.toProductDimension(selectedId: String) = ProductDimensions.ProductDimension(
        name,
        values.map { ProductDimensions.ProductDimension.VariantLink(it.text, it.productId, it.availability, it.price, it.productId == selectedId) },
    )

    /**
     * Whether the product is on the wishlist, following every wishlist change.
     */
    private fun WishlistRepositoryImpl.isProductOnWishlist(productId: String): Flow<Result<Boolean>> =
        wishlist.map { result -> result.map { wishlist -> wishlist.items.any { it.id == productId } } }
}
