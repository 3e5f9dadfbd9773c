package com.ralnenix.blossom.salutation

import com.ralnenix.blossom.salutation.model.SalutationData

/**
 * Creates the salutation data.
 */
interface Salutation {

    /**
     * Create [SalutationData] for the given [url]. If no data can be created it may return null.
     */
    fun createSalutationFor(url: String?): SalutationData?
}
