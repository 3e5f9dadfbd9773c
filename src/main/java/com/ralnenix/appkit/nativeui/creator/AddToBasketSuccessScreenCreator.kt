/*
 * Builds the add-to-basket success screen from a flow of product operations and a list of
 * component configs. createScreen turns the operations into one shared product flow, takes a
 * component flow for each config from a per-kind factory and combines them into screen results,
 * while failures skip the components and go straight to the output. The added-product and button
 * factories project the product through mapWithLens and start from a Loading state, while
 * createProductRecommendations loads further products through the repository and may emit null to
 * leave its component out. ProductLens and the local lens class hold the fields those projections
 * keep.
 */
package com.ralnenix.appkit.nativeui.creator

import com.ralnenix.appkit.base.Operation
import com.ralnenix.appkit.base.Result
import com.ralnenix.appkit.base.awaitResult
import com.ralnenix.appkit.base.map
import com.ralnenix.appkit.base.withInitialValue
import com.ralnenix.appkit.nativeui.api.RecommendationsRepositoryImpl
import com.ralnenix.appkit.nativeui.model.domain.Image
import com.ralnenix.appkit.nativeui.model.domain.MoreFromTheSeries
import com.ralnenix.appkit.nativeui.model.domain.Product
import com.ralnenix.appkit.nativeui.model.domain.ShopTheLook
import com.ralnenix.appkit.nativeui.model.ui.AddToBasketSuccessComponent
import com.ralnenix.appkit.nativeui.model.ui.AddToBasketSuccessComponentConfig
import com.ralnenix.appkit.nativeui.model.ui.AddToBasketSuccessScreen
import com.ralnenix.appkit.nativeui.model.ui.AddedProduct
import com.ralnenix.appkit.nativeui.model.ui.ComponentConfigs
import com.ralnenix.appkit.nativeui.model.ui.ContinueShoppingButton
import com.ralnenix.appkit.nativeui.model.ui.DynamicYieldRecommendations
import com.ralnenix.appkit.nativeui.model.ui.LoadingComponent
import com.ralnenix.appkit.nativeui.model.ui.MoreFromTheSeriesRecommendations
import com.ralnenix.appkit.nativeui.model.ui.ProductRecommendations
import com.ralnenix.appkit.nativeui.model.ui.ProductRecommendationsConfig
import com.ralnenix.appkit.nativeui.model.ui.ShopTheLookRecommendations
import com.ralnenix.appkit.nativeui.model.ui.ShowBasketButton
import com.ralnenix.appkit.nativeui.model.ui.StaticProductRecommendations
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

/**
 * The repository is used only by recommendation components; every other component is derived from
 * the product and its config.
 */
internal class AddToBasketSuccessScreenCreator(
    @JvmField val recommendationsRepository: RecommendationsRepositoryImpl
) {
    /**
     * Builds the screen as a channel flow: every configured component becomes its own state flow,
     * and the screen emits the combination of all of them in config order.
     */
    fun createScreen(
        productFlow: Flow<Operation<Product>>,
        componentConfigs: ComponentConfigs<AddToBasketSuccessComponentConfig>,
    ): Flow<Result<AddToBasketSuccessScreen>> = channelFlow {
        // Failures of the product flow are forwarded straight to the screen channel, so
        // components only ever see successful products; one shared upstream feeds them all.
        val product = productFlow.awaitResult()
            .onEach { if (it is Result.Failure) send(Result.Failure(it.failure)) }
            .filterIsInstance<Result.Success<Product>>()
            .map { it.value }
            .shareIn(this, SharingStarted.Lazily, 1)
        // when has a branch for every config kind; the recommendations flow is widened to a
        // nullable component so every entry has the same type.
        val components: List<Flow<AddToBasketSuccessComponent?>> = componentConfigs.components.map { config ->
            when (config) {
                AddedProduct.Config -> createAddedProduct(product)
                is ProductRecommendationsConfig ->
                    createProductRecommendations(product, config, recommendationsRepository)
                        .map { it as AddToBasketSuccessComponent? }
                is ContinueShoppingButton.Config -> createContinueShoppingButton(product, config)
                is ShowBasketButton.Config -> createShowBasketButton(product, config)
            }
        }
        // combine emits only after every component flow has emitted once, and filterNotNull drops
        // components that produced null; with three configs and failed recommendations the screen
        // holds the other two components.
        combine(components) { Result.Success(AddToBasketSuccessScreen(it.filterNotNull())) }
            .distinctUntilChanged()
            .collect { send(it) }
    }

    /**
     * The first lambda copies eight product fields into a ProductLens and the second builds the
     * state from that lens alone.
     */
    private fun createAddedProduct(product: Flow<Product>) = product.mapWithLens(
        {
            ProductLens(
                it.id, it.shortTitle, it.brand?.name, it.fusedDimensions, it.individualDimensions,
                it.price, it.images, it.voucherSpec,
            )
        },
        { lens ->
            // The selected value of each dimension is the one that leads to this product.
            val selectedDimensionValues = (lens.fusedDimensions + lens.individualDimensions).mapNotNull { dimension ->
                dimension.values.find { it.productId == lens.id }
                    ?.let { AddedProduct.Content.SelectedDimensionValue(dimension.name, it.text) }
            }
            // For a dimension whose values point at products A and B, the lens of B yields one
            // SelectedDimensionValue with the dimension's name and B's value text, and a dimension
            // with no value for this id adds nothing; a product without images gets a fallback
            // Image.
            LoadingComponent.State.Done(
                AddedProduct.Content(
                    lens.id, lens.brandName, lens.shortTitle, selectedDimensionValues, lens.price,
                    lens.images.firstOrNull() ?: Image("", null),
                )
            ) as LoadingComponent.State
        },
    ).withInitialValue(LoadingComponent.State.Loading(Placeholders.addedProduct)).map { AddedProduct(it) }

    // The url comes from the config, so the button is done as soon as a product is there.
    private fun createContinueShoppingButton(product: Flow<Product>, config: ContinueShoppingButton.Config) =
        product.mapWithLens({ it.id }, {
            // The lens is only the id, so no other product field feeds this state; before the
            // first product the content url is null.
            LoadingComponent.State.Done(ContinueShoppingButton.Content(config.continueShoppingUrl)) as LoadingComponent.State
        }).withInitialValue(LoadingComponent.State.Loading(ContinueShoppingButton.Content(null)))
            .map { ContinueShoppingButton(it, config) }

    /**
     * Same pattern as the continue-shopping button, with config.basketUrl in the finished state.
     */
    private fun createShowBasketButton(product: Flow<Product>, config: ShowBasketButton.Config) =
        product.mapWithLens({ it.id }, {
            LoadingComponent.State.Done(ShowBasketButton.Content(config.basketUrl)) as LoadingComponent.State
        }).withInitialValue(LoadingComponent.State.Loading(ShowBasketButton.Content("")))
            .map { ShowBasketButton(it, config) }
}

