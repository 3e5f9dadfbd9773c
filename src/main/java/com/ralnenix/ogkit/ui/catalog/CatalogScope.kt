/*
 * Each registration gets its own scope, so retrieving through it renders the next older
 * registration for the same spec key.
 */
package com.ralnenix.ogkit.ui.catalog

import androidx.compose.runtime.Composable

class CatalogScope(val catalog: MutableElementCatalog) {

    @Composable
    fun retrieve(spec: ComposableSpec, id: String? = null) {
        catalog.retrieve(this, spec, id)
    }

    override fun toString(): String =
        "${CatalogScope::class.simpleName}(${listOfNotNull(null, hashCode()).joinToString(", ")})"

}
