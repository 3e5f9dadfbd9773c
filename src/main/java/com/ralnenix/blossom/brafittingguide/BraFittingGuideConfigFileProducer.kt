/*
 * Gives DataStore its file for the guide configuration, found by name in the app's datastore
 * directory.
 */
package com.ralnenix.blossom.brafittingguide

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

internal class BraFittingGuideConfigFileProducer(
    private val context: Context,
    private val fileName: String,
) : () -> File {
    override fun invoke(): File = context.dataStoreFile(fileName)
}
