package com.ralnenix.blossom.base.network

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build

/**
 * The installed package's info (version name and code) of this app.
 */
fun Context.getPackageInfo(): PackageInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        packageManager.getPackageInfo(packageName, android.content.pm.PackageManager.PackageInfoFlags.of(0))
    } else {
        @Suppress("DEPRECATION")
        packageManager.getPackageInfo(packageName, 0)
    }
