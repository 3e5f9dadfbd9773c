/*
 * Adapts a flow of store finder configuration into the bra fitting guide's store finder action,
 * deriving a link and an enabled flag from each emitted configuration.
 */
package com.ralnenix.blossom.ogkitcompat.brafitting

import com.ralnenix.blossom.brafittingguide.data.BraFittingStoreFinderAction
import com.ralnenix.blossom.storefinder.StoreFinderFeatureConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class BlossomBraFittingStoreFinderAction(
    private val storeFinderFeatureConfigurationFlow: Flow<StoreFinderFeatureConfiguration>,
) : BraFittingStoreFinderAction {

    override val url: Flow<String>
        get() {
            // Uses the first supported URL; with no supported URLs, or a null urlString, emits an
            // empty string instead.
            return storeFinderFeatureConfigurationFlow.map { storeFinderFeatureConfiguration ->
                storeFinderFeatureConfiguration.supportedUrls.firstOrNull()?.urlString.orEmpty()
            }
        }

    override val isEnabled: Flow<Boolean>
        get() {
            return storeFinderFeatureConfigurationFlow.map { storeFinderFeatureConfiguration ->
                storeFinderFeatureConfiguration.isEnabled
            }
        }
}
