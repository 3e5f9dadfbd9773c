/*
 * Holds one fixed sample of each product page content model, plus an added-product sample, all
 * built once when the object is first accessed. A few shared values (price, rating, availability,
 * the color names and one recommended product) are reused across samples, so the same price or
 * stock state appears wherever a model embeds one. The samples also agree with each other: the
 * color and size selected in addedProduct match the entries marked selected in
 * productColorDimension and productDimensions. Text fields use a repeated letter of fixed length,
 * which gives predictable content lengths.
 */
package com.ralnenix.appkit.nativeui.creator

import com.ralnenix.appkit.nativeui.model.domain.Availability
import com.ralnenix.appkit.nativeui.model.domain.Image
import com.ralnenix.appkit.nativeui.model.domain.Information
import com.ralnenix.appkit.nativeui.model.domain.Price
import com.ralnenix.appkit.nativeui.model.domain.Rating
import com.ralnenix.appkit.nativeui.model.domain.Review
import com.ralnenix.appkit.nativeui.model.ui.AddedProduct
import com.ralnenix.appkit.nativeui.model.ui.ProductAvailability
import com.ralnenix.appkit.nativeui.model.ui.ProductColorDimension
import com.ralnenix.appkit.nativeui.model.ui.ProductDimensions
import com.ralnenix.appkit.nativeui.model.ui.ProductGallery
import com.ralnenix.appkit.nativeui.model.ui.ProductHeader
import com.ralnenix.appkit.nativeui.model.ui.ProductInformation
import com.ralnenix.appkit.nativeui.model.ui.ProductPrice
import com.ralnenix.appkit.nativeui.model.ui.ProductRating
import com.ralnenix.appkit.nativeui.model.ui.ProductRecommendations
import com.ralnenix.appkit.nativeui.model.ui.ProductReviews

internal object Placeholders {
    /**
     * Shared by productPrice, the size variant, recommendedProduct and addedProduct, so each of
     * them carries the same price.
     */
    val price = Price("EUR", 1_000, null)

    /**
     * Shared by productRating and productReviews, so both report the same rating.
     */
    val rating = Rating(4.5f, 100, emptyMap())

    /**
     * Order matters: the first name is the one marked selected in productColorDimension and the
     * color used in addedProduct, and because all names are distinct, exactly one color link ends
     * up selected.
     */
    val colorNames = listOf(
        "lavender",
        "blue",
        "green",
        "red",
        "yellow",
        "black",
        "white",
    )

    /**
     * One stock state shared by every color link, the size variant and productAvailability; it
     * must stay declared above them, because the object initializes its properties top to bottom
     * and a property declared earlier would read null here.
     */
    val availability = Availability(
        Availability.State.IN_STOCK,
        100,
        "A".repeat(20),
        null,
    )

    val productHeader = ProductHeader.Content(
        title = "Product title",
        brandName = "LASCANA",
        sharingData = null,
        isWishlisted = false,
        productIdForWishlisting = "123456",
        productId = "123456",
    )

    val productGallery = ProductGallery.Content(
        images = List(5) { Image("", "") },
        flags = emptyList(),
        isWishlisted = false,
        productIdForWishlisting = "123456",
    )

    /**
     * Builds seven links, one per color name, and only the first link, lavender, has isSelected
     * set, which matches colorName.
     */
    val productColorDimension = ProductColorDimension.Content(
        colorName = colorNames.first(),
        colors = colorNames.map { colorName ->
            ProductColorDimension.ColorLink(
                colorName = colorName,
                productId = "123456",
                preview = ProductColorDimension.ColorLink.Preview.Thumbnail(""),
                availability = availability,
                isSelected = colorName == colorNames.first(),
            )
        }
    )

    val productRating = ProductRating.Content(rating = rating, allReviewsUrl = "")

    val productPrice = ProductPrice.Content(price = price)

    val productAvailability = ProductAvailability.Content(availability = availability)

    /**
     * Holds a single dimension with one variant, S, which is already selected.
     */
    val productDimensions = ProductDimensions.FlatDimension(
        dimension = ProductDimensions.ProductDimension(
            name = "Größe",
            variants = listOf(
                ProductDimensions.ProductDimension.VariantLink(
                    name = "S",
                    productId = "123456",
                    availability = availability,
                    price = price,
                    isSelected = true,
                ),
            ),
        ),
        isWishlisted = false,
        productIdForWishlisting = "123456",
        sizeAdvisorUrl = null,
    )

    /**
     * The company data is three 20-character lines joined by two newlines, 62 characters in all.
     */
    val productInformation = ProductInformation.Content(
        description = ProductInformation.Description(
            articleNumber = "123456",
            bulletPoints = emptyList(),
            text = "",
            documents = emptyList(),
        ),
        details = ProductInformation.Details(
            attributesTable = Information.AttributesTable(emptyList()),
        ),
        brand = ProductInformation.Brand("LASCANA", null),
        importantInformation =  ProductInformation.ImportantInformation(
            distributingCompanies = listOf(
                ProductInformation.ImportantInformation.DistributingCompany(
                    name = "A".repeat(10),
                    data = List(3) { "A".repeat(20) }.joinToString(separator = "\n")
                ),
            ),
        ),
        articleStandards = null,
    )

    /**
     * Two reviews, each with a 200-character body, show long text, while totalCount stays 100 to
     * match rating.
     */
    val productReviews = ProductReviews.Content.Reviews(
        totalCount = 100,
        rating = rating,
        reviews = List(2) { Review(5, "A".repeat(200), null, null, null) },
        allReviewsUrl = ""
    )

    val recommendedProduct = ProductRecommendations.RecommendedProduct(
        productId = "123456",
        secondaryId = "789012",
        brandName = "LASCANA",
        title = "Product title",
        price = price,
        image = Image("", ""),
        isWishlisted = false,
        productIdForWishlisting = "123456"
    )

    /**
     * List(6) holds the same recommendedProduct instance six times, so every entry is equal,
     * productId included.
     */
    val productRecommendations = ProductRecommendations.Content(
        products = List(6) { recommendedProduct },
        trackingId = "",
    )

    /**
     * This is a copy of productRecommendations with only image set, so both share the same
     * six products and tracking id.
     */
    val shopTheLookRecommendations = productRecommendations.copy(
        image = Image("", null)
    )

    /**
     * The selected values repeat the first color name and the S variant that are selected in the
     * samples above.
     */
    val addedProduct = AddedProduct.Content(
        productId = "123456",
        brandName = "LASCANA",
        title = "Product title",
        selectedDimensionValues = listOf(
            AddedProduct.Content.SelectedDimensionValue(
                dimensionName = "Farbe",
                value = colorNames.first()
            ),
            AddedProduct.Content.SelectedDimensionValue(
                dimensionName = "Größe",
                value = "S"
            )
        ),
        price = price,
        image = Image("", "")
    )
}
