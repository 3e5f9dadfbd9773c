/*
 * Serializable user profile whose defaults let decoding succeed when any field is absent.
 */
package com.ralnenix.blossom.user.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonPrimitive

/**
 * Attributes hold raw JSON primitives, typed only by their readers.
 */
@Serializable
data class UserInfo (
    val id: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val gender: String = "",
    val roles: List<String> = listOf<String>(),
    val birthday: String = "",
    val attributes : Map<String, JsonPrimitive> = emptyMap(),
    val tags: Map<String, List<String>> = emptyMap()
)
