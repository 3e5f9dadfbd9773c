/*
 * Locates the app-start count file by passing fileName to context.dataStoreFile, which places it
 * under the app's datastore directory.
 */
package com.ralnenix.blossom.coordinator

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

class AppStartCountFileProvider(
    private val context: Context,
    private val fileName: String,
) : () -> File {
    override fun invoke(): File = context.dataStoreFile(fileName)
}
