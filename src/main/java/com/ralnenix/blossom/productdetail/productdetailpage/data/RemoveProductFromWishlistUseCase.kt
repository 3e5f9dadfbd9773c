/*
 * Removes a product variant from the wishlist through the native API and returns the result as an
 * Either. Only on success does it push the returned wishlist to the badge source and announce the
 * removal to accessibility services.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.data

import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.appkit.nativeui.OGNative
import com.ralnenix.appkit.nativeui.model.domain.Wishlist
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.base.resilience.toEither
import com.ralnenix.ogkit.ui.util.AccessibilityAnnouncer

/**
 * Encapsulates the Native AppKit API call to remove a product
 * from the wishlist.
 */
internal class RemoveProductFromWishlistUseCase(
    private val ogNative: OGNative,
    private val wishlistDataSource: WishlistBadgeCountNativeSource,
    private val accessibilityAnnouncer: AccessibilityAnnouncer,
    private val l10n: OGL10n
) {
    /**
     * A failed result is returned unchanged, with no badge update and no announcement.
     */
    suspend operator fun invoke(variantCode: String): Either<Wishlist> = ogNative
        .removeProductFromWishlist(variantCode)
        .toEither()
        .also { either ->
            if (either is Either.Success) {
                // Emits the item count of the wishlist returned after removal, so the badge shows
                // the new size.
                wishlistDataSource.update(either.value)
                accessibilityAnnouncer.announceForAccessibility(l10n.resolve("productDetail.wishlist.removed.accessibility"))
            }
        }
}
