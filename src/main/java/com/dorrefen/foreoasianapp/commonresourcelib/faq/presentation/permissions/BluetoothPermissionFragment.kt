/*
 * Shows a screen that asks the user either to grant fine location permission or to turn on
 * Bluetooth, depending on a destination name passed in the arguments, and returns to the previous
 * screen once the request succeeds. onViewCreated stores the name in destinationName and switches
 * the texts to location wording for the two location names; the OK button then branches on that
 * same field. Location answers arrive in onPermissionsResult and Bluetooth answers in
 * onActivityResult with request code 1; both pop the back stack on success and show a popup
 * otherwise. The popup's "ok" button also pops the back stack.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.permissions

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.permissions.PermissionsResult
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.permissions.PermissionsResultStatus
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import kotlinx.android.synthetic.main.faq_bluetooth_permission_fragment.button_ok
import kotlinx.android.synthetic.main.faq_bluetooth_permission_fragment.text_view_message
import kotlinx.android.synthetic.main.faq_bluetooth_permission_fragment.text_view_title
import kotlinx.android.synthetic.main.faq_bluetooth_permission_fragment.toolbar

class BluetoothPermissionFragment : BaseFragment() {

    companion object {
        /**
         * Builds the arguments this fragment expects; the name goes in as a String, which
         * onViewCreated reads back through getSerializable.
         */
        fun createBundle(destinationName: String): Bundle {
            return bundleOf(
                DESTINATION_NAME to destinationName
            )
        }

        private const val LOCATION_PERMISSION_REQUEST = 123
        const val DESTINATION_NAME = "destination_Name"
        /**
         * All four names are compared against destinationName, but only the two Location names
         * change behaviour; the Bluetooth names act like any other String.
         */
        const val DeviceRegistrationFragmentBluetooth = "DeviceRegistrationFragmentBluetooth"
        const val DeviceRegistrationFragmentLocation = "DeviceRegistrationFragmentLocation"
        const val RegistrationDetailsFragmentBluetooth = "RegistrationDetailFragmentBluetooth"
        const val RegistrationDetailsFragmentLocation = "RegistrationDetailFragmentLocation"
    }

    /**
     * Set only in onViewCreated; it stays null when the argument is missing or is not a String,
     * and then the OK button falls through to the Bluetooth branch.
     */
    var destinationName: String? = null

    private val locationPermissions = listOf(Manifest.permission.ACCESS_FINE_LOCATION)

    override fun initLayoutResId(): Int {
        return R.layout.faq_bluetooth_permission_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing or non-String argument shows the error popup instead of throwing, and the
        // texts defined in the layout stay as they are.
        when (val nullableDestinationName = arguments?.getSerializable(DESTINATION_NAME)) {
            is String -> {
                this.destinationName = nullableDestinationName
                // Any other String, for example "DeviceRegistrationFragmentBluetooth", leaves the
                // texts defined in the layout unchanged.
                if (nullableDestinationName == DeviceRegistrationFragmentLocation ||
                    nullableDestinationName == RegistrationDetailsFragmentLocation
                ) {
                    toolbar.titleText.text =
                        getString(R.string.device_registration_location_permission_title)
                    text_view_title.text =
                        getString(R.string.device_registration_location_permission_title)
                    text_view_message.text =
                        getString(R.string.device_registration_location_permission_message)
                }
            }
            else -> {
                showErrorDialog()
            }
        }
        toolbar.setClickListenersLeft {
            findNavController().popBackStack()
        }
        val button = button_ok
        button.setSafeOnClickListener {
            if (destinationName == DeviceRegistrationFragmentLocation ||
                destinationName == RegistrationDetailsFragmentLocation
            ) {
                // Request code 123 ties this request to the LOCATION_PERMISSION_REQUEST branch of
                // onPermissionsResult.
                @Suppress("DEPRECATION")
                requestPermissions(locationPermissions.toTypedArray(), LOCATION_PERMISSION_REQUEST)
            } else {
                sendEnableBluetoothIntent()
            }
        }
    }

    private fun sendEnableBluetoothIntent() {
        val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        // Request code 1 must match the branch in onActivityResult that handles the user's answer
        // to the Bluetooth prompt.
        @Suppress("DEPRECATION")
        startActivityForResult(enableBtIntent, 1)
    }

    /**
     * showMessage replaces this with a fresh instance each time, so every popup is a new dialog
     * wired to onDialogButtonClick.
     */
    private var popUpFragment: PopUpFragment = PopUpFragment.newInstance(::onDialogButtonClick)

    private fun showErrorDialog() = showMessage(
        getString(R.string.popup_error),
        getString(R.string.popup_error_something_went_wrong)
    )

    /**
     * Displays a popup dialog with the given title and message
     */
    private fun showMessage(title: String, message: String) {
        popUpFragment = PopUpFragment.newInstance(::onDialogButtonClick)
        popUpFragment.dialogBasic(title, message)
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    /**
     * Handles dialog button clicks
     */
    private fun onDialogButtonClick(dialog: DialogFragment, tag: String) {
        when {
            // Only the "ok" tag dismisses the dialog and leaves the screen; every other tag does
            // nothing here.
            tag.compareTo("ok") == 0 -> {
                // dismissAllowingStateLoss avoids the exception a plain dismiss would throw if the
                // click arrives after the fragment state has been saved.
                dialog.dismissAllowingStateLoss()
                popBackStack()
            }
            else -> {}
        }
    }

    /**
     * Request codes other than LOCATION_PERMISSION_REQUEST fall through the when and are ignored.
     */
    override fun onPermissionsResult(requestCode: Int, permissionsResult: PermissionsResult) {
        when (requestCode) {
            LOCATION_PERMISSION_REQUEST -> {
                val permissionsResultStatus = permissionsResult.permissionsResultStatus
                when (permissionsResultStatus) {
                    is PermissionsResultStatus.Granted -> {
                        popBackStack()
                    }
                    is PermissionsResultStatus.DeniedTemporarily -> {
                        showMessage(
                            getString(R.string.popup_oops),
                            getString(R.string.popup_error_permissions_bluetooth_are_not_granted)
                        )
                    }
                    is PermissionsResultStatus.DeniedPermanently -> {
                        showMessage(
                            getString(R.string.popup_oops),
                            getString(R.string.popup_error_permissions_bluetooth_we_need)
                        )
                    }
                }
                return
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        popBackStack()
                    }
                    else -> {
                        // Any result other than RESULT_OK, including the user cancelling the
                        // Bluetooth prompt, shows the not-granted popup and keeps the user on this
                        // screen.
                        showMessage(
                            getString(R.string.popup_oops),
                            getString(R.string.popup_error_permissions_bluetooth_are_not_granted)
                        )
                    }
                }
            }
        }
    }
}
