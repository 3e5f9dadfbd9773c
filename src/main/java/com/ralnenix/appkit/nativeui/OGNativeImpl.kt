/*
 * Builds the native product screens and forwards basket, wishlist and voucher actions to the
 * native API. Each screen's JSON component config is decoded into a typed list, and that list
 * drives the matching screen creator. Product detail screens get a random screen ID and a state in
 * productScreensRepository. Later calls to updateProductDetailScreen, and add-to-basket-success
 * screens, find that state by the same ID. Reviews screens keep a paging repository per screen ID
 * that is filled as reviews load and removed when the flow completes, and showMoreReviews and
 * sortProductReviews only act while that entry exists.
 */
package com.ralnenix.appkit.nativeui

import com.ralnenix.appkit.base.Result
import com.ralnenix.appkit.base.asOperation
import com.ralnenix.appkit.base.awaitResult
import com.ralnenix.appkit.base.fold
import com.ralnenix.appkit.base.di.InternalKoinComponent
import com.ralnenix.appkit.base.http.NoOpCookiesBridge
import com.ralnenix.appkit.nativeui.api.FromNothing
import com.ralnenix.appkit.nativeui.api.NativeApiProviderImpl
import com.ralnenix.appkit.nativeui.api.ProductLoaderImpl
import com.ralnenix.appkit.nativeui.api.ProductReviewsRepository
import com.ralnenix.appkit.nativeui.api.ProductScreensRepository
import com.ralnenix.appkit.nativeui.api.WishlistRepositoryImpl
import com.ralnenix.appkit.nativeui.config.OGNativeConfig
import com.ralnenix.appkit.nativeui.config.OGNativeConfigProvider
import com.ralnenix.appkit.nativeui.creator.AddToBasketSuccessScreenCreator
import com.ralnenix.appkit.nativeui.creator.ProductReviewsScreenCreator
import com.ralnenix.appkit.nativeui.creator.productdetail.ProductDetailScreenCreator
import com.ralnenix.appkit.nativeui.model.domain.Basket
import com.ralnenix.appkit.nativeui.model.domain.Wishlist
import com.ralnenix.appkit.nativeui.model.ui.AddToBasketSuccessComponentConfig
import com.ralnenix.appkit.nativeui.model.ui.AddToBasketSuccessScreen
import com.ralnenix.appkit.nativeui.model.ui.ComponentConfigs
import com.ralnenix.appkit.nativeui.model.ui.IntermediateComponentConfigs
import com.ralnenix.appkit.nativeui.model.ui.ProductDetailComponentConfig
import com.ralnenix.appkit.nativeui.model.ui.ProductDetailScreen
import com.ralnenix.appkit.nativeui.model.ui.ProductReviewsComponentConfig
import com.ralnenix.appkit.nativeui.model.ui.ProductReviewsScreen
import com.ralnenix.appkit.nativeui.model.ui.ReviewsList
import com.ralnenix.appkit.nativeui.model.ui.ReviewsSortingOptions
import com.ralnenix.appkit.nativeui.model.ui.ShopTheLookRecommendations
import com.ralnenix.appkit.nativeui.model.ui.jsonInstance
import com.ralnenix.appkit.nativeui.tracking.NativeTrackingProviderImpl
import com.ralnenix.appkit.nativeui.util.NativeLogger
import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.services.OGTrackingServiceId
import com.ralnenix.appkit.tracking.services.dynamicyield.DynamicYieldConfig
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

/**
 * Holds the per-screen reviews paging map as mutable state. Product detail state lives in the
 * injected productScreensRepository.
 */
