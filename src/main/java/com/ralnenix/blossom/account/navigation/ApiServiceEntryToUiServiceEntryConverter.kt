/*
 * Recursively maps API entries to UI entries: sections are always kept, and other entries are kept
 * only with a non-blank label or l10n; the rest are dropped.
 */
package com.ralnenix.blossom.account.navigation

import com.ralnenix.blossom.account.api.ApiServiceEntry
import com.ralnenix.ogkit.base.util.LabelSource

class ApiServiceEntryToUiServiceEntryConverter {

    fun convert(apiEntries: List<ApiServiceEntry>): ArrayList<UIServiceEntry> {
        val mappedEntries = ArrayList<UIServiceEntry>()

        apiEntries.forEach { apiEntry ->
            val uiEntry = if (apiEntry.type == "section") {
                // The label prefers l10n as a resource name, else the plain label or an empty
                // string, and children are converted recursively.
                UIServiceEntry.Section(
                    label = if(apiEntry.l10n != null) LabelSource.ResourceName(apiEntry.l10n) else LabelSource.String(apiEntry.label ?: ""),
                    children = apiEntry.children?.let { convert(apiEntries = it) } ?: listOf()
                )
            } else if (!apiEntry.label.isNullOrBlank() || !apiEntry.l10n.isNullOrBlank()) {
                // A non-null l10n is used even when blank, so label "Help" with l10n "" yields
                // ResourceName("").
                UIServiceEntry.Text(
                    label = if(apiEntry.l10n != null) LabelSource.ResourceName(apiEntry.l10n) else LabelSource.String(apiEntry.label ?: ""),
                    targetUrl = apiEntry.url ?: "",
                    children = apiEntry.children?.let { convert(apiEntries = it) } ?: listOf()
                )
            } else null
            uiEntry?.let { mappedEntries.add(it) }
        }

        return mappedEntries
    }
}
