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
import com.ralnenix.ogkit.base.configuration.ConfigurationRepository
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.coroutines.getCoroutineScope
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.base.resilience.LocalStorageCachingRepository
import com.ralnenix.ogkit.navigation.NavGraphContributor
import com.ralnenix.ogkit.navigation.UrlHandler
import com.ralnenix.ogkit.network.NetworkInterceptorContributor
import kotlin.reflect.full.createInstance
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.serialization.serializer
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module

class AssortmentKoinModuleContributor : KoinModuleContributor {

	private companion object {
		/**
		 * These strings are Koin qualifiers; renaming one breaks lookups that pass the same name.
		 */
		const val LAST_SELECTED_ITEM = "assortment_last_selected_item"
		const val ENTRY_STORAGE = "assortment_entry_storage"
	}

	override fun module(): Module = module {
		factory { AssortmentPostProcessor(getAll()) }
		factory { ApiAssortmentEntryToUiEntryConverter() }
        // Both storages are singletons, so every injection under the same qualifier shares one
        // instance; each store keeps its data in a file named after its qualifier.
		single<DataStore<Tab?>>(named(LAST_SELECTED_ITEM)) {
			DataStoreFactory.create(
				serializer = TabDataStoreSerializer(null),
				corruptionHandler = ReplaceFileCorruptionHandler { null },
				produceFile = TabDataStoreFile(androidContext(), LAST_SELECTED_ITEM),
			)
		}
		single<DataStore<HashMap<String, UIAssortmentEntry.Parent>>>(named(ENTRY_STORAGE)) {
			DataStoreFactory.create(
				serializer = ParentMapDataStoreSerializer(hashMapOf()),
				corruptionHandler = ReplaceFileCorruptionHandler(CorruptionDefaultHandler(hashMapOf())),
				migrations = NoMigrations(androidContext()),
				produceFile = ParentMapDataStoreFile(androidContext(), ENTRY_STORAGE),
			)
		}
		single { AssortmentRemoteDataSource(get(), configStateFlow(), configStateFlow()) }
		single { AssortmentNavigationHeaderContributor(configStateFlow<AssortmentFeatureConfiguration>(), get()) } bind
			NetworkInterceptorContributor::class
		factory { AssortmentNavGraphContributor() } bind NavGraphContributor::class
		viewModel { params ->
			AssortmentViewModel(
				assortmentRepository = get(),
				navigator = get(),
				networkStateRepository = get(),
				storedEntryKey = params.getOrNull(),
				baseUrlConfiguration = configStateFlow(),
				assortmentConfig = configStateFlow(),
				ogTracking = get(),
				accessibilityAnnouncer = get(),
				l10n = get(),
				locator = get(),
			)
		}
		factory { AssortmentUrlHandler(configStateFlow()) } bind UrlHandler::class
		single {
			RemoteAssortmentContributor(
				get(), getCoroutineScope(), configStateFlow(), configStateFlow(), get<LocalStorageCachingRepository>(),
			)
		} bind AssortmentContributor::class
		single { TopConfigurationAssortmentContributor(configFlow()) } bind AssortmentContributor::class
		single { BottomConfigurationAssortmentContributor(configFlow()) } bind AssortmentContributor::class
		single<AssortmentRepository> {
			AssortmentRepositoryImpl(getAll(), get(), get(), get(named(LAST_SELECTED_ITEM)), get(named(ENTRY_STORAGE)))
		}
		single { FilterAllBannerPostProcessor(configFlow()) } bind AssortmentPostProcessor.Processor::class
		single { FilterUnresolvedBannerPostProcessor() } bind AssortmentPostProcessor.Processor::class
	}

	// The feature configuration from ConfigurationRepository, with the default instance for a missing one.
	private inline fun <reified T : FeatureConfiguration> Scope.configFlow(): Flow<T> =
		get<ConfigurationRepository>().getOrNull(T::class.createInstance().identifier, serializer<T>())
			.getConfigFlow(T::class.createInstance())

	// configFlow held as a state that starts with the default instance.
	private inline fun <reified T : FeatureConfiguration> Scope.configStateFlow(): StateFlow<T> =
		configFlow<T>().stateIn(getCoroutineScope(), SharingStarted.Eagerly, T::class.createInstance())
}
