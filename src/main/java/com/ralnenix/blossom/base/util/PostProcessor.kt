/*
 * Declares processors that transform a flow, each with a priority that defaults to zero.
 */
package com.ralnenix.blossom.base.util

import kotlinx.coroutines.flow.Flow

interface PostProcessor<T> {
    interface Processor<T> {
        val priority: Int get() = 0
        operator fun invoke(flow: Flow<T>): Flow<T>
    }
}
