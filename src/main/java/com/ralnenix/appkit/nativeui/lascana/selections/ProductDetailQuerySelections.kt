/*
 * Describes the selection set of a product-detail query as data that the Apollo runtime can walk.
 * The query has one root field, product, which is chosen by the productId variable, and this
 * object also holds every field fetched beneath it. Each val is the field list for one object
 * level. A field with children attaches a list declared above it through selections(), so the
 * lists nest into a tree that ends at __root. Fragment entries splice in other objects' __root
 * lists under a Product type condition. A type wrapped in CompiledNotNullType is non-null, and a
 * bare type marks a nullable field.
 */
package com.ralnenix.appkit.nativeui.lascana.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledCondition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledListType
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.ralnenix.appkit.nativeui.lascana.fragment.selections.AvailabilityFieldsSelections
import com.ralnenix.appkit.nativeui.lascana.fragment.selections.CompletePriceSelections
import com.ralnenix.appkit.nativeui.lascana.fragment.selections.MinimalProductSelections
import com.ralnenix.appkit.nativeui.lascana.fragment.selections.RatingDataSelections
import com.ralnenix.appkit.nativeui.lascana.fragment.selections.VariantInfoSelections
import com.ralnenix.appkit.nativeui.lascana.type.Attribute
import com.ralnenix.appkit.nativeui.lascana.type.DistributingCompanies
import com.ralnenix.appkit.nativeui.lascana.type.DistributingCompany
import com.ralnenix.appkit.nativeui.lascana.type.Flag
import com.ralnenix.appkit.nativeui.lascana.type.Flyout
import com.ralnenix.appkit.nativeui.lascana.type.GraphQLFloat
import com.ralnenix.appkit.nativeui.lascana.type.GraphQLID
import com.ralnenix.appkit.nativeui.lascana.type.GraphQLString
import com.ralnenix.appkit.nativeui.lascana.type.Manufacturer
import com.ralnenix.appkit.nativeui.lascana.type.MoreFromSeries
import com.ralnenix.appkit.nativeui.lascana.type.Product
import com.ralnenix.appkit.nativeui.lascana.type.ProductAttribute
import com.ralnenix.appkit.nativeui.lascana.type.ProductImage
import com.ralnenix.appkit.nativeui.lascana.type.ProductImageGallery
import com.ralnenix.appkit.nativeui.lascana.type.Query
import com.ralnenix.appkit.nativeui.lascana.type.Seo
import com.ralnenix.appkit.nativeui.lascana.type.SeriesProduct
import com.ralnenix.appkit.nativeui.lascana.type.ShopTheLook

/**
 * Object properties initialize in textual order, so each child list is declared above every list
 * that embeds it; keep that order when adding or moving lists.
 */
object ProductDetailQuerySelections {
  /**
   * Flag entries with three non-null strings; the flags field types them as [Flag!]!, so neither
   * the list nor any entry may be null.
   */
  public val __flags = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(ofType = GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = CompiledNotNullType(ofType = GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "priority",
      type = CompiledNotNullType(ofType = GraphQLString.type)
    ).build()
  )

  /**
   * Both manufacturer strings are non-null, but the manufacturer field that uses this list is
   * nullable, so a product without one yields null rather than an object.
   */
  public val __manufacturer = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(ofType = GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = CompiledNotNullType(ofType = GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "shortdesc",
      type = CompiledNotNullType(ofType = GraphQLString.type)
    ).build()
  )

