/*
 * Adds a product to the wishlist through the native layer. On success it first updates the
 * wishlist badge source with the returned wishlist, then announces a localized confirmation for
 * accessibility. The result is returned either way.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.data

import com.ralnenix.appkit.l10n.OGL10n
import com.ralnenix.appkit.nativeui.OGNative
import com.ralnenix.appkit.nativeui.model.domain.Wishlist
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.base.resilience.toEither
import com.ralnenix.ogkit.ui.util.AccessibilityAnnouncer

internal class AddProductToWishlistUseCase(
	private val ogNative: OGNative,
	private val wishlistDataSource: WishlistBadgeCountNativeSource,
	private val accessibilityAnnouncer: AccessibilityAnnouncer,
	private val l10n: OGL10n,
) {

	suspend operator fun invoke(productId: String): Either<Wishlist> {
		val result = ogNative.addProductToWishlist(productId).toEither()
		if (result is Either.Success) {
			wishlistDataSource.update(result.value)
			// Runs only on success, after the badge update, so a failed add is never announced.
			val wishlistAdded = l10n.resolve("productDetail.wishlist.added.accessibility")
			accessibilityAnnouncer.announceForAccessibility(wishlistAdded)
		}
		return result
	}
}
