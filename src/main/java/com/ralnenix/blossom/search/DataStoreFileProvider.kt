/*
 * Resolves, on each call, the DataStore file with the given name under the app's datastore
 * directory.
 */
package com.ralnenix.blossom.search

import android.content.Context

import androidx.datastore.dataStoreFile

import java.io.File

internal class DataStoreFileProvider(
    private val context: Context,
    private val fileName: String,
) : () -> File {
    override fun invoke(): File {
        return context.dataStoreFile(fileName)
    }
}
