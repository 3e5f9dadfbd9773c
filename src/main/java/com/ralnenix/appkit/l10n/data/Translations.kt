/*
 * Serializable wrapper holding a list of Translation entries.
 */
package com.ralnenix.appkit.l10n.data

import kotlinx.serialization.Serializable

@Serializable
data class Translations(
    val translations: List<Translation>,
)
