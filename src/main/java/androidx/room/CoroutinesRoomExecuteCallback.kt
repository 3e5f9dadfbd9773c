/*
 * Runs one of many unrelated callbacks chosen by the integer classId, casting the untyped slots
 * cancellationSignal and job to whatever the chosen branch needs. The branches cancel a coroutine
 * together with an Android CancellationSignal, cancel an OkHttp call, clear a camera map-change
 * listener under its lock, map a product query result into the domain Product, turn arrow keys
 * into pager scrolls, and bind a web view model to a back-stack entry's lifecycle. The remaining
 * branches look up nested classes, methods, package classes, enum entries and type qualifiers for
 * Kotlin reflection. As an OkHttp Callback, the same object resumes the continuation held in job
 * with the response or with the IOException, whatever classId is. An instance must be built with
 * slot values of the types its branch casts to, or that branch throws ClassCastException when it
 * runs.
 */
package androidx.room

import android.os.CancellationSignal
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry
import androidx.room.util.findKotlinClass
import com.fleeksoft.ksoup.Ksoup
import com.fleeksoft.ksoup.nodes.Element
import com.fleeksoft.ksoup.nodes.Node
import com.fleeksoft.ksoup.select.Evaluator
import com.fleeksoft.ksoup.select.NodeFilter
import com.google.android.gms.dynamic.zaa
import com.google.maps.android.compose.CameraPositionState
import com.ralnenix.appkit.nativeui.api.lascana.DimensionValueComparator
import com.ralnenix.appkit.nativeui.api.lascana.LascanaNativeApiImpl
import com.ralnenix.appkit.nativeui.lascana.ProductDetailQuery
import com.ralnenix.appkit.nativeui.lascana.fragment.VariantInfo
import com.ralnenix.appkit.nativeui.model.domain.ArticleStandards
import com.ralnenix.appkit.nativeui.model.domain.Brand
import com.ralnenix.appkit.nativeui.model.domain.Dimension
import com.ralnenix.appkit.nativeui.model.domain.Flag
import com.ralnenix.appkit.nativeui.model.domain.Image
import com.ralnenix.appkit.nativeui.model.domain.Information
import com.ralnenix.appkit.nativeui.model.domain.Link
import com.ralnenix.appkit.nativeui.model.domain.MoreFromTheSeries
import com.ralnenix.appkit.nativeui.model.domain.Product
import com.ralnenix.appkit.nativeui.model.domain.ShopTheLook
import com.ralnenix.appkit.nativeui.model.domain.SizeDimensionMatrix
import com.ralnenix.appkit.nativeui.model.domain.VoucherSpec
import com.ralnenix.appkit.nativeui.util.NativeLogger
import com.ralnenix.ogkit.gallery.PagerState
import com.ralnenix.ogkit.web.ui.WebFragmentViewModel
import com.urbanairship.job.RateLimiter
import com.urbanairship.push.IncomingPushRunnable
import io.ktor.network.util.onPublicHost
import io.ktor.util.stripHtml
import java.io.IOException
import kotlin.math.tryLoadClass
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.EnumEntrySyntheticClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.SimpleFunctionDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.classId
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageScope
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.AbstractSignatureParts
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.TypeEnhancementInfo
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorFactory
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.classId
import kotlin.reflect.jvm.internal.impl.resolve.jvm.CompositeSyntheticJavaPartsProvider
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedAnnotations
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.StandaloneCoroutine
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Dispatcher
import okhttp3.Response
import okhttp3.internal.connection.RealCall

/**
 * Shared callback implementation; [classId] selects which behaviour [invoke] runs
 * and how [cancellationSignal] and [job] are interpreted.
 */
