package com.ralnenix.appkit.nativeui.model.domain

data class Dimension(
    val name: String,
    val type: DimensionType,
    val values: List<Value>
) {
    enum class DimensionType { COLOR, DEFAULT, UNKNOWN }
    /**
     * Each value points to the product it selects, with its own availability and price.
     */
    data class Value(
        val text: String,
        val productId: String,
        val thumbnailUrl: String?,
        val availability: Availability,
        val price: Price
    )
}

/**
 * The only colour dimension of these dimensions, or null when there is none or more than one.
 */
fun List<Dimension>.singleColorDimension(): Dimension? =
    singleOrNull { it.type == Dimension.DimensionType.COLOR }

/**
 * The only non-colour (default) dimension of these dimensions, or null when there is none or more
 * than one.
 */
fun List<Dimension>.singleDefaultDimension(): Dimension? =
    singleOrNull { it.type == Dimension.DimensionType.DEFAULT }
