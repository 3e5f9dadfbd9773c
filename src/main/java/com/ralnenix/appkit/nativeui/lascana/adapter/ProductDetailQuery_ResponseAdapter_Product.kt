/*
 * Reads and writes the product object of the product-detail response, ProductDetailQuery.Product,
 * which combines twenty-two listed keys with three fragments: availability, complete price and
 * rating data. fromJson makes two passes over the same JSON object. First, a selectName loop fills
 * one local per listed key and delegates nested objects and arrays to their own adapters. Then the
 * reader is rewound once per fragment, so each fragment adapter reads from the start of the
 * object. Required keys are checked only after both passes. toJson writes the listed keys in
 * RESPONSE_NAMES order and then lets the three fragment adapters append their output.
 */
package com.ralnenix.appkit.nativeui.lascana.adapter

import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery
import com.ralnenix.appkit.nativeui.lascana.fragment.AvailabilityFields
import com.ralnenix.appkit.nativeui.lascana.fragment.AvailabilityFieldsImpl_ResponseAdapter
import com.ralnenix.appkit.nativeui.lascana.fragment.CompletePrice
import com.ralnenix.appkit.nativeui.lascana.fragment.CompletePriceImpl_ResponseAdapter
import com.ralnenix.appkit.nativeui.lascana.fragment.RatingData
import com.ralnenix.appkit.nativeui.lascana.fragment.RatingDataImpl_ResponseAdapter_RatingData

