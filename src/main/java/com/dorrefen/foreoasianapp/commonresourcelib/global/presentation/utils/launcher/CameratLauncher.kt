package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.launcher

import android.Manifest
import android.net.Uri
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import java.io.File

/**
 * Takes a photo with the camera app after asking for the camera permission. Must be created
 * before the caller is started.
 */
class CameratLauncher(private val caller: ActivityResultCaller) {

    private var callback: ((Uri?) -> Unit)? = null
    private var photoUri: Uri? = null

    private val permissionLauncher = RequestPermissionLauncher(caller)
    private val appDetailsSettingsLauncher = AppDetailsSettingsLauncher(caller)

    private val takePictureLauncher = caller.registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        val block = callback
        callback = null
        block?.invoke(if (saved) photoUri else null)
    }

    /**
     * callback gets the photo's uri, or null when no photo was taken. goToApplicationSettings runs
     * when the camera permission is denied for good, cancelCallback when it is denied this time.
     */
    fun launch(
        callback: (Uri?) -> Unit,
        goToApplicationSettings: (AppDetailsSettingsLauncher) -> Unit,
        cancelCallback: (() -> Unit)?
    ) {
        permissionLauncher.launch(
            permission = Manifest.permission.CAMERA,
            onAllowed = { takePicture(callback) },
            onDenied = { goToApplicationSettings(appDetailsSettingsLauncher) },
            onNotAskDeniedAgain = { cancelCallback?.invoke() }
        )
    }

    private fun takePicture(callback: (Uri?) -> Unit) {
        val context = getContext(caller)
        val directory = File(context.cacheDir, "camera").apply { mkdirs() }
        val file = File(directory, "IMG_${System.currentTimeMillis()}.jpg")
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        this.callback = callback
        photoUri = uri
        takePictureLauncher.launch(uri)
    }
}
