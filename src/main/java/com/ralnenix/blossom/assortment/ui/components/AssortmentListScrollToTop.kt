/*
 * Jumps the grid instantly to its first item, suspending until the scroll is done.
 */
package com.ralnenix.blossom.assortment.ui.components

import ua.caldarel.lazygrid.LazyGridState

internal suspend fun scrollToTop(listState: LazyGridState) {
    listState.scrollToItem(0)
}
