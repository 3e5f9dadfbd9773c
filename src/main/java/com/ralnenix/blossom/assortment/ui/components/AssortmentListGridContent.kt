/*
 * Fills a lazy grid with the assortment entries through one renderUIEntry call per entry, passing
 * its position, the following entry and the selected tab. Tab clicks go through an
 * AssortmentListCallbacks of kind 0, which first forwards to onTabSelected and then stores the tab
 * in selectedTab.
 */
package com.ralnenix.blossom.assortment.ui.components

import android.content.Context
import androidx.compose.runtime.MutableState
import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.blossom.assortment.data.Tab
import com.ralnenix.blossom.assortment.data.UIAssortmentEntry
import ua.caldarel.lazygrid.LazyGridIntervalContent

internal class AssortmentListGridContent
    (
    private val entries: List<UIAssortmentEntry>,
    private val onEntryClick: (UIAssortmentEntry) -> Unit,
    private val isCompact: Boolean,
    private val visibleCount: Int,
    private val title: String,
    private val context: Context,
    private val l10n: OGL10n,
    private val selectedTab: MutableState<Any?>,
    private val onTabSelected: (Any?) -> Unit
) : (LazyGridIntervalContent) -> Unit {

    // selectedTab must hold a Tab, because its value is cast for every entry when the content is
    // built. Only the entry at index 0 gets addDescriptionForA11y.
    override fun invoke(block: LazyGridIntervalContent) {
        entries
            .forEachIndexed { index, entry ->
                val next = entries.getOrNull(index + 1)
                block.renderUIEntry(
                    entry = entry,
                    activeTab = selectedTab.value as Tab,
                    onEntryClick = onEntryClick,
                    onTabSelected = AssortmentListCallbacks(onTabSelected, selectedTab, 0),
                    addDescriptionForA11y = index == 0,
                    isCompact = isCompact,
                    position = index,
                    productsInRow = visibleCount,
                    listTitle = title,
                    context = context,
                    nextTitle = next,
                    l10n = l10n,
                )
            }
    }
}
