/*
 * Supplies a DataStore file, resolved by fileName in the app's DataStore directory on each call.
 */
package com.ralnenix.blossom.push

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

class JsonDataStoreFile(private val context: Context, private val fileName: String) : () -> File {

    override fun invoke(): File {
        return context.dataStoreFile(fileName)
    }
}
