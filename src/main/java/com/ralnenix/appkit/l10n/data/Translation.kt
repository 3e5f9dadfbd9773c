/*
 * Serializable entry holding a key, a deprecated flag and TranslationValue entries.
 */
package com.ralnenix.appkit.l10n.data

import kotlinx.serialization.Serializable

@Serializable
data class Translation(
    val key: String,
    val deprecated: Boolean,
    val translations: Map<String, TranslationValue>
)
