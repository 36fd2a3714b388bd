package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.permissions

/**
 * What a permissions request came to: all granted, some denied but askable again, or some
 * denied for good.
 */
sealed class PermissionsResultStatus {
    object Granted : PermissionsResultStatus()
    object DeniedTemporarily : PermissionsResultStatus()
    object DeniedPermanently : PermissionsResultStatus()
}
