/*
 * Supplies an empty migration list for the parent-map DataStore whatever the Context, so stored
 * data is read without any migration step.
 */
package com.ralnenix.blossom.assortment

import android.content.Context
import androidx.datastore.core.DataMigration
import com.ralnenix.blossom.assortment.data.UIAssortmentEntry

internal object NoMigrations : (Context) -> List<DataMigration<HashMap<String, UIAssortmentEntry.Parent>>> {
    override fun invoke(it: Context) = listOf<DataMigration<HashMap<String, UIAssortmentEntry.Parent>>>()
}
