/*
 * Drives the product detail page: it waits for the native API config to be handled, then loads a
 * product screen either from a productDetail deep link or from a plain URL, and maps each emission
 * to a Loading, ProductDetailScreen or Error state. Variant selections reuse the screen id
 * captured from the first successful emission, so later loads update that screen instead of
 * starting a new collection. UI events from the contract go through onEvent, which fans out to
 * basket, wishlist, navigation, sharing, clipboard and tracking. Shared mutable fields hold the
 * screen id, the product title, the request context for the next variant load, and the
 * slow-loading toast state that mapScreen keeps in step with each emission.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui

import android.content.ClipData
import android.content.ClipboardManager
import androidx.lifecycle.viewModelScope
import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.blossom.ui.bettertoast.BetterToastId
import com.ralnenix.appkit.nativeui.ProductDetailScreenRequestContext
import com.ralnenix.appkit.nativeui.model.domain.Basket
import com.ralnenix.appkit.nativeui.model.domain.BasketError
import com.ralnenix.appkit.nativeui.model.ui.ProductDetailScreen
import com.ralnenix.appkit.nativeui.model.ui.ProductDimensions
import com.ralnenix.appkit.nativeui.model.ui.ProductHeader
import com.ralnenix.appkit.tracking.event.Interaction
import com.ralnenix.blossom.base.util.toBlossomErrorType
import com.ralnenix.blossom.nativeapi.NativeApiInitializerStateRepo
import com.ralnenix.blossom.productdetail.AddToBasketSuccessRoute
import com.ralnenix.blossom.productdetail.ModalWebRoute
import com.ralnenix.blossom.productdetail.productdetailpage.data.AddProductToBasketUseCase
import com.ralnenix.blossom.productdetail.productdetailpage.data.AddProductToWishlistUseCase
import com.ralnenix.blossom.productdetail.productdetailpage.data.AddVoucherToBasketUseCase
import com.ralnenix.blossom.productdetail.productdetailpage.data.GetBasketUseCase
import com.ralnenix.blossom.productdetail.productdetailpage.data.GetProductDetailScreenUseCase
import com.ralnenix.blossom.productdetail.productdetailpage.data.GetWishlistUseCase
import com.ralnenix.blossom.productdetail.productdetailpage.data.RemoveProductFromWishlistUseCase
import com.ralnenix.blossom.productdetail.productdetailpage.data.TrackingUseCase
import com.ralnenix.blossom.productdetail.productdetailpage.ui.modalweb.ModalWebResult
import com.ralnenix.blossom.productdetail.ui.isLoadingPrimary
import com.ralnenix.blossom.productdetail.ui.unwrap
import com.ralnenix.blossom.ui.bettertoast.BetterToastController
import com.ralnenix.blossom.ui.bettertoast.Status
import com.ralnenix.blossom.ui.theme.Theme
import com.ralnenix.ogkit.base.performance.Performance
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.base.util.LabelSource
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.Navigator
import com.ralnenix.ogkit.navigation.navigate
import com.ralnenix.ogkit.sharing.Sharing
import com.ralnenix.ogkit.ui.BaseViewModel
import com.ralnenix.ogkit.ui.theme.AssetDefinition
import com.ralnenix.ogkit.ui.util.AccessibilityAnnouncer
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

internal class ProductDetailViewModel(
    url: String,
    private val getProductDetailScreenUseCase: GetProductDetailScreenUseCase,
    private val getBasketUseCase: GetBasketUseCase,
    private val addProductToBasketUseCase: AddProductToBasketUseCase,
    private val addVoucherToBasketUseCase: AddVoucherToBasketUseCase,
    private val getWishlistUseCase: GetWishlistUseCase,
    private val addProductToWishlistUseCase: AddProductToWishlistUseCase,
    private val removeProductFromWishlistUseCase: RemoveProductFromWishlistUseCase,
    private val navigator: Navigator,
    private val sharing: Sharing,
    private val clipboardManager: ClipboardManager,
    private val betterToastController: BetterToastController,
    private val trackingUseCase: TrackingUseCase,
    private val l10n: OGL10n,
    private val accessibilityAnnouncer: AccessibilityAnnouncer,
    performance: Performance,
    repo: NativeApiInitializerStateRepo,
) : BaseViewModel<ProductDetailContract.State, ProductDetailContract.Effect>(
    initialState = ProductDetailContract.State.Loading
) {

    companion object {
        /**
         * A success emission still loading its primary content for this long brings up the
         * persistent slow-loading warning toast.
         */
        private val slowLoadingToastThreshold = 8.toDuration(DurationUnit.SECONDS)
    }

    /**
     * Created unstarted and started in init. It is stopped and set to null when the first screen
     * whose primary content is not loading is mapped, so it is stopped at most once.
     */
    private var trace: Performance.Trace? = performance.newTrace(name = "PDP_First_Contentful_Paint", start = false)

    /**
     * Null until mapScreen sees a success. Once set, variant selections go through updateById
     * instead of a fresh load.
     */
    private var currentScreenId: String? = null
    private var currentProductTitle: String? = null
    /**
     * Holds the first load request so Retry can run it again. Variant updates through updateById
     * leave it unchanged.
     */
    private var getter: (() -> Flow<Either<ProductDetailScreen>>)? = null
    /**
     * Set by onSelectVariant and never cleared. It is read by updateById and by the
     * mayAddToBasketDirectly rule in mapScreen.
     */
    private var nextRequestContext: ProductDetailScreenRequestContext? = null
    private var slowLoadingInfoJob : Job? = null
    /**
     * Id of the shown warning toast. The toast is shown with Long.MAX_VALUE duration, so it stays
     * until this id is cancelled.
     */
    private var coldStartInfoToastId: BetterToastId? = null

    init {
        trace?.start()
        viewModelScope.launch {
            // wait until the native api config has been handled before loading
            repo.didHandleConfig.first { it == true }
            when {
                url.startsWith("app://productDetail") -> {
                    val split = url.substringAfterLast("/", url).split("-")
                    val id = split.first()
                    val articleNumber = if (split.size > 1) split.lastOrNull() else null
                    collectProductDetailScreenById(id, articleNumber)
                }
                else -> collectProductDetailScreenByUrl(url)
            }
        }
    }

    /**
     * Stores the URL load as the getter so that Retry can repeat it, then starts collecting.
     */
    private fun collectProductDetailScreenByUrl(url: String) {
        getter = { loadByUrl(url) }
        collectProductDetailScreen()
    }

    private fun loadByUrl(url: String) = getProductDetailScreenUseCase.loadByUrl(url)

    private fun collectProductDetailScreenById(id: String, articleNumber: String?) {
        // if we have a "currentScreenId", -> update it, otherwise call the use-case as normal.
        val currentScreenId = this.currentScreenId
        // A non-null id means a screen is already being collected. The use case is told to update
        // it for the new product, together with the request context chosen by onSelectVariant.
        if (currentScreenId != null) {
            getProductDetailScreenUseCase.updateById(
                screenId = currentScreenId,
                id = id,
                context = nextRequestContext,
            )
        } else {
            getter = { loadById(id, articleNumber) }
            collectProductDetailScreen()
        }
    }

    private fun loadById(id: String, articleNumber: String?) = getProductDetailScreenUseCase.loadById(id, articleNumber)

    /**
     * Called for each emission of the getter's flow. Besides building the state, it updates the
     * screen id, title, trace and slow-loading toast as side effects.
     */
    private fun mapScreen(it: Either<ProductDetailScreen>): ProductDetailContract.State = when (it) {
        is Either.Success -> {
            val screen = it.value
            currentScreenId = screen.screenId
            // The title comes from the first ProductHeader component, if its content unwraps.
            // Otherwise it becomes null and tracking later falls back to an empty string.
            val productHeader = screen.components.filterIsInstance<ProductHeader>().firstOrNull()
            val productHeaderContent = productHeader?.unwrap<ProductHeader.Content>()
            currentProductTitle = productHeaderContent?.title
            // This is false only when the current load came from a size/variant selection and the
            // screen has a ProductDimensions component. For example, a colour change, or a screen
            // without dimensions, gives true.
            val addToBasketPersistent = (nextRequestContext != ProductDetailScreenRequestContext.FromVariantSelection.INSTANCE && screen.components.any { v -> v is ProductDimensions }).not()

            // If the screen is not in loading state, we can stop the trace.
            // This ensures that even if we receive an success screen after a error
            // or the loading variant is an optimistic one, we will still stop the trace
            // when the screen becomes successful.
            if (screen.isLoadingPrimary.not()) {
                trace?.let { currentTrace ->
                    currentTrace.stop()
                    trace = null
                }
            }

            ProductDetailContract.State.ProductDetailScreen(
                screen = screen,
                mayAddToBasketDirectly = addToBasketPersistent
            ).also {

                // The timer starts only if none is running, so repeated loading emissions do not
                // stack toasts. A later emission that is not loading cancels it.
                if (screen.isLoadingPrimary && slowLoadingInfoJob?.isActive != true) {
                    // show a warning toast if the primary content is still loading after the threshold
                    slowLoadingInfoJob = viewModelScope.launch {
                        delay(slowLoadingToastThreshold)
                        // This re-checks the captured screen after the delay, just before the
                        // toast is shown.
                        if (screen.isLoadingPrimary) {
                            coldStartInfoToastId = betterToastController.show(
                                message = LabelSource.String(l10n.resolve("productDetail.error.slowLoadingBannerText")),
                                icon = AssetDefinition.Painter { Theme.assets.__24x24.warning.getPainter() },
                                duration = Long.MAX_VALUE,
                                status = Status.WARNING,
                            )
                        }

                    }
                } else {
                    // Content has arrived, so the pending timer is dropped and any warning already
                    // shown is removed.
                    slowLoadingInfoJob?.cancel()
                    slowLoadingInfoJob = null
                    coldStartInfoToastId?.let { betterToastController.cancel(it) }
                    coldStartInfoToastId = null
                }
            }
        }

        is Either.Error -> {
            // The same cleanup as the loaded-content branch, so the slow-loading warning never
            // outlives an error state.
            slowLoadingInfoJob?.cancel()
            slowLoadingInfoJob = null
            coldStartInfoToastId?.let { betterToastController.cancel(it) }
            coldStartInfoToastId = null
            // The throwable is logged, and the mapped error type goes into the Error state the UI
            // renders.
            val error = it.error.toBlossomErrorType()
            Timber.e(it.error.throwable)
            ProductDetailContract.State.Error(error)
        }
    }

    private fun collectProductDetailScreen() {
        // Returns without loading if no getter is set yet, for example when Retry arrives before
        // init's config wait has finished.
        val getter = this.getter ?: return
        updateStateFromData(getter.invoke()) { mapScreen(it) }
    }

    /**
     * The single entry point for UI events. Most branches either launch a coroutine in
     * viewModelScope or navigate and track at once.
     */
    fun onEvent(event: ProductDetailContract.Event) {
        when (event) {
            is ProductDetailContract.Event.Retry -> {
                val shouldDelayLoading = event.shouldDelayLoading
                viewModelScope.launch {
                    // State is reset to Loading before any delay, so the UI leaves the error view
                    // right away. Then the stored getter is collected again.
                    updateState { ProductDetailContract.State.Loading }
                    if (shouldDelayLoading) {
                        delay(1000L)
                    }
                    collectProductDetailScreen()
                }
            }
            ProductDetailContract.Event.Resume -> {
                // Wishlist and basket refresh in separate coroutines, so neither waits for the
                // other.
                viewModelScope.launch { getWishlistUseCase.invoke() }
                viewModelScope.launch { getBasketUseCase.invoke() }
            }
            is ProductDetailContract.Event.SelectVariant -> {
                onSelectVariant(event.productId, event.isColorChange)
            }
            is ProductDetailContract.Event.ProductShare -> {
                sharing.shareWithCurrentActivity(event.sharingData.url)
                trackingUseCase.trackEvent(Interaction.ShareProduct)
            }
            is ProductDetailContract.Event.AddToBasket -> {
                val productId = event.productId
                viewModelScope.launch {
                    // The use-case call is wrapped in a suspend lambda, so the product and voucher
                    // branches share the same success navigation and error toast in addToBasket.
                    suspend {
                        addProductToBasketUseCase.invoke(productId)
                    }.addToBasket(productId)
                }
            }
            is ProductDetailContract.Event.AddVoucherToBasket -> {
                val productId = event.productId

                viewModelScope.launch {
                    suspend {
                        addVoucherToBasketUseCase.invoke(
                            voucherId = event.customName,
                            productId = productId,
                        )
                    }.addToBasket(productId)
                }
            }
            is ProductDetailContract.Event.WishlistIconClick -> {
                val isWishlisted = event.isWishlisted
                val productId = event.productId
                viewModelScope.launch {
                    // isWishlisted reflects the current icon state, so a click on a wishlisted
                    // product removes it and any other click adds it.
                    when (isWishlisted) {
                        true -> removeProductFromWishlistUseCase.invoke(productId)
                        false -> addProductToWishlistUseCase.invoke(productId)
                    }
                }
            }
            is ProductDetailContract.Event.RecommendedProductClick -> {
                val productId = event.product.productId
                val articleNumber = event.product.secondaryId?.let { "-$it" }.orEmpty()
                navigator.navigate("app://productDetail/$productId$articleNumber")
                trackingUseCase.trackEvent(
                    Interaction.ProductDetailSelectVariant.ByRecommendations(
                        recommendationsId = event.recommendationsId,
                        itemId = event.product.productId,
                        itemName = event.product.title
                    )
                )
            }
            is ProductDetailContract.Event.ShippingInfoClick -> {
                navigator.navigate(event.conditionsUrl)
            }
            is ProductDetailContract.Event.ReviewsClick -> {
                navigator.navigate(event.reviewsUrl)
            }
            is ProductDetailContract.Event.WriteReviewClick -> {
                navigator.navigate(event.url)
            }
            is ProductDetailContract.Event.DocumentLinkClick -> {
                navigator.navigate(event.url)
            }
            is ProductDetailContract.Event.NotifyMeClick -> onOpenModalWebView(event.url)
            is ProductDetailContract.Event.SizeAdvisorClick -> onOpenModalWebView(event.url)
            is ProductDetailContract.Event.CopyPromoBannerCode -> clipboardManager.setPrimaryClip(ClipData.newPlainText("Code", event.code))
            is ProductDetailContract.Event.TrackingEvent -> trackingUseCase.trackEvent(event.event)
            is ProductDetailContract.Event.SavedStateHandleAvailable -> {
                // The result is removed rather than read, so it is handled only once. A
                // SelectProduct result is treated as a variant selection that is not a colour
                // change.
                when (val modalResult = event.savedStateHandle.remove<ModalWebResult>("modal_web_result")) {
                    is ModalWebResult.SelectProduct -> onSelectVariant(modalResult.productId, false)
                    null -> Unit
                }
            }
        }
    }

    /**
     * Runs the basket call, then either opens the add-to-basket success route or shows an error
     * toast with a message for the BasketError subtype.
     */
    private suspend fun (suspend () -> Either<Basket>).addToBasket(
        productId: String
    ) {
        when (val result = this.invoke()) {
            is Either.Success -> {
                val basket = result.value
                // The route carries currentScreenId, which is still null if no screen emission has
                // succeeded yet.
                navigator.navigate(
                    Navigation.JetpackNavigation(
                        url = "app://addToBasketSuccess/$productId",
                        route = AddToBasketSuccessRoute(productId, currentScreenId),
                    )
                )
            }

            is Either.Error -> {
                // The safe cast turns any throwable that is not a BasketError into null. That case
                // shares the generic message and logging with BasketError.Generic.
                val message = when (result.error.throwable as? BasketError) {
                    is BasketError.GiftCardAlreadyInBasket -> l10n.resolve("productDetail.error.giftCardAlreadyInBasket")
                    is BasketError.GiftCardNameTooLong -> l10n.resolve("productDetail.error.giftCardNameTooLong")
                    is BasketError.GiftCardProductAlreadyInBasket -> l10n.resolve("productDetail.error.giftCardProductAlreadyInBasket")
                    is BasketError.GiftCardSameValueAlreadyInBasket -> l10n.resolve("productDetail.error.giftCardSameValueAlreadyInBasket")
                    is BasketError.ItemCountExceeded -> l10n.resolve("productDetail.error.itemCountExceeded")
                    is BasketError.ProductUnavailable -> l10n.resolve("productDetail.error.productUnavailable")
                    is BasketError.Generic,
                    null -> l10n.resolve("productDetail.error.addToBasket").also {
                        Timber.e(result.error.throwable, "Generic error adding product to basket")
                    }
                }
                // The error toast uses the danger icon and no explicit duration, unlike the
                // slow-loading warning.
                betterToastController.show(
                    message = LabelSource.String(message),
                    icon = AssetDefinition.Painter { Theme.assets.__24x24.danger.getPainter() },
                    status = Status.ERROR,
                )
            }
        }
    }

    private fun onOpenModalWebView(url: String) {
        // The target url is put into the route string unchanged and is also passed in the typed
        // ModalWebRoute.
        navigator.navigate(
            Navigation.JetpackNavigation(
                url = "app://modalweb/${url}",
                route = ModalWebRoute(url),
            )
        )
    }

    private fun onSelectVariant(productId: String, isColorChange: Boolean) {
        // The title is read before the new load is triggered, so tracking reports the product the
        // user was looking at when choosing the variant.
        val productTitle = currentProductTitle
        // Set the request context for the upcoming variant request before its details are loaded.
        nextRequestContext = when {
            isColorChange -> ProductDetailScreenRequestContext.FromColorSelection.INSTANCE
            else -> ProductDetailScreenRequestContext.FromVariantSelection.INSTANCE
        }
        // No article number is passed. This only matters when no screen id exists yet and a fresh
        // load is started.
        collectProductDetailScreenById(productId, null)

        // Only a colour change announces the change for accessibility and asks the UI to reset
        // accessibility focus. A size change does neither.
        if (isColorChange) {
            accessibilityAnnouncer.announceForAccessibility(l10n.resolve("productDetail.colors.changed.accessibility"))
            triggerEffect(ProductDetailContract.Effect.ResetA11yFocus)
        }

        // Colour changes are tracked with the title as colorName, and other selections with the
        // title as itemName. Both use the title captured above, or "" if it is absent.
        trackingUseCase.trackEvent(
            when {
                isColorChange -> Interaction.ProductDetailSelectVariant.ByColor(
                    itemId = productId,
                    colorName = productTitle.orEmpty(),
                )

                else -> Interaction.ProductDetailSelectVariant.BySize(
                    itemId = productId,
                    itemName = productTitle.orEmpty()
                )
            }
        )
    }
}
