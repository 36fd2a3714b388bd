package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import java.io.File

/**
 * Whether location services are on (GPS or network), false when the fragment is detached.
 */
fun isLocServiceEnable(fragment: Fragment): Boolean {
    val locationManager =
        fragment.context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
        locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
}

@JvmName("isLocServiceEnableOf")
fun Fragment.isLocServiceEnable(): Boolean = isLocServiceEnable(this)

/**
 * The label of a download in progress, e.g. "Downloading treatment 45%".
 */
fun getDownloadProgressString(context: Context, progress: Int): String =
    "${context.getString(R.string.downloading_treatment)} $progress%"

/**
 * Starts the camera app to take a picture into a new file in the app's picture folder. The file
 * is handed to fileCreatedCallback before the camera starts; the result comes back to
 * onActivityResult under requestCode. A file or start failure goes to exceptionCallback.
 */
fun Fragment.dispatchTakePictureIntent(
    requestCode: Int,
    fileCreatedCallback: (File) -> Unit,
    exceptionCallback: (Exception) -> Unit
) {
    try {
        val context = requireContext()
        val directory = context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES) ?: context.cacheDir
        val photoFile = File.createTempFile("JPEG_${System.currentTimeMillis()}_", ".jpg", directory)
        fileCreatedCallback(photoFile)
        val photoUri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", photoFile)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivityForResult(intent, requestCode)
    } catch (e: Exception) {
        exceptionCallback(e)
    }
}
