/*
 * Holds one custom search action: an optional icon, its label and the URL it opens.
 */
package com.ralnenix.blossom.search.api

import com.ralnenix.ogkit.base.util.LabelSource
import com.ralnenix.ogkit.ui.theme.AssetDefinition

data class SearchCustomActionData(
    val icon: AssetDefinition?,
    val text: LabelSource,
    val destinationUrl: String
)
