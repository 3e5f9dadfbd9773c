/*
 * Holds the serializable settings for a bottom navigation feature: tabs, URL groups for tab
 * routing, and lists of tabs that hide search, keep no backstack or always reset.
 */
package com.ralnenix.ogkit.bottomNavigation

import com.ralnenix.ogkit.base.configuration.AlternativeFeatureId
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.UrlMatcher
import kotlinx.serialization.Serializable

/**
 * Every parameter has a default, so any field missing from serialized input takes its default
 * value.
 */
@AlternativeFeatureId(identifier = "tabBar")
@Serializable
public data class BottomNavigationFeatureConfig(
    val tabs: List<Tab> = emptyList(),
    val tabRouting: List<UrlGroup> = emptyList(),
    val hideSearchOnTabs: List<String> = emptyList(),
    val noBackstackInTabs: List<String> = emptyList(),
    val alwaysResetTabs: List<String> = emptyList(),
    val customHomeNavigationUrl: UrlMatcher? = null,
    override val isEnabled: Boolean = true,
    override val identifier: String = "bottomNavigation"
) : FeatureConfiguration
