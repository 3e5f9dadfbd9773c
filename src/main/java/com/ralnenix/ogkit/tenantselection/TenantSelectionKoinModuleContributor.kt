/*
 * Registers the tenant selection view model with Koin, built through constructor injection, and
 * names the base module contributor as the one this module depends on.
 */
package com.ralnenix.ogkit.tenantselection

import com.ralnenix.ogkit.base.BaseKoinModuleContributor
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module

@Suppress("unused")
class TenantSelectionKoinModuleContributor : KoinModuleContributor {
    override fun module(): Module = org.koin.dsl.module {
        viewModelOf(::TenantSelectionViewModel)
    }
    override fun dependencies(): List<Class<out KoinModuleContributor>> = listOf(BaseKoinModuleContributor::class.java)
}
