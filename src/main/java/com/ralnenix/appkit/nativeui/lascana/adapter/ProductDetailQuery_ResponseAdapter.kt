/*
 * Converts the JSON response of ProductDetailQuery into its Kotlin model classes and back, with
 * one adapter object for each nested type. Data reads the top-level product, and Article1 reads
 * its nested article, through buffered obj(true) wrappers. Each fromJson collects known keys into
 * local nullable variables in a name-driven loop, then builds the model and throws if a field was
 * never set. Article and Article2 also read the same JSON object a second time through the
 * MinimalProduct fragment adapter, after a rewind that needs a buffered reader. Each toJson writes
 * its fields in a fixed order and never opens or closes the object itself.
 */
package com.ralnenix.appkit.nativeui.lascana.adapter

import com.apollographql.apollo.api.missingField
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
 * The nested adapters hold no state beyond their constant name lists, so one shared instance of
 * each serves every call.
 */
internal object ProductDetailQuery_ResponseAdapter {
  /**
   * @return [ProductDetailQuery.Data] fields adapter
   */
  object Data : Adapter<ProductDetailQuery.Data> {
    /**
     * selectName returns the position of the matched name in this list, so the order here must
     * match the branch numbers in fromJson: "product" is index 0.
     */
    val RESPONSE_NAMES: List<String> = listOf("product")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductDetailQuery.Data {
      // Stays null until the "product" key has been read, which is how the missingField check
      // below detects its absence.
      var _product: ProductDetailQuery.Product? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Product is read buffered. If "product" is absent or null, the else branch ends the
          // loop and the field falls through to missingField.
          0 -> _product = ProductDetailQuery_ResponseAdapter_Product.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // missingField returns Nothing, so it can only end the call by throwing; a returned Data
      // always has a non-null product.
      return ProductDetailQuery.Data(
        product = _product ?: missingField(reader, "product")
      )
    }

    /**
     * Writes only the name and value into an object the caller has already opened; obj(true)
     * writes the product's own fields inside their own braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ProductDetailQuery.Data) {
      writer.name("product")
      ProductDetailQuery_ResponseAdapter_Product.obj(true).toJson(writer, customScalarAdapters, value.product)
    }
  }

  /**
   * @return [ProductDetailQuery.Attribute] fields adapter
   */
  object Attribute : Adapter<ProductDetailQuery.Attribute> {
    /**
     * Indices 0, 1 and 2 feed the when branches in fromJson; reordering this list without also
     * reordering the branches would store values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "title", "groupName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductDetailQuery.Attribute {
      var __typename: String? = null
      var _title: String? = null
      var _groupName: String? = null

      // JSON key order does not matter: for
      // {"title":"Size","groupName":"Fit","__typename":"Attribute"}, selectName yields 1, 2 and
      // then 0, and each branch sets its own variable. A repeated key is read again and the later
      // value wins. The loop stops at the first result that no branch matches.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _groupName = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Each field must be present. Each missing one is reported by name through
      // missingField.
      return ProductDetailQuery.Attribute(
        __typename = __typename ?: missingField(reader, "__typename"),
        title = _title ?: missingField(reader, "title"),
        groupName = _groupName ?: missingField(reader, "groupName")
      )
    }

    /**
     * Emits __typename, title and groupName in RESPONSE_NAMES order, without opening or closing
     * the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ProductDetailQuery.Attribute) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("groupName")
      StringAdapter.toJson(writer, customScalarAdapters, value.groupName)
    }
  }

  /**
   * @return [ProductDetailQuery.Article] fields adapter
   */
  object Article : Adapter<ProductDetailQuery.Article> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductDetailQuery.Article {
      var __typename: String? = null
      var _id: String? = null
      // Only this type's own two keys are stored in this pass; the keys that MinimalProduct needs
      // are read in the second pass after the rewind.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the same object again
      reader.rewind()
      // After the rewind, the fragment adapter starts again from the object's first key, so its
      // result does not depend on where the loop above stopped. It runs before the required-field
      // checks, so a fragment failure surfaces before a missing __typename or id would.
      val _minimalProduct: MinimalProduct = MinimalProductImpl_ResponseAdapter.MinimalProduct.fromJson(reader, customScalarAdapters)
      return ProductDetailQuery.Article(
        __typename = __typename ?: missingField(reader, "__typename"),
        id = _id ?: missingField(reader, "id"),
        minimalProduct = _minimalProduct
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ProductDetailQuery.Article) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      // Fragment fields go into the same object right after id rather than into a nested object,
      // mirroring how they were read from the same object.
      MinimalProductImpl_ResponseAdapter.MinimalProduct.toJson(writer, customScalarAdapters, value.minimalProduct)
    }
  }

