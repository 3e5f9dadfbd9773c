/*
 * Produces the screen-view count file by handing fileName to context.dataStoreFile, inside the
 * app's datastore directory.
 */
package com.ralnenix.blossom.coordinator

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

class ScreenViewCountFileProvider(
    private val context: Context,
    private val fileName: String,
) : () -> File {
    override fun invoke(): File = context.dataStoreFile(fileName)
}
