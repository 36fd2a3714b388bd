package com.dorrefen.common.model

/**
 * The app version the server offers: its number, whether it must (forceUpdate 1 or 2) or may
 * (enabled 1) be installed, its feature text key and where to get it.
 */
data class AppUpdateVersionInfoBean(
    val versionCode: String = "",
    val forceUpdate: String = "",
    val enabled: String? = null,
    val feature: String = "",
    val downloadUrl: String? = null
)

/**
 * Reply of the app-version check.
 */
data class CheckAppVersionResult(
    val success: Boolean? = null,
    val data: AppUpdateVersionInfoBean? = null
)

/**
 * An entry of the bundled app-update configuration.
 */
class AppUpdateConfigListResult
