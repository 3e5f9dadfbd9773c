package com.ralnenix.blossom.ogkitcompat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember

import com.ralnenix.ogkit.ui.catalog.CatalogScope
import com.ralnenix.ogkit.ui.catalog.LocalCatalogScope
import com.ralnenix.ogkit.ui.catalog.MutableElementCatalog

import org.koin.android.ext.android.getKoinScope

/**
 * [@Composable][Composable] content delegate function that configures the system bars
 * and provides a [CatalogScope] to [BottomSheetHostContent].
 */
class CatalogProvidedContent(private val activity: MainActivity) : @Composable () -> Unit {

  @Composable
  override fun invoke() {
    // System bars are configured on every composition of this content, before the catalog is
    // resolved.
    with(receiver = activity) { ConfigureSystemBars() }
    val catalog = activity.getKoinScope().get<MutableElementCatalog>()
    // Remembered without a key, so the first catalog resolved is kept; a different catalog
    // returned later is never picked up.
    val scope = remember { CatalogScope(catalog) }
    CompositionLocalProvider(LocalCatalogScope provides scope) { BottomSheetHostContent(activity).invoke() }
  }
}
