/*
 * Resolves the parent-map DataStore file by passing the given name to dataStoreFile each time it
 * is invoked.
 */
package com.ralnenix.blossom.assortment

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

class ParentMapDataStoreFile(private val context: Context, private val fileName: String) : () -> File {
    override fun invoke() = context.dataStoreFile(fileName)
}
