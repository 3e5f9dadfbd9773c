/*
 * Reloads once the connection returns: it suspends on the reconnect wait, pauses 500 ms and then
 * invokes onReloadClicked with false.
 */
package com.ralnenix.ogkit.ui.resilience

import com.ralnenix.ogkit.base.resilience.NetworkStateRepository
import com.ralnenix.ogkit.base.resilience.waitForNetworkReconnect

import kotlinx.coroutines.delay

import timber.log.Timber

internal suspend fun reloadAfterLayeredNetworkReconnect(
    networkStateRepository: NetworkStateRepository,
    onReloadClicked: (Boolean) -> Unit
) {
    networkStateRepository.isNetworkConnectedFlow.waitForNetworkReconnect()
    Timber.d("Network Reconnected")
    delay(500)
    Timber.d("Network Reconnected + Delay")
    // The reload fires once per call, so a later reconnect needs a new call.
    onReloadClicked(false)
}