@OptIn(ExperimentalUuidApi::class)
internal class OGNativeImpl(
    val configProvider: OGNativeConfigProvider,
    val nativeApiProvider: NativeApiProviderImpl,
    val productDetailScreenCreator: ProductDetailScreenCreator,
    val productReviewsScreenCreator: ProductReviewsScreenCreator,
    val addToBasketSuccessScreenCreator: AddToBasketSuccessScreenCreator,
    val productIdsFromUrlParser: ProductIdsFromUrlParser,
    val wishlistRepository: WishlistRepositoryImpl,
    val productLoader: ProductLoaderImpl,
    val productScreensRepository: ProductScreensRepository,
    val ogTracking: OGTracking,
    val nativeTrackingProvider: NativeTrackingProviderImpl,
) : OGNative, InternalKoinComponent {

    /**
     * @key The screen ID
     * @value The reviews repository for paging.
     */
    private val productReviewsRepositories = mutableMapOf<String, ProductReviewsRepository>()

    /**
     * Decodes the JSON config, then delegates to the typed overload with the surviving components.
     */
    override fun getAddToBasketSuccessScreen(
        id: String,
        componentConfigsJson: String,
        screenId: String?,
    ) = serializationSafeFlow {
        // The envelope is decoded first so each component stays a raw JSON element and can be
        // typed on its own.
        val intermediateComponentConfigs = jsonInstance.decodeFromString<IntermediateComponentConfigs>(componentConfigsJson)
        val componentConfigs = intermediateComponentConfigs.components.mapNotNull {
            // A component that fails to decode is logged and skipped, so the screen still builds
            // from the rest. For example, three entries with one malformed give a two-component
            // screen.
            safeFlowRunCatching {
                jsonInstance.decodeFromJsonElement(AddToBasketSuccessComponentConfig.serializer(), it)
            }.getOrElse { failure ->
                NativeLogger.e { "Dropping component due to error parsing config: $failure" }
                // Returning null here is what makes mapNotNull drop the component.
                null
            }
        }
        getAddToBasketSuccessScreen(
            configs = ComponentConfigs(componentConfigs),
            id = id,
            screenId = screenId,
        )
    }

    /**
     * Same decode-and-drop steps as the add-to-basket variant, but typed as product detail
     * components.
     */
    override fun getProductDetailScreen(
        id: String,
        productId: String?,
        componentConfigsJson: String,
    ) = serializationSafeFlow {
        val intermediateComponentConfigs = jsonInstance.decodeFromString<IntermediateComponentConfigs>(componentConfigsJson)
        val componentConfigs = intermediateComponentConfigs.components.mapNotNull {
            safeFlowRunCatching {
                jsonInstance.decodeFromJsonElement(ProductDetailComponentConfig.serializer(), it)
            }.getOrElse { failure ->
                NativeLogger.e { "Dropping component due to error parsing config: $failure" }
                null
            }
        }
        // Arguments are positional here and must stay in configs, id, productId order.
        getProductDetailScreen(
            ComponentConfigs(componentConfigs),
            id,
            productId,
        )
    }

    /**
     * Same decode-and-drop steps, typed as reviews components.
     */
    override fun getProductReviewsScreen(
        id: String,
        componentConfigsJson: String,
    ) = serializationSafeFlow {
        val intermediateComponentConfigs = jsonInstance.decodeFromString<IntermediateComponentConfigs>(componentConfigsJson)
        val componentConfigs = intermediateComponentConfigs.components.mapNotNull {
            safeFlowRunCatching {
                jsonInstance.decodeFromJsonElement(ProductReviewsComponentConfig.serializer(), it)
            }.getOrElse { failure ->
                NativeLogger.e { "Dropping component due to error parsing config: $failure" }
                null
            }
        }
        getProductReviewsScreen(
            id,
            ComponentConfigs(componentConfigs),
        )
    }

    fun getAddToBasketSuccessScreen(
        configs: ComponentConfigs<AddToBasketSuccessComponentConfig>,
        id: String,
        screenId: String?,
    ): Flow<Result<AddToBasketSuccessScreen>> {
        // A known screenId redirects loading to the product that screen was opened for. An unknown
        // or null screenId falls back to id. For example, screen "s1" with originalProductId "P1"
        // and id "V2" loads originalProductId P1 for id V2.
        val overwriteProductId = if (screenId != null) {
            productScreensRepository.states[screenId]?.originalProductId
        } else {
            null
        }
        val productId: String = overwriteProductId ?: id
        // Shop-the-look data is requested only when such a component is configured.
        val includeShopTheLook = configs.components.any { it is ShopTheLookRecommendations.Config }
        val productDataFlow = productLoader.load(
            originalProductId = productId,
            id = id,
            includeShopTheLook = includeShopTheLook,
        )
        return addToBasketSuccessScreenCreator.createScreen(
            productDataFlow,
            configs,
        )
    }

    /**
     * Each call creates a new screen ID, so two screens for the same product get separate states.
     */
    fun getProductDetailScreen(
        configs: ComponentConfigs<ProductDetailComponentConfig>,
        id: String,
        productId: String?,
    ): Flow<Result<ProductDetailScreen>> {
        val includeShopTheLook = configs.components.any { it is ShopTheLookRecommendations.Config }
        val screenId = Uuid.random().toString()
        // The returned state's screenId, not the local one, is handed to the creator, so the UI
        // refers back to the stored state.
        val state = productScreensRepository.getOrCreate(id, screenId, includeShopTheLook)
        // Starts the first load with no request context.
        state.updateProduct(FromNothing, id, productId)
        return productDetailScreenCreator.createScreen(
            productFlow = state.flow,
            configs = configs,
            screenId = state.screenId,
        )
    }

    /**
     * Pages and sorts reviews for one screen instance, keyed by a fresh screen ID.
     */
    fun getProductReviewsScreen(
        id: String,
        configs: ComponentConfigs<ProductReviewsComponentConfig>,
    ): Flow<Result<ProductReviewsScreen>> {
        val screenId = Uuid.random().toString()
        // The first ReviewsList config sets the page size. A default config is used when none is
        // present.
        val config = configs.components.firstNotNullOfOrNull { it as? ReviewsList.Config } ?: ReviewsList.Config()
        val reviewsRepository = ProductReviewsRepository(config.reviewsPerPage)
        // Registered before collection starts so showMoreReviews and sortProductReviews can find
        // it while the screen is shown.
        productReviewsRepositories[screenId] = reviewsRepository

        return nativeApiProvider.nativeApi.getReviews(id)
            .onEach { result ->
                (result as? Result.Success)?.value?.let {
                    val unsortedReviews = it.reviews.reviews
                    // Looks the repository up by ID instead of using the local reference, so
                    // nothing is written after onCompletion removed it.
                    productReviewsRepositories[screenId]?.apply {
                        _productReviews.value = unsortedReviews
                        // New data is re-sorted and paged with whatever sorting and page the user
                        // already chose.
                        applyCurrentSortingAndFiltering()
                    }
                }
            }
            .asOperation()
            .awaitResult()
            .transformLatest { result ->
                when (result) {
                    is Result.Success -> {
                        productReviewsScreenCreator.createProductReviewsScreen(
                            reviewsData = result.value,
                            configs = configs,
                            screenId = screenId,
                            reviewsRepository = reviewsRepository,
                        ).collect { screenState ->
                            emit(screenState)
                        }
                    }

                    is Result.Failure -> {
                        // Re-wrapped so the failure carries the screen type instead of the reviews
                        // data type.
                        emit(Result.Failure(result.failure))
                    }
                }
            }.onCompletion {
                // The screen is gone, so its paging state is no longer needed
                productReviewsRepositories.remove(screenId)
            }
    }

    /**
     * Tracks the cart addition only when the API call succeeds, and returns the API result as is.
     */
    override suspend fun addProductToBasket(productId: String): Result<Basket> {
        val basket = nativeApiProvider.nativeApi.addProductToBasket(productId)
        if (basket is Result.Success) {
            nativeTrackingProvider.nativeTracking.addItemToCart(productId)
        }
        return basket
    }

    override suspend fun addProductToWishlist(productId: String): Result<Wishlist> {
        // Goes through the wishlist repository's API provider. Tracking follows only on success.
        val wishlist = wishlistRepository.nativeApiProvider.nativeApi.addProductToWishlist(productId)
        if (wishlist is Result.Success) {
            nativeTrackingProvider.nativeTracking.addItemToWishlist(productId)
        }
        return wishlist
    }

    /**
     * The API takes the product ID first and the voucher code second.
     */
    override suspend fun addVoucherToBasket(
        voucherCode: String,
        productId: String,
    ): Result<Basket> = nativeApiProvider.nativeApi.addVoucherToBasket(productId, voucherCode)

    /**
     * Stores the config, then pushes a matching DynamicYield setup to tracking.
     */
    override fun configure(config: OGNativeConfig) {
        configProvider.updateConfig(config)
        // With DynamicYield settings, tracking is enabled and falls back to NoOpCookiesBridge when
        // no cookies bridge is set. Without them, an explicitly disabled config is sent.
        val integrationConfig = when (val dynamicYield = config.dynamicYield) {
            is OGNativeConfig.DynamicYield -> {
                DynamicYieldConfig(
                    trackPageViewUrl = dynamicYield.trackPageViewUrl,
                    cookiesBridge = config.cookiesBridge ?: NoOpCookiesBridge,
                    apiKey = dynamicYield.apiKey,
                    cookiesDomain = dynamicYield.cookiesUrl,
                    isEnabled = true,
                )
            }

            else -> {
                DynamicYieldConfig(isEnabled = false)
            }
        }
        ogTracking.onUpdateConfig(OGTrackingServiceId.DynamicYield, integrationConfig)
    }

    /**
     * Returns only the first emission of the basket flow.
     */
    override suspend fun getBasket(): Result<Basket> =
        nativeApiProvider.nativeApi.getBasket().first()

    /**
     * Parses product IDs from the URL and opens the detail screen for them.
     */
    override fun getProductDetailScreenByUrl(
        url: String,
        componentConfigsJson: String,
    ) = productIdsFromUrlParser.parse(url = url).fold(
        { productIdsHint ->
            val id = productIdsHint.variantId ?: productIdsHint.productId
            // The variant ID is preferred. The product ID is passed only when the variant ID was
            // used. For example, variant "V1" with product "P1" gives id V1 and productId P1,
            // while no variant gives id P1 and productId null.
            getProductDetailScreen(
                id = id,
                productId = productIdsHint.productId.takeIf { id == productIdsHint.variantId },
                componentConfigsJson = componentConfigsJson,
            )
        },
        {
            // A parse failure becomes a one-item flow holding that failure.
            flowOf(Result.Failure(it))
        },
    )

    /**
     * Returns only the first emission of the wishlist flow.
     */
    override suspend fun getWishlist(): Result<Wishlist> =
        nativeApiProvider.nativeApi.getWishlist().first()

    override suspend fun removeProductFromWishlist(productId: String): Result<Wishlist> =
        wishlistRepository.nativeApiProvider.nativeApi.removeProductFromWishlist(productId)

    /**
     * Advances one page and re-applies sorting. An unknown or finished screen ID does nothing.
     */
    override fun showMoreReviews(screenId: String) {
        productReviewsRepositories[screenId]?.apply {
            currentPage++
            applyCurrentSortingAndFiltering()
        }
    }

    override fun sortProductReviews(
        sortingOption: ReviewsSortingOptions.SortingOption,
        screenId: String,
    ) {
        productReviewsRepositories[screenId]?.apply {
            // Changing the sort goes back to page 1 so the newly ordered list starts from the top.
            currentSorting = sortingOption
            currentPage = 1
            applyCurrentSortingAndFiltering()
        }
    }

    override fun updateProductDetailScreen(
        screenId: String,
        productId: String,
        context: ProductDetailScreenRequestContext?,
    ) {
        // An unknown screen ID is ignored. A missing context is treated as FromNothing.
        productScreensRepository.states[screenId]?.updateProduct(
            context = context ?: FromNothing,
            productId = productId,
        )
    }
}
