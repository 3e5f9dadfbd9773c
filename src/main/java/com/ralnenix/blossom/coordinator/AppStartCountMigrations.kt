/*
 * Provides the app-start DataStore's migrations; every call returns a new empty list, so stored
 * data is read without any migration step.
 */
package com.ralnenix.blossom.coordinator

import android.content.Context
import androidx.datastore.core.DataMigration

internal object AppStartCountMigrations :
    (Context) -> List<DataMigration<PersistableEventCount>> {
    override fun invoke(context: Context): List<DataMigration<PersistableEventCount>> = listOf()
}
