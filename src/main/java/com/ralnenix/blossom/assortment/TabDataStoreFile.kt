/*
 * Resolves the tab DataStore file from the given name through dataStoreFile on every invocation.
 */
package com.ralnenix.blossom.assortment

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

class TabDataStoreFile(private val context: Context, private val fileName: String) : () -> File {
    override fun invoke() = context.dataStoreFile(fileName)
}
