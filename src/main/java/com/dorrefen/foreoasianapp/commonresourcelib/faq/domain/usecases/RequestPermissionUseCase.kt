package com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases

import android.content.pm.PackageManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.launcher.RequestMultiplePermissionsLauncher
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Makes sure the permissions are granted, asking the user for those that are not. When an intro
 * title or message is given, it is shown first and the system prompt follows only if the user
 * agrees. True when every permission is granted in the end.
 */
class RequestPermissionUseCase @Inject constructor() :
    SuspendUseCase<RequestPermissionUseCase.Params, Boolean>() {

    data class Params(
        val activity: FragmentActivity?,
        val launcher: RequestMultiplePermissionsLauncher,
        val permissions: List<String>,
        val introTitle: CharSequence?,
        val introMessage: CharSequence?
    )

    override suspend fun doWork(params: Params): Boolean {
        val activity = params.activity
        if (activity != null) {
            val allGranted = params.permissions.all {
                ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
            }
            if (allGranted) return true
            if ((params.introTitle != null || params.introMessage != null) &&
                !showIntro(activity, params.introTitle, params.introMessage)
            ) {
                return false
            }
        }
        return params.launcher.requestMultiplePermissions(params.permissions).areAllGranted
    }

    /**
     * True when the user goes on to the permission prompt, false when the intro is declined.
     */
    private suspend fun showIntro(
        activity: FragmentActivity,
        introTitle: CharSequence?,
        introMessage: CharSequence?
    ): Boolean = suspendCancellableCoroutine { continuation ->
        val dialog = AlertDialog.Builder(activity)
            .setTitle(introTitle)
            .setMessage(introMessage)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                if (continuation.isActive) continuation.resume(true)
            }
            .setNegativeButton(android.R.string.cancel) { _, _ ->
                if (continuation.isActive) continuation.resume(false)
            }
            .show()
        continuation.invokeOnCancellation { dialog.dismiss() }
    }
}
