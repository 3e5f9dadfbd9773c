package com.ralnenix.appkit.nativeui.model.domain

/**
 * Sizes laid out as a matrix of two individual dimensions (e.g. band size rows and cup columns),
 * carried by a [Product] next to its fused and individual dimensions.
 */
data class SizeDimensionMatrix(
    val rows: Dimension,
    val columns: Dimension,
)
