/*
 * Shows a three-step usage guide for the device passed in the fragment arguments under the
 * "device" key. If that argument is absent or is not a Device, it shows an error dialog instead.
 * onViewCreated stores the device in the lateinit field and then calls setUpDeviceViews. That
 * method fills the step images and texts according to deviceType and ends by wiring the toolbar
 * and the got-it button through setUpListeners. Every way out of the screen (toolbar left click,
 * got-it button, dialog OK) pops the navigation back stack.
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

class GlobalHowToUseLuna3FamilyFragment : BaseFragment() {

    /**
     * Assigned only in onViewCreated when the argument cast succeeds, and setUpDeviceViews runs
     * only after that assignment; reading it before then would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var device: Device

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe cast gives null when there are no arguments, when the key is missing, and when
        // the stored value is not a Device, so all three cases lead to the error dialog.
        val intentDevice = arguments?.getSerializable("device") as? Device
        if (intentDevice != null) {
            device = intentDevice
            setUpDeviceViews()
        } else {
            // On this path setUpListeners is never reached, so the toolbar and got-it button stay
            // unwired and the dialog's OK button is the only exit.
            showErrorDialog()
        }
    }

    /**
     * The layout must contain step1_image to step3_image, desc1_text to desc3_text, toolbar and
     * gotItButton, because the lookups below use requireView().findViewById with these ids and
     * non-null receivers.
     */
    override fun initLayoutResId(): Int {
        return R.layout.global_how_to_use_luna3_family_fragment
    }

    private fun setUpDeviceViews() {
        // Luna3, LunaMini3 and Luna3Plus all reuse the luna3_how_to_use_step1 to step3 images and
        // differ only in their step texts; Luna3Men gets its own images and texts. For example,
        // LunaMini3 shows luna3_how_to_use_step2 above how_to_use_luna_mini3_step2.
        when (device.deviceType) {
            DeviceType.Luna3 -> {
                requireView().findViewById<ImageView>(R.id.step1_image)
                    .setBackground(resources.getDrawable(R.drawable.luna3_how_to_use_step1, null))
                requireView().findViewById<ImageView>(R.id.step2_image)
                    .setBackground(resources.getDrawable(R.drawable.luna3_how_to_use_step2, null))
                requireView().findViewById<ImageView>(R.id.step3_image)
                    .setBackground(resources.getDrawable(R.drawable.luna3_how_to_use_step3, null))

                requireView().findViewById<TextView>(R.id.desc1_text)
                    .setText(getString(R.string.how_to_use_luna3_step1))
                requireView().findViewById<TextView>(R.id.desc2_text)
                    .setText(getString(R.string.how_to_use_luna3_step2))
                requireView().findViewById<TextView>(R.id.desc3_text)
                    .setText(getString(R.string.how_to_use_luna3_step3))
            }
            DeviceType.LunaMini3 -> {
                requireView().findViewById<ImageView>(R.id.step1_image)
                    .setBackground(resources.getDrawable(R.drawable.luna3_how_to_use_step1, null))
                requireView().findViewById<ImageView>(R.id.step2_image)
                    .setBackground(resources.getDrawable(R.drawable.luna3_how_to_use_step2, null))
                requireView().findViewById<ImageView>(R.id.step3_image)
                    .setBackground(resources.getDrawable(R.drawable.luna3_how_to_use_step3, null))

                requireView().findViewById<TextView>(R.id.desc1_text)
                    .setText(getString(R.string.how_to_use_luna_mini3_step1))
                requireView().findViewById<TextView>(R.id.desc2_text)
                    .setText(getString(R.string.how_to_use_luna_mini3_step2))
                requireView().findViewById<TextView>(R.id.desc3_text)
                    .setText(getString(R.string.how_to_use_luna_mini3_step3))
            }
            DeviceType.Luna3Plus -> {
                requireView().findViewById<ImageView>(R.id.step1_image)
                    .setBackground(resources.getDrawable(R.drawable.luna3_how_to_use_step1, null))
                requireView().findViewById<ImageView>(R.id.step2_image)
                    .setBackground(resources.getDrawable(R.drawable.luna3_how_to_use_step2, null))
                requireView().findViewById<ImageView>(R.id.step3_image)
                    .setBackground(resources.getDrawable(R.drawable.luna3_how_to_use_step3, null))

                requireView().findViewById<TextView>(R.id.desc1_text)
                    .setText(getString(R.string.how_to_use_luna3_plus_step1))
                requireView().findViewById<TextView>(R.id.desc2_text)
                    .setText(getString(R.string.how_to_use_luna3_plus_step2))
                requireView().findViewById<TextView>(R.id.desc3_text)
                    .setText(getString(R.string.how_to_use_luna3_plus_step3))
            }
            // Same three-image, three-text pattern as the other branches, but with the luna3_men
            // drawables.
            DeviceType.Luna3Men -> {
                requireView().findViewById<ImageView>(R.id.step1_image)
                    .setBackground(
                        resources.getDrawable(
                            R.drawable.luna3_men_how_to_use_step1,
                            null
                        )
                    )
                requireView().findViewById<ImageView>(R.id.step2_image)
                    .setBackground(
                        resources.getDrawable(
                            R.drawable.luna3_men_how_to_use_step2,
                            null
                        )
                    )
                requireView().findViewById<ImageView>(R.id.step3_image)
                    .setBackground(
                        resources.getDrawable(
                            R.drawable.luna3_men_how_to_use_step3,
                            null
                        )
                    )

                requireView().findViewById<TextView>(R.id.desc1_text)
                    .setText(getString(R.string.how_to_use_luna3_men_step1))
                requireView().findViewById<TextView>(R.id.desc2_text)
                    .setText(getString(R.string.how_to_use_luna3_men_step2))
                requireView().findViewById<TextView>(R.id.desc3_text)
                    .setText(getString(R.string.how_to_use_luna3_men_step3))
            }
            else -> {
                // Change nothing
            }
        }
        // Runs after the when for every device type, including types that fall into the else
        // branch and keep the layout's default images and texts.
        setUpListeners()
    }

    private fun setUpListeners() {
        // Only the toolbar title is forced to upper case; the left toolbar action and gotItButton
        // both simply pop the back stack.
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.isAllCaps = true
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).setClickListenersLeft {
            findNavController().popBackStack()
        }
        requireView().findViewById<TextView>(R.id.gotItButton).setOnClickListener {
            findNavController().popBackStack()
        }
    }

    /**
     * The dialog is not cancelable, so the back key and taps outside it do not dismiss it; OK
     * dismisses it and pops this fragment off the back stack.
     */
    private fun showErrorDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setCancelable(false)
            .setTitle(getString(R.string.popup_error))
            .setMessage(getString(R.string.error_an_issue_with_device))
            .setPositiveButton(getString(R.string.popup_ok)) { _, _ ->
                findNavController().popBackStack()
            }
            .setCancelable(false).show()
    }
}
