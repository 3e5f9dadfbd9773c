/*
 * Top-level response body holding the list of navigation entries.
 */
package com.ralnenix.blossom.account.api

import kotlinx.serialization.Serializable

@Serializable
public data class ServiceNavigationData(val navigationEntries: List<ApiServiceEntry>)
