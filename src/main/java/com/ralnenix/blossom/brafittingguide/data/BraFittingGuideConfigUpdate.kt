/*
 * Starts a background config fetch after creation by launching getConfig(true) on the injected
 * scope, without waiting for the result.
 */
package com.ralnenix.blossom.brafittingguide.data

import com.ralnenix.blossom.base.PostCreate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BraFittingGuideConfigUpdate(
    val braFittingGuideRepository: BraFittingGuideRepository,
    private val coroutineScope: CoroutineScope
) : PostCreate {
    override fun onPostCreate() {
        coroutineScope.launch {
            braFittingGuideRepository.getConfig(true)
        }
    }
}
