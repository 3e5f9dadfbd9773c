package com.ralnenix.blossom.deals.ui.screens.game.scratch

/**
 * One cell of the scratch grid, addressed by row and column.
 */
internal data class Cell(val row: Int, val col: Int)
