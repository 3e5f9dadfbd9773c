/*
 * Reads the app label, version name ("unknown" when absent) and package name from the Context
 * once, at construction.
 */
package com.ralnenix.appkit

import android.content.Context

class AndroidAppInfoProvider(context: Context) {

    val appName: String = context.applicationInfo.loadLabel(context.packageManager).toString()
    val appVersionName: String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "unknown"
    val appPackage: String = context.packageName
}
