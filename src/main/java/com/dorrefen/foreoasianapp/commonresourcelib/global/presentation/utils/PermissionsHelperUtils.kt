/*
 * Shows a non-cancelable dialog that explains a permission and, if the user proceeds, requests it
 * through a launcher and sends the outcome to caller callbacks. It also formats HTML text and
 * opens the app's system settings screen. In createPermissionsDialog the dialog is dismissed
 * before any permission callback or onCancel runs.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.FragmentManager
import com.dorrefen.common.utils.htmlFromSafe
import com.dorrefen.foreoasianapp.appresourcelib.customview.dialog.RequestPermissionsDialogFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.launcher.RequestPermissionLauncher

class PermissionsHelperUtils {

    companion object {
        fun createPermissionsDialog(
            imageResource: Int?,
            title: String?,
            message: String?,
            allowButton: String?,
            allowButtonClick: () -> Unit = {},
            cancelButton: String?,
            cancelButtonClick: () -> Unit = {},
            outsideOfPopupClick: () -> Unit = {},
            permission: String,
            manager: FragmentManager,
            launcher: RequestPermissionLauncher? = null,

            allowBlock: () -> Unit = {},
            disableBlock: () -> Unit = {},
            onDeniedBlock: () -> Unit = {},

            onCancel: () -> Unit = {}) {
            // The trailing lambda receives the dialog and whether the user chose to proceed. It is
            // the only place the launcher is used, so with a null launcher, proceeding only closes
            // the dialog.
            val fragment = RequestPermissionsDialogFragment(
                imageResource,
                title,
                message,
                allowButton,
                cancelButton,
                allowButtonClick,
                cancelButtonClick,
                outsideOfPopupClick,
            ) { dialog: RequestPermissionsDialogFragment, withPermission: Boolean ->
                dialog.dismissDialog()

                if (withPermission) {
                    val time = System.currentTimeMillis()
                    launcher?.launch(
                        permission,
                        onAllowed = allowBlock,
                        onDenied = {
                            if ((System.currentTimeMillis() - time) < 200L) {
                                onDeniedBlock()
                            } else {
                                disableBlock()
                            }
                        },
                        onNotAskDeniedAgain = disableBlock
                    )
                } else {
                    onCancel()
                }
            }

            // Back presses and outside touches can't dismiss the dialog through the framework, so
            // it ends only through its result lambda.
            fragment.isCancelable = false

            // The tag embeds the title, so a null title gives the tag "null
            // RequestPermissionsDialogFragment".
            fragment.show(manager, "$title RequestPermissionsDialogFragment")
        }

        // Set html mark doc to text.
        fun formatContent(string: String): CharSequence {
            return string.htmlFromSafe()
        }

        fun goToApplicationSettings(activity: Activity?) {
            // With a null activity the intent is built with a null package and never started. Any
            // exception from building or starting the intent is swallowed.
            try {
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity?.packageName, null)
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity?.startActivity(intent)
            } catch (e: Exception) {
                // do nothing...
            }
        }

    }
}
