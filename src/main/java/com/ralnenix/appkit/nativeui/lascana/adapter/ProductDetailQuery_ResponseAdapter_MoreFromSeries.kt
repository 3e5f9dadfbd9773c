/*
 * Converts the moreFromSeries part of a product-detail response between JSON and
 * ProductDetailQuery.MoreFromSeries, which holds a type name and a list of Article1 items.
 * fromJson accepts the two keys in any order and hands each array element to the Article1 adapter.
 * toJson writes the same two keys back in list order.
 */
package com.ralnenix.appkit.nativeui.lascana.adapter

import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery

object ProductDetailQuery_ResponseAdapter_MoreFromSeries: Adapter<ProductDetailQuery.MoreFromSeries> {
  /**
   * Each name's position in this list is the index that selectName returns, so reordering the list
   * means renumbering the when branches in fromJson.
   */
  @JvmField
  val RESPONSE_NAMES: List<String> = listOf("__typename", "articles")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProductDetailQuery.MoreFromSeries {
    var __typename: String? = null
    var articles: MutableList<ProductDetailQuery.Article1>? = null
    while (true) {
      // The key "articles" yields 1. Any result outside 0 and 1 ends the loop, and the object is
      // then built from whatever was collected.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 ->
            __typename =
            StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> {
          val adapter = ProductDetailQuery_ResponseAdapter.Article1.obj(false)
          reader.beginArray()
          // The list is created when the key is reached. An empty JSON array therefore gives an
          // empty list that passes the required check, and a repeated key replaces the earlier
          // list.
          articles = mutableListOf()
          while (reader.hasNext()) {
            articles.add(adapter.fromJson(reader, customScalarAdapters))
          }
          reader.endArray()
        }
        else -> break
      }
    }

    // Both fields are required here: a null left after the loop is handed to missingField
    // with the field name.
    return ProductDetailQuery.MoreFromSeries(
      __typename = __typename ?: missingField(reader, "__typename"),
      articles = articles ?: missingField(reader, "articles")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProductDetailQuery.MoreFromSeries,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("articles")
    val adapter = ProductDetailQuery_ResponseAdapter.Article1.obj(false)
    writer.beginArray()
    for (article in value.articles) {
      adapter.toJson(writer, customScalarAdapters, article)
    }
    writer.endArray()
  }
}
