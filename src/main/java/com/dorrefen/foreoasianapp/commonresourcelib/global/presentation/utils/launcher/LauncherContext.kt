package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.launcher

import android.content.Context
import androidx.activity.result.ActivityResultCaller
import androidx.fragment.app.Fragment

/**
 * The context of the activity or fragment that launches; a fragment must be attached.
 */
fun getContext(caller: ActivityResultCaller): Context = when (caller) {
    is Fragment -> caller.requireContext()
    is Context -> caller
    else -> throw IllegalArgumentException("No context for ${caller.javaClass.name}")
}

/**
 * Whether the system would show the rationale for the permission, i.e. the user denied it but
 * it may still be asked for.
 */
internal fun shouldShowRationale(caller: ActivityResultCaller, permission: String): Boolean = when (caller) {
    is Fragment -> caller.shouldShowRequestPermissionRationale(permission)
    is android.app.Activity -> androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(caller, permission)
    else -> false
}
