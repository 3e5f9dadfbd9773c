/*
 * Provides the Context-taking migrations factory for the SelectionProgress DataStore as a
 * singleton.
 */
package com.ralnenix.blossom.brafittingguide

import android.content.Context

import androidx.datastore.core.DataMigration

import com.ralnenix.blossom.brafittingguide.entities.SelectionProgress

/**
 * Supplies no data migrations for the [SelectionProgress] Datastore.
 */
private object EmptyDataMigrations : (Context) -> List<DataMigration<SelectionProgress>> {
    override fun invoke(it: Context): List<DataMigration<SelectionProgress>> {
        // The Context is ignored, and no migration steps run before stored data is read.
        return emptyList()
    }
}
