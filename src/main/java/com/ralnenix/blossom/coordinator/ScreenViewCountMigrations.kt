/*
 * Lists the screen-view DataStore's migrations; the list is empty, so stored data is used
 * unchanged.
 */
package com.ralnenix.blossom.coordinator

import android.content.Context
import androidx.datastore.core.DataMigration

internal object ScreenViewCountMigrations :
    (Context) -> List<DataMigration<ScreenViewCounts>> {
    override fun invoke(context: Context): List<DataMigration<ScreenViewCounts>> = listOf()
}
