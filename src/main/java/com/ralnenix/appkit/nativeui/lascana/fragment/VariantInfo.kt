package com.ralnenix.appkit.nativeui.lascana.fragment

import com.apollographql.apollo.api.Executable

/**
 * Data for the variant fragment. Neither variantValues nor its elements are null.
 */
data class VariantInfo(
  val __typename: String,
  val id: String,
  val sku: String?,
  val variantValues: List<String>,
  val imageGallery: ImageGallery,
  val positionedPicture: String?,
  val availabilityFields: AvailabilityFields,
  val completePrice: CompletePrice,
) : Executable.Data {
  data class ImageGallery(
    val __typename: String,
    val thumb: String,
  )
}
