/*
 * Reshapes each value an upstream flow delivers according to the chosen Method, then forwards the
 * result to the wrapped collector or drops it. Values arrive as Any?, and each branch casts to the
 * type it expects, so a value of the wrong type throws out of emit. Most branches map one value to
 * one emission; some filter by emitting nothing, and DataStoreObserve forwards every element of an
 * inner flow. There is no shared mutable state, so each emit call stands alone, and the instance
 * must be built with the Method that matches the upstream element type.
 */
package com.ralnenix.appkit.base

import androidx.datastore.core.Data
import androidx.datastore.core.ReadException
import androidx.datastore.core.State
import androidx.window.layout.HardwareFoldingFeature
import androidx.window.layout.WindowLayoutInfo

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.CacheMissException
import com.ralnenix.appkit.l10n.OGL10nConfig
import com.ralnenix.appkit.l10n.data.TranslationValue
import com.ralnenix.appkit.l10n.data.Translations
import com.ralnenix.appkit.nativeui.model.domain.Basket
import com.ralnenix.appkit.nativeui.model.domain.Product
import com.ralnenix.appkit.nativeui.model.domain.Wishlist
import com.ralnenix.appkit.nativeui.model.ui.AddedProduct
import com.ralnenix.appkit.nativeui.model.ui.LoadingComponent
import com.ralnenix.appkit.nativeui.model.ui.ProductAvailability
import com.ralnenix.appkit.nativeui.model.ui.ProductGallery
import com.ralnenix.appkit.nativeui.model.ui.ProductRecommendations
import com.ralnenix.appkit.nativeui.model.ui.ProductReviewsScreen
import com.ralnenix.appkit.nativeui.util.NativeLogger

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private class TransformingFlowCollector(
    private val collector: FlowCollector<Any?>,
    private val method: Method,
) : FlowCollector<Any?> {

    /** Selects the transformation applied to each value before it is passed on. */
    enum class Method {
        PassThrough,
        HardwareFoldingFeatures,
        DataStoreRead,
        DataStoreObserve,
        SecondNotNull,
        ToOperation,
        CompleteOrNull,
        CompleteResult,
        JsonObject,
        Translations,
        FirestoreOrNull,
        Locale,
        DifferentKeys,
        FlattenToSet,
        NotCacheMiss,
        ResultData,
        LoadingDelay,
        ProductRecommendationsResult,
        ResultSuccess,
        BasketValue,
        WishlistValue,
        BasketAddedAsComponent,
        Filter,
        Value,
        ProductReviewsScreenValue,
        IsNotOptimisticFake,
        ResultToLoadingComponent,
        WrapInLoadingAvailabilityComponent,
        Contextual,
        WrapInLoadingComponent,
    }

    /**
     * The when covers every Method entry, so adding an enum entry requires adding a branch here.
     */
    override suspend fun emit(value: Any?) {
        when (method) {
            Method.PassThrough -> {
                collector.emit(value)
            }

            // A layout with no hinge or fold still emits, as an empty list.
            Method.HardwareFoldingFeatures -> collector.emit(
                (value as WindowLayoutInfo).displayFeatures.filterIsInstance<HardwareFoldingFeature>()
            )

            // A Data state forwards its value; a ReadException rethrows the stored exception,
            // which ends collection; any other State is treated as an error.
            Method.DataStoreRead -> {
                when (val it = value as State<*>) {
                    is Data<*> -> it.value
                    is ReadException<*> -> throw it.readException
                    else -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }.let { collector.emit(it) }
            }

            // emitAll suspends until the inner flow completes, so the next upstream value is not
            // handled until then.
            Method.DataStoreObserve -> {
                val data = value as Flow<*>
                collector.emitAll(data)
            }

            Method.SecondNotNull -> {
                // The whole pair is forwarded, not just its second element; pairs whose second is
                // null are dropped.
                if ((value as Pair<*, *>).second != null) collector.emit(value)
            }

            Method.ToOperation -> collector.emit(
                @Suppress("UNCHECKED_CAST")
                Operation.Complete(value as Result<Nothing>)
            )

            // The safe cast drops anything that is not Complete, such as InProgress, instead of
            // throwing.
            Method.CompleteOrNull -> {
                (value as? Operation.Complete<*>)?.let {
                    collector.emit(value)
                }
            }

            // Unlike CompleteOrNull, a value that is not Complete fails this cast and throws.
            Method.CompleteResult -> collector.emit(
                (value as Operation.Complete<*>).result
            )

            Method.JsonObject -> {
                // Only the key set is emitted; the JSON values are discarded.
                collector.emit((value as kotlinx.serialization.json.JsonObject).keys)
            }

            @Suppress("UNCHECKED_CAST")
            Method.Translations -> collector.emit(Translations(value as List<String>))

            // A config whose firestore is null produces no emission at all.
            Method.FirestoreOrNull -> {
                (value as OGL10nConfig).firestore?.let {
                    collector.emit(it)
                }
            }

            // Every underscore is replaced, so "en_GB" becomes "en-GB".
            Method.Locale -> collector.emit(
                (value as OGL10nConfig).locale.replace("_", "-")
            )

            Method.DifferentKeys -> {
                // Keys that were added, removed or whose value changed
                @Suppress("UNCHECKED_CAST")
                val (oldData, newData) = value as Pair<Map<String, TranslationValue>?, Map<String, TranslationValue>>
                val newDataKeys = newData.keys
                val oldDataKeys = oldData?.keys ?: emptySet()
                val addedKeys = newDataKeys - oldDataKeys
                val removedKeys = oldDataKeys.filter { it !in newDataKeys }
                // Example: old {a=1,b=2}, new {b=3,c=4} gives added {c}, removed [a], changed
                // [b,c], since c is absent in old; toSet removes the overlap and emits {c,a,b}.
                // With a null old map every new key counts as added and changed. Equal maps emit
                // an empty set.
                val changedKeys = newDataKeys.filter { newData[it] != oldData?.get(it) }
                (addedKeys + removedKeys + changedKeys).toSet().let {
                    collector.emit(it)
                }
            }

            Method.FlattenToSet -> {
                @Suppress("UNCHECKED_CAST")
                (value as List<Iterable<String>>).flatten().toSet().let {
                    collector.emit(it)
                }
            }

            Method.NotCacheMiss -> {
                val response = value as ApolloResponse<*>
                // Only cache misses are filtered; responses carrying any other exception still
                // pass.
                if (response.exception !is CacheMissException) collector.emit(value)
            }

            // A transport exception wins even when data is present. Otherwise, non-null data
            // becomes Success. Null data becomes a Failure whose message embeds the errors list,
            // which prints as null when the response had no errors.
            Method.ResultData -> collector.emit(
                (value as ApolloResponse<*>).let {
                    it.exception?.let {
                        Result.Failure(it)
                    } ?: kotlin.run {
                        val errors = it.errors?.map { it.toString() }
                        it.data?.let { data ->
                            // Partial data is still used; the errors are only logged.
                            if (!errors.isNullOrEmpty()) {
                                NativeLogger.e { "Response has partial data and errors: ${errors.joinToString(", ")}" }
                            }
                            Result.Success(data)
                        } ?: Result.Failure(RuntimeException("Something went wrong:\n$errors"))
                    }
                }
            )

            // Keeps the last success in place. (Success, Failure) and (Success, null) emit
            // nothing. (Failure, Success) emits the new Success. (null, null) emits nothing,
            // because new is null.
            Method.LoadingDelay -> {
                @Suppress("UNCHECKED_CAST")
                (value as Pair<Result<*>?, Result<*>?>).let { (previous, new) ->
                    if (previous != null && new !is Result.Success && previous is Result.Success) {
                        null
                    } else {
                        new
                    }
                }?.let {
                    collector.emit(it)
                }
            }

            // Every list is wrapped as a Success with a fixed title, including an empty list.
            Method.ProductRecommendationsResult -> collector.emit(
                Result.Success(
                    ProductRecommendations.Content((value as List<*>), title = "ShopTheLook")
                )
            )

            // Failures and non-Result values are dropped. The cast only narrows the type for the
            // collector.
            Method.ResultSuccess -> {
                value.takeIf { it is Result.Success<*> }?.let {
                    @Suppress("UNCHECKED_CAST")
                    collector.emit(it as Result.Success<Any?>)
                }
            }

            Method.BasketValue -> collector.emit(Result.Success(value as Basket))

            Method.WishlistValue -> collector.emit(Result.Success(value as Wishlist))

            Method.BasketAddedAsComponent -> collector.emit(
                AddedProduct(value as LoadingComponent.State)
            )

            // This makes the same check as ResultSuccess but forwards the value without the cast.
            Method.Filter -> value.takeIf { it is Result.Success<*> }?.let {
                collector.emit(it)
            }

            // A Failure or any non-Success value fails this cast and throws.
            Method.Value -> collector.emit(
                (value as Result.Success<*>).value
            )

            Method.ProductReviewsScreenValue -> collector.emit(Result.Success(value as ProductReviewsScreen))

            Method.IsNotOptimisticFake -> {
                val product = value as Product
                // Products flagged as optimistic fakes never reach the collector; all others pass
                // unchanged.
                if (!product.isOptimisticFake) {
                    collector.emit(value)
                }
            }

            Method.ResultToLoadingComponent -> {
                // Only a successful result yields a state; failures and progress map to null
                collector.emit(
                    when (val operation = value as Operation<*>) {
                        is Operation.Complete<*> -> when (val result = operation.result) {
                            is Result.Success<*> -> LoadingComponent.State.Done(result.value)
                            is Result.Failure -> null
                        }

                        // Unlike the filtering branches, null is emitted downstream here, so the
                        // receiver gets an explicit null for every failure and progress value.
                        Operation.InProgress -> null
                    }
                )
            }

            // The state is wrapped in a ProductGallery as is; null handling depends on what the
            // upstream emits.
            Method.WrapInLoadingComponent -> collector.emit(
                ProductGallery(value as LoadingComponent.State)
            )

            Method.WrapInLoadingAvailabilityComponent -> collector.emit(
                ProductAvailability((value as LoadingComponent.State))
            )

            // Only the wrapped value is emitted, and any other data the Contextual carries is
            // dropped.
            Method.Contextual -> collector.emit(
                (value as com.ralnenix.appkit.nativeui.api.Contextual<*>).value
            )
        }
    }
}
