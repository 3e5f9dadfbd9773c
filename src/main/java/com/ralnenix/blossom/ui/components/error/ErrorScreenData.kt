/*
 * Bundles an image, a description and button text into one immutable value compared by content.
 */
package com.ralnenix.blossom.ui.components.error

import com.ralnenix.blossom.ui.components.elements.Description
import com.ralnenix.blossom.ui.components.elements.ImageData

public data class ErrorScreenData(
    val imageData: ImageData,
    val description: Description,
    val buttonText: String,
)
