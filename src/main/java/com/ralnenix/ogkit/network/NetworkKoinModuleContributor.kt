package com.ralnenix.ogkit.network

import com.ralnenix.ogkit.base.koin.KoinModuleContributor

import org.koin.core.module.Module

/**
 * Exposes networkModule to Koin through the shared contributor mechanism.
 */
class NetworkKoinModuleContributor : KoinModuleContributor {
    override fun module(): Module = networkModule
}
