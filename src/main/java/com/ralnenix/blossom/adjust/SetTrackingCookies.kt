package com.ralnenix.blossom.adjust

import android.net.Uri
import android.webkit.CookieManager
import com.ralnenix.blossom.base.OptCookieManager
import com.ralnenix.blossom.base.PostCreate
import com.ralnenix.blossom.base.network.Cookie
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * Sets tracking cookies for various identifiers after the application has been created.
 *
 * @property adjustTrackingIdsRepository The repository providing tracking IDs.
 * @property baseUrl A state flow containing the base URL configuration.
 * @property config A state flow containing the Adjust tracking feature configuration.
 * @property optCookieManager The cookie manager.
 * @property coroutineScope The scope used for launching coroutines.
 */
internal class SetTrackingCookies(
    private val adjustTrackingIdsRepository: AdjustTrackingIdsRepository,
    private val baseUrl: StateFlow<BaseUrlFeatureConfiguration>,
    private val config: StateFlow<AdjustTrackingFeatureConfiguration>,
    private val optCookieManager: OptCookieManager,
    private val coroutineScope: CoroutineScope,
) : PostCreate {


    /**
     * Helper function to update a cookie. Does nothing if no domain is known.
     */
    private fun updateCookie(domain: String?, name: String, value: String) {
        if (domain == null) return
        val cookie = Cookie(name, value, domain)
        cookie.expires?.let {
            if (it == 0L) {
                Timber.w("Set cookie with lifetime of zero - for session cookie don't provide any expiration.")
            }
        }
        ("Setting Cookie (%s) for %s ").also { string ->
            Timber.v(
                string,
                cookie.toString(),
                cookie.domain
            )
        }
        val cookieManager = CookieManager.getInstance()
        cookieManager.setCookie(cookie.domain, cookie.toString())
    }

    /**
     * Sets cookies for various tracking IDs if the Adjust tracking feature is enabled
     * and configured to write IDs as cookies.
     */
    override fun onPostCreate() {
        // Re-emits whenever the config, the tracking IDs or the base URL changes, so all five
        // cookies are rewritten each time. An exception ends the collection, and no later change
        // sets cookies.
        combine(
            config,
            adjustTrackingIdsRepository.trackingIds,
            baseUrl
        ) { configuration: AdjustTrackingFeatureConfiguration, trackingIds: TrackingIds, baseUrlConfiguration: BaseUrlFeatureConfiguration ->
            // Cookie domain is the last two labels of the web host
            val domain: String? = Uri.parse(baseUrlConfiguration.web).host?.let { host ->
                val domainParts = host.split(".")
                when {
                    domainParts.count() >= 2 -> {
                        domainParts.takeLast(2).joinToString(separator = ".")
                    }
                    else -> {
                        domainParts.first()
                    }
                }
            }
            // domain is null when the web URL has no host; updateCookie then writes nothing.
            Triple(configuration, trackingIds, domain)
        }
            .filter { (configuration, _, _) ->
                configuration.isEnabled && configuration.writeTrackingIdAsCookie
            }
            .onEach { (_, trackingIds, domain) ->
                updateCookie(domain,"App_android_id", trackingIds.androidId ?: "")
                // Missing IDs are written as empty strings rather than skipped, so they overwrite
                // any earlier value.
                updateCookie(domain,"App_gps_id", trackingIds.gpsId ?: "")
                // The same ID goes under two cookie names; both pairs must stay in step.
                updateCookie(domain,"App_gps_adid", trackingIds.gpsId ?: "")
                updateCookie(domain,"App_tracking_id", trackingIds.adjustId ?: "")
                updateCookie(domain,"App_adjust_adid", trackingIds.adjustId ?: "")
            }
            .catch { throwable: Throwable ->
                Timber.e(throwable, "Failed to set tracking cookies")
            }
            .launchIn(coroutineScope)
    }
}
