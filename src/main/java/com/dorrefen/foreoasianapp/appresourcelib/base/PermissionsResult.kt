package com.dorrefen.foreoasianapp.appresourcelib.base

/**
 * The outcome of a permission request: the permissions granted, those denied this time, and those
 * denied for good (the system no longer asks).
 */
data class PermissionsResult(
    val grantedPermissions: List<String>,
    val deniedPermissions: List<String>,
    val alwaysDeniedPermissions: List<String>
)
