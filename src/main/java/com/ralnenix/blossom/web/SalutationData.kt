/*
 * Holds salutation text, a link, an optional link character range and a navigation callback.
 */
package com.ralnenix.blossom.web

data class SalutationData(
    val salutation: String?,
    val salutationLink: String,
    val linkRange: IntRange? = null,
    val salutationNavigation: ((String) -> Unit)? = null,
)
