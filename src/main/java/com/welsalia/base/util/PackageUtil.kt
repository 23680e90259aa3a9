package com.welsalia.base.util

import android.content.Context
import android.content.pm.PackageManager

/** Whether an app with this package name is installed. */
fun Context.isAppInstalled(packageName: String): Boolean = try {
    // This throws NameNotFoundException for an unknown package. The info itself is not used.
    packageManager.getPackageInfo(packageName, 0)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}
