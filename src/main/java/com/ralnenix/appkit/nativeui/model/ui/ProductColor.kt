/*
 * Models the product color component; its state must already be Done, and Content holds the color
 * name.
 */
package com.ralnenix.appkit.nativeui.model.ui

import kotlinx.serialization.Serializable

data class ProductColor(
  override val state: LoadingComponent.State.Done<*>,
) : ProductDetailComponent {
  override val config: Config = Config

  @Serializable
  data object Config : ProductDetailComponentConfig

  data class Content(
    val colorName: String,
  )
}
