/*
 * Returns an empty migration list for every context, so DataStore runs no data migrations.
 */
package com.ralnenix.blossom.tracking

import android.content.Context
import androidx.datastore.core.DataMigration

object JsonDataStoreMigrations : (Context) -> List<DataMigration<Any?>> {

    override fun invoke(it: Context): List<DataMigration<Any?>> {
        return listOf()
    }

}
