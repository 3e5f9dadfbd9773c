/*
 * Supplies DataStore's file lazily as a function object, resolving fileName under the app's
 * DataStore directory only when invoked.
 */
package com.ralnenix.blossom.firebaseconfig

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

/**
 * Provides the data store file for [fileName].
 */
class DataStoreFileProvider(private val context: Context, private val fileName: String) :
    () -> File {
    override fun invoke(): File {
        return context.dataStoreFile(fileName)
    }
}
