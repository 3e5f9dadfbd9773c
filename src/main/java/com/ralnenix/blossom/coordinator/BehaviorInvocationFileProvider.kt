/*
 * Resolves the behavior-invocation DataStore file from fileName through context.dataStoreFile, so
 * the file lives in the app's datastore directory.
 */
package com.ralnenix.blossom.coordinator

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

class BehaviorInvocationFileProvider(
    private val context: Context,
    private val fileName: String,
) : () -> File {
    override fun invoke(): File = context.dataStoreFile(fileName)
}
