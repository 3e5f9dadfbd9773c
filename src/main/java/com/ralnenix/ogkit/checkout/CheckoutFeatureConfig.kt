package com.ralnenix.ogkit.checkout

import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.UrlMatcher
import kotlinx.serialization.Serializable

/***checkout feature configuration***/
@Serializable
data class CheckoutFeatureConfig(
    val urls: List<UrlMatcher> = listOf(),
    val exitUrls: List<UrlMatcher> = listOf(),
    val successUrls: List<UrlMatcher> = listOf(),
    val showExternalUrlsInWebView: Boolean = false,
    val webViewUrls: List<UrlMatcher> = listOf(),
    val customTabUrls: List<UrlMatcher> = listOf(),
    override val isEnabled: Boolean = true,
    override val identifier: String = "checkout"
) : FeatureConfiguration
