package com.ralnenix.ogkit.bottomNavigation

import kotlinx.serialization.Serializable

/**
 * Both lists have no defaults, so deserialization fails when either field is missing.
 */
@Serializable
data class UrlGroup(val urls: List<String>, val allowedIds: List<String>)
