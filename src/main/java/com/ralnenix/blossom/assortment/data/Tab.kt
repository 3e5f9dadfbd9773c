/*
 * Serializable tab holding a label source, an optional teaser image entry, text child entries and
 * a flag.
 */
package com.ralnenix.blossom.assortment.data

import com.ralnenix.ogkit.base.util.LabelSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The flag's serialized key is default.
 */
@Serializable
data class Tab(
    val labelSource: LabelSource,
    val teaser: UIAssortmentEntry.Image?,
    val children: List<UIAssortmentEntry.Text>,
    @SerialName("default") val default: Boolean
)
