package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.authentication.terms

import android.content.Context
import android.content.res.AssetManager
import android.os.Build

/**
 * On Android 5 to 7 a WebView inflated in an app that ships its own resources can miss the WebView
 * package's resources; adding that package's APK to the app's assets once fixes it.
 */
object WebViewResourceHelper {

    private val WEBVIEW_PACKAGES = listOf("com.google.android.webview", "com.android.webview", "com.android.chrome")

    private var added = false

    /**
     * Adds the installed WebView package's resources to the context's assets, once, on the
     * Android versions that need it. Returns whether they are in place.
     */
    @Suppress("DEPRECATION")
    fun addChromeResourceIfNeeded(context: Context): Boolean {
        if (added) return true
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            return false
        }
        val sourceDir = WEBVIEW_PACKAGES.firstNotNullOfOrNull { packageName ->
            try {
                context.packageManager.getPackageInfo(packageName, 0).applicationInfo?.sourceDir
            } catch (e: Exception) {
                null
            }
        } ?: return false
        added = try {
            val addAssetPath = AssetManager::class.java.getMethod("addAssetPath", String::class.java)
            addAssetPath.invoke(context.resources.assets, sourceDir) as? Int != 0
        } catch (e: Exception) {
            false
        }
        return added
    }
}
