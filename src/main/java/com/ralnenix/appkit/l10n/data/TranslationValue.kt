/*
 * Serializable text with a verified flag; RemoteTranslationDataResolver returns only verified
 * text.
 */
package com.ralnenix.appkit.l10n.data

import kotlinx.serialization.Serializable

@Serializable
data class TranslationValue(
    val text: String,
    val verified: Boolean
)
