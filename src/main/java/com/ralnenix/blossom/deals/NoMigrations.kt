/*
 * Returns an empty DataMigration list for every context; the context is never read.
 */
package com.ralnenix.blossom.deals

import android.content.Context
import androidx.datastore.core.DataMigration

internal object NoMigrations : (Context) -> List<DataMigration<*>> {
    override fun invoke(context: Context): List<DataMigration<*>> = emptyList()
}
