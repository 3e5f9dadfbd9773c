package com.ralnenix.ogkit.base.koin

import org.koin.core.module.Module

/**
 * A [KoinModuleContributor] is the central instance where a feature or feature core
 * defines how it is expected to be instantiated by DI, either directly providing DI [Module]s
 * in [module] or by loading another [KoinModuleContributor].
 */
interface KoinModuleContributor {
    /**
     * Defaults to no further contributors.
     */
    fun dependencies(): List<Class<*>?> = emptyList()

    /**
     * Default module is empty, so a contributor that overrides nothing adds no bindings.
     */
    fun module(): Module = Module(false)

    /**
     * Wraps the single module in a list; override this to supply several modules.
     */
    fun modules(): List<Module?> = listOf(module())
}
