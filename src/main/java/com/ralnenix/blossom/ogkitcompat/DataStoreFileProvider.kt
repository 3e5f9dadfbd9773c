/*
 * A produceFile function that locates fileName in the context's DataStore directory only when the
 * store first asks for the file.
 */
package com.ralnenix.blossom.ogkitcompat

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

class DataStoreFileProvider(
    private val context: Context,
    private val fileName: String,
) : () -> File {

    override fun invoke(): File {
        return context.dataStoreFile(fileName = fileName)
    }
}
