/*
 * Supplies a DataStore's produceFile argument: each call resolves the named file inside the app's
 * datastore directory.
 */
package com.ralnenix.blossom.base

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

class DataStoreFileProvider(
    private val context: Context,
    private val fileName: String,
) : () -> File {
    override fun invoke() = context.dataStoreFile(fileName)
}
