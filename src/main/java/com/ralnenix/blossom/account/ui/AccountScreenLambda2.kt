/*
 * Runs one of several unrelated actions chosen by classId, casting the four untyped slots to the
 * types that branch expects, so a caller that fills them differently gets a ClassCastException.
 * The branches make an account accessibility announcement, read a GraphQL query from the
 * normalized cache in batches, report a variant change, announce a copied code, build bottom
 * navigation tabs and save web view state under a size limit. The cache read returns the collected
 * data, the tab branch returns Tabs, and the others return Unit.
 */
package com.ralnenix.blossom.account.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.lifecycle.BlockRunner
import androidx.room.Room
import androidx.room.util.getDataSize
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.cache.normalized.api.CacheHeaders
import com.apollographql.apollo.cache.normalized.api.CacheKey
import com.apollographql.apollo.cache.normalized.api.FieldPolicyCacheResolver
import com.apollographql.apollo.cache.normalized.api.Record
import com.apollographql.apollo.cache.normalized.api.internal.CacheBatchReader
import com.apollographql.apollo.cache.normalized.api.internal.OptimisticCache
import com.apollographql.apollo.exception.CacheMissException
import com.bumptech.glide.GlideExperiments
import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.appkit.l10n.getString
import com.ralnenix.appkit.nativeui.model.ui.ProductDimensions
import com.ralnenix.ogkit.base.util.resolve
import com.ralnenix.ogkit.bottomNavigation.navigation.BottomNavigationActivity
import com.ralnenix.ogkit.tracking.api.GenericTrackingEvent
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import com.ralnenix.ogkit.web.webview.OGKitWebView
import kotlin.UnsignedKt
import okhttp3.internal.http2.Http2Connection
import org.slf4j.MDC
import timber.log.Timber

