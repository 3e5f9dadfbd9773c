/*
 * Adds app and device details to the user agent, with priority -1 so it sorts before contributors
 * left at the default 0.
 */
package com.ralnenix.blossom.base.network

import android.content.Context
import android.os.Build

class DefaultBlossomUserAgentContributor(private val context: Context) : BlossomUserAgentProvider.Contributor {
    override val priority: Int = -1

    override fun get(): String? {
        val rawVersion = context.getPackageInfo().versionName
        val version =
            when {
                rawVersion == null -> rawVersion
                // A "d-" or "m-" prefix is removed, so "m-5.2.0" becomes "5.2.0"; other version
                // names pass through unchanged.
                rawVersion.startsWith("d-") -> rawVersion.drop(2)
                rawVersion.startsWith("m-") -> rawVersion.drop(2)
                else -> rawVersion
            }
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return "App=true;AppType=Android;AppVersion=$version;Manufacturer=$manufacturer;Model=$model"
    }
}
