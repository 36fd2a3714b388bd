package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.permissions

/**
 * @property grantedPermissions the list of all granted permissions.
 * @property deniedTemporarilyPermissions the list of all denied temporarily permissions.
 * @property deniedPermanentlyPermissions the list of all permanently denied permissions.
 * @property permissionsResultStatus returns the permissions result status.
 */
class PermissionsResult(
    private val grantedPermissions: List<String>,
    private val deniedTemporarilyPermissions: List<String>,
    private val deniedPermanentlyPermissions: List<String>
) {
    /**
     * Permanent denial outranks temporary denial, and either outranks granted, so one denied
     * permission decides the status. Empty lists give Granted. The granted list is never read
     * here.
     */
    val permissionsResultStatus: PermissionsResultStatus
        get() = when {
            deniedPermanentlyPermissions.isNotEmpty() -> PermissionsResultStatus.DeniedPermanently
            deniedTemporarilyPermissions.isNotEmpty() -> PermissionsResultStatus.DeniedTemporarily
            else -> PermissionsResultStatus.Granted
        }
}
