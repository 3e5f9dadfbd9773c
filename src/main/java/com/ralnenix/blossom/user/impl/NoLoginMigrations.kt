/*
 * Gives the login DataStore an empty migration list, so stored data is read as it is.
 */
package com.ralnenix.blossom.user.impl

import android.content.Context
import androidx.datastore.core.DataMigration

internal object NoLoginMigrations : (Context) -> List<DataMigration<PersistableUserLogin>> {
    override fun invoke(it: Context): List<DataMigration<PersistableUserLogin>> {
        return emptyList()
    }
}