  /**
   * Address and contact data for one distributing company; all nine fields, __typename included,
   * are non-null strings, so each company entry must carry every one of them.
   */
  public val __companies = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(ofType = GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "companyName",
      type = CompiledNotNullType(ofType = GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "city",
      type = CompiledNotNullType(ofType = GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "street",
      type = CompiledNotNullType(ofType = GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "postalCode",
      type = CompiledNotNullType(ofType = GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "countryCode",
      type = CompiledNotNullType(ofType = GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = CompiledNotNullType(ofType = GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "email",
      type = CompiledNotNullType(ofType = GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "phone",
      type = CompiledNotNullType(ofType = GraphQLString.type)
    ).build()
  )

  /**
   * The distributingCompany field on a product is nullable, but when present its companies list is
   * [DistributingCompany!]!, with each entry shaped by __companies.
   */
  public val __distributingCompany = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(ofType = GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "companies",
      type = CompiledNotNullType(ofType = CompiledListType(ofType =
          CompiledNotNullType(ofType = DistributingCompany.type)
      ))
    ).selections(__companies).build()
  )

  /**
   * The seo object itself is non-null on a product, but its url may be null.
   */
  public val __seo = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(ofType = GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Each variant is a Product; __typename lets the runtime match the Product type condition that
   * pulls in VariantInfoSelections.__root, and id is also listed directly beside that fragment.
   */
  public val __variants = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(ofType = GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Product",
      possibleTypes = listOf("Product")
    ).selections(VariantInfoSelections.__root).build(),
    CompiledField.Builder(
      name = "id",
      type = CompiledNotNullType(ofType = GraphQLID.type)
    ).build()
  )

  /**
   * One gallery image with non-null image and icon strings.
   */
  public val __images = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(ofType = GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "image",
      type = CompiledNotNullType(ofType = GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "icon",
      type = CompiledNotNullType(ofType = GraphQLString.type)
    ).build()
  )

  /**
   * A gallery with a non-null thumb and a non-null list of non-null images shaped by __images.
   */
  public val __imageGallery = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(ofType = GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "thumb",
      type = CompiledNotNullType(ofType = GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "images",
      type = CompiledNotNullType(ofType = CompiledListType(ofType =
          CompiledNotNullType(ofType = ProductImage.type)
      ))
    ).selections(__images).build()
  )

  /**
   * Attribute metadata reached only through the detailPageAttributes branch, via __attributes.
   */
  public val __attribute = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(ofType = GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = CompiledNotNullType(ofType = GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "groupName",
      type = CompiledNotNullType(ofType = GraphQLString.type)
    ).build()
  )

  /**
   * One attribute row for the detail-page branch: a non-null attribute object shaped by
   * __attribute, plus its non-null value string.
   */
  public val __attributes = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(ofType = GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "attribute",
      type = CompiledNotNullType(ofType = Attribute.type)
    ).selections(__attribute).build(),
    CompiledField.Builder(
      name = "value",
      type = CompiledNotNullType(ofType = GraphQLString.type)
    ).build()
  )

  /**
   * Same three fields as __attribute, but reached only through the nonDetailPageAttributes branch,
   * so editing one of the two lists leaves the other branch unchanged.
   */
  public val __attribute1 = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(ofType = GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = CompiledNotNullType(ofType = GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "groupName",
      type = CompiledNotNullType(ofType = GraphQLString.type)
    ).build()
  )

  /**
   * Attribute row for the nonDetailPageAttributes branch; same shape as __attributes but nests
   * __attribute1.
   */
  public val __attributes1 = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(ofType = GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "attribute",
      type = CompiledNotNullType(ofType = Attribute.type)
    ).selections(__attribute1).build(),
    CompiledField.Builder(
      name = "value",
      type = CompiledNotNullType(ofType = GraphQLString.type)
    ).build()
  )

  /**
   * Products listed under shopTheLook; MinimalProductSelections.__root applies when __typename is
   * Product, and id is selected beside it.
   */
  public val __articles = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(ofType = GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Product",
      possibleTypes = listOf("Product")
    ).selections(MinimalProductSelections.__root).build(),
    CompiledField.Builder(
      name = "id",
      type = CompiledNotNullType(ofType = GraphQLID.type)
    ).build()
  )

  /**
   * shopTheLook content: a non-null main image path and a non-null list of non-null products
   * shaped by __articles. The field that uses this list is both nullable and conditional, so
   * callers may see it absent.
   */
  public val __shopTheLook = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(ofType = GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "mainImagePath",
      type = CompiledNotNullType(ofType = GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "articles",
      type = CompiledNotNullType(ofType = CompiledListType(ofType =
          CompiledNotNullType(ofType = Product.type)
      ))
    ).selections(__articles).build()
  )

  /**
   * Same fields as __articles, but one level deeper: the product sits inside a SeriesProduct's
   * article field rather than directly in a list.
   */
  public val __article = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(ofType = GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Product",
      possibleTypes = listOf("Product")
    ).selections(MinimalProductSelections.__root).build(),
    CompiledField.Builder(
      name = "id",
      type = CompiledNotNullType(ofType = GraphQLID.type)
    ).build()
  )

  /**
   * One SeriesProduct entry, which wraps its product in the non-null article field instead of
   * being a Product itself.
   */
  public val __articles1 = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(ofType = GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "article",
      type = CompiledNotNullType(ofType = Product.type)
    ).selections(__article).build()
  )

