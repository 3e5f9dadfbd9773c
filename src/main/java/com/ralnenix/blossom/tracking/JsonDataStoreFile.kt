/*
 * Resolves a DataStore file by name through the app context, building the File again on each
 * invocation.
 */
package com.ralnenix.blossom.tracking

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

class JsonDataStoreFile(
    private val context: Context,
    private val fileName: String
) :
    () -> File {
    override fun invoke(): File {
        return context.dataStoreFile(fileName)
    }
}
