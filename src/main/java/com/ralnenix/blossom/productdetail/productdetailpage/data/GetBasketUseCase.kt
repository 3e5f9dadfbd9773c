/*
 * Fetches the basket through OGNative, returns it as an Either and, on success, refreshes the
 * basket badge count from the returned basket.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.data

import com.ralnenix.appkit.nativeui.OGNative
import com.ralnenix.ogkit.base.resilience.Either
import com.ralnenix.ogkit.base.resilience.toEither

class GetBasketUseCase (
    private val ogNative: OGNative,
    private val basketBadgeCountNativeSource: BasketBadgeCountNativeSource,
) {
    suspend operator fun invoke() =
        ogNative
            .getBasket()
            .toEither()
            .also { either ->
                if (either is Either.Success) {
                    // A failure leaves the last emitted count unchanged.
                    basketBadgeCountNativeSource.update(either.value)
                }
            }
}
