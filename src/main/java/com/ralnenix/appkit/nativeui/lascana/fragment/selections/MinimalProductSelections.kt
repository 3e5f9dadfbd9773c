/*
 * Builds the selection tree for the MinimalProduct fragment: product id, sku, title, parentId, a
 * manufacturer title, the CompletePrice fragment on Product, and an image gallery of image
 * strings. The nested lists for manufacturer, images and imageGallery are built first and then
 * attached to their parent fields, ending in __root.
 */
package com.ralnenix.appkit.nativeui.lascana.fragment.selections

import com.apollographql.apollo.api.notNull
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

  init {
    val __typename = CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build()

    val title = CompiledField.Builder(name = "title", type = GraphQLString.type.notNull()).build()

    __manufacturer = listOf(
      __typename,
      title
    )

    val __typename3 = CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build()

    val image = CompiledField.Builder(name = "image", type = GraphQLString.type.notNull()).build()

    __images = listOf(
      __typename3,
      image
    )

    val __typename5 = CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build()

    // images is a required list of required ProductImage entries, each selecting only __typename
    // and image, so neither the list nor any element may be null.
    val images = CompiledField.Builder(name = "images", type = CompiledListType(ProductImage.type.notNull()).notNull()).selections(__images).build()

    __imageGallery = listOf(
      __typename5,
      images
    )

    val __typename7 = CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build()

    val id = CompiledField.Builder(name = "id", type = GraphQLID.type.notNull()).build()

    // sku is the only scalar at this level without notNull(), so it is the one that may be null.
    val sku = CompiledField.Builder(name = "sku", type = GraphQLString.type).build()

    val title3 = CompiledField.Builder(name = "title", type = GraphQLString.type.notNull()).build()

    val parentId = CompiledField.Builder(name = "parentId", type = GraphQLString.type.notNull()).build()

    // manufacturer has no notNull(), so a product may come back without one, whereas imageGallery
    // below is required.
    val manufacturer = CompiledField.Builder(name = "manufacturer", type = Manufacturer.type).selections(__manufacturer).build()

    // The CompletePrice selections are shared here through its __root, so any change there also
    // changes what this fragment selects.
    val fragmentSelections = CompletePriceSelections.__root

    val imageGallery = CompiledField.Builder(name = "imageGallery", type = ProductImageGallery.type.notNull()).selections(__imageGallery).build()

    // The CompletePrice fragment entry applies only when the object's type is Product.
    __root = listOf(
      __typename7,
      id,
      sku,
      title3,
      parentId,
      manufacturer,
      CompiledFragment.Builder(typeCondition = "Product", possibleTypes = listOf("Product")).selections(fragmentSelections).build(),
      imageGallery
    )
  }
}
