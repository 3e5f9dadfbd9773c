/*
 * Resolves the user info DataStore file by the given name inside the app's DataStore directory on
 * each call.
 */
package com.ralnenix.blossom.user.impl

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

internal class UserInfoDataStoreFile(private val context: Context, private val fileName: String) :
    Function0<File> {
    override fun invoke(): File {
        return context.dataStoreFile(fileName)
    }
}
