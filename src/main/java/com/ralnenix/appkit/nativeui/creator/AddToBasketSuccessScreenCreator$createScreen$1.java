/*
 * Body of the screen's channel flow, run with the ProducerScope as receiver. It wraps the product
 * operations in a chain of flow stages, where createScreen$1$1 sends each failure straight to the
 * channel, then shares the resulting products so all components read one upstream. For each config
 * in componentConfigs it builds one component flow, merges these in config order, drops
 * consecutive repeats and hands each merged value to a sender bound to the scope. The body runs at
 * label 0 and suspends at most once, on the final collect, which lasts as long as the merged flow
 * does.
 */
package com.ralnenix.appkit.nativeui.creator;

import androidx.lifecycle.FlowExtKt$flowWithLifecycle$1$1$1;
import androidx.room.Room;
import androidx.room.util.TableInfoKt;

import coil3.disk.DiskLruCache$$ExternalSyntheticLambda0;
import coil3.network.HttpException;

import com.google.common.base.Strings;
import com.ralnenix.appkit.base.OperationKt$awaitResult$$inlined$filterIsInstance$1;
import com.ralnenix.appkit.base.OperationKt$awaitResult$$inlined$map$1;
import com.ralnenix.appkit.l10n.OGL10nKt$asFlow$$inlined$map$1;
import com.ralnenix.appkit.l10n.resolver.DefaultResolver$special$$inlined$combine$1;
import com.ralnenix.appkit.nativeui.ModuleKt$$ExternalSyntheticLambda0;
import com.ralnenix.appkit.nativeui.model.ui.AddToBasketSuccessComponentConfig;
import com.ralnenix.appkit.nativeui.model.ui.AddedProduct$Config;
import com.ralnenix.appkit.nativeui.model.ui.ComponentConfigs;
import com.ralnenix.appkit.nativeui.model.ui.ContinueShoppingButton$Config;
import com.ralnenix.appkit.nativeui.model.ui.ContinueShoppingButton$Content;
import com.ralnenix.appkit.nativeui.model.ui.LoadingComponent$State$Loading;
import com.ralnenix.appkit.nativeui.model.ui.ProductRecommendationsConfig;
import com.ralnenix.appkit.nativeui.model.ui.ShowBasketButton$Config;
import com.ralnenix.appkit.nativeui.model.ui.ShowBasketButton$Content;
import com.ralnenix.appkit.tracking.userproperty.DeviceOrientationUserPropertyContributor$special$$inlined$filter$1;
import com.urbanairship.messagecenter.Inbox$getMessagesFlow$$inlined$map$1;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt__IterablesKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.ReadonlySharedFlow;
import kotlinx.coroutines.flow.SafeFlow;
import kotlinx.coroutines.flow.SharingStarted$Companion;

public final class AddToBasketSuccessScreenCreator$createScreen$1 extends SuspendLambda implements Function2 {
    public Object L$0;
    public int label;
    /**
     * Source of product operations; it is wrapped afresh each time the body runs, so each run
     * starts its own pipeline.
     */
    public final SafeFlow $productFlow;
    public final AddToBasketSuccessScreenCreator this$0;
    /**
     * Its components list decides which component flows exist and their order on the screen.
     */
    public final ComponentConfigs $componentConfigs;

