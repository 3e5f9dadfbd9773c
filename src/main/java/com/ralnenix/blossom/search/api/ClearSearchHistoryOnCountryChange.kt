/*
 * Deletes the stored search history on request and each time the tenant flow emits; every deletion
 * runs in the injected coroutine scope.
 */
package com.ralnenix.blossom.search.api

import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.search.repository.SearchRepository
import com.ralnenix.ogkit.base.tenant.TenantRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ClearSearchHistoryOnCountryChange(
    private val searchRepository: SearchRepository,
    private val tenantRepository: TenantRepository,
    private val coroutineScope: CoroutineScope,
) : PostCreate, SearchHistoryClear {

    override fun clear() {
        // clear returns at once, before the deletion finishes, and the work stops if the scope is
        // cancelled.
        coroutineScope.launch {
            searchRepository.deleteHistory()
        }
    }

    override fun onPostCreate() {
        // Nothing is deleted on tenant changes until onPostCreate is called; after that every
        // value tenantFlow emits triggers a deletion.
        tenantRepository
            .tenantFlow
            .onEach {
                searchRepository.deleteHistory()
            }.launchIn(coroutineScope)
    }
}
