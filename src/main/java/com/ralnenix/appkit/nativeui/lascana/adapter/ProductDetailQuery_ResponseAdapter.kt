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

internal object ProductDetailQuery_ResponseAdapter {
  /**
   * @return [ProductDetailQuery.Data] fields adapter
   */
  object Data : Adapter<ProductDetailQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("product")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductDetailQuery.Data {
      var _product: ProductDetailQuery.Product? = null

      while(true) {
        // selectName returns the index of the matching entry in RESPONSE_NAMES and skips keys that
        // are not in the list. The else branch ends the loop when the object runs out. The when
        // branches depend on the list order, so the list and the indices must change together.
        when (reader.selectName(RESPONSE_NAMES)) {
          // Product is read buffered. If "product" is absent or null, the else branch ends the
          // loop and the field falls through to DBUtil.missingField.
          0 -> _product = Product.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // "product" is required. A response without it never yields a Data instance.
      return ProductDetailQuery.Data(
        product = _product ?: DBUtil.missingField(reader, "product")
      )
    }

    /**
     * This writes only the field name and value, not the braces of an enclosing object. The caller
     * opens and closes the object that holds "product".
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ProductDetailQuery.Data) {
      writer.name("product")
      Product.obj(true).toJson(writer, customScalarAdapters, value.product)
    }
  }

  /**
   * @return [ProductDetailQuery.Product] fields adapter
   */
  object Product : Adapter<ProductDetailQuery.Product> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "modelId", "manufacturer", "eans",
        "documents", "attributes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductDetailQuery.Product {
      var __typename: String? = null
      var _modelId: String? = null
      var _manufacturer: String? = null
      var _eans: List<String?>? = null
      var _documents: List<ProductDetailQuery.Document>? = null
      var _attributes: List<ProductDetailQuery.Attribute>? = null

      while(true) {
        // Branch numbers are positions in RESPONSE_NAMES: 0 is "__typename" and 5 is "attributes".
        // If a name is inserted into the list, every later branch must be renumbered.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _modelId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _manufacturer = StringAdapter.fromJson(reader, customScalarAdapters)
          // The list elements are nullable (List<String?>), so null entries are kept. The list
          // itself must be present, because of the !! below.
          3 -> _eans = StringAdapter.list().fromJson(reader, customScalarAdapters)
          // Documents are read unbuffered because Document.fromJson never rewinds.
          4 -> _documents = Document.obj(false).list().fromJson(reader, customScalarAdapters)
          // Each attribute object is read buffered. Every element must contain all three Attribute
          // fields, or Attribute.fromJson fails.
          5 -> _attributes = Attribute.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // These fields use !!, so if a key is absent or null the read fails with a
      // NullPointerException that does not name the field. Most other adapters here call
      // DBUtil.missingField with the field name instead.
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
     * Fields are written in the same order as RESPONSE_NAMES. Together with fromJson, this makes
     * the written JSON read back into an equal Product.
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
      Attribute.obj(true).list().toJson(writer, customScalarAdapters, value.attributes)
    }
  }

  /**
   * @return [ProductDetailQuery.Document] fields adapter
   */
  object Document : Adapter<ProductDetailQuery.Document> {
    val RESPONSE_NAMES: List<String> = listOf("id", "source", "documentName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductDetailQuery.Document {
      var _id: Int? = null
      var _source: String? = null
      var _documentName: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id is read as an Int. A value that is not an integer fails here instead of being
          // turned into a string.
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _source = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _documentName = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All three document fields are required, and each one is unwrapped with !!.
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

  /**
   * @return [ProductDetailQuery.Attribute] fields adapter
   */
  object Attribute : Adapter<ProductDetailQuery.Attribute> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "title", "groupName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductDetailQuery.Attribute {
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

      // Each field must be present. Each missing one is reported by name through
      // DBUtil.missingField.
      return ProductDetailQuery.Attribute(
        __typename = __typename ?: DBUtil.missingField(reader, "__typename"),
        title = _title ?: DBUtil.missingField(reader, "title"),
        groupName = _groupName ?: DBUtil.missingField(reader, "groupName")
      )
    }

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