object ProductDetailQuery_ResponseAdapter_Product: Adapter<ProductDetailQuery.Product> {
  /**
   * Each name's position is its branch number in fromJson, from "__typename" at 0 to "breadcrumb"
   * at 21. Fragment keys are not in this list, so the first pass never assigns them.
   */
  @JvmField
  val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "sku", "title", "parentId",
      "flags", "manufacturer", "distributingCompany", "seo", "variantLabels", "variantValues",
      "variants", "shortDescription", "paybackPoints", "imageGallery", "positionedPicture",
      "detailPageAttributes", "nonDetailPageAttributes", "shopTheLook", "moreFromSeries", "flyouts",
      "breadcrumb")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProductDetailQuery.Product {
    // There is one nullable local per response key plus one per fragment. Null after both passes
    // means the key never arrived or, for the nullable fields, arrived as null.
    var __typename: String? = null
    var id: String? = null
    var sku: String? = null
    var title: String? = null
    var parentId: String? = null
    var flags: MutableList<ProductDetailQuery.Flag>? = null
    var manufacturer: ProductDetailQuery.Manufacturer? = null
    var distributingCompany: ProductDetailQuery.DistributingCompany? = null
    var seo: ProductDetailQuery.Seo? = null
    var variantLabels: MutableList<String>? = null
    var variantValues: MutableList<String>? = null
    var variants: MutableList<ProductDetailQuery.Variant>? = null
    var shortDescription: String? = null
    var paybackPoints: Double? = null
    var imageGallery: ProductDetailQuery.ImageGallery? = null
    var positionedPicture: String? = null
    var detailPageAttributes: MutableList<ProductDetailQuery.DetailPageAttribute>? = null
    var nonDetailPageAttributes: MutableList<ProductDetailQuery.NonDetailPageAttribute>? = null
    var shopTheLook: ProductDetailQuery.ShopTheLook? = null
    var moreFromSeries: ProductDetailQuery.MoreFromSeries? = null
    var flyouts: ProductDetailQuery.Flyouts? = null
    var breadcrumb: MutableList<String>? = null
    // The fragment locals are never set in the key loop. They are filled only by the rewound
    // passes below.
    var availabilityFields: AvailabilityFields? = null
    var completePrice: CompletePrice? = null
    var ratingData: RatingData? = null
    while (true) {
      // For example, "paybackPoints" selects 13. Any index outside 0..21 ends the first pass.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 ->
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // sku uses the nullable string adapter, so a JSON null is kept as null. Because sku gets
        // no missingField check, an absent key is accepted too.
        2 -> sku = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> parentId = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> {
          val adapter = ProductDetailQuery_ResponseAdapter_Flag.obj(false)
          reader.beginArray()
          // As in every array branch here, the list is allocated when the key is met. An empty
          // array gives an empty list that satisfies the required check, and a repeated key
          // discards the earlier list.
          flags = mutableListOf()
          while (reader.hasNext()) {
            flags.add(adapter.fromJson(reader, customScalarAdapters))
          }
          reader.endArray()
        }
        // nullable() lets a JSON null manufacturer become null instead of being read as an object.
        // The same wrapping is used for distributingCompany, shopTheLook and moreFromSeries, and
        // none of the four is checked afterwards.
        6 -> manufacturer =
            ProductDetailQuery_ResponseAdapter_Manufacturer.obj(false).nullable().fromJson(reader, customScalarAdapters)
        7 -> distributingCompany =
            ProductDetailQuery_ResponseAdapter_DistributingCompany.obj(false).nullable().fromJson(reader, customScalarAdapters)
        // seo, imageGallery and flyouts have no nullable() wrapper and are required after the
        // loop.
        8 ->
            seo = ProductDetailQuery_ResponseAdapter_Seo.obj(false).fromJson(reader, customScalarAdapters)
        // The plain StringAdapter reads each element, so labels, values and breadcrumb entries are
        // non-null strings.
        9 -> {
          val adapter = StringAdapter
          reader.beginArray()
          variantLabels = mutableListOf()
          while (reader.hasNext()) {
            variantLabels.add(adapter.fromJson(reader, customScalarAdapters))
          }
          reader.endArray()
        }
        10 -> {
          val adapter = StringAdapter
          reader.beginArray()
          variantValues = mutableListOf()
          while (reader.hasNext()) {
            variantValues.add(adapter.fromJson(reader, customScalarAdapters))
          }
          reader.endArray()
        }
        11 -> {
          // Variant is the only nested adapter here wrapped with obj(true), which buffers each
          // element object before the Variant adapter reads it. The same flag is used again in
          // toJson.
          val adapter = ProductDetailQuery_ResponseAdapter_Variant.obj(true)
          reader.beginArray()
          variants = mutableListOf()
          while (reader.hasNext()) {
            variants.add(adapter.fromJson(reader, customScalarAdapters))
          }
          reader.endArray()
        }
        12 -> shortDescription =
            StringAdapter.fromJson(reader, customScalarAdapters)
        // DoubleAdapter yields a non-null Double, so a paybackPoints that is present always passes
        // the required check below.
        13 -> paybackPoints =
            DoubleAdapter.fromJson(reader, customScalarAdapters)
        14 -> imageGallery =
            ProductDetailQuery_ResponseAdapter_ImageGallery.obj(false).fromJson(reader, customScalarAdapters)
        // positionedPicture, like sku, is optional: a null value and an absent key both leave it
        // null in the result.
        15 -> positionedPicture =
            NullableStringAdapter.fromJson(reader, customScalarAdapters)
        16 -> {
          val adapter = ProductDetailQuery_ResponseAdapter_DetailPageAttribute.obj(false)
          reader.beginArray()
          detailPageAttributes = mutableListOf()
          while (reader.hasNext()) {
            detailPageAttributes.add(adapter.fromJson(reader, customScalarAdapters))
          }
          reader.endArray()
        }
        // Each element is decoded by the NonDetailPageAttribute adapter, which requires its type
        // name, attribute and value. One incomplete element therefore fails the whole product.
        17 -> {
          val adapter = ProductDetailQuery_ResponseAdapter_NonDetailPageAttribute.obj(false)
          reader.beginArray()
          nonDetailPageAttributes = mutableListOf()
          while (reader.hasNext()) {
            nonDetailPageAttributes.add(adapter.fromJson(reader, customScalarAdapters))
          }
          reader.endArray()
        }
        18 -> shopTheLook =
            ProductDetailQuery_ResponseAdapter_ShopTheLook.obj(false).nullable().fromJson(reader, customScalarAdapters)
        // The MoreFromSeries adapter reads a nested object whose articles list is required. A JSON
        // null here bypasses that adapter and leaves moreFromSeries null.
        19 -> moreFromSeries =
            ProductDetailQuery_ResponseAdapter_MoreFromSeries.obj(false).nullable().fromJson(reader, customScalarAdapters)
        20 -> flyouts =
            ProductDetailQuery_ResponseAdapter_Flyouts.obj(false).fromJson(reader, customScalarAdapters)
        21 -> {
          val adapter = StringAdapter
          reader.beginArray()
          breadcrumb = mutableListOf()
          while (reader.hasNext()) {
            breadcrumb.add(adapter.fromJson(reader, customScalarAdapters))
          }
          reader.endArray()
        }
        else -> break
      }
    }
    // The fragments are read from the same object, so the reader starts over for each of them
    reader.rewind()
    // Reading starts from the beginning of the product object after the rewind above. The three
    // fragments could be read in any order, because each one is preceded by its own rewind.
    availabilityFields = AvailabilityFieldsImpl_ResponseAdapter.AvailabilityFields.fromJson(reader,
        customScalarAdapters)
    // This rewind undoes the availability adapter's reading, so the price fragment again starts at
    // the first key.
    reader.rewind()
    completePrice = CompletePriceImpl_ResponseAdapter.CompletePrice.fromJson(reader,
        customScalarAdapters)
    reader.rewind()
    ratingData = RatingDataImpl_ResponseAdapter_RatingData.fromJson(reader,
        customScalarAdapters)

    // Required fields still null are passed to missingField by JSON name. Nullable fields
    // are passed through as they are, and the three fragments are asserted non-null with !!.
    return ProductDetailQuery.Product(
      __typename = __typename ?: missingField(reader, "__typename"),
      id = id ?: missingField(reader, "id"),
      sku = sku,
      title = title ?: missingField(reader, "title"),
      parentId = parentId ?: missingField(reader, "parentId"),
      flags = flags ?: missingField(reader, "flags"),
      manufacturer = manufacturer,
      distributingCompany = distributingCompany,
      seo = seo ?: missingField(reader, "seo"),
      variantLabels = variantLabels ?: missingField(reader, "variantLabels"),
      variantValues = variantValues ?: missingField(reader, "variantValues"),
      variants = variants ?: missingField(reader, "variants"),
      shortDescription = shortDescription ?: missingField(reader, "shortDescription"),
      paybackPoints = paybackPoints ?: missingField(reader, "paybackPoints"),
      imageGallery = imageGallery ?: missingField(reader, "imageGallery"),
      positionedPicture = positionedPicture,
      detailPageAttributes = detailPageAttributes ?: missingField(reader, "detailPageAttributes"),
      nonDetailPageAttributes = nonDetailPageAttributes ?: missingField(reader, "nonDetailPageAttributes"),
      shopTheLook = shopTheLook,
      moreFromSeries = moreFromSeries,
      flyouts = flyouts ?: missingField(reader, "flyouts"),
      breadcrumb = breadcrumb ?: missingField(reader, "breadcrumb"),
      availabilityFields = availabilityFields!!,
      completePrice = completePrice!!,
      ratingData = ratingData!!
    )
  }

  /**
   * Writing mirrors reading: keys come out in RESPONSE_NAMES order through the same adapters.
   * Nullable fields go through the same nullable() wrapper or NullableStringAdapter, so a null is
   * written as JSON null.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProductDetailQuery.Product,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("sku")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.sku)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("parentId")
    StringAdapter.toJson(writer, customScalarAdapters, value.parentId)
    writer.name("flags")
    // Array fields are written element by element between beginArray and endArray. An empty list
    // produces [], which reads back as an empty list rather than as a missing key.
    val flagAdapter = ProductDetailQuery_ResponseAdapter_Flag.obj(false)
    writer.beginArray()
    for (flag in value.flags) {
      flagAdapter.toJson(writer, customScalarAdapters, flag)
    }
    writer.endArray()
    writer.name("manufacturer")
    ProductDetailQuery_ResponseAdapter_Manufacturer.obj(false).nullable().toJson(writer,
        customScalarAdapters, value.manufacturer)
    writer.name("distributingCompany")
    ProductDetailQuery_ResponseAdapter_DistributingCompany.obj(false).nullable().toJson(writer,
        customScalarAdapters, value.distributingCompany)
    writer.name("seo")
    ProductDetailQuery_ResponseAdapter_Seo.obj(false).toJson(writer, customScalarAdapters, value.seo)
    writer.name("variantLabels")
    writer.beginArray()
    for (label in value.variantLabels) {
      StringAdapter.toJson(writer, customScalarAdapters, label)
    }
    writer.endArray()
    writer.name("variantValues")
    writer.beginArray()
    for (variantValue in value.variantValues) {
      StringAdapter.toJson(writer, customScalarAdapters, variantValue)
    }
    writer.endArray()
    writer.name("variants")
    // obj(true) matches the reading side, so variants are written through the same buffered
    // Variant wrapper.
    val variantAdapter = ProductDetailQuery_ResponseAdapter_Variant.obj(true)
    writer.beginArray()
    for (variant in value.variants) {
      variantAdapter.toJson(writer, customScalarAdapters, variant)
    }
    writer.endArray()
    writer.name("shortDescription")
    StringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
    writer.name("paybackPoints")
    // paybackPoints is written with DoubleAdapter, so the stored Double appears as a JSON number.
    DoubleAdapter.toJson(writer, customScalarAdapters, value.paybackPoints)
    writer.name("imageGallery")
    ProductDetailQuery_ResponseAdapter_ImageGallery.obj(false).toJson(writer, customScalarAdapters,
        value.imageGallery)
    writer.name("positionedPicture")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.positionedPicture)
    writer.name("detailPageAttributes")
    val detailPageAttributeAdapter = ProductDetailQuery_ResponseAdapter_DetailPageAttribute.obj(false)
    writer.beginArray()
    for (attribute in value.detailPageAttributes) {
      detailPageAttributeAdapter.toJson(writer, customScalarAdapters, attribute)
    }
    writer.endArray()
    writer.name("nonDetailPageAttributes")
    val nonDetailPageAttributeAdapter = ProductDetailQuery_ResponseAdapter_NonDetailPageAttribute.obj(false)
    writer.beginArray()
    for (attribute in value.nonDetailPageAttributes) {
      nonDetailPageAttributeAdapter.toJson(writer, customScalarAdapters, attribute)
    }
    writer.endArray()
    writer.name("shopTheLook")
    ProductDetailQuery_ResponseAdapter_ShopTheLook.obj(false).nullable().toJson(writer,
        customScalarAdapters, value.shopTheLook)
    writer.name("moreFromSeries")
    ProductDetailQuery_ResponseAdapter_MoreFromSeries.obj(false).nullable().toJson(writer,
        customScalarAdapters, value.moreFromSeries)
    writer.name("flyouts")
    ProductDetailQuery_ResponseAdapter_Flyouts.obj(false).toJson(writer, customScalarAdapters,
        value.flyouts)
    writer.name("breadcrumb")
    writer.beginArray()
    for (crumb in value.breadcrumb) {
      StringAdapter.toJson(writer, customScalarAdapters, crumb)
    }
    writer.endArray()
    // No writer.name call precedes the fragment calls, so their output goes straight into the
    // current product object after breadcrumb, alongside the listed keys.
    AvailabilityFieldsImpl_ResponseAdapter.AvailabilityFields.toJson(writer,
        customScalarAdapters, value.availabilityFields)
    CompletePriceImpl_ResponseAdapter.CompletePrice.toJson(writer, customScalarAdapters,
        value.completePrice)
    // The rating fragment is written last, following the same order in which fromJson reads the
    // three fragments.
    RatingDataImpl_ResponseAdapter_RatingData.toJson(writer, customScalarAdapters,
        value.ratingData)
  }
}
