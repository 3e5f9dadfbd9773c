/*
 * Holds the account feature's settings (account, login and logout URLs, a service endpoint, static
 * entry lists placed top and bottom, and URL matchers) as a serializable value exposed through the
 * FeatureConfiguration contract.
 */
package com.ralnenix.blossom.account

import com.ralnenix.blossom.account.api.ApiServiceEntry
import com.ralnenix.ogkit.base.configuration.FeatureConfiguration
import com.ralnenix.ogkit.base.configuration.UrlMatcher
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization can decode input that omits any key:
 * strings become empty, lists empty, showAsLoggedIn false, isEnabled true and identifier
 * "account".
 */
@Serializable
data class AccountFeatureConfiguration(
  val accountUrl: String = "",
  val loginUrl: String = "",
  val logoutUrl: String = "",
  val serviceEndpoint: String = "",
  val showAsLoggedIn: Boolean = false,
  val staticEntriesBottom: List<ApiServiceEntry> = emptyList(),
  val staticEntriesTop: List<ApiServiceEntry> = emptyList(),
  val supportedUrls: List<UrlMatcher> = emptyList(),
  override val isEnabled: Boolean = true,
  override val identifier: String = "account",
) : FeatureConfiguration
