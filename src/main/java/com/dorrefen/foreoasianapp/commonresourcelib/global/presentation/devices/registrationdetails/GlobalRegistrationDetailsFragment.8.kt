package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.registrationdetails

import android.Manifest
import android.content.Context
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.PermissionChecker
import androidx.fragment.app.DialogFragment
import com.dorrefen.common.utils.htmlFromSafe
import com.dorrefen.common.utils.isFileExists
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.GlobalBaseBluetoothFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.BluetoothHelperUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.PickUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.launcher.CameratLauncher
import java.io.File

class GlobalRegistrationDetailsFragment : GlobalBaseBluetoothFragment() {

    companion object {
        var DEVICE_REFRESH: Boolean = false
    }

    lateinit var mViewModelGlobal: GlobalRegistrationDetailsViewModel
    private val cameratLauncher = CameratLauncher(this)
    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment reaches STARTED; registering later throws IllegalStateException.
     */
    private val pickMedia =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            // Callback is invoked after the user selects a media item or closes the
            // photo picker.
            if (uri != null) {
                // A selection whose path cannot be resolved, or whose file does not exist, is
                // dropped without telling the user.
                val path = PickUtils.getPath(requireContext(), uri)
                if ((path != null) && (path.isNotEmpty())) {
                    val file = File(path)
                    if (file.isFileExists()) {
                        mViewModelGlobal.setPhotoFile(file)
                        mViewModelGlobal.setPhotoReady()
                    }
                }
            }
        }

    // region Receipt Options
    private fun removeDeviceButtonClick(fragment: DialogFragment, tag: String) {
        // Dismissing with state loss allowed avoids an IllegalStateException if the click arrives
        // after the state was saved. Only the "positive" tag removes the device.
        fragment.dismissAllowingStateLoss()
        if (tag == "positive") {
            removeDevice()
        }
    }

    private fun showActionDialog() {
        val dialog = PopUpFragment.newInstance { fragment, tag ->
            onActionDialogButtonClick(fragment, tag)
        }

        dialog.title =
            getString(R.string.device_registration_details_upload_receipt)
        dialog.isLine = true

        dialog.addButton1(
            "option1",
            getString(R.string.change_photo_dialog_take_photo),
        )
        dialog.addButton2(
            "option2",
            getString(R.string.change_photo_dialog_choose_from_library),
        )
        dialog.addButton3(
            "cancel",
            getString(R.string.popup_cancel),
        )
        // Not cancelable, so the dialog closes only through a button. "cancel" just dismisses
        // because it matches neither option.
        dialog.isCancelable = false

        dialog.show(childFragmentManager, "PopUpFragment")
    }

    var actionTag: String = ""
    private fun onActionDialogButtonClick(fragment: DialogFragment, tag: String) {
        fragment.dismissAllowingStateLoss()

        // Remembered so that the "ok" button of the permission dialog knows whether to retry the
        // camera or open settings.
        actionTag = tag

        if (tag == "option1") {
            context?.let {
                if (PermissionChecker.checkSelfPermission(it, Manifest.permission.CAMERA) ==
                    PermissionChecker.PERMISSION_GRANTED
                ) {
                    dispatchTakePicture()
                } else {
                    // Show proof popup
                    showPermissionDialog(
                        getString(R.string.permission_enable_camera_title),
                        getString(R.string.permission_camera_proof),
                    )
                }
            }
        } else if (tag == "option2") {
            // The photo picker needs no storage permission. The context check only skips the
            // launch when the fragment is detached.
            context?.let {
                choosePictureFromGallery()
            }
        }
    }

    fun dispatchTakePicture() {
        cameratLauncher.launch(
            { uri ->
                uri?.let {
                    val path = PickUtils.getPath(requireContext(), it)
                    if ((path != null) && (path.isNotEmpty())) {
                        val file = File(path)
                        file.isFileExists()
                        mViewModelGlobal.setPhotoFile(file)
                        mViewModelGlobal.setPhotoReady()
                    }
                }
            },
            {
                // Marks the flow so a later permission dialog's "ok" opens settings instead of
                // retrying the camera.
                actionTag = "settings"
                // It might be ask permission, it might be permission denied forever
                BluetoothHelperUtils.goToApplicationSettings(activity)
            },
            {},
        )
    }

    fun choosePictureFromGallery() {
        pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    /**
     * True only when every permission is granted. The list must not be empty, because reduce
     * throws on an empty list.
     */
    private fun checkPermissionsGranted(context: Context, permissions: List<String>): Boolean {
        return permissions
            .map { permission ->
                PermissionChecker.checkSelfPermission(context, permission) ==
                    PermissionChecker.PERMISSION_GRANTED
            }.reduce { acc, b -> acc && b }
    }

    // endregion

    // region Permission proof dialog
    private fun showPermissionDialog(title: String, content: String) {
        val dialog = PopUpFragment.newInstance { popUp, tag ->
            popUp.dismissAllowingStateLoss()
            if (tag == "ok") {
                if (actionTag == "option1") {
                    dispatchTakePicture()
                } else if (actionTag == "settings") {
                    BluetoothHelperUtils.goToApplicationSettings(activity)
                }
            }
        }

        dialog.title = title
        // The resource text may hold HTML markup, so it is rendered before being shown.
        dialog.setMessage(formatContent(content))
        dialog.isLine = true
        dialog.addButton1(
            "ok",
            getString(R.string.popup_ok),
        )
        dialog.isCancelable = false

        dialog.show(childFragmentManager, "PopUpFragment")
    }

    private fun formatContent(content: String): CharSequence {
        return content.htmlFromSafe()
    }

    // endregion
}
