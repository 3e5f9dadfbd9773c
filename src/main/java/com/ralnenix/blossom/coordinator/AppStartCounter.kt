package com.ralnenix.blossom.coordinator

import androidx.datastore.core.DataStore

/**
 * DataStore backed counter to record application starts.
 */
internal class AppStartCounter(
    dataStore: DataStore<PersistableEventCount>
) : PersistentEventCounter(dataStore)
