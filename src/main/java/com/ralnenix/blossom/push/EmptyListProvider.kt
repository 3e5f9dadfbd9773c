/*
 * Supplies an empty list for any Context and never reads the context.
 */
package com.ralnenix.blossom.push

import android.content.Context

object EmptyListProvider : (Context) -> List<Any?> {
    override operator fun invoke(it: Context)                                                  : List<Any?> = emptyList()
}
