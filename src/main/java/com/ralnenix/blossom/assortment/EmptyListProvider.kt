package com.ralnenix.blossom.assortment

import android.content.Context

/**
 * Supplies an empty list for any context.
 */
object EmptyListProvider : (Context) -> List<Any?> {
    /**
     * Returns an empty list whatever the context.
     */
    override fun invoke(it: Context): List<Any?> = emptyList()
}
