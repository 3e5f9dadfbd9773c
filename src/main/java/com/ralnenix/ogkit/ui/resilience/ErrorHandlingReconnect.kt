/*
 * Suspends until the network reconnects, logs, waits 500 ms and then calls onReloadClicked(false)
 * to reload.
 */
package com.ralnenix.ogkit.ui.resilience

import com.ralnenix.ogkit.base.resilience.NetworkStateRepository
import com.ralnenix.ogkit.base.resilience.waitForNetworkReconnect

import kotlinx.coroutines.delay

import timber.log.Timber

internal suspend fun reloadAfterNetworkReconnect(
    networkStateRepository: NetworkStateRepository,
    onReloadClicked: (Boolean) -> Unit
) {
    networkStateRepository.isNetworkConnectedFlow.waitForNetworkReconnect()
    Timber.d("Network Reconnected")
    // If the coroutine is cancelled during this delay, onReloadClicked is never called.
    delay(500)
    Timber.d("Network Reconnected + Delay")
    onReloadClicked(false)
}
