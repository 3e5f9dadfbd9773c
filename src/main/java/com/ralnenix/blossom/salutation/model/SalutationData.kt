package com.ralnenix.blossom.salutation.model

/**
 * Salutation text and the optional range of its link.
 * */
data class SalutationData(
    val salutation: String?, val linkRange: IntRange? = null
)
