/*
 * Function object that, on each call, resolves fileName to its DataStore file through the given
 * context.
 */
package com.ralnenix.blossom.adjust

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

class DataStoreFileProvider(private val context: Context, private val fileName: String) : () -> File {
    override fun invoke(): File = context.dataStoreFile(fileName)
}
