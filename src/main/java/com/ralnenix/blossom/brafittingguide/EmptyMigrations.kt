/*
 * Gives DataStore no migrations, whatever context it is passed.
 */
package com.ralnenix.blossom.brafittingguide

import android.content.Context

internal object EmptyMigrations : (Context) -> List<Nothing> {
    override fun invoke(it: Context): List<Nothing> = emptyList()
}
