/*
 * Turns the results of the product detail and review queries into the app's domain models.
 * toProduct is the entry point. It takes price, availability and SKU from the variant whose id
 * matches the product id. It builds the selectable dimensions through getDimensions, an optional
 * three-level size matrix, an information block parsed from HTML with Ksoup, and the reviews
 * through getReviews. getDimensions inserts every variant into a VariantsTree, then for each
 * dimension looks up the options reachable from the values before it and the variant each option
 * leads to. Shop-the-look and series articles go through the MinimalProduct overload, so the
 * detail mapping never calls itself.
 */
package com.ralnenix.appkit.nativeui.api.lascana

import com.ralnenix.appkit.nativeui.api.lascana.VariantsTree.Node
import com.ralnenix.appkit.nativeui.api.lascana.VariantsTree.Node.Root
import com.fleeksoft.ksoup.Ksoup
import com.fleeksoft.ksoup.nodes.Element
import com.fleeksoft.ksoup.nodes.Node as HtmlNode
import com.fleeksoft.ksoup.select.NodeFilter
import com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery
import com.ralnenix.appkit.nativeui.lascana.ProductReviewsQuery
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
import com.ralnenix.appkit.nativeui.model.domain.Link
import com.ralnenix.appkit.nativeui.model.domain.MoreFromTheSeries
import com.ralnenix.appkit.nativeui.model.domain.Price
import com.ralnenix.appkit.nativeui.model.domain.Product
import com.ralnenix.appkit.nativeui.model.domain.ProductReviews
import com.ralnenix.appkit.nativeui.model.domain.Rating
import com.ralnenix.appkit.nativeui.model.domain.Review
import com.ralnenix.appkit.nativeui.model.domain.Reviews
import com.ralnenix.appkit.nativeui.model.domain.ShopTheLook
import com.ralnenix.appkit.nativeui.model.domain.SizeDimensionMatrix
import com.ralnenix.appkit.nativeui.model.domain.VoucherSpec
import com.ralnenix.appkit.nativeui.util.NativeLogger
import kotlin.math.roundToInt

/**
 * The text of an HTML snippet, without its tags.
 */
private fun String.stripHtml(): String = Ksoup.parse(this).text()

/**
 * The URL as the app loads it. No rewrite to another host is known in this tree, so it is kept
 * as the API sends it.
 */
private fun String.onPublicHost(): String = this

/**
 * Has no fields, so one instance can map any number of products and the calls need no particular
 * order.
 */
class ModelMapping {

    /**
     * The constructor parameter value shadows the property. The property keeps the raw text with
     * the label removed from its start and then trimmed. For example, label "Cup" with value "Cup
     * B" gives "B", while "75" under "Größe" stays "75", only trimmed.
     */
    class VariantLabelValue(val label: String, value: String) {
        val value = value.removePrefix(label).trim()
    }

    /**
     * Returns the raw values of the variant whose id equals the product id. When no variant
     * matches, the labels themselves are returned. Each value then equals its own label, so after
     * prefix removal in VariantLabelValue every value becomes empty.
     */
    private fun getVariantValues(product: ProductDetailQuery.Product): List<String> {
        val variant = product.variants.firstOrNull { it.id == product.id }
            ?: return product.variantLabels

        return variant.variantInfo.variantValues
    }

    // We want to fuse non-colour values into one single 'size' value, with the cup value placed last
    private fun fuseNonColors(list: List<VariantLabelValue>, fusedLabel: String?): List<VariantLabelValue> {
        // Colour entries are recognised only by the exact label "Farbe". Cup entries are
        // recognised only by the exact label "Cup".
        val (colors, nonColors) = list.partition { it.label == "Farbe" }
        val (cups, rest) = nonColors.partition { it.label == "Cup" }

        // A null fusedLabel or a single-entry list returns the list unchanged. Otherwise the
        // non-colour values, with cups last, are joined without a separator into one entry under
        // fusedLabel, and the colours follow it. For example, [Farbe: Rot, Größe: 75, Cup: B]
        // fused as "Größe" gives [Größe: "75B", Farbe: "Rot"]. If every entry is a colour, the
        // fused entry still appears with an empty value.
        return fusedLabel
            ?.takeIf { list.size > 1 }
            ?.let {
                listOf(VariantLabelValue(fusedLabel, (rest + cups).joinToString("") { it.value })) + colors
            } ?: list
    }

