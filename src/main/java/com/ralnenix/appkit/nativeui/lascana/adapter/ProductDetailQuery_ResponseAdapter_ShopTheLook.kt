/*
 * Reads and writes the ShopTheLook object of a ProductDetailQuery response as JSON: __typename,
 * mainImagePath and a list of articles. fromJson fills local variables as names are matched, then
 * requires all three. toJson emits them in list order and reuses the same composed Article
 * adapter, so both directions treat each article as a buffered object.
 */
package com.ralnenix.appkit.nativeui.lascana.adapter

import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery.Article
import com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery.ShopTheLook

object ProductDetailQuery_ResponseAdapter_ShopTheLook : Adapter<ShopTheLook> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "mainImagePath", "articles")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShopTheLook {
        var __typename: String? = null
        var mainImagePath: String? = null
        var articles: List<Article>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> mainImagePath = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers each article object before passing it to the Article adapter,
                // and list() applies that to every element of the JSON array. An empty array gives
                // an empty list, which still counts as present.
                2 -> articles = ProductDetailQuery_ResponseAdapter.Article
                        .obj(true)
                        .list()
                        .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // All three fields are non-null here, so any one missing from the JSON makes missingField
        // throw instead of returning a partial value.
        return ShopTheLook(
            __typename = __typename ?: missingField(reader, "__typename"),
            mainImagePath = mainImagePath ?: missingField(reader, "mainImagePath"),
            articles = articles ?: missingField(reader, "articles")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShopTheLook) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("mainImagePath")
        StringAdapter.toJson(writer, customScalarAdapters, value.mainImagePath)
        writer.name("articles")
        ProductDetailQuery_ResponseAdapter.Article
            .obj(true)
            .list()
            .toJson(writer, customScalarAdapters, value.articles)
    }
}
