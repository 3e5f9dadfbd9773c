/*
 * Serializable tab record: url is required, while identifier may be left out of serialized input.
 */
package com.ralnenix.ogkit.bottomNavigation

import kotlinx.serialization.Serializable

@Serializable
data class Tab(val identifier: String = "", val url: String)