    /**
     * This reads the same two keys as Article2 and follows the same rewind-then-fragment order.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductDetailQuery.Article {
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
      // The MinimalProduct fragment is read from the same object after the rewind. Both passes
      // consume the whole object, so the fragment sees every field, including the two already read
      // here.
      val _minimalProduct: MinimalProduct = MinimalProductImpl_ResponseAdapter.MinimalProduct.fromJson_2(reader, customScalarAdapters)
      return ProductDetailQuery.Article(
        __typename = __typename ?: DBUtil.missingField(reader, "__typename"),
        id = _id ?: DBUtil.missingField(reader, "id"),
        minimalProduct = _minimalProduct
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ProductDetailQuery.Article) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      // The fragment writes its own fields right after "id" in the same object, with no wrapping
      // name. The output is one flat object that holds __typename, id and the fragment fields.
      MinimalProductImpl_ResponseAdapter.MinimalProduct.toJson(writer, customScalarAdapters, value.minimalProduct)
    }
  }

  /**
   * @return [ProductDetailQuery.Company] fields adapter
   */
  object Company : Adapter<ProductDetailQuery.Company> {
    /**
     * There are nine names, and they map to branches 0 through 8 below.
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

      // All nine company fields are required and non-null. A missing value for any one of them,
      // for example phone, stops the read.
      return ProductDetailQuery.Company(
        __typename = __typename ?: DBUtil.missingField(reader, "__typename"),
        companyName = _companyName ?: DBUtil.missingField(reader, "companyName"),
        city = _city ?: DBUtil.missingField(reader, "city"),
        street = _street ?: DBUtil.missingField(reader, "street"),
        postalCode = _postalCode ?: DBUtil.missingField(reader, "postalCode"),
        countryCode = _countryCode ?: DBUtil.missingField(reader, "countryCode"),
        url = _url ?: DBUtil.missingField(reader, "url"),
        email = _email ?: DBUtil.missingField(reader, "email"),
        phone = _phone ?: DBUtil.missingField(reader, "phone")
      )
    }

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

    /**
     * The object has one __typename and a nested "article", which is handled by Article2.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductDetailQuery.Article1 {
      var __typename: String? = null
      var _article: ProductDetailQuery.Article2? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // The buffered flag (true) is needed because Article2.fromJson rewinds the reader to
          // parse the MinimalProduct fragment a second time.
          1 -> _article = Article2.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The nested article is required. If Article2 fails, for example because "id" is missing,
      // the error comes up through this call.
      return ProductDetailQuery.Article1(
        __typename = __typename ?: DBUtil.missingField(reader, "__typename"),
        article = _article ?: DBUtil.missingField(reader, "article")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ProductDetailQuery.Article1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("article")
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
      val _minimalProduct: MinimalProduct = MinimalProductImpl_ResponseAdapter.MinimalProduct.fromJson_2(reader, customScalarAdapters)
      return ProductDetailQuery.Article2(
        __typename = __typename ?: DBUtil.missingField(reader, "__typename"),
        id = _id ?: DBUtil.missingField(reader, "id"),
        minimalProduct = _minimalProduct
      )
    }

    /**
     * This has the same flat layout as Article.toJson: the fragment fields are appended to this
     * object after "id".
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ProductDetailQuery.Article2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      MinimalProductImpl_ResponseAdapter.MinimalProduct.toJson(writer, customScalarAdapters, value.minimalProduct)
    }
  }

  /**
   * @return [ProductDetailQuery.Attribute1] fields adapter
   */
  object Attribute1 : Adapter<ProductDetailQuery.Attribute1> {
    /**
     * This has the same names and order as Attribute, with its own result type.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "title", "groupName")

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

      // This follows the same rule as Attribute: all three strings must be present.
      return ProductDetailQuery.Attribute1(
        __typename = __typename ?: DBUtil.missingField(reader, "__typename"),
        title = _title ?: DBUtil.missingField(reader, "title"),
        groupName = _groupName ?: DBUtil.missingField(reader, "groupName")
      )
    }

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
