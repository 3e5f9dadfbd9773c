/*
 * Starts Koin as soon as the app process starts, through AndroidX Startup. It first plants a
 * caching Timber tree. It then reads the application's manifest meta-data and creates an instance
 * of each class whose value equals the marker and that implements KoinModuleContributor. Their
 * modules are ordered by the contributors' declared dependencies and loaded into Koin, which uses
 * a locale-wrapping application context. One performance trace covers all of create and a second
 * covers the Koin start.
 */
package com.ralnenix.ogkit.base.koin

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.annotation.Keep
import androidx.startup.Initializer
import com.google.firebase.perf.FirebasePerformance
import com.ralnenix.ogkit.base.LocaleContextWrapper
import com.ralnenix.ogkit.base.firebase.CachingTimberTree
import com.ralnenix.ogkit.base.performance.LogPerformanceService
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import timber.log.Timber

/**
 * Android initializer class to start Koin dependency injection system.
 * It starts automatically as soon the app process get detected and before the application class!
 *
 * All classes that contribute definitions need to implement [KoinModuleContributor] and add the following into
 * AndroidManifest.xml as **a component of the application** i.e., as part of the <application> tag:
 *
 * ```xml
 *
 *        <meta-data android:name="Fully-Qualified name of contributor class"
 *                   android:value="ogkit.koinModuleContributor" />
 *
 * ```
 */
@Keep
public class KoinInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        val trace = FirebasePerformance.startTrace("KoinInitializer.create")
        // Planted before startKoin, so any Timber logging done while modules load already goes
        // through this tree.
        Timber.plant(CachingTimberTree)
        val trace2 = LogPerformanceService.LogTrace("KoinInitializer.startKoin", Log.INFO).apply {
            start()
        }
        startKoin { configureKoin(context, this@KoinInitializer) }
        trace2.stop()
        trace.stop()
    }

    private fun KoinApplication.configureKoin(
        context: Context,
        initializer: KoinInitializer,
    ) {
        val applicationContext = context.applicationContext
        val localeContextWrapper = LocaleContextWrapper(applicationContext)
        androidContext(localeContextWrapper)

        val packageManager = context.packageManager
        val packageName = context.packageName
        // From API 33 the flags are passed as ApplicationInfoFlags; older releases use the int
        // overload.
        val applicationInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getApplicationInfo(
                packageName,
                PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())
            )
        } else {
            packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        }
        // When the manifest declares no meta-data this is null, and the empty bundle yields no
        // contributors and so no modules.
        val modules = applicationInfo.metaData ?: Bundle.EMPTY

        // A lazy chain that only runs during ordering. Class.forName throws if a marked name is
        // not a loadable class, classes that do not implement the interface are skipped, and
        // getConstructor requires a public no-argument constructor.
        val contributedModules = modules
            .keySet()
            .asSequence()
            .filter { moduleName ->
                modules[moduleName] == MODULE_CONTRIBUTOR_MARKER_VALUE
            }
            .map { moduleName ->
                Class.forName(moduleName)
            }
            .filter { moduleContributor ->
                KoinModuleContributor::class.java.isAssignableFrom(moduleContributor)
            }
            .map { moduleContributor ->
                moduleContributor.getConstructor().newInstance() as KoinModuleContributor
            }

        val moduledEntryPoint = initializer.getModules(contributedModules)

        modules(moduledEntryPoint)
    }

    private fun getModules(moduleContributors: Sequence<KoinModuleContributor>): List<Module> {
        return moduleContributors
            .toModulesOrderedByDependencies()
            .toList()
    }


    /**
     * The empty list means no other initializer must run before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>?>> = ArrayList()

    private companion object {
        private const val MODULE_CONTRIBUTOR_MARKER_VALUE = "ogkit.koinModuleContributor"
    }
}


/**
 * A layered topological sort in which the receiver set holds the contributor classes resolved so
 * far. For example, with A having no dependencies and B depending on A, pass one resolves A and
 * pass two resolves B, so A's modules come before B's.
 */
private fun Sequence<KoinModuleContributor>.toModulesOrderedByDependencies(): Sequence<Module> =
    LinkedHashSet<Class<out KoinModuleContributor>>().run {
        val modules = mutableListOf<Module>()
        val contributors = this@toModulesOrderedByDependencies.toMutableList()
        var resolvedInIteration: Int
        do {
            val satisfiedModuleContributors = mutableListOf<KoinModuleContributor>()

            // Only classes resolved in earlier passes count, so two contributors that depend on
            // each other never satisfy each other.
            contributors.forEach { contributor ->
                if (contributor.dependencies().all { it in this }) {
                    satisfiedModuleContributors.add(contributor)
                }
            }

            resolvedInIteration = satisfiedModuleContributors.size

            satisfiedModuleContributors.forEach { contributor ->
                modules.addAll(contributor.modules().filterNotNull())
                add(contributor::class.java)
                contributors.remove(contributor)
            }

        } while (contributors.isNotEmpty() && resolvedInIteration != 0)

        // Throws IllegalStateException when a pass resolves nothing while contributors remain.
        // This also happens when a dependency names a class that was never contributed. Empty
        // input passes with no modules.
        check(resolvedInIteration != 0 || contributors.isEmpty()) {
            "Not all dependencies could be fulfilled. " +
                    "These contributors have at least one cyclic dependency: " +
                    contributors.joinToString(",") { it::class.java.simpleName }
        }

        modules.asSequence()
    }
