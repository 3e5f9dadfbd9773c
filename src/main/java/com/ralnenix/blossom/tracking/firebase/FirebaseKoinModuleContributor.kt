/*
 * Registers the Firebase tracking bindings with Koin. A single FirebaseTracking serves as
 * FirebaseAnalytics. A single FirebaseOGAppKitSdkInitializer, also bound as PostCreate, is built
 * from OGTracking, that analytics instance, a configuration flow and a coroutine scope, all
 * resolved from the container.
 */
package com.ralnenix.blossom.tracking.firebase

import com.ralnenix.ogkit.base.coroutines.getCoroutineScope
import com.ralnenix.appkit.tracking.services.firebase.FirebaseAnalytics
import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.ogkit.base.configuration.getConfigFlow
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.core.module.Module
import org.koin.dsl.bind

class FirebaseKoinModuleContributor : KoinModuleContributor {
    /**
     * No other contributor classes are declared as prerequisites.
     */
    override fun dependencies() = emptyList<Class<*>>()

    override fun module(): Module = org.koin.dsl.module {
        single<FirebaseAnalytics> { FirebaseTracking() }

        single {
            // firebase resolves to the FirebaseAnalytics single declared just above.
            FirebaseOGAppKitSdkInitializer(
                tracking = get(),
                firebase = get(),
                // falls back to a default configuration while none is provided
                configFlow = getConfigFlow<OGFirebaseTrackingFeatureConfiguration>(),
                coroutineScope = getCoroutineScope(),
            )
        } bind PostCreate::class
    }
}
