package com.ralnenix.appkit.nativeui.api.lascana

import com.ralnenix.appkit.nativeui.api.lascana.VariantsTree.Node
import com.ralnenix.appkit.nativeui.api.lascana.VariantsTree.Node.Root
import com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery
import com.ralnenix.appkit.nativeui.lascana.fragment.AvailabilityFields
import com.ralnenix.appkit.nativeui.lascana.fragment.CompletePrice
import com.ralnenix.appkit.nativeui.lascana.fragment.MinimalProduct
import com.ralnenix.appkit.nativeui.lascana.fragment.RatingData
import com.ralnenix.appkit.nativeui.model.domain.Availability
import com.ralnenix.appkit.nativeui.model.domain.Brand
import com.ralnenix.appkit.nativeui.model.domain.Dimension
import com.ralnenix.appkit.nativeui.model.domain.Dimension.DimensionType
import com.ralnenix.appkit.nativeui.model.domain.Image
import com.ralnenix.appkit.nativeui.model.domain.Information
import com.ralnenix.appkit.nativeui.model.domain.Price
import com.ralnenix.appkit.nativeui.model.domain.Product
import com.ralnenix.appkit.nativeui.model.domain.Rating
import com.ralnenix.appkit.nativeui.model.domain.Review
import com.ralnenix.appkit.nativeui.model.domain.Reviews
import io.ktor.network.util.onPublicHost
import io.ktor.util.stripHtml
import kotlin.math.roundToInt

class ModelMapping {

    class VariantLabelValue(val label: String, value: String) {
        /**
         * The label is stripped from the front of the value, e.g. label "Cup" with value "Cup B"
         * gives "B".
         */
        val value = value.removePrefix(label).trim()
    }

