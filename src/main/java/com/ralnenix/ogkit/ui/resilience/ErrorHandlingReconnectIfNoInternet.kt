package com.ralnenix.ogkit.ui.resilience

import com.ralnenix.ogkit.base.resilience.NetworkStateRepository
import com.ralnenix.ogkit.base.resilience.waitForNetworkReconnect
import com.ralnenix.ogkit.base.resilience.OGKitError

import kotlinx.coroutines.delay

import timber.log.Timber

/**
 * This function aims to reload the page after network reconnect
 * Only if the current state's error is [OGKitError.NetworkException.NoInternetConnectionError]
 */
internal suspend fun reloadAfterNetworkReconnectIfNoInternet(
    errorValue: OGKitError,
    networkStateRepository: NetworkStateRepository,
    onReloadClicked: (Boolean) -> Unit
) {
    // Any other error returns at once, without waiting, so no automatic reload happens.
    when (errorValue) {
        is OGKitError.NetworkException.NoInternetConnectionError -> {
            // Reloads once per call; later disconnects need a fresh call.
            networkStateRepository.isNetworkConnectedFlow.waitForNetworkReconnect()
            Timber.d("Network Reconnected")
            // The reload is passed false, the same value as in the other reconnect helpers.
            delay(500)
            Timber.d("Network Reconnected + Delay")
            onReloadClicked(false)
        }

        else -> {
            // no-op
        }
    }
}
