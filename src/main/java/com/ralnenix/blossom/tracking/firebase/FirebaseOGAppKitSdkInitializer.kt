/*
 * Connects Firebase analytics to OGTracking once post-create runs, then keeps it matched to the
 * feature configuration. onPostCreate first hands the FirebaseAnalytics instance to tracking. It
 * then starts collecting configFlow in the injected scope, and each emission becomes a
 * FirebaseConfig sent under the Firebase service id.
 */
package com.ralnenix.blossom.tracking.firebase

import com.ralnenix.appkit.tracking.OGTracking
import com.ralnenix.appkit.tracking.services.OGTrackingServiceId
import com.ralnenix.appkit.tracking.services.firebase.ConsentType
import com.ralnenix.appkit.tracking.services.firebase.FirebaseAnalytics
import com.ralnenix.appkit.tracking.services.firebase.FirebaseConfig
import com.ralnenix.blossom.base.PostCreate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FirebaseOGAppKitSdkInitializer(
    val tracking: OGTracking,
    private val firebase: FirebaseAnalytics,
    private val configFlow: Flow<OGFirebaseTrackingFeatureConfiguration>,
    private val coroutineScope: CoroutineScope,
) : PostCreate {

    /**
     * Collection keeps running until coroutineScope is cancelled, and this method returns without
     * waiting for any emission.
     */
    override fun onPostCreate() {
        tracking.configureFirebaseAnalytics(firebase)
        // map each parsed configuration to a FirebaseConfig and publish it
        configFlow.onEach { cfg ->
            tracking.onUpdateConfig(
                OGTrackingServiceId.Firebase,
                FirebaseConfig(
                    cfg.deniedConsentTypes.map { ConsentType.valueOf(it) },
                    emptyList(),
                    cfg.isEnabled,
                )
            )
        }.launchIn(coroutineScope)
    }

}
