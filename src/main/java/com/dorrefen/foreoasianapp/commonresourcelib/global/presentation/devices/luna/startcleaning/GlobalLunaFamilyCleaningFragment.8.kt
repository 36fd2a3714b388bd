package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.startcleaning

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dorrefen.common.model.CleansingHeatTreatment
import com.dorrefen.common.model.CleansingTreatment
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.GlowBoostTreatment
import com.dorrefen.common.utils.htmlFromSafe
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.permissions.PermissionsResult
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.permissions.PermissionsResultStatus
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GlobalLunaFamilyCleaningFragment : BaseFragment() {

    companion object {
    }

    private lateinit var device: Device
    var isGoSetPager: Boolean = false
    private val permissions: List<String> =
        mutableListOf<String>().apply { add(Manifest.permission.CAMERA) }
    private var popUpFragment: PopUpFragment? = null
    lateinit var mViewModelGlobal: GlobalLunaFamilyStartCleaningViewModel

    private fun showRoutines() {
        cameraView.visibility = View.INVISIBLE
        cleansing_phase.visibility = View.INVISIBLE
        mainScroll.visibility = View.VISIBLE
        view_shadow_line.visibility = View.VISIBLE

        mirror_button.text = getString(R.string.luna_devices_start_mirror)
        mirror_button.setTextColor(ContextCompat.getColor(requireContext(), R.color.slate))

        ViewCompat.setBackgroundTintList(
            cleansing_button,
            ContextCompat.getColorStateList(requireContext(), R.color.slate)
        )

        cleansing_button.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
    }

    /**
     * set circular data
     * @param cleansingHeatTreatment CleansingHeatTreatment
     */
    private fun setCleansingData(cleansingHeatTreatment: CleansingHeatTreatment) {
        circular_cleansing_view.setAreaValues(
            cleansingHeatTreatment.segment1Intensity,
            cleansingHeatTreatment.segment1Duration,
            cleansingHeatTreatment.segment2Intensity,
            cleansingHeatTreatment.segment2Duration,
            cleansingHeatTreatment.segment3Intensity,
            cleansingHeatTreatment.segment3Duration,
            cleansingHeatTreatment.segment4Intensity,
            cleansingHeatTreatment.segment4Duration
        )
        // Only the heat variant updates the temperature view. The plain cleansing overload leaves
        // it unchanged.
        common_temperature_view.setHeatValue(
            cleansingHeatTreatment.heat,
            cleansingHeatTreatment.heatSwitchState
        )
    }

    /**
     * Converts a Celsius value to Fahrenheit.
     */
    fun getFahrenheitProgress(progress: Int) = ((progress * 9f / 5f) + 32).roundToInt()

    private fun setGlowBoostData(glowBoostTreatment: GlowBoostTreatment) {}

    /**
     * set circular data
     * @param cleansingTreatment CleansingTreatment
     */
    private fun setCleansingData(cleansingTreatment: CleansingTreatment) {
        circular_cleansing_view.setAreaValues(
            cleansingTreatment.segment1Intensity,
            cleansingTreatment.segment1Duration,
            cleansingTreatment.segment2Intensity,
            cleansingTreatment.segment2Duration,
            cleansingTreatment.segment3Intensity,
            cleansingTreatment.segment3Duration,
            cleansingTreatment.segment4Intensity,
            cleansingTreatment.segment4Duration
        )
    }

    /**
     * 显示message
     * @param title String
     * @param message String
     */
    private fun showMessage(title: String, message: String) {
        // Replaces the stored reference, so only the most recent pop-up is kept.
        popUpFragment = PopUpFragment.newInstance(::onDialogButtonClick)
        popUpFragment?.dialogBasic(title, message)
        popUpFragment?.show(childFragmentManager, "PopUpFragment")
    }

    internal fun showDisconnectedMessage(title: String, message: String) {
        popUpFragment = PopUpFragment.newInstance(::onDialogDisconnectedButtonClick)
        popUpFragment?.dialogBasic(title, message)
        popUpFragment?.show(childFragmentManager, "PopUpFragment")
        // Set after show, so back and outside taps cannot dismiss the dialog. Only the "ok" button
        // closes it, and that also leaves this screen.
        popUpFragment?.isCancelable = false
    }

    /**
     * 提示框按钮回调
     * @param dialog DialogFragment
     * @param tag String
     */
    internal fun onDialogButtonClick(dialog: DialogFragment, tag: String) {
        when (tag) {
            "ok" -> {
                dialog.dismissAllowingStateLoss()
            }
        }
    }

    internal fun onDialogDisconnectedButtonClick(dialog: DialogFragment, tag: String) {
        when (tag) {
            "ok" -> {
                dialog.dismissAllowingStateLoss()
                navigateBack()
            }
        }
    }

    private var timer: CountDownTimer? = null
    private fun navigateBack() {
        findNavController().popBackStack()
    }

    override fun onBackPressed() {
        // The camera is closed before leaving so it is not held after this screen is popped.
        closeCamera()
        navigateBack()
    }

    /**
     * device must already be assigned, or reading isLunaSmart2 throws. The device link and camera
     * are released before super tears down the view.
     */
    override fun onDestroyView() {
        if (device.isLunaSmart2) mViewModelGlobal.lunaSmart2closeRemoteControl()
        mViewModelGlobal.unregisterMonitor()
        mViewModelGlobal.stopLuna3CleansingTreatment(true)
        hideFullScreenLoading()
        closeCamera()
        stopGentleDeepModeTimer()
        super.onDestroyView()
    }

    private fun stopTimer() {
        // Clearing the reference lets the timer be recreated and makes repeat calls do nothing.
        timer?.cancel()
        timer = null
    }

    private fun showCameraPermissionDialog() {
        // This local variable shadows the field, so this dialog is never stored in popUpFragment.
        val popUpFragment = PopUpFragment.newInstance(::cameraPermissionDialogButtonClick)
        popUpFragment.setTitle(getString(R.string.permission_enable_camera_title))
        popUpFragment.setMessage(
            formatContent(
                getString(
                    R.string.permission_camera_cleansing
                )
            )
        )
        popUpFragment.setLine(true)
        popUpFragment.addButton1("ok", getString(R.string.popup_ok))
        popUpFragment.isCancelable = false
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    private fun formatContent(dataContent: String): CharSequence {
        return htmlFromSafe(dataContent)
    }

    internal fun cameraPermissionDialogButtonClick(dialog: DialogFragment, tag: String) {
        when (tag) {
            "ok" -> {

                requestPermissions(permissions.toTypedArray(), 211)

                // Shortly after the request, remember whether the fragment is still resumed
                lifecycleScope.launch {
                    // The 250 ms wait lets a permission prompt cover the screen first. The flag
                    // stays true only if the fragment is still resumed, meaning no prompt
                    // appeared, and only then does a permanent denial open app settings.
                    delay(250)
                    isGoSetPager = lifecycle.currentState == Lifecycle.State.RESUMED
                }
            }
        }
        // Runs for every tag, so the dialog closes even when the button is not "ok".
        dialog.dismissAllowingStateLoss()
    }

    override fun onPermissionsResult(requestCode: Int, permissionsResult: PermissionsResult) {
        when (requestCode) {
            // Must match the request code passed to requestPermissions in
            // cameraPermissionDialogButtonClick; results with any other code are ignored.
            211 -> {
                when (permissionsResult.permissionsResultStatus) {
                    is PermissionsResultStatus.Granted -> {
                        openCamera()
                    }
                    is PermissionsResultStatus.DeniedTemporarily -> {
                    }
                    is PermissionsResultStatus.DeniedPermanently -> {
                        /** Permission denied permanently, need to set in settings */

                        lifecycleScope.launchWhenResumed {
                            delay(500)
                            if (isGoSetPager) {
                                goToApplicationSettings()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun goToApplicationSettings() {
        // Any failure to start the settings screen is swallowed and nothing is shown.
        try {
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity?.packageName, null)
            )
            // Needed so the settings screen can start in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (ex: Exception) {
            // fail-safe
        }
    }

}
