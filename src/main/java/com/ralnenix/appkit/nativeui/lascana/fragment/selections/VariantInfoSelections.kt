/*
 * Builds the selection tree for the VariantInfo fragment and matches the fields that
 * VariantInfoImpl_ResponseAdapter reads. It covers id, sku, variantValues, an image gallery with a
 * thumb, positionedPicture, and the AvailabilityFields and CompletePrice fragments on Product.
 */
package com.ralnenix.appkit.nativeui.lascana.fragment.selections

import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledListType
import com.apollographql.apollo.api.CompiledSelection
import com.ralnenix.appkit.nativeui.lascana.type.GraphQLID
import com.ralnenix.appkit.nativeui.lascana.type.GraphQLString
import com.ralnenix.appkit.nativeui.lascana.type.ProductImageGallery

object VariantInfoSelections {
  val __imageGallery: List<CompiledField>

  val __root: List<CompiledSelection>

  init {
    val __typename = CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build()

    val thumb = CompiledField.Builder(name = "thumb", type = GraphQLString.type.notNull()).build()

    __imageGallery = listOf(
      __typename,
      thumb
    )

    val __typename3 = CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build()

    val id = CompiledField.Builder(name = "id", type = GraphQLID.type.notNull()).build()

    // sku and positionedPicture are nullable here, in step with the adapter reading them with
    // NullableStringAdapter.
    val sku = CompiledField.Builder(name = "sku", type = GraphQLString.type).build()

    val variantValues = CompiledField.Builder(name = "variantValues", type = CompiledListType(GraphQLString.type.notNull()).notNull()).build()

    val fragmentSelections = AvailabilityFieldsSelections.__root

    // This gallery selects only thumb, unlike the images list selected for the same type in
    // MinimalProductSelections.
    val imageGallery = CompiledField.Builder(name = "imageGallery", type = ProductImageGallery.type.notNull()).selections(__imageGallery).build()

    val positionedPicture = CompiledField.Builder(name = "positionedPicture", type = GraphQLString.type).build()

    val fragmentSelections3 = CompletePriceSelections.__root

    // The two fragment entries follow the order in which the adapter reads them after its rewinds,
    // availability first and price second.
    __root = listOf(
      __typename3,
      id,
      sku,
      variantValues,
      CompiledFragment.Builder(typeCondition = "Product", possibleTypes = listOf("Product")).selections(fragmentSelections).build(),
      imageGallery,
      positionedPicture,
      CompiledFragment.Builder(typeCondition = "Product", possibleTypes = listOf("Product")).selections(fragmentSelections3).build()
    )
  }
}
