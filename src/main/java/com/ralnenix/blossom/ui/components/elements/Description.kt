/*
 * Holds headline and subheadline text, each with an optional test tag.
 */
package com.ralnenix.blossom.ui.components.elements

data class Description(
    val headline: String,
    val subHeadline: String,
    val testTagHeadline: String? = null,
    val testTagSubHeadline: String? = null
)
