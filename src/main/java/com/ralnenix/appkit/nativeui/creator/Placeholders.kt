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

/**
 * Fixed sample values for the product screen components. Several entries reuse the same price,
 * rating, availability and colour list, so changing one of those vals changes every component
 * built from it.
 */
internal object Placeholders {
    /**
     * Price in EUR with an amount of 1_000; the third argument is left null here.
     */
    val price = Price("EUR", 1_000, null)

    val rating = Rating(4.5f, 100, emptyMap())

    /**
     * The first entry is the selected colour in productColorDimension and the colour value in
     * addedProduct, so reordering this list changes both.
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
     * The "A".repeat(20) text gives a 20-character string, so the placeholder keeps a realistic
     * length without real content.
     */
    val availability = Availability(
        Availability.State.IN_STOCK,
        100,
        "A".repeat(20),
        null,
    )

    val productHeader = ProductHeader.Content(
        title = "Product title",
        brand = "LASCANA",
        supplierItemNumberLabel = null,
        hasIntelligentSearchItemNumber = false,
        intelligentSearchItemNumberValue = "123456",
        supplierItemNumberValue = "123456",
    )

    /**
     * Five images with empty strings give the gallery its item count without pointing at any real
     * image.
     */
    val productGallery = ProductGallery.Content(
        identifier = "123456",
        imageUrls = List(5) { Image("", "") },
        images = emptyList(),
        isTwoColumns = false,
    )

    /**
     * Exactly one colour link is selected, the one whose identifier equals colorNames.first().
     */
    val productColorDimension = ProductColorDimension.Content(
        selectedColorName = colorNames.first(),
        availableColorLinks = colorNames.map { colorName ->
            ProductColorDimension.ColorLink(
                identifier = colorName,
                vppcId = "123456",
                preview = ProductColorDimension.ColorLink.Preview.Thumbnail(""),
                availability = availability,
                isSelected = colorName == colorNames.first(),
            )
        }
    )

    val productRating = ProductRating.Content(rating = rating, label = "")

    val productPrice = ProductPrice.Content(price = price)

    val productAvailability = ProductAvailability.Content(availability = availability)

    val productDimensions = ProductDimensions.FlatDimension(
        topLevelDimension = ProductDimensions.ProductDimension(
            label = "Größe",
            availableVariantLinks = listOf(
                ProductDimensions.ProductDimension.VariantLink(
                    identifier = "S",
                    vppcId = "123456",
                    availability = availability,
                    price = price,
                    isSelected = true,
                ),
            ),
        ),
        hasAvailabilityNotification = false,
        vppcId = "123456",
        vppcIdLabelText = "",
    )

    val productInformation = ProductInformation.Content(
        description = ProductInformation.Description(
            prenoteText = "123456",
            text = "",
            bulletPoints = emptyList(),
            postnoteLines = emptyList(),
        ),
        details = ProductInformation.Details(
            productDetails = Information.AttributesTable(emptyList()),
        ),
        brand = ProductInformation.Brand("LASCANA", null),
        importantInformation =  ProductInformation.ImportantInformation(
            distributingCompanies = listOf(
                ProductInformation.ImportantInformation.DistributingCompany(
                    headline = "A".repeat(10),
                    cards = List(3) { "A".repeat(20) }.joinToString(separator = "\n")
                ),
            ),
        ),
        materialsAndCare = null,
    )

    /**
     * Two reviews, each with a 200-character body, show long text, while totalNumber stays 100 to
     * match rating.
     */
    val productReviews = ProductReviews.Content.Reviews(
        totalNumber = 100,
        rating = rating,
        reviews = List(2) { Review(5, "A".repeat(200), null, null, null) },
        vppcId = ""
    )

    val recommendedProduct = ProductRecommendations.RecommendedProduct(
        idSearch = "123456",
        masterId = "789012",
        brand = "LASCANA",
        title = "Product title",
        price = price,
        image = Image("", ""),
        isAvailableInStore = false,
        vppcId = "123456"
    )

    /**
     * The same recommendedProduct instance is repeated six times.
     */
    val productRecommendations = ProductRecommendations.Content(
        recommendedProducts = List(6) { recommendedProduct },
        text = "",
    )

    /**
     * This is a copy of productRecommendations with only teaserImage set, so both share the same
     * six products and text.
     */
    val shopTheLookRecommendations = productRecommendations.copy(
        teaserImage = Image("", null)
    )

    val addedProduct = AddedProduct.Content(
        vppcId = "123456",
        brand = "LASCANA",
        title = "Product title",
        selectedDimensionValues = listOf(
            AddedProduct.Content.SelectedDimensionValue(
                dimensionLabel = "Farbe",
                valueLabel = colorNames.first()
            ),
            AddedProduct.Content.SelectedDimensionValue(
                dimensionLabel = "Größe",
                valueLabel = "S"
            )
        ),
        price = price,
        image = Image("", "")
    )
}
