package com.ralnenix.ogkit.navigation

import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnenix.ogkit.base.ActivityListener
import com.ralnenix.ogkit.base.tenant.AssetsFilesTenantsProvider
import com.ralnenix.ogkit.base.tenant.TenantRepository
import com.ralnenix.ogkit.base.util.removeQueryParams
import com.ralnenix.ogkit.network.SessionRepository
import com.ralnenix.ogkit.tracking.api.GenericTrackingEvent
import com.ralnenix.ogkit.tracking.api.TrackingDealer
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import timber.log.Timber

class NavigationViewModel internal constructor(
    private val navigator: Navigator,
    private val sessionRepository: SessionRepository,
    private val tenantsProvider: AssetsFilesTenantsProvider,
    private val tenantRepository: TenantRepository,
    private val baseUrl: StateFlow<BaseUrlFeatureConfiguration>,
    val trackingDealer: TrackingDealer,
    private val activityListener: ActivityListener,
    private val deeplinkListener: DeeplinkListener
) : ViewModel() {

    val navigationEvents = navigator.navigationEvents
    private var appLinkUri: Uri? = null

    fun onAppLinkFound(appLinkUri: Uri, referrer: String?) {
        Timber.d("Open App-Link: $appLinkUri")
        // Tracked before the blank check below, so even an empty link produces an event; query
        // parameters are stripped from the tracked uri.
        trackingDealer.trackEvent(
            GenericTrackingEvent(
                "open_app_link",
                mapOf(
                    "uri" to appLinkUri.removeQueryParams().toString(),
                    "referrer" to referrer.toString(),
                    "reset" to false.toString(),
                ),
            ),
        )
        val uri = appLinkUri.toString()
        if (uri.substringAfter("://").isBlank()) return
        deeplinkListener.link(appLinkUri)
        this.appLinkUri = appLinkUri
        navigator.navigate(uri, referrer)
    }

    /**
     * Handles a link that reaches the running activity; it carries no referrer and is not tracked
     * as an app link.
     */
    fun handleUri(uri: Uri) {
        navigator.navigate(uri.toString())
    }

    /**
     * The data the tenant change dialog shows; null when the target tenant is not among the known
     * tenants.
     */
    fun prepareTenantChange(navigation: TenantChangeNavigation): TenantChangeData? {
        val targetTenant = tenantsProvider.tenantsFlow.value
            .find { tenant -> tenant.identifier == navigation.targetTenantId } ?: return null
        return TenantChangeData(
            targetTenantId = targetTenant.identifier,
            targetTenantDisplayName = targetTenant.displayName,
            currentTenantDisplayName = tenantRepository.tenantFlow.value.displayName,
            targetUri = navigation.uri,
            referrerUri = navigation.referrerUri,
        )
    }

    /** Opens the link of the other tenant in the browser instead of changing the tenant. */
    fun openInBrowser(tenantChangeData: TenantChangeData) {
        navigator.navigate(ExternalNavigation(tenantChangeData.targetUri, openInCustomTab = false, popPredecessor = false))
    }

    /** The tenant stays as it is; nothing was changed that needs undoing. */
    fun onTenantChangeCancelled() = Unit

    fun changeTenantAndLoadUri(tenantChangeData: TenantChangeData) {
        viewModelScope.launch {
            // Waits for the base URL of the new tenant before the target link is opened
            baseUrl.drop(1).collect {
                onAppLinkFound(tenantChangeData.targetUri, tenantChangeData.referrerUri?.toString())
                // Stops after the first new base URL so the link opens once. Without this, every
                // later base URL change would reopen it. If the new URL equals the current one,
                // StateFlow emits nothing and the link never opens.
                cancel()
            }
        }
        tenantRepository.setTenantId(tenantChangeData.targetTenantId)
    }

}
