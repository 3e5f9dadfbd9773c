/*
 * Builds the base layer's Koin module, in which each definition is a lazy singleton. Most
 * instances come from BaseKoinModuleContributorLambda1, called with a fixed id and then cast to
 * the declared type. Types that appear more than once, such as DataStore, are kept apart by named
 * qualifiers. Secondary bind types let getAll collect every PerformanceService or
 * ConfigurationContributor. The closing ConfigurationRepository depends on those collections.
 */
package com.ralnenix.ogkit.base

import org.koin.android.ext.koin.androidContext
import com.ralnenix.ogkit.base.coroutines.getCoroutineScope
import com.ralnenix.ogkit.base.configuration.features.BaseUrlWillChangeCallback
import com.ralnenix.ogkit.base.configuration.ConfigurationRepository
import com.ralnenix.ogkit.base.tenant.BaseTenantsFileConfigurationContributor
import android.app.Application
import android.view.accessibility.AccessibilityManager
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.ralnenix.ogkit.base.configuration.ConfigurationContributor
import com.ralnenix.ogkit.base.firebase.CrashReportOptInState
import com.ralnenix.ogkit.base.firebase.FirebaseRepository
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import com.ralnenix.ogkit.base.performance.FirebasePerformanceService
import com.ralnenix.ogkit.base.performance.LogPerformanceService
import com.ralnenix.ogkit.base.performance.Performance
import com.ralnenix.ogkit.base.performance.PerformanceService
import com.ralnenix.ogkit.base.resilience.CachingLocalDataSource
import com.ralnenix.ogkit.base.resilience.LocalStorageCachingRepository
import com.ralnenix.ogkit.base.resilience.NetworkStateRepository
import com.ralnenix.ogkit.base.tenant.AssetsFilesTenantsProvider
import com.ralnenix.ogkit.base.tenant.DefaultUserFacingTenantsProvider
import com.ralnenix.ogkit.base.tenant.SystemLocaleTenantMapping
import com.ralnenix.ogkit.base.tenant.TenantConfigurationContributor
import com.ralnenix.ogkit.base.tenant.TenantHostAssociationProvider
import com.ralnenix.ogkit.base.tenant.TenantIdLocalDataSource
import com.ralnenix.ogkit.base.tenant.TenantRepository
import com.ralnenix.ogkit.base.tenant.TenantRepositoryImpl
import kotlinx.coroutines.Job
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module

class BaseKoinModuleContributor : KoinModuleContributor {

    /**
     * The definitions are the bodies of [BaseKoinModuleContributorLambda1], one id each.
     */
    override fun module(): Module {
        return module {
            // Turns an id into a definition lambda that creates a BaseKoinModuleContributorLambda1
            // for that id and invokes it with the resolving Scope and the caller's parameters.
            fun def(id: Int): Scope.(ParametersHolder) -> Any? = { BaseKoinModuleContributorLambda1(id).invoke(this, it) }
            // The cast runs only when the definition is first resolved, so an id that yields
            // another type fails there with ClassCastException, not when the module loads.
            single { def(0)(it) as Application }
            single { def(1)(it) as DefaultAppCompatDelegateProvider }
            single { def(2)(it) as DefaultUserFacingTenantsProvider }
            single { def(3)(it) as AccessibilityManager }
            single { def(4)(it) as Performance }
            // Both performance services also bind PerformanceService, so
            // getAll<PerformanceService>() returns both, while each stays resolvable by its own
            // class.
            single { def(5)(it) as FirebasePerformanceService } bind PerformanceService::class
            single { def(6)(it) as LogPerformanceService } bind PerformanceService::class
            single { def(7)(it) as FirebaseRepository }
            single { def(8)(it) as ActivityListener }
            single { def(9)(it) as NetworkStateRepository }
            single(named("cache")) { def(10)(it) as DataStore<Preferences> }
            single(named("crash_report")) { def(11)(it) as DataStore<CrashReportOptInState> }
            single { def(12)(it) as CachingLocalDataSource }
            single { def(13)(it) as LocalStorageCachingRepository }
            single { def(14)(it) as SystemLocaleTenantMapping }
            single { def(15)(it) as TenantHostAssociationProvider }
            single(named(BaseApplication.APPLICATION_JOB)) { def(16)(it) as Job }
            single { def(17)(it) as AssetsFilesTenantsProvider }
            // The two DataStore<String?> singles share one type, and only the names "environment"
            // and "tenant_id" tell them apart, so every lookup must pass the matching qualifier.
            single(named("environment")) { def(18)(it) as DataStore<String?> }
            single(named("tenant_id")) { def(19)(it) as DataStore<String?> }
            single { def(20)(it) as TenantIdLocalDataSource }
            // The explicit type argument registers this under TenantRepository only, so
            // get<TenantRepositoryImpl>() finds no definition.
            single<TenantRepository> { def(21)(it) as TenantRepositoryImpl }
            single { def(22)(it) as TenantConfigurationContributor } bind ConfigurationContributor::class
            // the base configuration file and the repository that merges every ConfigurationContributor,
            // as the merged base module (ImageGalleryKtExternalSyntheticLambda0, id 13) declares them
            single { BaseTenantsFileConfigurationContributor(androidContext()) } bind ConfigurationContributor::class
            single {
                // getAll gathers every binding across loaded modules, which here includes at least
                // the tenant and base-file contributors, and the last get() resolves the type of
                // the constructor's fourth parameter.
                ConfigurationRepository(getAll<ConfigurationContributor>(), getAll<BaseUrlWillChangeCallback>(), getCoroutineScope(), get())
            }
        }
    }

    companion object
}
