/*
 * Reads and writes a DistributingCompany, whose companies field is a JSON array of objects decoded
 * element by element through the Company adapter. fromJson collects __typename and companies into
 * locals until selectName stops matching, then requires both. toJson writes the same two keys in
 * that order without opening or closing the object itself.
 */
package com.ralnenix.appkit.nativeui.lascana.adapter

import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery

object ProductDetailQuery_ResponseAdapter_DistributingCompany : Adapter<ProductDetailQuery.DistributingCompany> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductDetailQuery.DistributingCompany {
    var __typename: String? = null
    var companies: List<ProductDetailQuery.Company>? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj() handles each element's braces and list() the array; an empty array yields an empty
        // list, which passes the null check below.
        1 -> companies = ProductDetailQuery_ResponseAdapter.Company.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProductDetailQuery.DistributingCompany(
      __typename = __typename ?: missingField(reader, "__typename"),
      companies = companies ?: missingField(reader, "companies")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductDetailQuery.DistributingCompany) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name("companies")
    ProductDetailQuery_ResponseAdapter.Company.obj().list().toJson(writer, customScalarAdapters, value.companies)
  }

  /**
   * Positions 0 and 1 here are the branch numbers used in fromJson, so reordering them would swap
   * the fields.
   */
  val RESPONSE_NAMES = listOf<String>("__typename", "companies")
}
