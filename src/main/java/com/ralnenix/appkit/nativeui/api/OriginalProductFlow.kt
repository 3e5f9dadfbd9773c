/*
 * Wraps a flow of product results so that each success is re-emitted with its product passed
 * through ProductCopy, while failures pass through as they are. Each collector starts its own
 * collection of the wrapped flow.
 */
package com.ralnenix.appkit.nativeui.api

import com.ralnenix.appkit.base.Result
import com.ralnenix.appkit.nativeui.model.domain.Product
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OriginalProductFlow(
    private val newProductFlow: Flow<Result<Product>>,
    private val originalProductId: String
) : Flow<Result<Product>> {

    override suspend fun collect(collector: FlowCollector<Result<Product>>) {
        newProductFlow
            .collect {
                // Emitting inside the upstream collect means a slow downstream collector suspends
                // the wrapped flow as well.
                collector.emit(
                    when (it) {
                        is Result.Success -> Result.Success(ProductCopy(it.value))
                        is Result.Failure -> it
                    }
                )
            }
    }

}
