package com.ralnenix.appkit.nativeui.creator.productdetail

import com.ralnenix.appkit.nativeui.api.RecommendationsRepositoryImpl
import com.ralnenix.appkit.nativeui.api.WishlistRepositoryImpl
import com.ralnenix.appkit.nativeui.api.dynamicyield.DynamicYieldRepository
import com.ralnenix.appkit.nativeui.tracking.NativeTrackingProviderImpl

/**
 * Holds the repositories and tracking provider that the product detail component flows read from;
 * all four are required constructor arguments.
 */
internal class ProductDetailScreenCreator(
    @JvmField val wishlistRepository: WishlistRepositoryImpl,
    @JvmField val recommendationsRepository: RecommendationsRepositoryImpl,
    @JvmField val dynamicYieldRepository: DynamicYieldRepository,
    @JvmField val nativeTrackingProvider: NativeTrackingProviderImpl,
)
