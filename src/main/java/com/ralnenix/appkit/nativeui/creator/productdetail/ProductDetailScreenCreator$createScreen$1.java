/*
 * Runs the producer body of the detail screen's channel flow as a single suspension that lasts
 * while the screen flow is collected. The product operation flow is mapped. sendFailure sends
 * failed results into the channel, and trackViewItem reports views on each new distinct key. The
 * result is shared in the producer scope. Each component config is then matched, in list order, to
 * one flow for that component, mostly starting from a Loading state. The component flows and
 * screenId form the screen flow, whose distinct values are collected until it ends.
 */
package com.ralnenix.appkit.nativeui.creator.productdetail;

import androidx.lifecycle.FlowExtKt$flowWithLifecycle$1$1$1;
import androidx.navigation.Navigator$$ExternalSyntheticLambda0;
import androidx.room.Room;
import androidx.room.util.TableInfoKt;

import coil3.disk.DiskLruCache$$ExternalSyntheticLambda0;
import coil3.network.HttpException;

import com.google.common.base.Strings;
import com.ralnenix.appkit.base.FlowKt$onEachDistinctBy$1;
import com.ralnenix.appkit.base.OperationKt$awaitResult$$inlined$filterIsInstance$1;
import com.ralnenix.appkit.base.OperationKt$awaitResult$$inlined$map$1;
import com.ralnenix.appkit.l10n.OGL10nKt$asFlow$$inlined$map$1;
import com.ralnenix.appkit.nativeui.ModuleKt$$ExternalSyntheticLambda0;
import com.ralnenix.appkit.nativeui.api.WishlistRepositoryImpl;
import com.ralnenix.appkit.nativeui.creator.Placeholders;
import com.ralnenix.appkit.nativeui.creator.UtilsKt$mapOrNull$$inlined$map$1;
import com.ralnenix.appkit.nativeui.model.domain.Price;
import com.ralnenix.appkit.nativeui.model.ui.AddToBasketButton;
import com.ralnenix.appkit.nativeui.model.ui.AddToBasketButton$Content$AddToBasket;
import com.ralnenix.appkit.nativeui.model.ui.ComponentConfigs;
import com.ralnenix.appkit.nativeui.model.ui.DynamicYieldBanner$Config;
import com.ralnenix.appkit.nativeui.model.ui.LoadingComponent$State$Loading;
import com.ralnenix.appkit.nativeui.model.ui.ProductAvailability$Config;
import com.ralnenix.appkit.nativeui.model.ui.ProductAvailability$Content;
import com.ralnenix.appkit.nativeui.model.ui.ProductColor$Config;
import com.ralnenix.appkit.nativeui.model.ui.ProductColorDimension;
import com.ralnenix.appkit.nativeui.model.ui.ProductDetailComponentConfig;
import com.ralnenix.appkit.nativeui.model.ui.ProductDimensions$Config;
import com.ralnenix.appkit.nativeui.model.ui.ProductDimensions$FlatDimension;
import com.ralnenix.appkit.nativeui.model.ui.ProductGallery;
import com.ralnenix.appkit.nativeui.model.ui.ProductHeader;
import com.ralnenix.appkit.nativeui.model.ui.ProductInformation$Config;
import com.ralnenix.appkit.nativeui.model.ui.ProductInformation$Content;
import com.ralnenix.appkit.nativeui.model.ui.ProductPrice$Config;
import com.ralnenix.appkit.nativeui.model.ui.ProductPrice$Content;
import com.ralnenix.appkit.nativeui.model.ui.ProductRating$Config;
import com.ralnenix.appkit.nativeui.model.ui.ProductRating$Content;
import com.ralnenix.appkit.nativeui.model.ui.ProductRecommendationsConfig;
import com.ralnenix.appkit.nativeui.model.ui.ProductReviews$Config;
import com.ralnenix.appkit.nativeui.model.ui.ProductReviews$Content$Reviews;
import com.ralnenix.appkit.nativeui.model.ui.ProductTitle$Config;
import com.ralnenix.appkit.nativeui.model.ui.ProductTitle$Content;
import com.ralnenix.appkit.nativeui.model.ui.ProductVariant$Config;
import com.ralnenix.appkit.nativeui.model.ui.ShopUsps$Config;
import com.ralnenix.appkit.nativeui.model.ui.ShopUsps$Content;
import com.ralnenix.appkit.tracking.ModuleKt$$ExternalSyntheticLambda1;
import com.ralnenix.appkit.tracking.userproperty.DeviceOrientationUserPropertyContributor$special$$inlined$filter$1;
import com.urbanairship.messagecenter.Inbox$getMessagesFlow$$inlined$map$1;
import com.urbanairship.remotedata.RemoteData$payloadFlow$$inlined$filter$1;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt__IterablesKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.time.Duration;
import kotlin.time.Duration$Companion;
import kotlin.time.DurationUnit;

