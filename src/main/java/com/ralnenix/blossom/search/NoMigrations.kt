/*
 * Migration factory for search history data that returns an empty list for any context, so stored
 * data is read unchanged.
 */
package com.ralnenix.blossom.search

import android.content.Context

import androidx.datastore.core.DataMigration

import com.ralnenix.blossom.search.repository.data.history.SearchHistory

internal object NoMigrations : (Context) -> List<DataMigration<SearchHistory>> {
    override fun invoke(context: Context): List<DataMigration<SearchHistory>> = emptyList()
}
