package com.ralnenix.blossom.deals.ui.screens.game.scratch

import androidx.compose.ui.unit.Dp

/**
 * Sliced image grid for the scratch-off.
 *
 * @property cellSize size of each grid's cell
 * @property totalCells total number of cells */
internal data class ImageGrid(val cellSize: Dp, val totalCells: Int)