import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.FlowKt__EmittersKt$onCompletion$$inlined$unsafeFlow$1;
import kotlinx.coroutines.flow.ReadonlySharedFlow;
import kotlinx.coroutines.flow.SafeFlow;
import kotlinx.coroutines.flow.SharingStarted$Companion;
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest;

// Builds the product detail screen: one flow per configured component, combined into the screen flow
public final class ProductDetailScreenCreator$createScreen$1 extends SuspendLambda implements Function2 {
    /**
     * Holds the producer scope passed to create until invokeSuspend starts collecting; it is
     * cleared before the single suspension.
     */
    public Object argument;
    /**
     * The label is 0 before the screen flow is collected and 1 while collect is suspended; no
     * other value is valid on resume.
     */
    public int label;
    public final ProductDetailScreenCreator creator;
    /**
     * This is the single upstream of the screen: every component flow is derived from it through
     * sharedFlow.
     */
    public final FlowKt__EmittersKt$onCompletion$$inlined$unsafeFlow$1 productFlow;
    /**
     * Its components list fixes which component flows exist and their order in the flow array.
     */
    public final ComponentConfigs componentConfigs;
    /**
     * Passed unchanged into the screen flow together with the component flows.
     */
    public final String screenId;

    public ProductDetailScreenCreator$createScreen$1(ProductDetailScreenCreator creator,
            FlowKt__EmittersKt$onCompletion$$inlined$unsafeFlow$1 productFlow, ComponentConfigs componentConfigs,
            String screenId, Continuation continuation) {
        super(2, continuation);
        this.creator = creator;
        this.productFlow = productFlow;
        this.componentConfigs = componentConfigs;
        this.screenId = screenId;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // create copies every captured value into a new instance and keeps the producer scope as
        // argument, so each collection of the channel flow runs with its own label.
        ComponentConfigs configs = componentConfigs;
        String id = screenId;
        ProductDetailScreenCreator$createScreen$1 lambda = new ProductDetailScreenCreator$createScreen$1(creator,
                productFlow, configs, id, continuation);
        lambda.argument = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // invoke creates that fresh instance and starts it at label 0 with Unit as its outcome.
        return ((ProductDetailScreenCreator$createScreen$1) create((ProducerScope) value, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        ProducerScope scope = (ProducerScope) argument;
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        // Any label other than 0 or 1 is an illegal resume. Label 1 means collect has finished, so
        // only a failed outcome is rethrown.
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            ResultKt.throwOnFailure(outcome);
        } else {
            ResultKt.throwOnFailure(outcome);
            FlowKt__EmittersKt$onCompletion$$inlined$unsafeFlow$1 products = productFlow;
            // Product values pass through mappedProducts, then through sendFailure as a side step,
            // then through the successes stage, in that order; each later stage wraps the previous
            // one.
            OperationKt$awaitResult$$inlined$map$1 mappedProducts = new OperationKt$awaitResult$$inlined$map$1(8, products);
            // Failures are sent straight to the screen channel
            ProductDetailScreenCreator$createScreen$1$2 sendFailure = new ProductDetailScreenCreator$createScreen$1$2(scope,
                    null);
            // sendFailure is given the producer scope, so failures reach the screen channel
            // directly rather than through the component flows.
            Inbox$getMessagesFlow$$inlined$map$1 failuresForwarded = new Inbox$getMessagesFlow$$inlined$map$1(mappedProducts,
                    sendFailure, 14);
            DeviceOrientationUserPropertyContributor$special$$inlined$filter$1 successes = new DeviceOrientationUserPropertyContributor$special$$inlined$filter$1(failuresForwarded,
                    2);
            // Item views are tracked once per distinct product
            ModuleKt$$ExternalSyntheticLambda1 distinctKey = new ModuleKt$$ExternalSyntheticLambda1(13);
            ProductDetailScreenCreator creator = this.creator;
            // trackViewItem is given the creator so it can reach native tracking. trackOnce runs
            // it for successes whose distinct key differs from the last key seen.
            ProductDetailScreenCreator$createScreen$1$5 trackViewItem = new ProductDetailScreenCreator$createScreen$1$5(creator,
                    null);
            FlowKt$onEachDistinctBy$1 trackOnce = new FlowKt$onEachDistinctBy$1(successes, distinctKey, trackViewItem, null);
            // SafeFlow turns the trackOnce body into a cold flow, so nothing upstream runs until
            // shareIn starts collecting.
            SafeFlow trackedFlow = new SafeFlow(trackOnce);
            // Sharing lazily with a replay of one lets every component read one upstream product flow,
            // so the product is loaded and tracked once rather than once per component.
            ReadonlySharedFlow sharedFlow = FlowKt.shareIn(trackedFlow, scope, SharingStarted$Companion.Lazily, 1);
            // Once the first component subscribes, sharedFlow keeps running while the producer
            // scope is active and replays the latest product to each later subscriber.
            // productValues is a further view built on it.
            RemoteData$payloadFlow$$inlined$filter$1 productValues = new RemoteData$payloadFlow$$inlined$filter$1(sharedFlow, 1);
            Iterable components = (Iterable) componentConfigs.components;
            // The list is sized to the component count when components is a Collection, otherwise
            // to the default of 10.
            int collectionSizeOrDefault = CollectionsKt__IterablesKt.collectionSizeOrDefault(components, 10);
            ArrayList list = new ArrayList<>(collectionSizeOrDefault);
            // Configs are matched one by one in list order, and each match adds exactly one flow,
            // so list position i belongs to config i.
            for (ProductDetailComponentConfig config : (Iterable<ProductDetailComponentConfig>) components) {
                Object componentFlow;
                // The header and most later branches read productValues. The header starts with
                // the Loading state for Placeholders.productHeader, then follows the wishlist flow
                // built by the default kind of the creator's Lambda7.
                if (Intrinsics.areEqual(config, ProductHeader.Config.INSTANCE)) {
                    ChannelFlowTransformLatest latest = TableInfoKt.flatMapWithLens(productValues,
                            new ModuleKt$$ExternalSyntheticLambda0(28),
                            new ProductDetailScreenCreator$$ExternalSyntheticLambda7(creator, 2));
                    ProductHeader.Content productHeader = Placeholders.productHeader;
                    SafeFlow initialised = Room.withInitialValue(latest, new LoadingComponent$State$Loading(productHeader));
                    componentFlow = new OperationKt$awaitResult$$inlined$filterIsInstance$1(initialised, 6);
                } else if (Intrinsics.areEqual(config, ProductGallery.Config.INSTANCE)) {
                    // The gallery reads sharedFlow itself rather than productValues. Kind 0 of
                    // Lambda7 decides between a forced loading flow and the wishlist flow.
                    ChannelFlowTransformLatest latest = TableInfoKt.flatMapWithLens(sharedFlow,
                            new ModuleKt$$ExternalSyntheticLambda1(11),
                            new ProductDetailScreenCreator$$ExternalSyntheticLambda7(creator, 0));
                    ProductGallery.Content productGallery = Placeholders.productGallery;
                    SafeFlow initialised = Room.withInitialValue(latest, new LoadingComponent$State$Loading(productGallery));
                    componentFlow = new OperationKt$awaitResult$$inlined$filterIsInstance$1(initialised, 5);
                } else if (Intrinsics.areEqual(config, ProductColorDimension.Config.INSTANCE)) {
                    // The colour dimension also reads sharedFlow directly and starts from the
                    // Loading state for Placeholders.productColorDimension.
                    UtilsKt$mapOrNull$$inlined$map$1 lensFlow = TableInfoKt.mapWithLens(sharedFlow,
                            new ModuleKt$$ExternalSyntheticLambda1(5), new ModuleKt$$ExternalSyntheticLambda1(6));
                    ProductColorDimension.Content productColorDimension = Placeholders.productColorDimension;
                    SafeFlow initialised = Room.withInitialValue(lensFlow,
                            new LoadingComponent$State$Loading(productColorDimension));
                    ModuleKt$$ExternalSyntheticLambda1 toComponent = new ModuleKt$$ExternalSyntheticLambda1(7);
                    componentFlow = new UtilsKt$mapOrNull$$inlined$map$1(initialised, toComponent, 0);
                } else if (Intrinsics.areEqual(config, ProductColor$Config.INSTANCE)) {
                    // The colour component starts from null rather than a Loading state, so until
                    // a product arrives it has no loading content.
                    SafeFlow initialised = Room.withInitialValue(TableInfoKt.mapWithLens(productValues,
                            new ModuleKt$$ExternalSyntheticLambda1(8), new ModuleKt$$ExternalSyntheticLambda1(9)), null);
                    ModuleKt$$ExternalSyntheticLambda1 toComponent = new ModuleKt$$ExternalSyntheticLambda1(10);
                    componentFlow = new UtilsKt$mapOrNull$$inlined$map$1(initialised, toComponent, 0);
                } else if (config instanceof ProductRating$Config) {
                    ProductRating$Config ratingConfig = (ProductRating$Config) config;
                    // The rating lens step is kind 0 of Lambda1 and the final wrapping is kind 1;
                    // both are built from the same ratingConfig.
                    UtilsKt$mapOrNull$$inlined$map$1 lensFlow = TableInfoKt.mapWithLens(productValues,
                            new ModuleKt$$ExternalSyntheticLambda0(15),
                            new ProductDetailScreenCreator$$ExternalSyntheticLambda1(ratingConfig, 0));
                    ProductRating$Content productRating = Placeholders.productRating;
                    SafeFlow initialised = Room.withInitialValue(lensFlow, new LoadingComponent$State$Loading(productRating));
                    ProductDetailScreenCreator$$ExternalSyntheticLambda1 toComponent = new ProductDetailScreenCreator$$ExternalSyntheticLambda1(ratingConfig,
                            1);
                    componentFlow = new UtilsKt$mapOrNull$$inlined$map$1(initialised, toComponent, 0);
                } else if (config instanceof ProductPrice$Config) {
                    ProductPrice$Config priceConfig = (ProductPrice$Config) config;
                    UtilsKt$mapOrNull$$inlined$map$1 lensFlow = TableInfoKt.mapWithLens(productValues,
                            new ModuleKt$$ExternalSyntheticLambda0(16), new ModuleKt$$ExternalSyntheticLambda0(17));
                    ProductPrice$Content productPrice = Placeholders.productPrice;
                    SafeFlow initialised = Room.withInitialValue(lensFlow, new LoadingComponent$State$Loading(productPrice));
                    // The price config goes to the final mapping, not to the lens step, because
                    // the price state is built without it.
                    componentFlow = new OGL10nKt$asFlow$$inlined$map$1(initialised, 17, priceConfig);
                } else if (Intrinsics.areEqual(config, ProductAvailability$Config.INSTANCE)) {
                    UtilsKt$mapOrNull$$inlined$map$1 lensFlow = TableInfoKt.mapWithLens(productValues,
                            new ModuleKt$$ExternalSyntheticLambda0(18), new ModuleKt$$ExternalSyntheticLambda0(19));
                    ProductAvailability$Content productAvailability = Placeholders.productAvailability;
                    SafeFlow initialised = Room.withInitialValue(lensFlow, new LoadingComponent$State$Loading(productAvailability));
                    // Availability needs no config, so its final stage takes only the seeded state
                    // flow.
                    componentFlow = new OperationKt$awaitResult$$inlined$filterIsInstance$1(initialised, 4);
                } else if (config instanceof ProductDimensions$Config) {
                    ProductDimensions$Config dimensionsConfig = (ProductDimensions$Config) config;
                    Intrinsics.checkNotNullParameter(dimensionsConfig, "config");
                    WishlistRepositoryImpl wishlistRepository = creator.wishlistRepository;
                    // Dimensions use flatMapWithLens with a step that holds both the config and
                    // the wishlist repository, because the content includes wishlist status.
                    // toState then maps the values that step produces.
                    ChannelFlowTransformLatest latest = TableInfoKt.flatMapWithLens(productValues,
                            new ModuleKt$$ExternalSyntheticLambda1(16),
                            new Navigator$$ExternalSyntheticLambda0(dimensionsConfig, 12, wishlistRepository));
                    ModuleKt$$ExternalSyntheticLambda1 toState = new ModuleKt$$ExternalSyntheticLambda1(17);
                    UtilsKt$mapOrNull$$inlined$map$1 lensFlow = new UtilsKt$mapOrNull$$inlined$map$1(latest, toState, 0);
                    ProductDimensions$FlatDimension productDimensions = Placeholders.productDimensions;
                    LoadingComponent$State$Loading loading = new LoadingComponent$State$Loading(productDimensions);
                    ProductDimensions$Config.Style style = dimensionsConfig.style;
                    // The first value pairs the Loading state for Placeholders.productDimensions
                    // with dimensionsConfig.style; toComponent also receives dimensionsConfig.
                    SafeFlow initialised = Room.withInitialValue(lensFlow, new Pair(loading, style));
                    DiskLruCache$$ExternalSyntheticLambda0 toComponent = new DiskLruCache$$ExternalSyntheticLambda0(15,
                            dimensionsConfig);
                    componentFlow = new UtilsKt$mapOrNull$$inlined$map$1(initialised, toComponent, 0);
                } else if (Intrinsics.areEqual(config, ProductVariant$Config.INSTANCE)) {
                    // The variant component, like the colour one, is seeded with null.
                    SafeFlow initialised = Room.withInitialValue(TableInfoKt.mapWithLens(productValues,
                            new ModuleKt$$ExternalSyntheticLambda0(20), new ModuleKt$$ExternalSyntheticLambda0(21)),
                            null);
                    ModuleKt$$ExternalSyntheticLambda0 toComponent = new ModuleKt$$ExternalSyntheticLambda0(22);
                    componentFlow = new UtilsKt$mapOrNull$$inlined$map$1(initialised, toComponent, 0);
                } else if (Intrinsics.areEqual(config, ProductInformation$Config.INSTANCE)) {
                    UtilsKt$mapOrNull$$inlined$map$1 lensFlow = TableInfoKt.mapWithLens(productValues,
                            new ModuleKt$$ExternalSyntheticLambda0(25), new ModuleKt$$ExternalSyntheticLambda0(26));
                    // Information starts from the Loading state for
                    // Placeholders.productInformation and needs no config.
                    ProductInformation$Content productInformation = Placeholders.productInformation;
                    SafeFlow initialised = Room.withInitialValue(lensFlow, new LoadingComponent$State$Loading(productInformation));
                    ModuleKt$$ExternalSyntheticLambda0 toComponent = new ModuleKt$$ExternalSyntheticLambda0(27);
                    componentFlow = new UtilsKt$mapOrNull$$inlined$map$1(initialised, toComponent, 0);
                } else if (config instanceof ProductReviews$Config) {
                    ProductReviews$Config reviewsConfig = (ProductReviews$Config) config;
                    // The reviews lens step receives reviewsConfig, and the final mapping receives
                    // it again.
                    UtilsKt$mapOrNull$$inlined$map$1 lensFlow = TableInfoKt.mapWithLens(productValues,
                            new ModuleKt$$ExternalSyntheticLambda1(12),
                            new DiskLruCache$$ExternalSyntheticLambda0(14, reviewsConfig));
                    ProductReviews$Content$Reviews productReviews = Placeholders.productReviews;
                    SafeFlow initialised = Room.withInitialValue(lensFlow, new LoadingComponent$State$Loading(productReviews));
                    componentFlow = new OGL10nKt$asFlow$$inlined$map$1(initialised, 18, reviewsConfig);
                } else if (config instanceof ProductRecommendationsConfig) {
                    // Recommendations are built entirely by Strings.createProductRecommendations
                    // from productValues, the config and the creator's recommendations repository.
                    // No initial value is added here.
                    componentFlow = Strings.createProductRecommendations(productValues, (ProductRecommendationsConfig) config,
                            creator.recommendationsRepository);
                } else if (config instanceof AddToBasketButton.Config) {
                    // The add-to-basket button starts from a Loading state whose content is an
                    // AddToBasket with the fixed id shown.
                    UtilsKt$mapOrNull$$inlined$map$1 lensFlow = TableInfoKt.mapWithLens(productValues,
                            new ModuleKt$$ExternalSyntheticLambda0(29), new ModuleKt$$ExternalSyntheticLambda1(1));
                    Price price = Placeholders.price;
                    AddToBasketButton$Content$AddToBasket basket = new AddToBasketButton$Content$AddToBasket("123456");
                    SafeFlow initialised = Room.withInitialValue(lensFlow, new LoadingComponent$State$Loading(basket));
                    ModuleKt$$ExternalSyntheticLambda1 toComponent = new ModuleKt$$ExternalSyntheticLambda1(2);
                    componentFlow = new UtilsKt$mapOrNull$$inlined$map$1(initialised, toComponent, 0);
                } else if (config instanceof ShopUsps$Config) {
                    ShopUsps$Config uspsConfig = (ShopUsps$Config) config;
                    // Shop USPs start from a Loading state with 50 payback points as content, and
                    // uspsConfig goes to the final mapping.
                    UtilsKt$mapOrNull$$inlined$map$1 lensFlow = TableInfoKt.mapWithLens(productValues,
                            new ModuleKt$$ExternalSyntheticLambda0(23), new ModuleKt$$ExternalSyntheticLambda0(24));
                    Integer paybackPoints = 50;
                    ShopUsps$Content content = new ShopUsps$Content(paybackPoints);
                    SafeFlow initialised = Room.withInitialValue(lensFlow, new LoadingComponent$State$Loading(content));
                    componentFlow = new OGL10nKt$asFlow$$inlined$map$1(initialised, 19, uspsConfig);
                } else if (Intrinsics.areEqual(config, ProductTitle$Config.INSTANCE)) {
                    // The title starts from a Loading state whose content is the fixed text shown.
                    UtilsKt$mapOrNull$$inlined$map$1 lensFlow = TableInfoKt.mapWithLens(productValues,
                            new ModuleKt$$ExternalSyntheticLambda1(3), new ModuleKt$$ExternalSyntheticLambda1(4));
                    Price price = Placeholders.price;
                    ProductTitle$Content content = new ProductTitle$Content("Product title");
                    SafeFlow initialised = Room.withInitialValue(lensFlow, new LoadingComponent$State$Loading(content));
                    componentFlow = new OperationKt$awaitResult$$inlined$filterIsInstance$1(initialised, 7);
                } else {
                    // A config that matched no branch above reaches the banner branch only if it
                    // is a DynamicYieldBanner$Config.
                    if (!(config instanceof DynamicYieldBanner$Config)) {
                        throw new HttpException(0);
                    }
                    DynamicYieldBanner$Config bannerConfig = (DynamicYieldBanner$Config) config;
                    // The banner reads productValues through a further mapping. Kind 1 of Lambda7
                    // builds its sku and e-commerce lens, and the inner flow comes from the
                    // creator together with bannerConfig.
                    ChannelFlowTransformLatest latest = TableInfoKt.flatMapWithLens(new OperationKt$awaitResult$$inlined$map$1(7,
                            productValues), new ProductDetailScreenCreator$$ExternalSyntheticLambda7(creator, 1),
                            new Navigator$$ExternalSyntheticLambda0(creator, 10, bannerConfig));
                    // Banner requests are debounced by 500 ms
                    Duration$Companion companion = Duration.Companion;
                    // A value is passed on only after 500 ms pass without a newer one. For
                    // example, values at 0 ms and 300 ms yield a single value, the second, at 800
                    // ms. The banner flow then starts from null.
                    SafeFlow initialised = Room.withInitialValue(FlowKt.debounce(latest,
                            JobKt.toDelayMillis_LRDsOJo(Room.toDuration(500, DurationUnit.MILLISECONDS))), null);
                    DiskLruCache$$ExternalSyntheticLambda0 toComponent = new DiskLruCache$$ExternalSyntheticLambda0(13,
                            bannerConfig);
                    componentFlow = new UtilsKt$mapOrNull$$inlined$map$1(initialised, toComponent, 0);
                }
                // Each branch assigns componentFlow exactly once, so one flow is added per config.
                list.add(componentFlow);
            }
            // The array keeps list order, so flows[i] belongs to the i-th config.
            Flow[] flows = (Flow[]) ((Collection) CollectionsKt.toList(list)).toArray(new Flow[0]);
            String id = screenId;
            // distinctUntilChanged lets through only screens that differ from the previous one, so
            // an update that changes no component sends nothing.
            Flow screenFlow = FlowKt.distinctUntilChanged(new OGL10nKt$asFlow$$inlined$map$1(flows, 14, id));
            // The collector is built on the producer scope.
            FlowExtKt$flowWithLifecycle$1$1$1 collector = new FlowExtKt$flowWithLifecycle$1$1$1(scope, 3);
            // The scope reference is dropped before suspending; the scope stays reachable through
            // the collector.
            argument = null;
            this.label = 1;
            // collect suspends for as long as the screen flow runs. On suspension the marker is
            // returned, and a later resume enters at label 1.
            if (screenFlow.collect(collector, this) == singletons) {
                return singletons;
            }
        }
        return Unit.INSTANCE;
    }
}
