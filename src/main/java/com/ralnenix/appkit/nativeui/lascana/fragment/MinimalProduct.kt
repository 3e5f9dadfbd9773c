/*
 * Holds one product result as immutable values, with Manufacturer, Image and ImageGallery as
 * nested types and CompletePrice for the price. Equality and hashing are written out by hand. Each
 * class compares and hashes exactly the same fields, so equal objects get equal hashes.
 */
package com.ralnenix.appkit.nativeui.lascana.fragment

import com.apollographql.apollo.api.Executable

data class MinimalProduct(
  val __typename: String,
  val id: String,
  val sku: String?,
  val title: String,
  val parentId: String,
  val manufacturer: Manufacturer?,
  val imageGallery: ImageGallery,
  val completePrice: CompletePrice
) : Executable.Data {
  /**
   * Compares every constructor field. Nested values and the images list use their own equals, so
   * two products differ if any image differs or the images come in another order.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MinimalProduct) return false
    if (__typename != other.__typename) return false
    if (id != other.id) return false
    if (sku != other.sku) return false
    if (title != other.title) return false
    if (parentId != other.parentId) return false
    if (manufacturer != other.manufacturer) return false
    if (imageGallery != other.imageGallery) return false
    if (completePrice != other.completePrice) return false

    return true
  }

  /**
   * Folds the fields in declaration order as result = 31 * result + hash, and Int overflow wraps
   * silently. A null sku or manufacturer adds 0.
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + id.hashCode()
    result = 31 * result + (sku?.hashCode() ?: 0)
    result = 31 * result + title.hashCode()
    result = 31 * result + parentId.hashCode()
    result = 31 * result + (manufacturer?.hashCode() ?: 0)
    result = 31 * result + imageGallery.hashCode()
    result = 31 * result + completePrice.hashCode()

    return result
  }

  data class Manufacturer(
    val __typename: String,
    val title: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Manufacturer) return false
      if (__typename != other.__typename) return false
      if (title != other.title) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + title.hashCode()

      return result
    }
  }

  data class Image(
    val __typename: String,
    val image: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Image) return false
      if (__typename != other.__typename) return false
      if (image != other.image) return false

      return true
    }

    /**
     * For example, if __typename hashed to 2 and image to 5, the result would be 2 * 31 + 5 = 67.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + image.hashCode()

      return result
    }
  }

  data class ImageGallery(
    val images: List<Image>,
    val __typename: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ImageGallery) return false
      if (__typename != other.__typename) return false
      if (images != other.images) return false

      return true
    }

    /**
     * Hashes __typename first even though images comes first in the constructor, the same order in
     * which equals checks them.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + images.hashCode()

      return result
    }

    /**
     * Lists __typename before images, the reverse of constructor order.
     */
    override fun toString(): String = "ImageGallery(__typename=$__typename, images=$images)"
  }
}
