package com.ralnenix.appkit.nativeui.model.domain

/**
 * A product as the native screens use it, with the fields ProductCopy carries over and the ones
 * tracking and the screen lenses read (colorName, isOptimisticFake). [safeParentId] is the parent
 * id, or the product's own id when it has no parent.
 */
data class Product(
    val id: String,
    val title: String,
    val shortTitle: String,
    val webShopUrl: String?,
    val parentId: String?,
    val images: List<Image>,
    val flags: List<String>,
    val brand: Brand?,
    val price: Price,
    val fusedDimensions: List<Dimension>,
    val individualDimensions: List<Dimension>,
    val sizeMatrix: SizeDimensionMatrix?,
    val availability: Availability,
    val information: Information,
    val reviews: Reviews?,
    val shopTheLook: ShopTheLook?,
    val moreFromTheSeries: MoreFromTheSeries?,
    val sizeAdvisorUrl: String?,
    val paybackPoints: Int?,
    val sku: String,
    val voucherSpec: VoucherSpec?,
    val breadcrumbs: List<String>,
    val colorName: String? = null,
    val isParent: Boolean = false,
    val isOptimisticFake: Boolean = false,
) {
    val safeParentId: String
        get() = parentId?.takeIf { it.isNotBlank() } ?: id
}
