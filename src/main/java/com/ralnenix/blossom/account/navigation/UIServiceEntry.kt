/*
 * UI model of navigation entries as a tree: sections group children, text entries may link
 * somewhere.
 */
package com.ralnenix.blossom.account.navigation

import com.ralnenix.ogkit.base.util.LabelSource

sealed interface UIServiceEntry {
    val label: LabelSource
    val children: List<UIServiceEntry>

    /**
     * Sections must state their children explicitly and carry no target URL.
     */
    data class Section(
        override val label: LabelSource,
        override val children: List<UIServiceEntry>,
    ) : UIServiceEntry

    /**
     * A null targetUrl gives a label with no link.
     */
    data class Text(
        override val label: LabelSource,
        val targetUrl: String? = null,
        override val children: List<UIServiceEntry> = emptyList(),
    ) : UIServiceEntry
}