  /**
   * @return [ProductDetailQuery.Company] fields adapter
   */
  object Company : Adapter<ProductDetailQuery.Company> {
    /**
     * Nine names, indices 0 to 8, each matched in fromJson by the branch with the same number.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "companyName", "city", "street",
        "postalCode", "countryCode", "url", "email", "phone")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductDetailQuery.Company {
      var __typename: String? = null
      var _companyName: String? = null
      var _city: String? = null
      var _street: String? = null
      var _postalCode: String? = null
      var _countryCode: String? = null
      var _url: String? = null
      var _email: String? = null
      var _phone: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _companyName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _city = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _street = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _postalCode = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _countryCode = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _email = StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _phone = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All nine fields are required strings, and the elvis checks run in argument order. When
      // several fields are absent, the error names the first of them, so a response missing both
      // city and email fails on city.
      return ProductDetailQuery.Company(
        __typename = __typename ?: missingField(reader, "__typename"),
        companyName = _companyName ?: missingField(reader, "companyName"),
        city = _city ?: missingField(reader, "city"),
        street = _street ?: missingField(reader, "street"),
        postalCode = _postalCode ?: missingField(reader, "postalCode"),
        countryCode = _countryCode ?: missingField(reader, "countryCode"),
        url = _url ?: missingField(reader, "url"),
        email = _email ?: missingField(reader, "email"),
        phone = _phone ?: missingField(reader, "phone")
      )
    }

    /**
     * Writes all nine fields in RESPONSE_NAMES order; none is optional, so every field appears in
     * every output.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ProductDetailQuery.Company) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("companyName")
      StringAdapter.toJson(writer, customScalarAdapters, value.companyName)
      writer.name("city")
      StringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("street")
      StringAdapter.toJson(writer, customScalarAdapters, value.street)
      writer.name("postalCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
      writer.name("countryCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.countryCode)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("email")
      StringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("phone")
      StringAdapter.toJson(writer, customScalarAdapters, value.phone)
    }
  }

  /**
   * @return [ProductDetailQuery.Article1] fields adapter
   */
  object Article1 : Adapter<ProductDetailQuery.Article1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "article")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductDetailQuery.Article1 {
      var __typename: String? = null
      var _article: ProductDetailQuery.Article2? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // The wrapper is obj(true) because Article2 calls rewind, which needs the nested object
          // buffered so that it can be read twice.
          1 -> _article = Article2.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike the fragment types, Article1 has no rewind step: its value is just the two read
      // fields, both required.
      return ProductDetailQuery.Article1(
        __typename = __typename ?: missingField(reader, "__typename"),
        article = _article ?: missingField(reader, "article")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ProductDetailQuery.Article1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("article")
      // The same buffered wrapper is used on the way out and writes the nested article as its own
      // object.
      Article2.obj(true).toJson(writer, customScalarAdapters, value.article)
    }
  }

  /**
   * @return [ProductDetailQuery.Article2] fields adapter
   */
  object Article2 : Adapter<ProductDetailQuery.Article2> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductDetailQuery.Article2 {
      var __typename: String? = null
      var _id: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the same object again
      reader.rewind()
      // Same two-pass read as Article. Article1 reaches this adapter through obj(true), which
      // supplies the buffered reader that the rewind before this call relies on.
      val _minimalProduct: MinimalProduct = MinimalProductImpl_ResponseAdapter.MinimalProduct.fromJson(reader, customScalarAdapters)
      return ProductDetailQuery.Article2(
        __typename = __typename ?: missingField(reader, "__typename"),
        id = _id ?: missingField(reader, "id"),
        minimalProduct = _minimalProduct
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ProductDetailQuery.Article2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      // As in Article, the fragment's fields are added to the object already holding __typename
      // and id.
      MinimalProductImpl_ResponseAdapter.MinimalProduct.toJson(writer, customScalarAdapters, value.minimalProduct)
    }
  }

  /**
   * @return [ProductDetailQuery.Attribute1] fields adapter
   */
  object Attribute1 : Adapter<ProductDetailQuery.Attribute1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "title", "groupName")

    /**
     * Same shape and required fields as Attribute, with the same name-to-index mapping: 0 is
     * __typename, 1 is title and 2 is groupName.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductDetailQuery.Attribute1 {
      var __typename: String? = null
      var _title: String? = null
      var _groupName: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _groupName = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fields are checked in order, so a missing groupName fails only after __typename and
      // title were found.
      return ProductDetailQuery.Attribute1(
        __typename = __typename ?: missingField(reader, "__typename"),
        title = _title ?: missingField(reader, "title"),
        groupName = _groupName ?: missingField(reader, "groupName")
      )
    }

    /**
     * Output order matches RESPONSE_NAMES, so writing a value and reading it back maps each string
     * to the same field.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ProductDetailQuery.Attribute1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("groupName")
      StringAdapter.toJson(writer, customScalarAdapters, value.groupName)
    }
  }
}