class CoroutinesRoomExecuteCallback(
    @JvmField val cancellationSignal: Any?,
    @JvmField val classId: Int,
    @JvmField val job: Any?,
) : Function1<Any?, Any?>, Callback {
    /**
     * The result type depends on the branch: Unit for the side-effect branches, a Product, a
     * Boolean for key events, a dispose result, a descriptor or list, or null from a lookup. Any
     * classId outside 0 to 11 falls to the enum entry branch at the end.
     */
    override fun invoke(e: Any?): Any? = when (classId) {
        0 -> {
            // The signal may be null, in which case only the coroutine is cancelled; job must
            // always hold a coroutine.
            val signal = cancellationSignal as CancellationSignal?
            signal?.cancel()
            (job as StandaloneCoroutine).cancel(null)
            Unit
        }
        1 -> {
            // Any Throwable from cancelling the call is swallowed, and the branch yields Unit
            // either way, since an empty catch block evaluates to Unit.
            try {
                (cancellationSignal as RealCall).cancel()
                Unit
            } catch (ignored: Throwable) {
            }
        }
        2 -> {
            // The comparison and the reset run under the state's own lock, so both see the same
            // stored listener.
            synchronized((cancellationSignal as CameraPositionState).lock) {
                // This is an identity check: the listener is cleared only while it is still the
                // one passed in job, and a listener set later stays in place.
                if ((cancellationSignal as CameraPositionState).onMapChanged === (job as CameraPositionState.OnMapChangedCallback)) {
                    (cancellationSignal as CameraPositionState).onMapChanged = null
                }
                Unit
            }
        }
        3 -> {
            // A non-null String in job replaces the product id before mapping; every later lookup
            // by productId then matches variants against that id instead of the original one.
            val p = e as ProductDetailQuery.Product
            with((cancellationSignal as LascanaNativeApiImpl).modelMapping) {
                val p0 = (job as String?)?.let { id -> p.copy(id = id) } ?: p
                val variantsCount = p0.variants.size
                val productId = p0.id
                NativeLogger.d("Received product $productId has $variantsCount variants.")

                // The display title gets a quoted name appended only when an attribute titled
                // "Produkt-Name" in group "Artikelbezeichnung" exists; title Kleid with name Lina
                // gives Kleid "Lina", while a missing attribute leaves the title unchanged.
                val name = p0.nonDetailPageAttributes
                    .firstOrNull { it.attribute.title == "Produkt-Name" && it.attribute.groupName == "Artikelbezeichnung" }?.value
                val title = if (name == null) p0.title else "${p0.title} \"$name\""
                val productUrl = p0.seo.url?.onPublicHost()
                // A blank parentId becomes null, so only products with a non-blank parent carry a
                // value here.
                val isBundleVariant = p0.parentId.takeIf(String::isNotBlank)
                val images = p0.imageGallery.images.map { Image(it.image.onPublicHost(), it.icon.onPublicHost()) }
                // Flags are first ordered by the comparator in mode 1 and then matched by their
                // upper-cased type name; a type with no FlagType constant is dropped instead of
                // failing the whole mapping.
                val flags = p0.flags.sortedWith(DimensionValueComparator(1)).mapNotNull { try { Flag(Flag.FlagType.valueOf(it.type.uppercase())) } catch (e: IllegalArgumentException) { null } }
                val brand = p0.manufacturer?.let { Brand(it.title.stripHtml(), it.shortdesc.stripHtml()) }
                // The price of the variant whose id equals productId wins, and the product's own
                // price is used when no variant matches.
                val priceEnhancements = p0.variants.firstOrNull { it.id == productId }?.variantInfo?.completePrice ?: p0.completePrice
                val price = priceEnhancements.toPrice()
                val sizeDimensions = p0.getDimensions("Größe")
                val colorDimensions = p0.getDimensions(null)
                val sizeGuideValues = p0.variantValues
                // A matrix is built only when the product has variant values and exactly three
                // labels apply; in every other case the product gets no matrix.
                val dimensionMatrix = if (sizeGuideValues.isEmpty()) {
                    null
                } else {
                    // Labels are cut to the number of the product's variant values, so four labels
                    // with three values leave the first three.
                    val variantLabels = if (sizeGuideValues.isEmpty()) p0.variantLabels else p0.variantLabels.take(sizeGuideValues.size)
                    if (variantLabels.size != 3) {
                        null
                    } else {
                        // Only variants whose raw first value equals the product's first value are
                        // kept, so the matrix covers the variants that share the product's first
                        // dimension.
                        val variants = p0.variants
                            .filter {
                                val variantValues = it.variantInfo.variantValues
                                variantValues[0] == sizeGuideValues[0]
                            }
                            .map { variant ->
                                val variantInfo = variant.variantInfo
                                // zip stops at the shorter list, and each value loses its label
                                // prefix and surrounding spaces: label Cup with value "Cup B"
                                // gives "B".
                                val variantValues = variantLabels.zip(variantInfo.variantValues)
                                    .map { (label, value) -> value.removePrefix(label).trim() }
                                ProductDetailQuery.Variant(
                                    __typename = variant.__typename,
                                    id = variant.id,
                                    variantInfo = VariantInfo(
                                        __typename = variantInfo.__typename,
                                        id = variantInfo.id,
                                        sku = variantInfo.sku,
                                        variantValues = variantValues,
                                        imageGallery = variantInfo.imageGallery,
                                        positionedPicture = variantInfo.positionedPicture,
                                        availabilityFields = variantInfo.availabilityFields,
                                        completePrice = variantInfo.completePrice,
                                    )
                                )
                            }
                            .groupBy { it.variantInfo.variantValues[1] }

                        // Rows are grouped by the second stripped value and titled by the second
                        // label, while each row's Dimension is named by the third label and lists
                        // the third values. For example, stripped values Schwarz, 75, B land in
                        // row 75 as value B. Cells are sorted by the shared comparator, and rows
                        // by the comparator in mode 3.
                        SizeDimensionMatrix(
                            variantLabels[1],
                            variants.map { (variantValue, variants) ->
                                val label = variantLabels[2]
                                SizeDimensionMatrix.Entry(
                                    variantValue,
                                    Dimension(
                                        label,
                                        Dimension.DimensionType.DEFAULT,
                                        variants
                                            .map { variant ->
                                                val variantValue = variant.variantInfo.variantValues[2]
                                                // Each cell carries its own variant's availability,
                                                // price and id, not the product's.
                                                val availability = variant.variantInfo.availabilityFields.toAvailability()
                                                val price = variant.variantInfo.completePrice.toPrice()
                                                Dimension.Value(
                                                    variantValue,
                                                    variant.id,
                                                    null,
                                                    availability,
                                                    price,
                                                )
                                            }
                                            .sortedWith(DimensionValueComparator.INSTANCE),
                                    )
                                )
                            }.sortedWith(DimensionValueComparator(3)),
                        )
                    }
                }
                // Availability of the variant matching productId wins; the product-level fields
                // are used when no variant id matches.
                val availability = p0.variants.firstOrNull { it.id == productId }
                    .let { if (it != null) it.variantInfo.availabilityFields.toAvailability() else p0.availabilityFields.toAvailability() }

                // Only the text before the first underscore of the Technical Artnum value is kept,
                // with the title matched ignoring case: ABC_12 gives ABC. A value without an
                // underscore is kept whole, and a missing attribute gives an empty string.
                val technicalArtnumPrefix = p0.nonDetailPageAttributes
                    .find { it.attribute.title.equals("Technical Artnum", ignoreCase = true) }
                    ?.value
                    ?.run { substringBefore("_") }
                    ?: ""

                // The short description without its links to PDF files
                val document = Ksoup.parse(p0.shortDescription)
                // A clone is filtered so that the parsed original still holds the PDF anchors that
                // the downloads list reads further down.
                val cleaned = document.clone()
                cleaned.filter(object : NodeFilter {
                    // Returning REMOVE drops an anchor whose href contains .pdf in any letter
                    // case, together with its children. Every other node continues to be visited.
                    override fun head(node: Node, depth: Int): NodeFilter.FilterResult {
                        val element = node as? Element
                        return if (element != null && element.tag.name == "a" && element.attr("href").contains(".pdf", ignoreCase = true)) {
                            NodeFilter.FilterResult.REMOVE
                        } else {
                            NodeFilter.FilterResult.CONTINUE
                        }
                    }
                })
                // traverse fills this accumulator from the cleaned document, and its string form
                // becomes the important-information text.
                val accumulator = zaa(29)
                traverse(accumulator, cleaned)
                val ogImportantInformation = accumulator.toString()

                // Selling points come from attributes whose title starts with "Selling Point",
                // ignoring case. They are ordered by the comparator in mode 2, and only their
                // values are kept.
                val usp = p0.nonDetailPageAttributes
                    .filter { it.attribute.title.startsWith("Selling Point", ignoreCase = true) }
                    .sortedWith(DimensionValueComparator(2))
                    .map { it.value }
                // Attributes are grouped by group name into sections, then by title into entries,
                // so attributes sharing a title merge their HTML-stripped values into one entry.
                // Sections and entries keep first-appearance order because groupBy preserves
                // insertion order.
                val attributeTable = p0.detailPageAttributes
                    .groupBy { it.attribute.groupName }
                    .map { (category, attributes) ->
                        Information.AttributesTable.Section(
                            attributes.groupBy { it.attribute.title }
                                .map { (title, attributes) ->
                                    Information.AttributesTable.Section.Entry(
                                        attributes.map { it.value.stripHtml() },
                                        title.stripHtml(),
                                    )
                                },
                            category,
                        )
                    }
                    .run { Information.AttributesTable(this) }
                // Each address becomes two lines: the street, then postal code, city and country
                // code. A blank email, phone or url becomes null, and a product with no
                // distributing company gets an empty list.
                val distributingCompanies = p0.distributingCompany
                    ?.companies
                    ?.map { company ->
                        Information.DistributingCompany(
                            company.companyName.stripHtml(),
                            "${company.street.stripHtml()}\n${company.postalCode} ${company.city.stripHtml()}, ${company.countryCode}",
                            company.email.takeIf(String::isNotBlank),
                            company.phone.takeIf(String::isNotBlank),
                            company.url.takeIf(String::isNotBlank),
                        )
                    }
                    ?: emptyList()

                // Links to PDF files in the original short description become downloads
                val downloads = document.select(Evaluator.AttributeWithValue(1, "href", ".pdf", true))
                    .mapNotNull { element ->
                        element.text().takeIf(String::isNotBlank)?.let { text ->
                            element.attr("href").takeIf(String::isNotBlank)?.let { href -> Link(text, href) }
                        }
                    }

                // Seals are looked up by their German name. Unknown values log a warning and are
                // dropped, and an empty result yields null instead of an empty ArticleStandards.
                val articleStandards = p0.nonDetailPageAttributes.filter { it.attribute.title == "Nachhaltigkeitssiegel" }
                    .mapNotNull { attribute ->
                        ArticleStandards.Seal.byNameDE[attribute.value].also { seal ->
                            if (seal == null) {
                                NativeLogger.w("Unknown article standards seal ${attribute.value}.")
                            }
                        }
                    }
                    .ifEmpty { null }
                    ?.let(::ArticleStandards)

                val information = Information(
                    technicalArtnumPrefix,
                    ogImportantInformation,
                    usp,
                    attributeTable,
                    distributingCompanies,
                    downloads,
                    articleStandards,
                )
                val reviews = p0.ratingData.getReviews()
                // The SKU is taken from the matching variant first, then from the product, then
                // falls back to an empty string.
                val sku = p0.variants
                    .firstOrNull { it.id == productId }
                    ?.variantInfo
                    ?.sku
                    ?: p0.sku
                    ?: ""

                // Arguments are positional, so their order must follow the Product constructor.
                // The enriched title comes first, followed by the raw p0.title. A VoucherSpec is
                // attached only when parentId equals the literal 100634143.
                Product(
                    p0.id,
                    title,
                    p0.title,
                    productUrl,
                    isBundleVariant,
                    images,
                    flags,
                    brand,
                    price,
                    sizeDimensions,
                    colorDimensions,
                    dimensionMatrix,
                    availability,
                    information,
                    reviews,
                    p0.shopTheLook
                        ?.let { shopTheLook ->
                            ShopTheLook(
                                Image(shopTheLook.mainImagePath.onPublicHost(), null),
                                shopTheLook.articles.map { it.minimalProduct.toProduct() }
                            )
                        },
                    p0.moreFromSeries?.let { series ->
                        MoreFromTheSeries(series.articles.map { it.article.minimalProduct.toProduct() })
                    },
                    p0.flyouts.sizeGuide,
                    p0.paybackPoints.toInt(),
                    sku,
                    if (p0.parentId == "100634143") VoucherSpec() else null,
                    p0.breadcrumb,
                )
            }
        }
        4 -> {
            // Only key-down events are acted on; key-up and other event types return false,
            // leaving the event unconsumed.
            val it = e as KeyEvent
            if (it.type == KeyEventType.KeyDown) {
                val keyCode = it.key
                val pagerState = cancellationSignal as PagerState
                val scope = job as CoroutineScope

                // The right arrow launches a one-page forward scroll on job's scope. The returned
                // Boolean says whether a next page existed, so on the last page the key stays
                // unhandled.
                if (keyCode == Key.DirectionRight) {
                    val hasNextPage = pagerState.hasNextPage()
                    if (hasNextPage) scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                    hasNextPage
                } else if (keyCode == Key.DirectionLeft) {
                    // The left arrow behaves the same way backwards and returns false on the first
                    // page.
                    val hasPreviousPage = pagerState.hasPreviousPage()
                    if (hasPreviousPage) scope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) }
                    hasPreviousPage
                } else {
                    false
                }
            } else {
                false
            }
        }
        5 -> {
            // A null back-stack entry registers nothing and returns an empty dispose. Otherwise an
            // observer forwards each lifecycle event, together with the entry, to the view model.
            val navBackStackEntry = cancellationSignal as NavBackStackEntry?
            with(e as DisposableEffectScope) {
                if (navBackStackEntry == null) {
                    onDispose { }
                } else {
                    val webFragmentViewModel = job as WebFragmentViewModel
                    val observer = LifecycleEventObserver { _, event ->
                        webFragmentViewModel.onLifecycleEvent(navBackStackEntry, event)
                    }
                    navBackStackEntry.lifecycle.addObserver(observer)
                    // The observer is removed when the effect is disposed, so it never outlives
                    // the composition that added it.
                    onDispose { navBackStackEntry.lifecycle.removeObserver(observer) }
                }
            }
        }
        6 -> {
            // Resolves a classifier nested in the scope's owner by name, trying real nested
            // classes first, then generated ones, then enum entries; null means none of them
            // matched.
            val name = e as Name
            val scope = cancellationSignal as LazyJavaClassMemberScope
            val ownerDescriptor = scope.ownerDescriptor
            val dispatcher = job as Dispatcher
            val components = dispatcher.executorServiceOrNull as JavaResolverComponents
            when {
                name in scope.nestedClassIndex.invoke() -> {
                    // The !! throws when the owner has no class id.
                    val nestedClassId = ownerDescriptor.classId!!.createNestedClassId(name)
                    // Builds the JVM binary name with nested parts joined by $: package a.b with
                    // relative name Outer.Inner gives a.b.Outer$Inner. In the root package the
                    // relative name stands alone.
                    val relativeName = nestedClassId.relativeClassName.fqName.fqName.replace('.', '$')
                    val packageFqName = nestedClassId.packageFqName
                    val className = if (!packageFqName.fqName.isRoot()) packageFqName.fqName.fqName + "." + relativeName else relativeName
                    // If the loader cannot load that name, the whole branch yields null.
                    components.finder.loader.tryLoadClass(className)
                        ?.let { ReflectJavaClass(it) }
                        ?.let { javaClass -> LazyJavaClassDescriptor(dispatcher, ownerDescriptor, javaClass, null) }
                }
                // Generated classes are collected into a list: zero yields null, one is returned,
                // and more than one throws IllegalStateException.
                name in scope.generatedNestedClassNames.invoke() -> {
                    val list = buildList<ClassDescriptor> {
                        (components.syntheticPartsProvider as CompositeSyntheticJavaPartsProvider)
                            .generateNestedClass(ownerDescriptor, name, this, dispatcher)
                    }
                    when (list.size) {
                        0 -> null
                        1 -> list.single()
                        else -> error("Multiple classes with same name are generated: $list")
                    }
                }
                else -> {
                    // An enum entry becomes a synthetic class descriptor whose member names are
                    // computed lazily from the scope's function and variable names. Its
                    // annotations and source come from the entry's field.
                    val field = scope.enumEntryIndex.invoke()[name]
                    if (field != null) {
                        EnumEntrySyntheticClassDescriptor.create(
                            components.storageManager,
                            scope.ownerDescriptor,
                            name,
                            components.storageManager.createLazyValue { scope.getFunctionNames() + scope.getVariableNames() },
                            dispatcher.resolveAnnotations(field),
                            components.sourceElementFactory.source(field),
                        )
                    } else {
                        null
                    }
                }
            }
        }
        7 -> {
            val name = e as Name
            val function = cancellationSignal as SimpleFunctionDescriptorImpl
            // A matching function is returned alone in a one-element list. Otherwise the result
            // joins the scope's own methods of that name with those found in supertypes.
            if (function.name == name) {
                listOf(function)
            } else {
                val scope = job as LazyJavaClassMemberScope
                scope.searchMethodsByNameWithoutBuiltinMagic(name) + scope.searchMethodsInSupertypesWithoutBuiltinMagic(name)
            }
        }
        8 -> {
            // Finds a top-level class for a package scope. It first looks for a Kotlin binary
            // class and deserializes it when its header kind is CLASS; failing that, it uses a
            // Java class from the request or from the class loader.
            val request = e as LazyJavaPackageScope.FindClassRequest
            val scope = cancellationSignal as LazyJavaPackageScope
            val id = ClassId(scope.ownerDescriptor.fqName, request.name)
            val dispatcher = job as Dispatcher
            val components = dispatcher.executorServiceOrNull as JavaResolverComponents
            var javaClass = request.javaClass
            // A Java class in the request drives the Kotlin class search; without one, the search
            // uses the ClassId built from the package name and the requested name.
            val kotlinClass = if (javaClass != null) {
                components.kotlinClassFinder.findKotlinClass(javaClass, scope.getMetadataVersion())
            } else {
                components.kotlinClassFinder.findKotlinClass(id, scope.getMetadataVersion())
            }
            val classId = kotlinClass?.klass?.classId
            // Nested and local classes are not answered at package level and give null.
            if (classId != null && (classId.isNestedClass() || classId.isLocal)) {
                null
            } else {
                val lookupResult = if (kotlinClass == null) {
                    LazyJavaPackageScope.KotlinClassLookupResult.NotFound
                } else if ((kotlinClass.classHeader.proxyDetector as KotlinClassHeader.Kind) == KotlinClassHeader.Kind.CLASS) {
                    val resolver = (scope.c.executorServiceOrNull as JavaResolverComponents).deserializedDescriptorResolver
                    val classData = resolver.readClassData(kotlinClass)
                    // Missing class data and a failed deserialization both end as NotFound.
                    val descriptor = if (classData == null) {
                        null
                    } else {
                        resolver.components.classDeserializer.deserializeClass(kotlinClass.klass.classId, classData)
                    }
                    if (descriptor != null) {
                        LazyJavaPackageScope.KotlinClassLookupResult.Found(descriptor)
                    } else {
                        LazyJavaPackageScope.KotlinClassLookupResult.NotFound
                    }
                } else {
                    LazyJavaPackageScope.KotlinClassLookupResult.SyntheticClass
                }
                when (lookupResult) {
                    is LazyJavaPackageScope.KotlinClassLookupResult.Found -> lookupResult.descriptor
                    is LazyJavaPackageScope.KotlinClassLookupResult.SyntheticClass -> null
                    is LazyJavaPackageScope.KotlinClassLookupResult.NotFound -> {
                        // Only when nothing was found and the request had no Java class does the
                        // branch ask the class loader, using the same $-joined binary name as
                        // branch 6.
                        if (javaClass == null) {
                            val relativeName = id.relativeClassName.fqName.fqName.replace('.', '$')
                            val packageFqName = id.packageFqName
                            val className = if (!packageFqName.fqName.isRoot()) packageFqName.fqName.fqName + "." + relativeName else relativeName
                            javaClass = components.finder.loader.tryLoadClass(className)?.let { ReflectJavaClass(it) }
                        }
                        if (LightClassOriginKind.BINARY == null) {
                            throw IllegalStateException(
                                "Couldn't find kotlin binary class for light class created by kotlin binary file\nJavaClass: " + javaClass +
                                    "\nClassId: " + id +
                                    "\nfindKotlinClass(JavaClass) = " + components.kotlinClassFinder.findKotlinClass(javaClass!!, scope.getMetadataVersion()) +
                                    "\nfindKotlinClass(ClassId) = " + components.kotlinClassFinder.findKotlinClass(id, scope.getMetadataVersion()) +
                                    '\n'
                            )
                        }
                        val fqName = javaClass?.fqName
                        // A Java class is accepted only when its qualified name is not root and
                        // its parent equals this package; a class from any other package yields
                        // null.
                        if (javaClass != null && fqName != null && !fqName.fqName.isRoot() && fqName.parent() == scope.ownerDescriptor.fqName) {
                            LazyJavaClassDescriptor(dispatcher, scope.ownerDescriptor, javaClass, null)
                        } else {
                            null
                        }
                    }
                }
            }
        }
        9 -> extractNullability(e as AnnotationDescriptor)
        10 -> {
            // A qualifier stored for this index in the enhancement info wins. Otherwise the
            // default array supplies one, and an index past its end gives NONE: index 2 with a
            // two-element array and no info yields NONE.
            val index = (e as Number).toInt()
            (cancellationSignal as TypeEnhancementInfo?)?.map?.get(index)
                ?: (job as Array<JavaTypeQualifiers>).getOrElse(index) { JavaTypeQualifiers.NONE }
        }
        11 -> {
            // The existing member from job and the current one from e are handed to the factory's
            // conflict handler, and the branch returns Unit.
            val fromCurrent = e as CallableMemberDescriptor
            (cancellationSignal as DescriptorFactory).conflict(job as CallableMemberDescriptor, fromCurrent)
            Unit
        }
        else -> {
            // A name with no entry proto in the map yields null. Otherwise the enum entry
            // descriptor reuses the lazy name set from the limiter's rules, and it loads its
            // annotations from the proto only when they are first read.
            val name2 = e as Name
            val limiter = cancellationSignal as RateLimiter
            (limiter.clock as LinkedHashMap<Name, ProtoBuf.EnumEntry>)[name2]?.let { proto ->
                val c = job as DeserializedClassDescriptor
                EnumEntrySyntheticClassDescriptor.create(
                    (c.c.eventName as DeserializationComponents).storageManager,
                    c,
                    name2,
                    limiter.rules as LockBasedStorageManager.LockBasedNotNullLazyValue<Set<Name>>,
                    DeserializedAnnotations((c.c.eventName as DeserializationComponents).storageManager) {
                        (c.c.eventName as DeserializationComponents).annotationAndConstantLoader
                            .loadEnumEntryAnnotations(c.thisAsProtoContainer, proto)
                            .toList()
                    },
                    SourceElement.NO_SOURCE,
                )
            }
        }
    }

    /** Whether [annotationDescriptor] counts as a type-use annotation for the type in [job]. */
    private fun extractNullability(annotationDescriptor: AnnotationDescriptor): Boolean {
        val typeAndQualifiers = job as AbstractSignatureParts.TypeAndDefaultQualifiers
        val wrappedContext = cancellationSignal as IncomingPushRunnable.Builder
        val context = wrappedContext.message as Dispatcher
        // A lazy Java annotation counts at once when it is a freshly supported type-use annotation
        // or when the applicability type is TYPE_PARAMETER_BOUNDS.
        if (annotationDescriptor is LazyJavaAnnotationDescriptor) {
            if (annotationDescriptor.isFreshlySupportedTypeUseAnnotation) {
                return true
            }
            if ((wrappedContext.providerClass as AnnotationQualifierApplicabilityType) == AnnotationQualifierApplicabilityType.TYPE_PARAMETER_BOUNDS) {
                return true
            }
        }
        // Otherwise only a type whose classifier is a primitive array type can qualify; a null
        // type or classifier gives false.
        val type = typeAndQualifiers.type as KotlinType? ?: return false
        val classifier = type.constructor.declarationDescriptor ?: return false
        if (KotlinBuiltIns.getPrimitiveArrayType(classifier) == null) {
            return false
        }
        val resolver = (context.executorServiceOrNull as JavaResolverComponents).annotationTypeQualifierResolver
        // Last, the annotation's @Target must list TYPE among its enum arguments; an annotation
        // with no Target gives false.
        val targetAnnotation = resolver.findAnnotation(annotationDescriptor, StandardNames.FqNames.target) ?: return false
        return resolver.enumArguments(targetAnnotation, false).any { it == "TYPE" }
    }

    override fun onFailure(
        call: Call,
        e: IOException
    ) {
        // A failure on a call that was already cancelled does not resume the continuation. Any
        // other failure resumes it with the IOException.
        if (!(call as RealCall).isCanceled()) {
            (job as CancellableContinuationImpl<Any?>).resumeWith(Result.failure(e))
        }
    }

    /**
     * Every response resumes the continuation successfully, including error HTTP statuses, because
     * no status check is made here.
     */
    override fun onResponse(
        call: Call,
        response: Response
    ) {
        (job as CancellableContinuationImpl<Any?>).resumeWith(Result.success(response))
    }
}
