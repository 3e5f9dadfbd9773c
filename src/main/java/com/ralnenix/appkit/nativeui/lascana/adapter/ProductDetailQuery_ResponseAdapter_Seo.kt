/*
 * Maps the Seo object of a ProductDetailQuery response to and from JSON through Apollo's Adapter.
 * fromJson gathers fields by name in whatever order they arrive, then checks them and builds a
 * Seo, while toJson writes the same fields back in a fixed order.
 */
package com.ralnenix.appkit.nativeui.lascana.adapter

import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery.Seo

object ProductDetailQuery_ResponseAdapter_Seo : Adapter<Seo> {
    /**
     * The when branches below match on positions in this list, so reordering it means renumbering
     * them.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Seo {
        var __typename: String? = null
        var url: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // __typename is required, and missingField throws when it was never read. url may stay
        // null, whether it was absent or sent as null.
        return Seo(
            __typename = __typename ?: missingField(reader, "__typename"),
            url = url
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Seo) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
