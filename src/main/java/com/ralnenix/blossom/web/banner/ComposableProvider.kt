/*
 * Subclasses draw banner content in Content; getComposable wraps that call in a lambda run on a
 * CatalogScope receiver.
 */
package com.ralnenix.blossom.web.banner

import androidx.compose.runtime.Composable

import com.ralnenix.ogkit.ui.catalog.CatalogScope

public abstract class ComposableProvider {
    @Composable
    public abstract fun CatalogScope.Content()

    @Composable
    public fun getComposable(): @Composable (CatalogScope.() -> Unit) = { Content() }
}
