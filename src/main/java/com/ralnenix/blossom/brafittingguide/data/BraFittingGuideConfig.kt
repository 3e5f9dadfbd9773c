/*
 * Serializable guide configuration listing the available cup sizes, underbust sizes and bra
 * categories.
 */
package com.ralnenix.blossom.brafittingguide.data

import com.ralnenix.blossom.brafittingguide.entities.BraCategory
import kotlinx.serialization.Serializable

@Serializable
class BraFittingGuideConfig(
    val cupSizes: List<String>,
    val underbustSizes: List<String>,
    val categories: List<BraCategory>
)
