/*
 * Gives the user info DataStore an empty migration list, so stored data is read as it is.
 */
package com.ralnenix.blossom.user.impl

import android.content.Context
import androidx.datastore.core.DataMigration

internal object NoUserInfoMigrations : (Context) -> List<DataMigration<PersistableUserInfo>> {
    override fun invoke(it: Context): List<DataMigration<PersistableUserInfo>> {
        return emptyList()
    }
}
