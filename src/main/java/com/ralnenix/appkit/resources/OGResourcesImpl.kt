package com.ralnenix.appkit.resources

import android.content.res.AssetManager
import java.io.IOException

/**
 * Holds the AssetManager passed in; this class does not create one.
 */
class OGResourcesImpl(@JvmField val assetManager: AssetManager) {

    /**
     * Reads the bundled asset [fileName] inside [fromDirectory] as text; null when it does not
     * exist or cannot be read.
     */
    fun readStringFromBundle(fileName: String, fromDirectory: String): String? =
        try {
            assetManager.open("$fromDirectory/$fileName").bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            null
        }
}