/**
 * Recommendations component for [config]: a placeholder while loading, null (no component) on a
 * failure or when no products are recommended, otherwise at most maxEntries products.
 */
internal fun createProductRecommendations(
    products: Flow<Product>,
    config: ProductRecommendationsConfig,
    recommendationsRepository: RecommendationsRepositoryImpl,
): Flow<LoadingComponent?> {
    // Projection of the product fields the recommendation loaders may need: the parent id, the sku
    // and the optional look and series.
    data class ProductRecommendationsLens(
        val safeParentId: String,
        val sku: String,
        val shopTheLook: ShopTheLook?,
        val moreFromTheSeries: MoreFromTheSeries?,
    )
    // flatMapWithLens gets one loading flow per lens; a branch that yields null, when the product
    // has no look or series or the config has no loader, becomes a single completed Failure, which
    // the mapping below turns into no component.
    return products.flatMapWithLens<Product, ProductRecommendationsLens, Operation<ProductRecommendations.Content>>(
        { ProductRecommendationsLens(it.safeParentId, it.sku, it.shopTheLook, it.moreFromTheSeries) },
        { lens ->
            // The repository loads product lists by id; recommendations without ids here
            // (Dynamic Yield, recently viewed) have no loader in it yet and show no component.
            when (config) {
                is StaticProductRecommendations.Config ->
                    recommendationsRepository.loadProducts(config.productIds, config, "StaticProductRecommendations")
                is ShopTheLookRecommendations.Config -> lens.shopTheLook?.let { shopTheLook ->
                    @Suppress("UNCHECKED_CAST")
                    recommendationsRepository.loadProducts((shopTheLook.articles as List<Product>).map { it.id }, config, "ShopTheLook")
                        .map { operation -> operation.withImage(shopTheLook) }
                }
                is MoreFromTheSeriesRecommendations.Config -> lens.moreFromTheSeries?.let { series ->
                    @Suppress("UNCHECKED_CAST")
                    recommendationsRepository.loadProducts((series.articles as List<Product>).map { it.id }, config, "MoreFromTheSeries")
                }
                else -> null
            } ?: flowOf(Operation.Complete(Result.Failure(IllegalStateException("No recommendations for $config"))))
        }
    ).map { operation ->
        val state = when (operation) {
            is Operation.Complete -> when (val result = operation.result) {
                is Result.Failure -> null
                is Result.Success -> LoadingComponent.State.Done(
                    result.value.copy(products = result.value.products.take(config.maxEntries))
                )
            }
            // While in progress, only shop-the-look configs use their own placeholder.
            Operation.InProgress -> LoadingComponent.State.Loading(
                if (config is ShopTheLookRecommendations.Config) Placeholders.shopTheLookRecommendations
                else Placeholders.productRecommendations
            )
        }
        // Here a Failure has already become null and a Success keeps at most config.maxEntries
        // products, so 10 loaded with maxEntries 4 keep 4, maxEntries 0 keeps none and a negative
        // value makes take throw; a null state or an empty Done drops the component.
        if (state == null || (state is LoadingComponent.State.Done<*> &&
                    (state.content as ProductRecommendations.Content).products.isEmpty())
        ) {
            null
        } else {
            // The component type follows the config type and wraps the computed state together
            // with its config.
            when (config) {
                is StaticProductRecommendations.Config -> StaticProductRecommendations(state, config)
                is DynamicYieldRecommendations.Config -> DynamicYieldRecommendations(state, config)
                is ShopTheLookRecommendations.Config -> ShopTheLookRecommendations(state, config)
                is MoreFromTheSeriesRecommendations.Config -> MoreFromTheSeriesRecommendations(state, config)
                else -> null
            }
        }
    }
}

/**
 * Only a completed operation is changed: the look's image is copied into the content through
 * Result.map, while InProgress passes through unchanged.
 */
private fun Operation<ProductRecommendations.Content>.withImage(shopTheLook: ShopTheLook) =
    if (this is Operation.Complete) Operation.Complete(result.map { it.copy(image = shopTheLook.image) }) else this
