/*
 * Registers the assortment feature's dependencies in one Koin module: converters, post-processors,
 * two DataStore-backed storages, the remote data source, contributors, URL and navigation handlers
 * and the view model. Several definitions are bound to shared interface types, so a getAll lookup
 * of such a type returns every matching registration. AssortmentRepositoryImpl is wired from a
 * getAll lookup, three plain lookups and the two storages selected by their string qualifiers.
 */
package com.ralnenix.blossom.assortment

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import com.ralnenix.blossom.assortment.api.AssortmentContributor
import com.ralnenix.blossom.assortment.api.AssortmentNavigationHeaderContributor
import com.ralnenix.blossom.assortment.api.AssortmentPostProcessor
import com.ralnenix.blossom.assortment.api.AssortmentRemoteDataSource
import com.ralnenix.blossom.assortment.api.FilterAllBannerPostProcessor
import com.ralnenix.blossom.assortment.api.FilterUnresolvedBannerPostProcessor
import com.ralnenix.blossom.assortment.api.RemoteAssortmentContributor
import com.ralnenix.blossom.assortment.data.ApiAssortmentEntryToUiEntryConverter
import com.ralnenix.blossom.assortment.data.AssortmentRepository
import com.ralnenix.blossom.assortment.data.AssortmentRepositoryImpl
import com.ralnenix.blossom.assortment.data.BottomConfigurationAssortmentContributor
import com.ralnenix.blossom.assortment.data.Tab
import com.ralnenix.blossom.assortment.data.TopConfigurationAssortmentContributor
import com.ralnenix.blossom.assortment.data.UIAssortmentEntry
import com.ralnenix.blossom.assortment.ui.AssortmentViewModel
import com.ralnenix.ogkit.base.configuration.getConfigFlow
import com.ralnenix.ogkit.base.configuration.getConfigStateFlow
import com.ralnenix.ogkit.base.coroutines.getCoroutineScope
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.base.resilience.LocalStorageCachingRepository
import com.ralnenix.ogkit.navigation.NavGraphContributor
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.network.NetworkInterceptorContributor
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

class AssortmentKoinModuleContributor : KoinModuleContributor {

	private companion object {
		/**
		 * Each value is both the Koin qualifier of a storage and the name handed to its file
		 * producer, so changing a value also changes which file that storage reads.
		 */
		const val LAST_SELECTED_ITEM = "assortment_last_selected_item"
		const val ENTRY_STORAGE = "assortment_entry_storage"
	}

	override fun module(): Module = module {
		// A new post-processor is built on every injection; getAll() gathers every definition of
		// the parameter's type, which includes the two Processor bindings at the end of the module
		// if that type is Processor.
		factory { AssortmentPostProcessor(getAll()) }
		factory { ApiAssortmentEntryToUiEntryConverter() }
        // Both storages are singletons, so every injection under the same qualifier shares one
        // instance; each store keeps its data in a file named after its qualifier.
		single<DataStore<Tab?>>(named(LAST_SELECTED_ITEM)) {
			// If the stored file cannot be read, it is replaced with null, so the last selected
			// tab is forgotten and the read does not fail.
			DataStoreFactory.create(
				serializer = TabDataStoreSerializer(null),
				corruptionHandler = ReplaceFileCorruptionHandler { null },
				produceFile = TabDataStoreFile(androidContext(), LAST_SELECTED_ITEM),
			)
		}
		single<DataStore<HashMap<String, UIAssortmentEntry.Parent>>>(named(ENTRY_STORAGE)) {
			// Unlike the tab store, this one also takes a migration list and recovers from
			// corruption through a handler seeded with an empty map.
			DataStoreFactory.create(
				serializer = ParentMapDataStoreSerializer(hashMapOf()),
				corruptionHandler = ReplaceFileCorruptionHandler(CorruptionDefaultHandler(hashMapOf())),
				migrations = NoMigrations(androidContext()),
				produceFile = ParentMapDataStoreFile(androidContext(), ENTRY_STORAGE),
			)
		}
		single { AssortmentRemoteDataSource(get(), getConfigStateFlow(), getConfigStateFlow()) }
		// The bind makes this same singleton also resolvable as a NetworkInterceptorContributor.
		single { AssortmentNavigationHeaderContributor(getConfigStateFlow<AssortmentFeatureConfiguration>(), get()) } bind
			NetworkInterceptorContributor::class
		factory { AssortmentNavGraphContributor() } bind NavGraphContributor::class
		// params.getOrNull() yields the caller's parameter of the matching type, or null when the
		// view model is requested without one, so the stored entry key is optional.
		viewModel { params ->
			AssortmentViewModel(
				assortmentRepository = get(),
				navigator = get(),
				networkStateRepository = get(),
				storedEntryKey = params.getOrNull(),
				baseUrlConfiguration = getConfigStateFlow(),
				assortmentConfig = getConfigStateFlow(),
				ogTracking = get(),
				accessibilityAnnouncer = get(),
				l10n = get(),
				locator = get(),
			)
		}
		factory { AssortmentUrlHandler(getConfigStateFlow()) } bind UrlHandler::class
		// This singleton and the two configuration contributors below are all bound to
		// AssortmentContributor, so a getAll lookup of that type returns all three.
		single {
			RemoteAssortmentContributor(
				get(), getCoroutineScope(), getConfigStateFlow(), getConfigStateFlow(), get<LocalStorageCachingRepository>(),
			)
		} bind AssortmentContributor::class
		single { TopConfigurationAssortmentContributor(getConfigFlow()) } bind AssortmentContributor::class
		single { BottomConfigurationAssortmentContributor(getConfigFlow()) } bind AssortmentContributor::class
		single<AssortmentRepository> {
			// Both DataStores are registered only under names, so these qualifiers must match the
			// ones above; an unqualified get for either type would find no definition.
			AssortmentRepositoryImpl(getAll(), get(), get(), get(named(LAST_SELECTED_ITEM)), get(named(ENTRY_STORAGE)))
		}
		// Both filters are bound to AssortmentPostProcessor.Processor; this one reads a
		// configuration flow, while the unresolved-banner filter takes no dependencies.
		single { FilterAllBannerPostProcessor(getConfigFlow()) } bind AssortmentPostProcessor.Processor::class
		single { FilterUnresolvedBannerPostProcessor() } bind AssortmentPostProcessor.Processor::class
	}
}