    /**
     * Maps the numeric stock status onto the domain states. Any code other than 0, 1 or -1 becomes
     * UNKNOWN.
     */
    private fun stockState(stockStatus: Int) =
        when (stockStatus) {
            0 -> Availability.State.IN_STOCK
            1 -> Availability.State.LOW_STOCK
            -1 -> Availability.State.TEMPORARILY_OUT_OF_STOCK
            else -> Availability.State.UNKNOWN
        }

    /**
     * Stock status and quantity come from the stock block. The delivery text and the reminder
     * flyout message are passed through unchanged.
     */
    fun toAvailability(fields: AvailabilityFields) =
        with(fields) {
            Availability(
                state = stockState(stock.stockStatus),
                quantity = stock.stock.toInt(),
                deliveryTime = deliveryInformation,
                message = flyouts.reminder,
            )
        }

    /**
     * Amounts are kept as whole cents: 19.99 * 100 is rounded to 1999 rather than truncated, so a
     * product such as 1998.9999 does not lose a cent. original is null when there is no list
     * price. roundToInt throws for NaN.
     */
    fun toPrice(price : CompletePrice) =
        Price(
            currency = price.price.priceFields.currency.name,
            current = (price.price.priceFields.price * 100).roundToInt(),
            original = price.listPrice?.run { (priceFields.price * 100).roundToInt() }
        )

