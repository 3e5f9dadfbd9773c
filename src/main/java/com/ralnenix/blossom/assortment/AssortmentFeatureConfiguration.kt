/*
 * Holds the assortment feature's settings, decoded with kotlinx.serialization and exposed as a
 * FeatureConfiguration. Every property has a default, so a missing field takes its default:
 * enabled, identifier "assortment", no endpoint, no URL matchers and no static entries.
 */
package com.ralnenix.blossom.assortment

import com.ralnenix.blossom.assortment.api.ApiAssortmentEntry
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.UrlMatcher
import kotlinx.serialization.Serializable

/**
 * assortmentEndpoint defaults to null, so code reading this configuration must handle having no
 * endpoint.
 */
@Serializable
public data class AssortmentFeatureConfiguration(
    val assortmentEndpoint: String? = null,
    val displayBanners: Boolean = true,
    val displayNestedChildrenAsTextEntry: Boolean = true,
    val staticEntriesBottom: List<ApiAssortmentEntry> = emptyList(),
    val staticEntriesTop: List<ApiAssortmentEntry> = emptyList(),
    val supportedUrls: List<UrlMatcher> = emptyList(),
    override val isEnabled: Boolean = true,
    override val identifier: String = "assortment",
) : FeatureConfiguration
