/*
 * Models the color choice component: Content gives the current colorName and one ColorLink per
 * color, each with its productId, optional thumbnail, availability and selected flag.
 */
package com.ralnenix.appkit.nativeui.model.ui

import com.ralnenix.appkit.nativeui.model.domain.Availability
import kotlinx.serialization.Serializable

data class ProductColorDimension<out LinkType : LoadingComponent.State>(
  override val state: LinkType,
) : ProductDetailComponent {
  override val config: Config = Config

  data class Content(
    val colorName: String,
    val colors: List<ColorLink>,
  )

  data class ColorLink(
    val colorName: String,
    val productId: String,
    val preview: Preview.Thumbnail?,
    val availability: Availability,
    val isSelected: Boolean,
  ) {
    /**
     * Thumbnail is the only Preview subtype, and preview is typed as Thumbnail? directly.
     */
    sealed class Preview {
      data class Thumbnail(val url: String) : Preview()
    }
  }

  @Serializable
  data object Config : ProductDetailComponentConfig
}
