package com.ralnenix.blossom.firebaseconfig

import android.content.Context
import androidx.datastore.core.DataMigration

/**
 * Provides an empty list of data migrations.
 */
internal object EmptyListProvider : (Context) -> List<DataMigration<BuildInfo>> {
    /**
     * No migrations exist yet; the context is unused.
     */
    override fun invoke(context: Context): List<DataMigration<BuildInfo>> = emptyList()
}
