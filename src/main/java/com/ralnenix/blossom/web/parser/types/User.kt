/*
 * Pairs a JSON user string with the given URL as a WebBridgeEvent.User. A null, blank or "{}"
 * string yields null; anything else is decoded leniently into a local serializable class whose
 * toUserInfo() turns nulls into empty values.
 */
package com.ralnenix.blossom.web.parser.types

import com.ralnenix.blossom.user.api.UserInfo
import com.ralnenix.blossom.web.WebBridgeEvent
import com.ralnenix.ogkit.base.util.lenientJson

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonPrimitive

import timber.log.Timber

/**
 * Returns null instead of throwing for empty or unparseable input, so callers must expect a
 * missing event.
 */
internal fun parseUser(url: String, userStr: String?): WebBridgeEvent.User? {
    // Every field may be missing or null in the incoming JSON; toUserInfo() falls back to empty values.
    @Serializable
    class DataUserInfo(
        private val id: String? = "",
        private val firstName: String? = "",
        private val lastName: String? = "",
        private val gender: String? = "",
        private val roles: List<String>? = listOf(),
        private val birthday: String? = "",
        private val attributes: Map<String, JsonPrimitive>? = mapOf(),
        private val tags: Map<String, List<String>>? = mapOf(),
    ) {
        fun toUserInfo(): UserInfo = UserInfo(
                id = id.orEmpty(),
                firstName = firstName.orEmpty(),
                lastName = lastName.orEmpty(),
                gender = gender.orEmpty(),
                roles = roles.orEmpty(),
                birthday = birthday.orEmpty(),
                attributes = attributes.orEmpty(),
                tags = tags.orEmpty(),
            )
    }

    return try {
        // "{}" is matched as exact text, so "{ }" still decodes to a user whose fields are all
        // empty.
        if (!userStr.isNullOrBlank() && userStr != "{}") {
            // Malformed JSON or mismatched value types throw here and are caught below.
            val user = lenientJson.decodeFromString<DataUserInfo>(
                string = userStr
            )
            WebBridgeEvent.User(
                url = url,
                userInfo = user.toUserInfo()
            )
        } else {
            null
        }
    } catch (e: Exception) {
        // The raw string is logged with the URL, and the result is null, so a parse failure looks
        // the same to callers as no user.
        Timber.w(e, "Failed to parse user info (url: $url, value: $userStr)")
        null
    }
}
