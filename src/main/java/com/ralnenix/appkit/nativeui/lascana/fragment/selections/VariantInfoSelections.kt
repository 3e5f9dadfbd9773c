package com.ralnenix.appkit.nativeui.lascana.fragment.selections

import app.secrets._notNull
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
    val __typename = CompiledField(
      name = "__typename",
      type = GraphQLString.type._notNull()
    )

    val thumb = CompiledField(
      name = "thumb",
      type = GraphQLString.type._notNull()
    )

    __imageGallery = listOf(
      __typename,
      thumb
    )

    val __typename3 = CompiledField(
      name = "__typename",
      type = GraphQLString.type._notNull()
    )

    val id = CompiledField(
      name = "id",
      type = GraphQLID.type._notNull()
    )

    val sku = CompiledField(
      name = "sku",
      type = GraphQLString.type
    )

    // Both the list and its strings are non-null, which matches the non-null list adapter used for
    // variantValues.
    val variantValues = CompiledField(
      name = "variantValues",
      type = CompiledListType(GraphQLString.type._notNull())._notNull()
    )

    // AvailabilityFields comes before CompletePrice here, matching the order in which the response
    // adapter rewinds and reads them.
    val fragmentSelections = AvailabilityFieldsSelections.__root

    val imageGallery = CompiledField(
      name = "imageGallery",
      type = ProductImageGallery.type._notNull(),
      selections = __imageGallery
    )

    val positionedPicture = CompiledField(
      name = "positionedPicture",
      type = GraphQLString.type
    )

    val fragmentSelections3 = CompletePriceSelections.__root

    // Two separate fragments use the same Product condition. Each one is kept as its own entry
    // rather than merged, because the adapter reads them as separate values.
    __root = listOf(
      __typename3,
      id,
      sku,
      variantValues,
      CompiledFragment(
        typeCondition = "Product",
        possibleTypes = listOf("Product"),
        selections = fragmentSelections
      ),
      imageGallery,
      positionedPicture,
      CompiledFragment(
        typeCondition = "Product",
        possibleTypes = listOf("Product"),
        selections = fragmentSelections3
      )
    )
  }
}
