/*
 * Describes a serializable shortcut as a label, an icon and a target URL.
 */
package com.ralnenix.blossom.search.repository.data.shortcuts

import com.ralnenix.blossom.ui.ImageSource
import com.ralnenix.ogkit.base.util.LabelSource
import kotlinx.serialization.Serializable

@Serializable
data class Shortcut(
    val label: LabelSource,
    val icon: ImageSource,
    val url: String
)
