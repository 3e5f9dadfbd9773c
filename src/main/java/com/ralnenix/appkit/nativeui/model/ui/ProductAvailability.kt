/*
 * Models the product availability component: a loading state plus the singleton Config, with
 * Content carrying the loaded Availability.
 */
package com.ralnenix.appkit.nativeui.model.ui

import com.ralnenix.appkit.nativeui.model.domain.Availability
import kotlinx.serialization.Serializable

data class ProductAvailability<out LinkType : LoadingComponent.State>(
  override val state: LinkType,
) : ProductDetailComponent {
  /**
   * Declared in the body rather than the constructor, so config is left out of equals, hashCode
   * and copy.
   */
  override val config: Config = Config

  @Serializable
  data object Config : ProductDetailComponentConfig

  data class Content(
    val availability: Availability,
  )
}