    /**
     * Builds one Dimension per current label/value pair. Each option in it carries the variant it
     * selects, that variant's price and its availability.
     */
    fun getDimensions(product: ProductDetailQuery.Product, fusedLabel: String?): List<Dimension> {
        val values = getVariantValues(product)

        // The current product's pairs, with labels cut to the number of current values. When there
        // are no values, every label is kept with an empty value, because getOrNull falls back to
        // "".
        val labelValues = product.variantLabels
            .run { if (values.isNotEmpty()) take(values.size) else this }
            .mapIndexed { index, weakType -> VariantLabelValue(weakType, values.getOrNull(index) ?: "") }
            .run { fuseNonColors(this, fusedLabel) }

        // Position of the colour among the unfused raw values. It is read only in the "Farbe"
        // branch below; the coercion from -1 to 0 only matters when no colour label exists.
        val colorIndex = product.variantLabels
            .indexOfFirst { it == "Farbe" }
            .coerceAtLeast(0) // -1 if not found

        // insert all available variants into a tree structure
        val tree = Root().apply {
            // Each variant's values are cleaned and fused exactly like the current product's, so
            // tree paths and lookup keys use the same form. zip stops at the shorter of labels and
            // values.
            product.variants.forEach { variant ->
                val fusableValues = product.variantLabels
                    .run { if (values.isNotEmpty()) take(values.size) else this }
                    .zip(variant.variantInfo.variantValues)
                    .map { (weakType, value) -> VariantLabelValue(weakType, value) }
                    .run { fuseNonColors(this, fusedLabel) }
                    .map { it.value }
                // The inserted path starts with the variant id, followed by its cleaned, fused
                // values.
                insert(listOf(variant.id) + fusableValues)
            }
        }

        // Draw all (possible!) values for each dimension from the tree structure and cross-join with
        // matching variants from each other dimension because the [findVariantIdFor] only
        // takes complete categories
        return labelValues.mapIndexed { index, labelValue ->
            val label = labelValue.label
            // The values chosen for all earlier dimensions form the prefix handed to
            // findDimensionValuesFor. If the returned node has children, their keys are this
            // dimension's options; any other node yields no options.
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
                name = label,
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
                                    // Only the first character changes; the rest of the value is
                                    // kept as is. "schwarz" becomes "Schwarz", and a value
                                    // starting with an upper-case letter or a digit stays
                                    // unchanged.
                                    val firstChar = value[0]
                                    val newText = if (firstChar.isLowerCase()) {
                                        // When the upper-case form is longer than one character,
                                        // its first character is kept and the rest is lowered. 'ß'
                                        // upper-cases to "SS" and so becomes "Ss", while 'ŉ' keeps
                                        // its whole upper-case form. A single-character result
                                        // uses the title-case form of the original character
                                        // instead.
                                        firstChar.uppercase().run {
                                            if (length > 1)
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

                                // Only colour options get a thumbnail: the positioned picture if
                                // present, otherwise the gallery thumbnail.
                                Dimension.Value(
                                    text = capitalizedValue,
                                    productId = variant.id,
                                    thumbnailUrl = variant.variantInfo.let { variantInfo ->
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
                                                    // Requires at least one variant whose raw value at
                                                    // colorIndex equals the option. With none, the set
                                                    // is empty and first throws NoSuchElementException.
                                                    // The summed quantity covers the same filtered
                                                    // variants.
                                                    val availabilities = map { stockState(it.variantInfo.availabilityFields.stock.stockStatus) }.toSet()
                                                    val finalState = Availability.State.entries.first { state -> availabilities.contains(state) }
                                                    Availability(
                                                        state = finalState,
                                                        quantity = sumOf { it.variantInfo.availabilityFields.stock.stock.toInt() },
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

    /**
     * Maps each star value that occurs to a pair of its count and its share in percent. Ratings 5,
     * 5, 4, 3 give 5 → (2, 50.0), 4 → (1, 25.0), 3 → (1, 25.0). Ratings that never occur get no
     * key.
     */
    @Suppress("MagicNumber")
    private fun getRatingDistribution(data: RatingData) =
        with(data) {
            // A Double count keeps the division fractional; with Int, 1 / 4 would give 0.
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
            // The server's count and average are used when the count is non-zero. The distribution
            // is always computed from the loaded reviews only, so its counts can add up to less
            // than that count.
            val thisRating =
                when (rating.count) {
                    // without a rating count, the rating is computed from the reviews
                    0 -> {
                        // With no server count and no reviews there is no rating at all, not a
                        // zero rating.
                        if (reviews.isEmpty()) {
                            null
                        } else {
                            // Plain mean of the loaded reviews, e.g. ratings 5 and 4 give 4.5.
                            Rating(
                                averageRating = reviews.sumOf { it.rating.toDouble() }.div(reviews.size).toFloat(),
                                count = reviews.size,
                                ratingDistribution = getRatingDistribution(data),
                            )
                        }
                    }

                    else ->
                        Rating(
                            averageRating = rating.rating.toFloat(),
                            ratingDistribution = getRatingDistribution(data),
                            count = rating.count
                        )
                }

            // guidelines falls back to an empty string when the reviews flyout is missing.
            Reviews(
                rating = thisRating,
                reviews = reviews.map {
                    // Review text, title and reviewer first name are reduced to plain text. The
                    // creation timestamp is passed through unchanged.
                    Review(
                        rating = it.rating,
                        text = it.text.stripHtml(),
                        title = it.title.stripHtml(),
                        dateTime = it.createAt,
                        reviewerName = it.reviewer?.firstName?.stripHtml(),
                    )
                },
                guidelines = flyouts.reviews ?: ""
            )
        }

    /**
     * The full product of the detail query. A non-null [coupon] replaces the product id before
     * anything else reads it, so the variant lookups below match against the replacement id.
     */
    fun toProduct(product: ProductDetailQuery.Product, coupon: String?): Product {
        // copy keeps the variants as they are, so only the lookups keyed by productId see the
        // replacement id.
        val requested = coupon?.let { id -> product.copy(id = id) } ?: product
        val variantsCount = requested.variants.size
        val productId = requested.id
        NativeLogger.d("Received product $productId has $variantsCount variants.")

        // The product name comes from the attribute titled "Produkt-Name" in the group
        // "Artikelbezeichnung". When present it is appended in quotes, e.g. title Bra with name X
        // becomes Bra "X".
        val name = requested.nonDetailPageAttributes
            .firstOrNull { it.attribute.title == "Produkt-Name" && it.attribute.groupName == "Artikelbezeichnung" }?.value
        val title = if (name == null) requested.title else "${requested.title} \"$name\""
        val productUrl = requested.seo.url?.onPublicHost()
        // Holds the parentId text itself, or null when it is blank.
        val isBundleVariant = requested.parentId.takeIf(String::isNotBlank)
        val images = requested.imageGallery.images.map { Image(it.image.onPublicHost(), it.icon.onPublicHost()) }
        // Flags are ordered by their priority; the product keeps their types.
        val flags = requested.flags.sortedWith(compareBy(DimensionValueNameComparator()) { it.priority }).map { it.type }
        val brand = requested.manufacturer?.let { Brand(it.title.stripHtml(), it.shortdesc.stripHtml()) }
        // Price, availability and SKU below all prefer the variant whose id equals productId and
        // fall back to the product's own fields.
        val priceEnhancements = requested.variants.firstOrNull { it.id == productId }?.variantInfo?.completePrice ?: requested.completePrice
        val price = toPrice(priceEnhancements)
        // The same variants are mapped twice: once with non-colour values fused under "Größe", and
        // once with each label kept as its own dimension. These fill the fused and individual
        // dimension slots of the product.
        val sizeDimensions = getDimensions(requested, "Größe")
        val colorDimensions = getDimensions(requested, null)
        val sizeGuideValues = requested.variantValues
        // A matrix is built only when the product has size-guide values and exactly three labels
        // remain after cutting them to that count. Every other case gives null.
        val dimensionMatrix = if (sizeGuideValues.isEmpty()) {
            null
        } else {
            val variantLabels = requested.variantLabels.take(sizeGuideValues.size)
            if (variantLabels.size != 3) {
                null
            } else {
                // Only variants whose raw first value equals the first size-guide value are used.
                // Their values are then cleaned like VariantLabelValue does, e.g. ["Farbe Rot",
                // "Größe 75", "Cup B"] becomes ["Rot", "75", "B"], giving row "75" and cell "B".
                // Each variant needs at least three values, or indexing [1] and [2] throws.
                val variants = requested.variants
                    .filter { it.variantInfo.variantValues[0] == sizeGuideValues[0] }
                    .map { variant ->
                        val variantValues = variantLabels.zip(variant.variantInfo.variantValues)
                            .map { (label, value) -> value.removePrefix(label).trim() }
                        variant.copy(variantInfo = variant.variantInfo.copy(variantValues = variantValues))
                    }
                    .groupBy { it.variantInfo.variantValues[1] }

                // Rows are keyed by the second cleaned value and sorted by that value. Cells
                // inside a row are keyed by the third value and sorted with the dimension
                // value order.
                SizeDimensionMatrix(
                    variantLabels[1],
                    variants.map { (variantValue, variants) ->
                        SizeDimensionMatrix.Entry(
                            variantValue,
                            Dimension(
                                variantLabels[2],
                                Dimension.DimensionType.DEFAULT,
                                variants
                                    .map { variant ->
                                        Dimension.Value(
                                            variant.variantInfo.variantValues[2],
                                            variant.id,
                                            null,
                                            toAvailability(variant.variantInfo.availabilityFields),
                                            toPrice(variant.variantInfo.completePrice),
                                        )
                                    }
                                    .sortedWith(DimensionValueComparator),
                            )
                        )
                    }.sortedWith(compareBy(DimensionValueNameComparator()) { it.value }),
                )
            }
        }
        // Same variant-first lookup as for the price.
        val availability = toAvailability(
            requested.variants.firstOrNull { it.id == productId }?.variantInfo?.availabilityFields ?: requested.availabilityFields
        )

        // The text of the "Technical Artnum" attribute, matched without regard to case, up to its
        // first underscore: "12345_01" gives "12345". A value without an underscore is kept whole,
        // and a missing attribute gives "".
        val technicalArtnumPrefix = requested.nonDetailPageAttributes
            .find { it.attribute.title.equals("Technical Artnum", ignoreCase = true) }
            ?.value
            ?.run { substringBefore("_") }
            ?: ""

        // The short description without its links to PDF files
        val document = Ksoup.parse(requested.shortDescription)
        // The filter removes nodes from the tree it walks, so it runs on a copy. The PDF links
        // stay in document for the downloads below.
        val cleaned = document.clone()
        cleaned.filter(object : NodeFilter {
            override fun head(node: HtmlNode, depth: Int): NodeFilter.FilterResult {
                val element = node as? Element
                // Matches only <a> elements whose href contains ".pdf" anywhere, in any case, such
                // as "x.PDF?dl=1". Removing the element also removes its link text from the
                // description.
                return if (element != null && element.tagName() == "a" && element.attr("href").contains(".pdf", ignoreCase = true)) {
                    NodeFilter.FilterResult.REMOVE
                } else {
                    NodeFilter.FilterResult.CONTINUE
                }
            }
        })
        val ogImportantInformation = cleaned.text()

        // Selling points are ordered by their title. Only their values are kept.
        val usp = requested.nonDetailPageAttributes
            .filter { it.attribute.title.startsWith("Selling Point", ignoreCase = true) }
            .sortedWith(compareBy(DimensionValueNameComparator()) { it.attribute.title })
            .map { it.value }
        // Sections follow the first appearance of each group name, and entries within a section
        // follow the first appearance of each title. All values sharing a title are collected into
        // one entry. Titles and values are stripped of HTML; group names are not.
        val attributeTable = requested.detailPageAttributes
            .groupBy { it.attribute.groupName }
            .map { (category, attributes) ->
                Information.AttributesTable.Section(
                    ArrayList(attributes.groupBy { it.attribute.title }
                        .map { (title, attributes) ->
                            Information.AttributesTable.Section.Entry(
                                ArrayList(attributes.map { it.value.stripHtml() }),
                                title.stripHtml(),
                            )
                        }),
                    category,
                )
            }
            .run { Information.AttributesTable(this) }
        // The address is formatted as "street\npostal code city, country code". Blank email, phone
        // or URL become null. Without distributing-company data the list is empty.
        val distributingCompanies = requested.distributingCompany
            ?.companies
            ?.map { company ->
                Information.DistributingCompany(
                    company.companyName.stripHtml(),
                    "${company.street.stripHtml()}\n${company.postalCode} ${company.city.stripHtml()}, ${company.countryCode}",
                    company.email.takeIf(String::isNotBlank),
                    company.phone.takeIf(String::isNotBlank),
                    company.url.takeIf(String::isNotBlank),
                )
            }
            ?: emptyList()

        // Links to PDF files in the original short description become downloads
        val downloads = document.select("[href*=.pdf]")
            .mapNotNull { element ->
                element.text().takeIf(String::isNotBlank)?.let { text ->
                    element.attr("href").takeIf(String::isNotBlank)?.let { href -> Link(text, href) }
                }
            }

        // Arguments in order: article number prefix, short description without PDF links, selling
        // points, attribute table, distributing companies, downloads, and article standards.
        val information = Information(
            technicalArtnumPrefix,
            ogImportantInformation,
            usp,
            attributeTable,
            distributingCompanies,
            downloads,
            // The sustainability seals ("Nachhaltigkeitssiegel") have no seal type in this
            // tree, so no article standards are mapped.
            null,
        )
        val reviews = getReviews(requested.ratingData)
        // Falls back from the matching variant's SKU to the product's SKU, then to an empty
        // string.
        val sku = requested.variants
            .firstOrNull { it.id == productId }
            ?.variantInfo
            ?.sku
            ?: requested.sku
            ?: ""

        // Shop-the-look and series articles carry only minimal data, so they get empty dimensions,
        // neutral availability and no reviews. A VoucherSpec is attached only for one fixed parent
        // id.
        return Product(
            requested.id,
            title,
            requested.title,
            productUrl,
            isBundleVariant,
            images,
            flags,
            brand,
            price,
            sizeDimensions,
            colorDimensions,
            dimensionMatrix,
            availability,
            information,
            reviews,
            requested.shopTheLook
                ?.let { shopTheLook ->
                    ShopTheLook(
                        Image(shopTheLook.mainImagePath.onPublicHost(), null),
                        ArrayList(shopTheLook.articles.map { toProduct(it.minimalProduct) })
                    )
                },
            requested.moreFromSeries?.let { series ->
                MoreFromTheSeries(ArrayList(series.articles.map { toProduct(it.article.minimalProduct) }))
            },
            requested.flyouts.sizeGuide,
            requested.paybackPoints.toInt(),
            sku,
            if (requested.parentId == "100634143") VoucherSpec() else null,
            requested.breadcrumb,
        )
    }

    /**
     * Only minimal data is available here, so most fields are filled with empty or neutral values
     * and the title doubles as short title.
     */
    internal fun toProduct(product: MinimalProduct) =
        Product(
            id = product.id,
            title = product.title,
            shortTitle = product.title,
            webShopUrl = null,
            parentId = product.parentId.ifBlank { null },
            images = product.imageGallery.images.map { Image(url = it.image, thumbnailUrl = it.image) },
            flags = emptyList(),
            brand = product.manufacturer?.let { Brand(it.title, description = null) },
            price = toPrice(product.completePrice),
            fusedDimensions = emptyList(),
            individualDimensions = emptyList(),
            sizeMatrix = null,
            availability = Availability.Unknown,
            information = Information("", "", emptyList<String>(), attributesTable = Information.AttributesTable(emptyList()), emptyList(), emptyList<Link>(), null),
            reviews = Reviews(null, emptyList(), ""),
            shopTheLook = null,
            moreFromTheSeries = null,
            sizeAdvisorUrl = null,
            paybackPoints = null,
            sku = product.sku ?: "",
            voucherSpec = null,
            breadcrumbs = emptyList(),
        )

    /**
     * The reviews screen's data: the product's id, title and brand with its mapped reviews.
     */
    fun toReviews(data: ProductReviewsQuery.Data) =
        with(data.product) {
            // brandName is null when the product has no manufacturer. The reviews go through the
            // same mapping as on the detail page.
            ProductReviews(
                id = id,
                title = title,
                brandName = manufacturer?.title,
                reviews = getReviews(ratingData),
            )
        }
}
