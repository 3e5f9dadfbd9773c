/*
 * A composition local carries the current CatalogScope, and reading it with no provider throws.
 */
@file:JvmName("CatalogScopeKt")

package com.ralnenix.ogkit.ui.catalog

import androidx.compose.runtime.staticCompositionLocalOf

val LocalCatalogScope = staticCompositionLocalOf<CatalogScope> { error("No CatalogScope provided") }
