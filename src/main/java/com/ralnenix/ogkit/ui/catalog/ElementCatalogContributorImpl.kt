/*
 * Holds a catalog-filling block; the catalog runs contributors by ascending priority, so higher
 * priorities register later and win.
 */
package com.ralnenix.ogkit.ui.catalog

abstract class ElementCatalogContributorImpl(
    val priority: Int,
    private val block: MutableElementCatalog.() -> Unit
) {

    constructor(block: MutableElementCatalog.() -> Unit) : this(0, block)

    fun contributeInto(mutableElementCatalog: MutableElementCatalog) {
        block(mutableElementCatalog)
    }

}
