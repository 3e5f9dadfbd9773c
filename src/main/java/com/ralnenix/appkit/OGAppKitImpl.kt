/*
 * Holds an SDK instance on an internal Koin container. Construction eagerly loads the base, JSON
 * and core tracking modules. Each feature accessor loads its own module on first call and then
 * resolves the feature type from the root scope. Loaded feature modules are recorded in a shared
 * list, so repeated accessor calls skip reloading, and native calls tracking first.
 */
package com.ralnenix.appkit

import com.ralnenix.appkit.base.di.InternalKoinComponent
import com.ralnenix.appkit.base.jsonModule
import com.ralnenix.appkit.deals.OGDeals
import com.ralnenix.appkit.deals.dealsModule
import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.appkit.l10n.l10nModule
import com.ralnenix.appkit.nativeui.OGNative
import com.ralnenix.appkit.nativeui.nativeModule
import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.trackingCoreModule
import com.ralnenix.appkit.tracking.trackingDataModule
import com.ralnenix.appkit.tracking.trackingModule
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * [OGAppKit][com.ralnenix.appkit.OGAppKit] SDK instance.
 */
class OGAppKitImpl @PublishedApi internal constructor() : InternalKoinComponent {

    /**
     * Feature modules already handed to Koin; ensureModule checks it so each module is loaded at
     * most once per instance.
     */
    private val loadedModules = mutableListOf<Module>()

    init {
        getKoin().loadModules(
            listOf(
                baseModule,
                module {
                    includes(
                        jsonModule(),
                        trackingCoreModule(),
                        trackingDataModule()
                    )
                }
            ),
            // Honours createdAtStart, which loadModules skips by default.
            createEagerInstances = true,
        )
    }

    /**
     * Retrieve an [OGDeals][com.ralnenix.appkit.deals.OGDeals].
     */
    fun deals() = getFromModule<OGDeals>(dealsModule)

    /**
     * Retrieve an [OGL10n][com.ralnenix.appkit.l10n.OGL10n].
     */
    fun l10n() = getFromModule<OGL10n>(l10nModule)

    /**
     * Retrieve an [OGNative][OGNative].
     */
    fun native() = getFromModule<OGNative>(nativeModule) {
        // Runs before the native module is loaded, so the tracking module is already in the
        // container.
        tracking()
    }

    /**
     * Retrieve an
     * [`OGTracking`][com.ralnenix.appkit.tracking.OGTracking].
     */
    fun tracking() = getFromModule<OGTracking>(trackingModule)

    // Runs [ensure], loads [module] once and resolves [T] from the root scope.
    @PublishedApi
    internal inline fun <reified T : Any> getFromModule(
        module: Module,
        crossinline ensure: OGAppKitImpl.() -> Unit = { }
    ): T {
        ensure()
        ensureModule(module)
        return getKoin().get()
    }

    @PublishedApi
    internal fun ensureModule(module: Module) {
        // A repeat call with the same Module returns here without touching Koin.
        if (loadedModules.contains(module)) {
            return
        }
        loadedModules.add(module)
        getKoin().loadModules(listOf(module), createEagerInstances = true)
    }
}
