/*
 * Accepts URLs that any rule in the current search config matches and routes them to the search
 * screen; for any other URL it returns null.
 */
package com.ralnenix.blossom.search.api

import android.net.Uri

import com.ralnenix.blossom.search.SearchRoute
import com.ralnenix.blossom.search.repository.config.SearchFeatureConfig
import com.ralnenix.ogkit.navigation.Navigation
import com.ralnenix.ogkit.navigation.UrlHandler

import kotlinx.coroutines.flow.StateFlow

class SearchUrlHandler(private val searchConfig: StateFlow<*>) : UrlHandler {
    override fun handleUrl(parameter: Map<String, String>, url: String, source: String?): Navigation? {
        val config = searchConfig.value as SearchFeatureConfig
        // Only the URL decides the result; parameter and source are not used.
        if (config.supportedUrls.any { it.matchesUrl(Uri.parse(url)) }) {
            return Navigation.JetpackNavigation(url = url, route = SearchRoute)
        }
        return null
    }
}
