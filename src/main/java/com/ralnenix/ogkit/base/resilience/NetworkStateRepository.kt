/*
 * Exposes whether the device's default network has validated internet access as a StateFlow tied
 * to appScope. A default-network callback pushes true or false into a callbackFlow. Eager sharing
 * registers the callback when the repository is built and keeps it registered until appScope is
 * cancelled. The state starts from a synchronous read of the active network, so collectors get a
 * value before any callback fires.
 */
package com.ralnenix.ogkit.base.resilience

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber

internal class NetworkStateRepository(
    private val context: Context,
    appScope: CoroutineScope,
) {
    /**
     * stateIn drops consecutive equal values, so repeated capability callbacks with the same
     * result do not reach collectors again.
     */
    val isNetworkConnectedFlow: StateFlow<Boolean> =
        callbackFlow {
            val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
            if (connectivityManager == null) {
                Timber.e("ConnectivityManager is null. Cannot observe network state.")
                trySendBlocking(false)
                return@callbackFlow
            }

            val callback =
                object : ConnectivityManager.NetworkCallback() {
                    override fun onLost(network: Network) {
                        trySendBlocking(false)
                    }

                    override fun onCapabilitiesChanged(
                        network: Network,
                        networkCapabilities: NetworkCapabilities,
                    ) {
                        val capabilities = connectivityManager.getNetworkCapabilities(network)
                        // Connected means the network offers internet and has also been validated;
                        // a network with INTERNET but not VALIDATED yields false.
                        val isConnected =
                            capabilities != null &&
                                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                        trySendBlocking(isConnected)
                    }
                }

            connectivityManager.registerDefaultNetworkCallback(callback)

            // Runs when the shared upstream is cancelled, which with Eagerly sharing happens only
            // when appScope ends.
            awaitClose {
                connectivityManager.unregisterNetworkCallback(callback)
            }
        }.shareIn(
            scope = appScope,
            started = SharingStarted.Eagerly,
            replay = 1,
        ).stateIn(
            scope = appScope,
            started = SharingStarted.Eagerly,
            initialValue =
                context.getSystemService(ConnectivityManager::class.java)?.let {
                    // This is the same INTERNET plus VALIDATED test the callback uses; a missing
                    // manager or no active network leaves the value false.
                    it.getNetworkCapabilities(it.activeNetwork)?.let {
                        it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                            it.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                    }
                } ?: false,
        )
}
