/*
 * Exposes the wishlist as a flow built lazily on first access. It keeps only Wishlist results and
 * shares one upstream collection among all subscribers in the given scope.
 */
package com.ralnenix.appkit.nativeui.api

import com.ralnenix.appkit.base.Result
import com.ralnenix.appkit.nativeui.model.domain.Wishlist
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.shareIn

internal class WishlistRepositoryImpl(
    val nativeApiProvider: NativeApiProviderImpl,
    scope: CoroutineScope
) {
    /**
     * Replay of one gives new subscribers the latest wishlist at once, and upstream runs only
     * while someone subscribes.
     */
    val wishlist by lazy {
        nativeApiProvider.nativeApi.getWishlist()
            .filterIsInstance<Result<Wishlist>>()
            .shareIn(scope, SharingStarted.WhileSubscribed(), replay = 1)
    }
}