    public AddToBasketSuccessScreenCreator$createScreen$1(SafeFlow productFlow, AddToBasketSuccessScreenCreator creator,
            ComponentConfigs componentConfigs, Continuation continuation) {
        super(2, continuation);
        $productFlow = productFlow;
        this$0 = creator;
        $componentConfigs = componentConfigs;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        AddToBasketSuccessScreenCreator creator = this$0;
        ComponentConfigs componentConfigs = $componentConfigs;
        AddToBasketSuccessScreenCreator$createScreen$1 lambda = new AddToBasketSuccessScreenCreator$createScreen$1($productFlow,
                creator, componentConfigs, continuation);
        // Each run gets its own lambda with the ProducerScope stored in L$0, which invokeSuspend
        // reads first.
        lambda.L$0 = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((AddToBasketSuccessScreenCreator$createScreen$1) create((ProducerScope) value, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        ProducerScope scope = (ProducerScope) L$0;
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                // Only labels 0 and 1 exist; any other value means the body was resumed before
                // invoke started it.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            // Resumed after the final collect suspended: a failure passed in is rethrown,
            // otherwise the screen flow has ended.
            ResultKt.throwOnFailure(outcome);
        } else {
            ResultKt.throwOnFailure(outcome);
            SafeFlow productFlow = $productFlow;
            OperationKt$awaitResult$$inlined$filterIsInstance$1 completedResults = new OperationKt$awaitResult$$inlined$filterIsInstance$1(productFlow,
                    0);
            OperationKt$awaitResult$$inlined$map$1 results = new OperationKt$awaitResult$$inlined$map$1(0, completedResults);
            // Holds the scope so that a failed product result reaches the screen channel directly
            // instead of passing through the components.
            AddToBasketSuccessScreenCreator$createScreen$1$1 forwardFailure = new AddToBasketSuccessScreenCreator$createScreen$1$1(scope,
                    null);
            Inbox$getMessagesFlow$$inlined$map$1 resultsWithFailures = new Inbox$getMessagesFlow$$inlined$map$1(results, forwardFailure, 14);
            DeviceOrientationUserPropertyContributor$special$$inlined$filter$1 successes = new DeviceOrientationUserPropertyContributor$special$$inlined$filter$1(resultsWithFailures,
                    1);
            // Shared below with replay 1 and Lazily: the upstream starts when the first component
            // collects, and a component that starts later gets the latest product at once without
            // a second upstream run.
            OperationKt$awaitResult$$inlined$map$1 products = new OperationKt$awaitResult$$inlined$map$1(5, successes);
            // One shared upstream feeds every component of the screen.
            ReadonlySharedFlow sharedProduct = FlowKt.shareIn(products, scope, SharingStarted$Companion.Lazily, 1);
            AddToBasketSuccessScreenCreator creator = this$0;
            Iterable components = (Iterable) $componentConfigs.components;
            // Capacity is the config count when components is a Collection and 10 otherwise; list
            // keeps config order.
            ArrayList list = new ArrayList<>(CollectionsKt__IterablesKt.collectionSizeOrDefault(components, 10));
            for (AddToBasketSuccessComponentConfig config : (Iterable<AddToBasketSuccessComponentConfig>) components) {
                Object componentFlow;
                // The added-product config is one shared instance, so it is matched by equality,
                // not by type.
                if (Intrinsics.areEqual(config, AddedProduct$Config.INSTANCE)) {
                    // Until a product arrives, this component is a Loading state holding
                    // Placeholders.addedProduct.
                    SafeFlow stateFlow = Room.withInitialValue(TableInfoKt.mapWithLens(sharedProduct,
                            new ModuleKt$$ExternalSyntheticLambda0(13), new ModuleKt$$ExternalSyntheticLambda0(14)),
                            new LoadingComponent$State$Loading(Placeholders.addedProduct));
                    componentFlow = new OperationKt$awaitResult$$inlined$filterIsInstance$1(stateFlow, 2);
                } else if (config instanceof ProductRecommendationsConfig) {
                    // Only the recommendations branch needs the creator itself, for its
                    // recommendationsRepository; it gets the shared product flow and the typed
                    // config.
                    componentFlow = Strings.createProductRecommendations(sharedProduct, (ProductRecommendationsConfig) config,
                            creator.recommendationsRepository);
                } else if (config instanceof ContinueShoppingButton$Config) {
                    ContinueShoppingButton$Config buttonConfig = (ContinueShoppingButton$Config) config;
                    // buttonConfig is captured by the second lambda so the finished state can use
                    // it; while loading, the content is a ContinueShoppingButton$Content with
                    // null.
                    SafeFlow stateFlow = Room.withInitialValue(TableInfoKt.mapWithLens(sharedProduct,
                            new ModuleKt$$ExternalSyntheticLambda0(11),
                            new DiskLruCache$$ExternalSyntheticLambda0(11, buttonConfig)),
                            new LoadingComponent$State$Loading(new ContinueShoppingButton$Content(null)));
                    componentFlow = new OGL10nKt$asFlow$$inlined$map$1(stateFlow, 12, buttonConfig);
                } else {
                    if (!(config instanceof ShowBasketButton$Config)) {
                        throw new HttpException(0);
                    }
                    // Same shape as the continue-shopping branch, with a ShowBasketButton$Content
                    // placeholder and buttonConfig captured for the finished state.
                    ShowBasketButton$Config buttonConfig = (ShowBasketButton$Config) config;
                    SafeFlow stateFlow = Room.withInitialValue(TableInfoKt.mapWithLens(sharedProduct,
                            new ModuleKt$$ExternalSyntheticLambda0(12),
                            new DiskLruCache$$ExternalSyntheticLambda0(12, buttonConfig)),
                            new LoadingComponent$State$Loading(new ShowBasketButton$Content("")));
                    componentFlow = new OGL10nKt$asFlow$$inlined$map$1(stateFlow, 13, buttonConfig);
                }
                list.add(componentFlow);
            }
            // The array follows the list, so the merged screen keeps the order of
            // componentConfigs.
            Flow[] flows = (Flow[]) ((Collection) CollectionsKt.toList(list)).toArray(new Flow[0]);
            // distinctUntilChanged suppresses a merged value equal to the previous one, so a
            // product re-emitted with identical component states sends nothing new.
            Flow combined = FlowKt.distinctUntilChanged(new DefaultResolver$special$$inlined$combine$1(flows, 7));
            FlowExtKt$flowWithLifecycle$1$1$1 sender = new FlowExtKt$flowWithLifecycle$1$1$1(scope, 2);
            // L$0 is cleared before suspending so the frame stops holding the scope, and label 1
            // marks collect as the resume point.
            L$0 = null;
            this.label = 1;
            // COROUTINE_SUSPENDED is passed up while collect waits; the body then resumes at label
            // 1 once the merged flow ends or fails.
            if (combined.collect(sender, this) == singletons) {
                return singletons;
            }
        }
        return Unit.INSTANCE;
    }
}
