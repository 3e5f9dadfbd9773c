package com.ralnenix.ogkit.ui

import com.ralnenix.ogkit.base.BaseKoinModuleContributor
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.core.module.Module

/**
 * A [KoinModuleContributor] that provides service locator bindings (dependency bindings)
 * for the shared UI module.
 */
public class UiKoinModuleContributor : KoinModuleContributor {

    /**
     * @return The "dependent" koin modules, in this case only [BaseKoinModuleContributor].
     */
    override fun dependencies(): List<Class<*>?> = listOf(
        BaseKoinModuleContributor::class.java,
    )

    /**
     * @return A list of Koin service locator modules. uiKoinModule holds the element catalog
     * definitions too (the catalog module repeats them).
     */
    override fun modules(): List<Module> = listOf(
        uiKoinModule,
    )
}
