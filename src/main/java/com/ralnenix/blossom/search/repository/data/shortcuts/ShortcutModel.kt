/*
 * Serializable shortcut entry; only url must be non-null, and the other four fields accept null.
 */
package com.ralnenix.blossom.search.repository.data.shortcuts

import kotlinx.serialization.Serializable

@Serializable
data class ShortcutModel(
    val iconName: String?,
    val iconUrl: String?,
    val label: String?,
    val l10n: String?,
    val url: String,
)
