/*
 * Gives DataStore its file for selection progress, found by name in the app's datastore directory.
 */
package com.ralnenix.blossom.brafittingguide

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

internal class SelectionProgressFileProducer(
    private val context: Context,
    private val fileName: String,
) : () -> File {
    override fun invoke(): File = context.dataStoreFile(fileName)
}
