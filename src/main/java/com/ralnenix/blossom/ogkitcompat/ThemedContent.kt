package com.ralnenix.blossom.ogkitcompat

import androidx.compose.runtime.Composable

/** [@Composable][Composable] root content that wraps [CatalogProvidedContent] in the
 * theme of [MainActivity.composeThemeProvider]. */
class ThemedContent(private val activity: MainActivity) : @Composable () -> Unit {

  @Composable
  override fun invoke() {
    // The catalog content is built anew on each call and passed as theme content, so it always
    // renders inside that theme.
    activity.composeThemeProvider.ComposeTheme(content = CatalogProvidedContent(activity))
  }
}
