package com.ralnenix.blossom.productdetail.ui

import com.ralnenix.ogkit.ui.theme.AssetDefinition

/**
 * The data the Product Detail Screen needs to render an article standards seal.
 *
 * @property category of the seal/product.
 * @property title of the article standard.
 * @property detail of the article standard.
 * @property icon of the article standard.
 */
data class ArticleStandardsSealUIData(
    val category: ArticleStandardsCategoryUIData,
    val title: String,
    val detail: String,
    val icon: AssetDefinition,
)
