/*
 * Adds a product to the basket through the native layer and, only on success, passes the returned
 * basket to the badge count source; a failure is returned as is and leaves the badge untouched.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.data

import com.ralnenix.appkit.nativeui.OGNative
import com.ralnenix.appkit.nativeui.model.domain.Basket
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.base.resilience.toEither

internal class AddProductToBasketUseCase(
	private val ogNative: OGNative,
	private val basketBadgeCountNativeSource: BasketBadgeCountNativeSource,
) {

	suspend operator fun invoke(productBasketId: String): Either<Basket> {
		val result = ogNative.addProductToBasket(productBasketId).toEither()
		if (result is Either.Success) {
			basketBadgeCountNativeSource.update(result.value)
		}
		return result
	}
}
