package com.ralnenix.blossom.modallogin

import android.net.Uri
import androidx.room.Room
import coil3.compose.AsyncImageKt
import com.ralnenix.ogkit.base.configuration.features.BaseUrlFeatureConfiguration
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.UrlHandler
import kotlinx.coroutines.flow.StateFlow

class ModalLoginUrlHandler(
    private val loginConfig: StateFlow<LoginFeatureConfig>,
    private val registerConfig: StateFlow<RegisterFeatureConfig>,
    private val baseConfig: StateFlow<BaseUrlFeatureConfiguration>,
) : UrlHandler {
    override fun handleUrl(parameter: Map<*, *>, url: String, id: String?): Navigation? {
        // Register URLs open the register page, all other supported URLs the login page
        val config = when {
            // Both features must be enabled. If either is off, this handler returns null even for
            // URLs the other supports.
            loginConfig.value.isEnabled &&
                    registerConfig.value.isEnabled &&
                    (!AsyncImageKt.noneMatch(url, loginConfig.value.supportedUrls) ||
                            !AsyncImageKt.noneMatch(url, registerConfig.value.supportedUrls)) -> {
                // When both lists match, the register page wins. Only URLs absent from the
                // register list open the login page.
                if (AsyncImageKt.noneMatch(url, registerConfig.value.supportedUrls)) {
                    loginConfig.value.urlPath
                } else {
                    registerConfig.value.urlPath
                }
            }

            else -> return null
        }
        // Only the query of the incoming URL is kept. Its host and path are replaced by the
        // configured base URL and page path.
        val query = Uri.parse(url).query
        val uri = Room.absoluteUri(baseConfig.value.web, config).buildUpon().query(query).toString()
        return Navigation.JetpackNavigation(
            resolvedUrl = uri,
            route = ModalLoginRoute(uri),
        )
    }
}
