/*
 * Reads and writes the JSON of a product with model id, manufacturer, EANs, documents and
 * attributes, and the JSON of each of its documents. fromJson fills one nullable variable per
 * field as names arrive in any order, then builds the object, so every field is required. toJson
 * writes the fields in RESPONSE_NAMES order. Product hands document parsing to Document and
 * attribute parsing to ProductDetailQuery_ResponseAdapter.Attribute, each wrapped by obj and list.
 */
package com.ralnenix.appkit.nativeui.lascana.adapter

import androidx.room.util.DBUtil
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery
import com.ralnenix.appkit.nativeui.lascana.fragment.MinimalProduct
import com.ralnenix.appkit.nativeui.lascana.fragment.MinimalProductImpl_ResponseAdapter

/**
 * Adapters that stood in ProductDetailQuery_ResponseAdapter for a product selection with
 * modelId, eans and documents, which no query of the app requests; kept here, out of the build.
 */
object ProductDetailQueryDocumentsAdapters {

  /**
   * @return [ProductDetailQuery.Product] fields adapter
   */
  object Product : Adapter<ProductDetailQuery.Product> {
    /**
     * A field's position in this list is what selectName returns for it, so the when branches in
     * fromJson must follow this order; for example, "eans" is 3.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "modelId", "manufacturer", "eans",
        "documents", "attributes")

    /**
     * Expects the reader to be inside the product object already, as the obj wrapper arranges. It
     * stops at the first selectName result outside 0..5, which is what selectName gives once no
     * wanted name remains.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductDetailQuery.Product {
      var __typename: String? = null
      var _modelId: String? = null
      var _manufacturer: String? = null
      var _eans: List<String?>? = null
      var _documents: List<ProductDetailQuery.Document>? = null
      var _attributes: List<ProductDetailQuery.Attribute>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _modelId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _manufacturer = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _eans = StringAdapter.list().fromJson(reader, customScalarAdapters)
          // Each document is read by the Document adapter below; obj opens and closes its JSON
          // object around that call.
          4 -> _documents = Document.obj(false).list().fromJson(reader, customScalarAdapters)
          5 -> _attributes = ProductDetailQuery_ResponseAdapter.Attribute.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A field missing from the response leaves its variable null and the !! then throws
      // NullPointerException, so a partial product fails instead of getting defaults.
      return ProductDetailQuery.Product(
        __typename = __typename!!,
        modelId = _modelId!!,
        manufacturer = _manufacturer!!,
        eans = _eans!!,
        documents = _documents!!,
        attributes = _attributes!!
      )
    }

    /**
     * Writes only the names and values: the enclosing beginObject and endObject come from the obj
     * wrapper. The order matches RESPONSE_NAMES, so written JSON reads back in the same sequence.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ProductDetailQuery.Product) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("modelId")
      StringAdapter.toJson(writer, customScalarAdapters, value.modelId)
      writer.name("manufacturer")
      StringAdapter.toJson(writer, customScalarAdapters, value.manufacturer)
      writer.name("eans")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.eans)
      writer.name("documents")
      Document.obj(false).list().toJson(writer, customScalarAdapters, value.documents)
      writer.name("attributes")
      ProductDetailQuery_ResponseAdapter.Attribute.obj(true).list().toJson(writer, customScalarAdapters, value.attributes)
    }
  }

  /**
   * @return [ProductDetailQuery.Document] fields adapter
   */
  object Document : Adapter<ProductDetailQuery.Document> {
    /**
     * Positions 0, 1 and 2 match the when branches in Document.fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "source", "documentName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductDetailQuery.Document {
      var _id: Int? = null
      var _source: String? = null
      var _documentName: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id is the only Int field; source and documentName are read as strings.
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _source = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _documentName = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // As in Product, a missing id, source or documentName makes !! throw.
      return ProductDetailQuery.Document(
        id = _id!!,
        source = _source!!,
        documentName = _documentName!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ProductDetailQuery.Document) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("source")
      StringAdapter.toJson(writer, customScalarAdapters, value.source)
      writer.name("documentName")
      StringAdapter.toJson(writer, customScalarAdapters, value.documentName)
    }
  }
}
