package com.ralnenix.appkit.nativeui.lascana.fragment.selections

import app.secrets._notNull
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledListType
import com.apollographql.apollo.api.CompiledSelection
import com.ralnenix.appkit.nativeui.lascana.type.GraphQLID
import com.ralnenix.appkit.nativeui.lascana.type.GraphQLString
import com.ralnenix.appkit.nativeui.lascana.type.Manufacturer
import com.ralnenix.appkit.nativeui.lascana.type.ProductImage
import com.ralnenix.appkit.nativeui.lascana.type.ProductImageGallery

object MinimalProductSelections {
  val __manufacturer: List<CompiledField>

  val __images: List<CompiledField>

  val __imageGallery: List<CompiledField>

  val __root: List<CompiledSelection>

  /**
   * Every object level asks for __typename, so each nested type also declares it as a non-null
   * string.
   */
  init {
    val __typename = CompiledField(
      name = "__typename",
      type = GraphQLString.type._notNull()
    )

    val title = CompiledField(
      name = "title",
      type = GraphQLString.type._notNull()
    )

    __manufacturer = listOf(
      __typename,
      title
    )

    val __typename3 = CompiledField(
      name = "__typename",
      type = GraphQLString.type._notNull()
    )

    val image = CompiledField(
      name = "image",
      type = GraphQLString.type._notNull()
    )

    __images = listOf(
      __typename3,
      image
    )

    val __typename5 = CompiledField(
      name = "__typename",
      type = GraphQLString.type._notNull()
    )

    // Both the list and its elements are non-null. An empty list is allowed, but a null entry is
    // not.
    val images = CompiledField(
      name = "images",
      type = CompiledListType(ProductImage.type._notNull())._notNull(),
      selections = __images
    )

    __imageGallery = listOf(
      __typename5,
      images
    )

    val __typename7 = CompiledField(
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

    val title3 = CompiledField(
      name = "title",
      type = GraphQLString.type._notNull()
    )

    val parentId = CompiledField(
      name = "parentId",
      type = GraphQLString.type._notNull()
    )

    // manufacturer has no _notNull, so a product may come back without one, whereas imageGallery
    // below is required.
    val manufacturer = CompiledField(
      name = "manufacturer",
      type = Manufacturer.type,
      selections = __manufacturer
    )

    // The CompletePrice fields are merged into this product's selection under a Product type
    // condition rather than placed under a field.
    val fragmentSelections = CompletePriceSelections.__root

    val imageGallery = CompiledField(
      name = "imageGallery",
      type = ProductImageGallery.type._notNull(),
      selections = __imageGallery
    )

    // The fragment sits between manufacturer and imageGallery. Its id and __typename overlap the
    // fields listed before it.
    __root = listOf(
      __typename7,
      id,
      sku,
      title3,
      parentId,
      manufacturer,
      CompiledFragment(
        typeCondition = "Product",
        possibleTypes = listOf("Product"),
        selections = fragmentSelections
      ),
      imageGallery
    )
  }
}