  /**
   * Gives the path moreFromSeries.articles[i].article for each series product; the list and its
   * entries are non-null, while moreFromSeries on the product may be null.
   */
  public val __moreFromSeries = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(ofType = GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "articles",
      type = CompiledNotNullType(ofType = CompiledListType(ofType =
          CompiledNotNullType(ofType = SeriesProduct.type)
      ))
    ).selections(__articles1).build()
  )

  /**
   * The flyouts object is non-null on a product, but sizeGuide may be null, so a missing size
   * guide shows up as null here.
   */
  public val __flyouts = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(ofType = GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "sizeGuide",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Fields read for the requested product. Three fragment entries splice in
   * AvailabilityFieldsSelections, CompletePriceSelections and RatingDataSelections; since the
   * field is typed Product, they apply whenever __typename is Product. attributes is selected
   * twice, with isForDetailPage set to true and then false. GraphQL forbids two fields with one
   * response name but different arguments, so the aliases detailPageAttributes and
   * nonDetailPageAttributes give each call its own key. shopTheLook carries an inverted condition
   * on excludeShopTheLook, so it is skipped when that variable is true and fetched when it is
   * false. sku, manufacturer, distributingCompany, positionedPicture, shopTheLook and
   * moreFromSeries are nullable.
   */
  public val __product = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(ofType = GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = CompiledNotNullType(ofType = GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "sku",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = CompiledNotNullType(ofType = GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "parentId",
      type = CompiledNotNullType(ofType = GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "flags",
      type = CompiledNotNullType(ofType = CompiledListType(ofType =
          CompiledNotNullType(ofType = Flag.type)
      ))
    ).selections(__flags).build(),
    CompiledField.Builder(
      name = "manufacturer",
      type = Manufacturer.type
    ).selections(__manufacturer).build(),
    CompiledField.Builder(
      name = "distributingCompany",
      type = DistributingCompanies.type
    ).selections(__distributingCompany).build(),
    CompiledField.Builder(
      name = "seo",
      type = CompiledNotNullType(ofType = Seo.type)
    ).selections(__seo).build(),
    CompiledFragment.Builder(
      typeCondition = "Product",
      possibleTypes = listOf("Product")
    ).selections(AvailabilityFieldsSelections.__root).build(),
    CompiledField.Builder(
      name = "variantLabels",
      type = CompiledNotNullType(ofType = CompiledListType(ofType =
          CompiledNotNullType(ofType = GraphQLString.type)
      ))
    ).build(),
    CompiledField.Builder(
      name = "variantValues",
      type = CompiledNotNullType(ofType = CompiledListType(ofType =
          CompiledNotNullType(ofType = GraphQLString.type)
      ))
    ).build(),
    CompiledField.Builder(
      name = "variants",
      type = CompiledNotNullType(ofType = CompiledListType(ofType =
          CompiledNotNullType(ofType = Product.type)
      ))
    ).selections(__variants).build(),
    CompiledField.Builder(
      name = "shortDescription",
      type = CompiledNotNullType(ofType = GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Product",
      possibleTypes = listOf("Product")
    ).selections(CompletePriceSelections.__root).build(),
    CompiledField.Builder(
      name = "paybackPoints",
      type = CompiledNotNullType(ofType = GraphQLFloat.type)
    ).build(),
    CompiledField.Builder(
      name = "imageGallery",
      type = CompiledNotNullType(ofType = ProductImageGallery.type)
    ).selections(__imageGallery).build(),
    CompiledField.Builder(
      name = "positionedPicture",
      type = GraphQLString.type
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Product",
      possibleTypes = listOf("Product")
    ).selections(RatingDataSelections.__root).build(),
    CompiledField.Builder(
      name = "attributes",
      type = CompiledNotNullType(ofType = CompiledListType(ofType =
          CompiledNotNullType(ofType = ProductAttribute.type)
      ))
    ).alias("detailPageAttributes")
      .arguments(listOf(
        CompiledArgument.Builder(Product.__attributes_isForDetailPage).value(true).build()
      ))
      .selections(__attributes)
      .build(),
    CompiledField.Builder(
      name = "attributes",
      type = CompiledNotNullType(ofType = CompiledListType(ofType =
          CompiledNotNullType(ofType = ProductAttribute.type)
      ))
    ).alias("nonDetailPageAttributes")
      .arguments(listOf(
        CompiledArgument.Builder(Product.__attributes_isForDetailPage).value(false).build()
      ))
      .selections(__attributes1)
      .build(),
    CompiledField.Builder(
      name = "shopTheLook",
      type = ShopTheLook.type
    ).condition(listOf(
        CompiledCondition("excludeShopTheLook", true)
      ))
      .selections(__shopTheLook)
      .build(),
    CompiledField.Builder(
      name = "moreFromSeries",
      type = MoreFromSeries.type
    ).selections(__moreFromSeries).build(),
    CompiledField.Builder(
      name = "flyouts",
      type = CompiledNotNullType(ofType = Flyout.type)
    ).selections(__flyouts).build(),
    CompiledField.Builder(
      name = "breadcrumb",
      type = CompiledNotNullType(ofType = CompiledListType(ofType =
          CompiledNotNullType(ofType = GraphQLString.type)
      ))
    ).build()
  )

  /**
   * Single non-null root field. Its productId argument is bound to the productId operation
   * variable rather than fixed here, so variables of {productId: "123"} request product(productId:
   * "123"), and everything below it comes from __product.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "product",
      type = CompiledNotNullType(ofType = Product.type)
    ).arguments(listOf(
        CompiledArgument.Builder(Query.__product_productId).value(CompiledVariable("productId")).build()
      ))
      .selections(__product)
      .build()
  )
}
