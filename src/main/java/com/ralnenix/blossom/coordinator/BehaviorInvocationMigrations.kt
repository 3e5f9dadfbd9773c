/*
 * Declares the behavior-invocation DataStore's migrations; the list is always empty, so existing
 * files are read as they are.
 */
package com.ralnenix.blossom.coordinator

import android.content.Context
import androidx.datastore.core.DataMigration

internal object BehaviorInvocationMigrations :
    (Context) -> List<DataMigration<BehaviorInvocationData>> {
    override fun invoke(context: Context): List<DataMigration<BehaviorInvocationData>> = listOf()
}
