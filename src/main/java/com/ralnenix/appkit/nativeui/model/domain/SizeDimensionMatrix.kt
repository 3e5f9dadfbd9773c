package com.ralnenix.appkit.nativeui.model.domain

/**
 * Sizes laid out as a matrix (e.g. band size rows and cup cells), carried by a [Product] next to
 * its fused and individual dimensions: [label] names the rows, and each entry holds the row value
 * and the dimension of the cells in that row (shape as the LASCANA mapping builds it and
 * SizeDimensionMatrix.Entry readers use it).
 */
data class SizeDimensionMatrix(
    val label: String,
    val entries: List<Entry>,
) {
    data class Entry(
        val value: String,
        val child: Dimension,
    )
}
