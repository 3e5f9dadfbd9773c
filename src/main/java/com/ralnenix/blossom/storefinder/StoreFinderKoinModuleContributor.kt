package com.ralnenix.blossom.storefinder

import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Contributes the store finder bindings to the shared Koin setup.
 */
class StoreFinderKoinModuleContributor : KoinModuleContributor {
    override fun module(): Module =
        module {
            // Registered as a single instance, so every consumer of StoreFinderApiManager shares
            // one StoreFinderApiManagerImpl.
            single { StoreFinderApiManagerImpl() } bind StoreFinderApiManager::class
        }
}
