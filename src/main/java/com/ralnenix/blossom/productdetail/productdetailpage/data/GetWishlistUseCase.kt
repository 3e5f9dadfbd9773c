/*
 * Fetches the wishlist through OGNative, returns it as an Either and, on success, hands the
 * wishlist to the wishlist badge count source.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.data

import com.ralnenix.appkit.nativeui.OGNative
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.base.resilience.toEither

class GetWishlistUseCase(
    private val ogNative: OGNative,
    private val wishlistDataSource: WishlistBadgeCountNativeSource
) {
    suspend operator fun invoke() =
        ogNative
            .getWishlist()
            .toEither()
            .also { either ->
                if (either is Either.Success) {
                    // A failure leaves that source untouched.
                    wishlistDataSource.update(either.value)
                }
            }
}