// Several captured actions sharing one class; classId selects which one runs.
@Suppress("UNCHECKED_CAST")
class AccountScreenLambda2(
	val first: Any?,
	val second: Any?,
	val third: Any?,
	val fourth: Any?,
	val classId: Int,
) : () -> Any? {
	override fun invoke(): Any? {
		val emptyFields: Map<String, Any?> = emptyMap()
		val emptyPath: List<Any> = emptyList()
		when (classId) {
			// Resolves the Success entry's label with the context and localization, then sends it
			// to the view model as an accessibility announcement; any other state fails the cast.
			0 -> {
				val announcement = resolve(
					(second as AccountContract.State.Success).entry.label,
					third as Context, fourth as OGL10n
				)
				(first as AccountViewModel).onEvent(AccountContract.Event.AnnounceForA11y(announcement))
				return Unit
			}
			1 -> {
				// Reads the query's records from the cache level by level, starting at the root key.
				val runner = second as BlockRunner
				val cache = runner.cache as OptimisticCache
				val query = first as Query<*>
				val resolver = runner.block as FieldPolicyCacheResolver
				val headers = third as CacheHeaders
				val experiments = fourth as GlideExperiments
				val rootKey = CacheKey.ROOT_CACHE_KEY.key
				val rootField = query.rootField()
				val rootTypeName = query.rootField().type.rawType().name
				val rootSelections = rootField.selections
				val builder = Http2Connection.Builder()
				// The builder's fields hold the reader's state: taskRunner is the cache, socket
				// the variables, connectionName the resolver, source the headers, listener the
				// results by path and pushObserver the pending references.
				builder.taskRunner = cache
				builder.socket = experiments
				builder.connectionName = resolver
				builder.source = headers
				builder.sink = rootSelections
				builder.listener = LinkedHashMap<List<Any>, Map<String, Any?>>()
				builder.pushObserver = ArrayList<CacheBatchReader.PendingReference>()
				val pending = builder.pushObserver as ArrayList<CacheBatchReader.PendingReference>
				pending.add(CacheBatchReader.PendingReference(rootKey, rootTypeName, emptyPath, rootSelections))
				// Each pass loads all pending keys in one call and resolves them. References added
				// during a pass are handled in the next one, and the loop returns once a pass adds
				// none.
				while (true) {
					val results = builder.listener as LinkedHashMap<List<Any>, Map<String, Any?>>
					if (pending.isEmpty()) {
						return CacheBatchReader.CacheBatchReaderData(results)
					}
					val keys = pending.map { it.key }
					val optimisticCache = builder.taskRunner as OptimisticCache
					val cacheHeaders = builder.source as CacheHeaders
					val nextCache = optimisticCache.nextCache
					// With no next cache only pending optimistic records are found, and a missing
					// root resolves as an empty record.
					val loaded: Map<String, Record> = if (nextCache != null) {
						nextCache.loadRecords(keys, cacheHeaders).associateBy { it.key }
					} else {
						emptyMap()
					}
					val records = ArrayList<Record>()
					// Each stored record is merged with its optimistic journal, or the journal's
					// current record is used alone if nothing is stored. Keys found in neither
					// place are dropped here and fail below.
					for (key in keys) {
						val record = loaded[key]
						val journal = optimisticCache.recordJournals[key]
						if (journal != null) {
							records.add(record?.mergeWith(journal.current)?.first ?: journal.current)
						} else if (record != null) {
							records.add(record)
						}
					}
					val recordsByKey = records.associateBy { it.key }
					val references = pending.toList()
					// Pending is copied and cleared before resolving, so only references
					// registered while resolving this level remain for the next pass.
					pending.clear()
					for (reference in references) {
						var found: Record? = recordsByKey[reference.key]
						// Only the root may be absent: a root record that was never written
						// resolves against an empty record, while any other missing key throws
						// CacheMissException.
						if (found == null) {
							val cacheRootKey = CacheKey.ROOT_CACHE_KEY.key
							val referenceKey = reference.key
							if (referenceKey != cacheRootKey) {
								throw CacheMissException(referenceKey, null)
							}
							found = Record(referenceKey, emptyFields)
						}
						val record: Record = found
						val typename = record["__typename"] as? String
						val parentType = reference.parentType
						val variables = builder.socket as GlideExperiments
						// Which fields apply depends on the record's __typename, which is null
						// when it is missing or not a String.
						val fields = Http2Connection.Builder.collectAndMergeSameDirectives(
							reference.selections,
							parentType, variables, typename
						)
						val pairs = ArrayList<Pair<String, Any?>>()
						for (compiledField in fields as List<CompiledField>) {
							val variableValues = variables.experiments
							// Fields whose condition says to skip are left out of the map entirely
							// rather than stored as null.
							val pair = if (MDC.shouldSkip(compiledField.condition, variableValues)) {
								null
							} else {
								val value = (builder.connectionName as FieldPolicyCacheResolver)
									.resolveField(compiledField, variables, record, record.key)
								// The child path extends the parent's path; for example, the root
								// path [] and the field hero give [hero].
								val fieldPath = reference.path + compiledField.responseName
								val typeName = compiledField.type.rawType().name
								builder.registerCacheKeys(value, fieldPath, compiledField.selections, typeName)
								Pair(compiledField.responseName, value)
							}
							if (pair != null) {
								pairs.add(pair)
							}
						}
						// Results are keyed by response path, so a later reference with the same
						// path replaces an earlier one.
						results[reference.path] = pairs.toMap()
					}
				}
			}
			2 -> {
				// Reports the selected variant's product id only when it differs from the initial
				// variant, then always runs the closing callback.
				val state = fourth as MutableState<ProductDimensions.ProductDimension.VariantLink>
				if (state.value.productId != (first as ProductDimensions.ProductDimension.VariantLink).productId) {
					val productId = state.value.productId
					(second as (String) -> Unit).invoke(productId)
				}
				(third as () -> Unit).invoke()
				return Unit
			}
			3 -> {
				(first as (String) -> Unit).invoke(second as String)
				UnsignedKt.getGeneral(fourth as OGL10n)
				val text = getString("general.banner.code.didCopy")
				(third as View).announceForAccessibility(text)
				return Unit
			}
			4 -> {
				// Builds one tab per route in list order, each with its own nav controller and
				// graph; a route missing from the destination map gets an empty destination list.
				val tabs = (first as List<String>).map { route ->
					val destinations = (fourth as Map<String, List<Any>>)[route] ?: emptyList()
					val activity = second as BottomNavigationActivity
					val controller = BottomNavigationActivity.createNavController(third as Context, destinations)
					val graph = activity.createNavGraph(controller, route)
					Pair(route, BottomNavigationActivity.TabComponents(route, controller, graph))
				}
				return BottomNavigationActivity.Tabs(tabs)
			}
			else -> {
				// Saves the web view state, clearing its history when the state exceeds the size limit.
				var bundle: Bundle? = null
				// bundle stays null when there is no web view, when it has not loaded, or when it
				// is still too large after clearing history. That null is still written to the
				// state at the end and replaces any earlier bundle.
				val webView = (second as MutableState<OGKitWebView?>).value
				if (webView != null) {
					val maxSize = (third as MutableState<Int?>).value
					val trackingDealer = first as TrackingDealer
					if (webView.loaded) {
						if (maxSize == null) {
							bundle = Bundle()
							webView.saveState(bundle)
						} else {
							val savedState = Bundle()
							webView.saveState(savedState)
							val dataSize = getDataSize(savedState)
							Timber.i("WebView saveState size: $dataSize of $maxSize")
							if (dataSize <= maxSize) {
								bundle = savedState
							} else {
								// Example: with a limit of 1000, a 1500-byte state triggers
								// clearing history. If the re-saved state measures 700 it is kept;
								// if it measures 1200 nothing is saved and the event is tracked.
								val url = webView.url
								val uri: Uri? = if (url != null) Uri.parse(url) else null
								Timber.w("Clearing webView history of $uri")
								// Query parameters are stripped from the reported URL, which is
								// empty when the web view has no URL.
								val strippedUrl = uri?.let { Room.removeQueryParams(it).toString() } ?: ""
								val properties = mutableMapOf(
									"url" to strippedUrl,
									"savedStateSize" to dataSize.toString()
								)
								webView.clearHistory()
								val clearedState = Bundle()
								webView.saveState(clearedState)
								Timber.i("New webView saveState size: ${getDataSize(clearedState)} of $maxSize")
								if (getDataSize(clearedState) < maxSize) {
									properties["clearHistoryWorked"] = "true"
									bundle = clearedState
								} else {
									Timber.w("WebView size still too big: ${getDataSize(clearedState)} bytes - not saving state")
									properties["clearHistoryWorked"] = "false"
									trackingDealer.trackEvent(
										GenericTrackingEvent("webview_saved_state_size_too_big", properties)
									)
								}
							}
						}
					}
				}
				(fourth as MutableState<Bundle?>).value = bundle
				return Unit
			}
		}
	}
}
