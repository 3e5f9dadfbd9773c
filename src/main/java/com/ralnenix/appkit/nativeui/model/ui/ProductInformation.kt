/*
 * Models a product-detail component that holds a loading state and a fixed config. Its nested data
 * classes give the shape of its content: a required description and attribute details, plus
 * optional brand, important information and article standards.
 */
package com.ralnenix.appkit.nativeui.model.ui

import com.ralnenix.appkit.nativeui.model.domain.ArticleStandards
import com.ralnenix.appkit.nativeui.model.domain.Information
import com.ralnenix.appkit.nativeui.model.ui.LoadingComponent.State
import kotlinx.serialization.Serializable

data class ProductInformation(
    override val state: State,
) : ProductDetailComponent {
    /**
     * Serializable singleton with no fields, so every ProductInformation shares one identical
     * config.
     */
    @Serializable
    data object Config : ProductDetailComponentConfig

    data class Content(
        val description: Description,
        val details: Details,
        val brand: Brand?,
        val importantInformation: ImportantInformation?,
        val articleStandards: ArticleStandards?,
    )

    data class Description(
        val articleNumber: String,
        val bulletPoints: List<String>,
        val text: String,
        val documents: List<Any>,
    )

    data class Details(
        val attributesTable: Information.AttributesTable,
    )

    data class Brand(
        val name: String,
        val description: String?,
    )

    data class ImportantInformation(
        val distributingCompanies: List<DistributingCompany>,
    ) {
        data class DistributingCompany(
            val name: String,
            val data: String,
        )
    }

    /**
     * Always the shared Config object, not a constructor parameter, unlike the config in
     * ProductPrice.
     */
    override val config: ProductDetailComponentConfig = Config
}
