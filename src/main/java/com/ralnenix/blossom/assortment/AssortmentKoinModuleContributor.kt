package com.ralnenix.blossom.assortment

import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.qualifier.named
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
		viewModelOf(::DepartmentsAndCategoriesFragmentViewModel)
		viewModelOf(::SubGroupsFragmentViewModel)
		viewModelOf(::ItemsFragmentViewModel)
		single<LastSelectedItem>(named(LAST_SELECTED_ITEM)) { MemoryLastSelectedItem() }
        // Both storages are singletons, so every injection under the same qualifier shares one
        // instance; the entry storage resolves the definition named DATA_STORE, which must be
        // registered elsewhere.
        single<AssortmentEntryStorage>(named(ENTRY_STORAGE)) { AssortmentEntryStorage(get(named(DATA_STORE))) }
	}
}
