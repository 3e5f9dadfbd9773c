/*
 * Counts distinct scratched cells and switches the state from Scratching to Revealed once their
 * share of the grid reaches the minimum percentage.
 */
package com.ralnenix.blossom.deals.ui.screens.game.scratch

import com.ralnenix.ogkit.ui.BaseViewModel

internal class ScratchViewModel(
    private val grid: ImageGrid,
    private val minScratchPercentage: Float
) : BaseViewModel<ScratchContract.State, Nothing>(
    initialState = ScratchContract.State.Scratching
) {
    private val scratchedCells = mutableSetOf<Cell>()

    fun onEvent(event: ScratchContract.Event.OnScratch) {
        scratchedCells.add(event.cell)

        // With 100 total cells and a minimum of 0.3, the 30th distinct cell gives 0.3 and reveals;
        // repeated cells never raise the count because the set drops duplicates.
        val scratchRatio = scratchedCells.size.toFloat() / grid.totalCells
        if (scratchRatio >= minScratchPercentage) {
            updateState { ScratchContract.State.Revealed }
        }
    }
}