    companion object {

    private fun getVariantValues(product: ProductDetailQuery.Product): List<String> {
        // Uses the values of the variant that matches the product id; without one, the labels
        // themselves stand in for the values.
        val variant = product.variants.firstOrNull { it.id == product.id }
            ?: return product.variantLabels

        return variant.variantInfo.variantValues
    }

    // We want to fuse non-colour values into one single 'size' value, with the cup value placed last
    private fun fuseNonColors(list: List<VariantLabelValue>, fusedLabel: String?): List<VariantLabelValue> {
        val (colors, nonColors) = list.partition { it.label == "Farbe" }
        val (cups, rest) = nonColors.partition { it.label == "Cup" }

        return fusedLabel
            ?.takeIf { list.size > 1 }
            ?.let {
                // Values are joined with no separator, non-cup values first and cup last, e.g.
                // "75" and "B" give "75B"; colours follow the fused entry.
                listOf(VariantLabelValue(fusedLabel, (rest + cups).joinToString("") { it.value })) + colors
            } ?: list
    }

    /**
     * Any status other than 0, 1 or -1 maps to UNKNOWN.
     */
    private fun stockState(stockStatus: Int) =
        when (stockStatus) {
            0 -> Availability.State.IN_STOCK
            1 -> Availability.State.LOW_STOCK
            -1 -> Availability.State.TEMPORARILY_OUT_OF_STOCK
            else -> Availability.State.UNKNOWN
        }

    fun toAvailability(fields: AvailabilityFields) =
        with(fields) {
            Availability(
                state = stockState(stock.stockStatus),
                stockLevel = stock.stock.toInt(),
                deliveryInformation = deliveryInformation,
                reminder = flyouts.reminder,
            )
        }

    fun toPrice(price : CompletePrice) =
        Price(
            currency = price.price.priceFields.currency.name,
            current = (price.price.priceFields.price * 100).roundToInt(),
            original = price.listPrice?.run { (priceFields.price * 100).roundToInt() }
        )

    fun getDimensions(product: ProductDetailQuery.Product, fusedLabel: String?): List<Dimension> {
        val values = getVariantValues(product)

        val labelValues = product.variantLabels
            .run { if (values.isNotEmpty()) take(values.size) else this }
            .mapIndexed { index, weakType -> VariantLabelValue(weakType, values.getOrNull(index) ?: "") }
            .run { fuseNonColors(this, fusedLabel) }

        val colorIndex = labelValues
            .indexOfFirst { it.label == "Farbe" }
            .coerceAtLeast(0) // -1 if not found

        // insert all available variants into a tree structure
        val tree = Root().apply {
            product.variants.forEach { variant ->
                val fusableValues = product.variantLabels
                    .run { if (values.isNotEmpty()) take(values.size) else this }
                    .zip(variant.variantInfo.variantValues)
                    .map { (weakType, value) -> VariantLabelValue(weakType, value) }
                    .run { fuseNonColors(this, fusedLabel) }
                    .map { it.value }
                // The variant id is stored together with its fused values so each full value path
                // ends in that variant's id.
                insert(listOf(variant.id) + fusableValues)
            }
        }

        // Draw all (possible!) values for each dimension from the tree structure and cross-join with
        // matching variants from each other dimension because the [findVariantIdFor] only
        // takes complete categories
        return labelValues.mapIndexed { index, labelValue ->
            val label = labelValue.label
            // Walks the tree along the values already chosen for earlier dimensions; the children
            // at that point are the options offered for this dimension.
            val optionValues = findDimensionValuesFor(
                tree,
                labelValues.take(index).map { it.value }
            ).let { node ->
                when (node) {
                    is Node.WithChildren -> node.children.keys
                    else -> emptySet()
                }
            }.toList()

            Dimension(
                label = label,
                type = if (label == "Farbe") DimensionType.COLOR else DimensionType.DEFAULT,
                values = optionValues.mapNotNull { value ->
                    // everything is an optional value unless there are no currently configured
                    // dimension values (i.e. 'First dimension: XS M L')
                    val onlyPossibleValue = labelValues.find { it.value.isNotEmpty() } == null

                    if (onlyPossibleValue)
                        null
                    else
                        // set the option we are mapping cross searching with and iterate over all
                        // dimensions to find matching values (cross-join)
                        labelValues.map { it.value }
                            .toMutableList()
                            .apply { set(index, value) }
                            .let { (findVariantIdFor(tree, it.toList()) as? Node.VariantId)?.id }
                            ?.let { id -> product.variants.firstOrNull { it.id == id } }
                            ?.let { variant ->
                                // capitalize the first character
                                val capitalizedValue = if (value.isNotEmpty()) {
                                    val firstChar = value[0]
                                    val newText = if (firstChar.isLowerCase()) {
                                        firstChar.uppercase().run {
                                            if (length > 1)
                                                // For 'ŉ' the uppercase form is two characters; it
                                                // is kept whole instead of lowercasing its tail.
                                                if (firstChar == 'ŉ') {
                                                    this
                                                } else {
                                                    get(0) + substring(1).lowercase()
                                                }
                                            else firstChar.titlecase()
                                        }
                                    } else {
                                        firstChar.toString()
                                    }
                                    newText + value.drop(1)
                                } else {
                                    value
                                }

                                Dimension.Value(
                                    value = capitalizedValue,
                                    variantId = variant.id,
                                    imageUrl = variant.variantInfo.let { variantInfo ->
                                        if (label == "Farbe")
                                            (variantInfo.positionedPicture ?: variantInfo.imageGallery.thumb).onPublicHost()
                                        else
                                            null
                                    },
                                    availability =
                                        if (label == "Farbe")
                                            // a color combines all variants of that color: the first
                                            // state in enum order that occurs and the summed stock
                                            product.variants
                                                .filter { it.variantInfo.variantValues[colorIndex] == value }
                                                .run {
                                                    val availabilities = map { stockState(it.variantInfo.availabilityFields.stock.stockStatus) }.toSet()
                                                    // Picks the first state in enum declaration order
                                                    // that any variant of this colour has, so enum order
                                                    // decides priority; at least one variant always
                                                    // matches the value, so first() finds a state.
                                                    val finalState = Availability.State.entries.first { state -> availabilities.contains(state) }
                                                    Availability(
                                                        state = finalState,
                                                        stockLevel = sumOf { it.variantInfo.availabilityFields.stock.stock.toInt() },
                                                    )
                                                }
                                        else
                                            toAvailability(variant.variantInfo.availabilityFields),
                                    price = toPrice(variant.variantInfo.completePrice)
                                )
                            }
                    }.sortedWith(DimensionValueComparator)
                )
        }
    }

    @Suppress("MagicNumber")
    private fun getRatingDistribution(data: RatingData) =
        with(data) {
            // A double count keeps the percentage division from being an integer division; with no
            // reviews every share is 0.
            val count = reviews.size.toDouble()
            reviews
                .groupingBy { it.rating }
                .eachCount()
                .mapValues { entry ->
                    entry.value to if (count > 0) entry.value / count * 100 else 0.0
                }
        }

    @Suppress("IfThenToElvis")
    fun getReviews(data: RatingData) =
        with(data) {
            val thisRating =
                when (rating.count) {
                    // without a rating count, the rating is computed from the reviews
                    0 -> {
                        if (reviews.isEmpty()) {
                            null
                        } else {
                            Rating(
                                average = reviews.sumOf { it.rating.toDouble() }.div(reviews.size).toFloat(),
                                count = reviews.size,
                                distribution = getRatingDistribution(data),
                            )
                        }
                    }

                    else ->
                        Rating(
                            average = rating.rating.toFloat(),
                            distribution = getRatingDistribution(data),
                            count = rating.count
                        )
                }

            Reviews(
                rating = thisRating,
                entries = reviews.map {
                    Review(
                        rating = it.rating,
                        message = it.text.stripHtml(),
                        headline = it.title.stripHtml(),
                        createdAt = it.createAt,
                        reviewer = it.reviewer?.firstName?.stripHtml(),
                    )
                },
                guidelines = flyouts.reviews ?: ""
            )
        }

    /**
     * Only minimal data is available here, so most fields are filled with empty or neutral values
     * and the title doubles as category.
     */
    internal fun toProduct(product: MinimalProduct) =
        Product(
            id = product.id,
            category = product.title, // no category here
            title = product.title,
            tagline = null,
            promotion = product.parentId.ifBlank { null },
            images = product.imageGallery.images.map { Image(full = it.image, teaser = it.image) },
            colors = emptyList(),
            brand = product.manufacturer?.let { Brand(it.title, imageUrl = null) },
            price = toPrice(product.completePrice),
            sizes = emptyList(),
            promotionTags = emptyList(),
            null,
            availability = Availability.Unknown,
            info = Information("", "", emptyList(), table = Information.AttributesTable(emptyList()), emptyList(), emptyList(), null),
            reviews = Reviews(null, emptyList(), ""),
            null,
            null,
            dimensions = emptyList(),
            variantId = product.sku ?: "",
        )
    }
}
