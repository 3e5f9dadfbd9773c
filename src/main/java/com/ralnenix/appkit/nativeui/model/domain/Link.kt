package com.ralnenix.appkit.nativeui.model.domain

/**
 * A document link of a product's information (e.g. a PDF download), written from its callers:
 * the link text and its address.
 */
data class Link(
    val text: String,
    val url: String,
)
