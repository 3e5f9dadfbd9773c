/*
 * Serializable pair of icon URL and text; absent fields decode as empty strings.
 */
package com.ralnenix.blossom.web.model

import kotlinx.serialization.Serializable

@Serializable
data class Usp(
    val iconUrl: String = "",
    val text: String = "",
)
