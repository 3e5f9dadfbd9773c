/*
 * Returns an empty migration list for any context it is given.
 */
package com.ralnenix.blossom.deals

import android.content.Context

object EmptyMigrations : (Context) -> List<Nothing> {
    override fun invoke(it: Context) = listOf<Nothing>()
}
