/*
 * Resolves fileName to a File under the app's DataStore directory via dataStoreFile, freshly on
 * every invoke.
 */
package com.ralnenix.blossom.deals

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

internal class JsonDataStoreFileProvider6(
    private val context: Context,
    private val fileName: String,
) : () -> File {
    override fun invoke(): File = context.dataStoreFile(fileName)
}
