package com.ralnenix.blossom.modallogin

import android.net.Uri
import com.ralnenix.ogkit.base.configuration.anyMatch
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.UrlHandler
import kotlinx.coroutines.flow.StateFlow
import java.net.URI

class ModalLoginUrlHandler(
    private val loginConfig: StateFlow<LoginFeatureConfig>,
    private val registerConfig: StateFlow<RegisterFeatureConfig>,
    private val baseConfig: StateFlow<BaseUrlFeatureConfiguration>,
) : UrlHandler {
    override fun handleUrl(parameter: Map<String, String>, url: String, referrer: String?): Navigation? {
        // Register URLs open the register page, all other supported URLs the login page
        val config = when {
            // The login feature must be enabled; register URLs count only while registering is too.
            loginConfig.value.isEnabled &&
                    (url.anyMatch(loginConfig.value.supportedUrls) ||
                            (registerConfig.value.isEnabled && url.anyMatch(registerConfig.value.supportedUrls))) -> {
                // When both lists match, the register page wins while it is enabled. Other URLs
                // open the login page.
                if (!(registerConfig.value.isEnabled && url.anyMatch(registerConfig.value.supportedUrls))) {
                    loginConfig.value.urlPath
                } else {
                    registerConfig.value.urlPath
                }
            }

            else -> return null
        }
        // Only the query of the incoming URL is kept. Its host and path are replaced by the
        // configured base URL and page path.
        val query = Uri.parse(url).encodedQuery
        val uri = Uri.parse(URI(baseConfig.value.web).resolve(config).toString()).buildUpon().encodedQuery(query).toString()
        return Navigation.JetpackNavigation(
            url = uri,
            route = ModalLoginRoute(uri),
        )
    }
}
