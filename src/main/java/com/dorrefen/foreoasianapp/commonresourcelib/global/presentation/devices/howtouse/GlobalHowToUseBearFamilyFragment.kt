/*
 * Shows a four-step usage guide for a device, choosing pictures and texts by the type of the
 * Device passed under the "device" argument. If that argument is missing or is not a Device, a
 * non-cancelable error dialog appears instead, and its OK button pops this screen. On success,
 * onViewCreated stores the device, then setUpDeviceViews fills the views and calls setUpListeners.
 * The back and got-it actions are therefore wired only on that success path.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.howtouse

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.DeviceType
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class GlobalHowToUseBearFamilyFragment : BaseFragment() {

    override fun initLayoutResId(): Int {
        return R.layout.global_how_to_use_bear_family_fragment
    }

    /**
     * Assigned only in onViewCreated when the argument is valid; setUpDeviceViews relies on that
     * assignment having happened first, since reading an unassigned lateinit throws.
     */
    private lateinit var device: Device

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe cast turns both a missing key and a value of another type into null, so either
        // case goes to the error dialog instead of crashing.
        val receivedDevice = arguments?.getSerializable("device") as? Device
        if (receivedDevice != null) {
            device = receivedDevice
            setUpDeviceViews()
        } else {
            showErrorDialog()
        }
    }

    private fun setUpDeviceViews() {
        // Bear and BearMini fill the same four image slots and four text slots and differ only in
        // the resources used; any other type leaves whatever the layout already holds.
        when (device.deviceType) {
            DeviceType.Bear -> {
                // The step picture is set as the view's background rather than as its image
                // content.
                requireView().findViewById<ImageView>(R.id.step1_image).background = resources.getDrawable(R.drawable.bear_how_to_use_step1, null);
                requireView().findViewById<ImageView>(R.id.step2_image).background = resources.getDrawable(R.drawable.bear_how_to_use_step2, null);
                requireView().findViewById<ImageView>(R.id.step3_image).background = resources.getDrawable(R.drawable.bear_how_to_use_step3, null);
                requireView().findViewById<ImageView>(R.id.step4_image).background = resources.getDrawable(R.drawable.bear_how_to_use_step4, null);

                requireView().findViewById<TextView>(R.id.desc1_text).text = getString(R.string.how_to_use_bear_step1)
                requireView().findViewById<TextView>(R.id.desc2_text).text = getString(R.string.how_to_use_bear_step2)
                requireView().findViewById<TextView>(R.id.desc3_text).text = getString(R.string.how_to_use_bear_step3)
                requireView().findViewById<TextView>(R.id.desc4_text).text = getString(R.string.how_to_use_bear_step4)
            }
            DeviceType.BearMini -> {
                requireView().findViewById<ImageView>(R.id.step1_image).background = resources.getDrawable(R.drawable.bear_mini_how_to_use_step1, null);
                requireView().findViewById<ImageView>(R.id.step2_image).background = resources.getDrawable(R.drawable.bear_mini_how_to_use_step2, null);
                requireView().findViewById<ImageView>(R.id.step3_image).background = resources.getDrawable(R.drawable.bear_mini_how_to_use_step3, null);
                requireView().findViewById<ImageView>(R.id.step4_image).background = resources.getDrawable(R.drawable.bear_mini_how_to_use_step4, null);

                requireView().findViewById<TextView>(R.id.desc1_text).text = getString(R.string.how_to_use_bear_mini_step1)
                requireView().findViewById<TextView>(R.id.desc2_text).text = getString(R.string.how_to_use_bear_mini_step2)
                requireView().findViewById<TextView>(R.id.desc3_text).text = getString(R.string.how_to_use_bear_mini_step3)
                requireView().findViewById<TextView>(R.id.desc4_text).text = getString(R.string.how_to_use_bear_mini_step4)
            }
            else -> {}
        }
        // Runs after every branch, including the empty else, so leaving the screen works whichever
        // content was shown.
        setUpListeners()
    }

    private fun setUpListeners() {
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.isAllCaps = true
        // The toolbar's left action and the got-it button both pop the back stack, so they leave
        // this screen the same way.
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).setClickListenersLeft {
            findNavController().popBackStack()
        }
        requireView().findViewById<TextView>(R.id.gotItButton).setOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun showErrorDialog() {
        // With setCancelable(false) the dialog can only be closed through OK, which is what pops
        // this screen when no device is available.
        MaterialAlertDialogBuilder(requireContext())
            .setPositiveButton(getString(R.string.popup_ok)) { _, _ ->
                findNavController().popBackStack()
            }.setTitle(getString(R.string.popup_error))
            .setMessage(getString(R.string.error_an_issue_with_device))
            .setCancelable(false)
            .show()
    }
}
