/*
 * Holds the title, detail text, and small and large icons for one standards category.
 */
package com.ralnenix.blossom.productdetail.ui

import com.ralnenix.ogkit.ui.theme.AssetDefinition

data class ArticleStandardsCategoryUIData(
    val title: String,
    val detail: String,
    val smallIcon: AssetDefinition,
    val largeIcon: AssetDefinition,
)
