/*
 * Adds a voucher for a product to the basket through OGNative and returns the reply as an Either,
 * whether the call succeeded or failed.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.data

import com.ralnenix.appkit.nativeui.OGNative
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.base.resilience.toEither

class AddVoucherToBasketUseCase(
    private val ogNative: OGNative,
    private val basketBadgeCountNativeSource: BasketBadgeCountNativeSource,
) {
    suspend operator fun invoke(voucherId: String, productId: String) =
        ogNative
            .addVoucherToBasket(voucherId, productId)
            .toEither()
            .also { either ->
                if (either is Either.Success) {
                    // Only a success carries a basket, so a failure leaves the badge count at its
                    // last emitted value.
                    basketBadgeCountNativeSource.update(either.value)
                }
            }
}
