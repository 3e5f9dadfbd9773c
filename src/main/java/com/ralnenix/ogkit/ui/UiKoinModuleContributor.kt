package com.ralnenix.ogkit.ui

import com.ralnenix.ogkit.base.BaseKoinModuleContributor
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.ui.catalog.uiCatalogKoinModule
import kotlin.reflect.KClass
import org.koin.core.module.Module

/**
 * A [KoinModuleContributor] that provides service locator bindings (dependency bindings)
 * for the shared UI module.
 */
public class UiKoinModuleContributor : KoinModuleContributor {

    /**
     * @return The "dependent" koin modules, in this case only [BaseKoinModuleContributor].
     */
    override fun dependencies(): List<KClass<out KoinModuleContributor>> = listOf(
        BaseKoinModuleContributor::class,
    )

    /**
     * @return A list of Koin service locator modules.
     */
    override fun modules(): List<Module> = listOf(
        uiKoinModule,
        uiCatalogKoinModule,
    )
}
