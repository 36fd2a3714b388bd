/*
 * Shows a smart-control screen for one connected device. Once the view model resolves a resource
 * for the given device and index, the fragment fills two minus/plus level controls and wires their
 * listeners and observers; if no resource is found, it shows an error popup that leaves the
 * screen. Level changes, start taps and permission checks go to the view model, and the fragment
 * reacts to its LiveData by updating the buttons, levels and battery and by sending run or stop
 * commands. A mirror mode shows a front camera preview and turns the scroll view into a
 * collapsible bottom sheet. Leaving that mode or the screen stops the camera.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4hair.smartcontrol

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.faq300.SmartControlResource
import com.dorrefen.common.model.faq300.findShowLevel
import com.dorrefen.common.model.faq300.getLevelListNotNull
import com.dorrefen.common.model.faq300.getMinShowLevel
import com.dorrefen.common.state.isReadyOrGettingReady
import com.dorrefen.common.utils.DensityUtils
import com.dorrefen.common.utils.htmlFromSafe
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.appresourcelib.ktext.loadImage
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.bean.LevelValue
import com.dorrefen.foreoasianapp.commonresourcelib.bean.ResourceType
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.utils.getColorStateListOrNull
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.utils.getDrawableOrNull
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.CommonMinusPlusValueLayout
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.technologies.CommonTechnologiesInfoDialog
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getNavigationBarHeight
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.launcher.RequestMultiplePermissionsLauncher
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.fotoapparat.Fotoapparat
import io.fotoapparat.selector.front
import io.fotoapparat.view.CameraView

class Luna4HairSmartControlFragment : BaseFragment() {
    override fun initLayoutResId(): Int = R.layout.fragment_luna4hair_smart_control
    /**
     * Assigned at the start of onViewCreated; every other method reaches it only after that point.
     */
    private lateinit var mViewModel: Luna4HairSmartControlViewModel

    private val args: Luna4HairSmartControlFragmentArgs by navArgs()

    /**
     * Both values are read lazily from the navigation arguments on first use, which happens inside
     * onViewCreated.
     */
    private val device: Device by lazy { args.device }
    private val targetIndex: String by lazy { args.targetIndex }

    /**
     * Created when the fragment is constructed and later handed to the view model when the mirror
     * button asks for camera access.
     */
    private val requestPermissionLauncher = RequestMultiplePermissionsLauncher(this)
    private val permissions = listOf(Manifest.permission.CAMERA)

    /**
     * Null whenever no preview exists, so onStart and onStop act only while mirror mode has a
     * camera built.
     */
    private var camera: Fotoapparat? = null
    /**
     * Stays null until the block posted by setupBottomSheetBehavior runs, so every use of it is
     * null-safe and silently does nothing before then.
     */
    private var behavior: BottomSheetBehavior<NestedScrollView>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHandleBackPressedEnable(true)

        mViewModel = ViewModelProvider(this, viewModelFactory).get(Luna4HairSmartControlViewModel::class.java)

        // The four setup steps run only with a non-null resource, and observers come last, so any
        // value they receive arrives after the level lists are filled.
        mViewModel.setup(device, targetIndex) { targetResource ->
            if (targetResource != null) {
                setupData(targetResource)
                setupViews()
                setupListeners()
                setupObserves()
            } else {
                // The popup's OK button runs onBackPressed, so a missing resource always ends with
                // this screen being closed.
                showMessage(
                   getString(R.string.popup_error),
                    getString(R.string.error_an_issue_with_device)
                )
            }
        }
    }

    private fun setupData(targetResource: SmartControlResource) {
        requireView().findViewById<AppCompatImageView>(R.id.image_product_icon_view).loadImage(
            url = targetResource.image
        )
        requireView().findViewById<TextView>(R.id.text_description_view).text =
            getUiStringText(targetResource.description)

        val smartControl = targetResource.smartControl

        // If both type checks were true, the red LED branch wins. A resource of neither type gets
        // an empty title here and a null icon below.
        requireView().findViewById<CommonMinusPlusValueLayout>(R.id.led_intensity_minusplus).titleText =
            when {
                targetResource.isRedLedType() -> resources.getString(R.string.red_led_title)
                targetResource.isLaserType() -> resources.getString(R.string.laser_intensity)
                else -> ""
            }
        requireView().findViewById<CommonMinusPlusValueLayout>(R.id.led_intensity_minusplus).iconDrawable =
            when {
                targetResource.isRedLedType() -> context.getDrawableOrNull(R.drawable.icon_faq_led)
                targetResource.isLaserType() -> context.getDrawableOrNull(
                    R.drawable.icon_faq_laser_led
                )
                else -> null
            }
        // Each level entry becomes one LevelValue. The control then starts at the smallest show
        // level, not at any level read from the device.
        requireView().findViewById<CommonMinusPlusValueLayout>(R.id.led_intensity_minusplus).valueList =
            smartControl.getLevelListNotNull().map {
                LevelValue(level = it.level, showLevel = it.show_level, value = it.value)
            }
        requireView().findViewById<CommonMinusPlusValueLayout>(R.id.led_intensity_minusplus).setShowLevel(
            smartControl.getMinShowLevel()
        )

        // The second control is filled the same way from the tSonic levels.
        requireView().findViewById<CommonMinusPlusValueLayout>(R.id.tsonic_intensity_minusplus).valueList =
            targetResource.tSonic.getLevelListNotNull().map {
                LevelValue(level = it.level, showLevel = it.show_level, value = it.value)
            }
        requireView().findViewById<CommonMinusPlusValueLayout>(R.id.tsonic_intensity_minusplus).setShowLevel(
            targetResource.tSonic.getMinShowLevel()
        )
    }

    private fun setupViews() {
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.text =
            getUiStringText(args.functionNameKey)
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.isAllCaps = true

        setupBottomSheetBehavior()
        updateViews(false)
        // Sets the initial button label from whatever isStartState already holds; null reads as
        // not started.
        updateStartButtonView(mViewModel.isStartState.value)
    }

    private fun setupObserves() {
        mViewModel.devicesMonitorState.observe(viewLifecycleOwner) {
            // Any monitor state that is neither ready nor getting ready opens a disconnect popup.
            // Each such emission opens another one.
            if (it.isReadyOrGettingReady().not()) {
                showDisconnectDialog()
            }
        }
        // Only a true event opens the camera; false is ignored.
        mViewModel.requestPermissionsEvent.observe(viewLifecycleOwner) {
            if (it) {
                openCamera()
            }
        }
        mViewModel.batteryLevelValue.observe(viewLifecycleOwner) {
            updateBatteryLevelView(it)
        }
        // Every emission sends a command: true calls startRunCmd, while false and null both call
        // launchStopRunCmd.
        mViewModel.isStartState.observe(viewLifecycleOwner) { isStart ->
            updateStartButtonView(isStart)
            if (isStart == true) {
                mViewModel.startRunCmd()
            } else {
                mViewModel.launchStopRunCmd()
            }
        }
        mViewModel.viewState.observe(viewLifecycleOwner) {
            updateProgressViews(it)
        }
    }

    /**
     * Both null and false show the start label.
     */
    private fun updateStartButtonView(isStart: Boolean?) {
        if (isStart == true) {
            requireView().findViewById<TextView>(R.id.start_button).text =
                getString(R.string.stop_button)
        } else {
            requireView().findViewById<TextView>(R.id.start_button).text =
                getString(R.string.start_device)
        }
    }

    private fun setupListeners() {
        requireView().findViewById<GlobalToolbar>(R.id.toolbar)?.setClickListenersLeft {
            onBackPressed()
        }

        requireView().findViewById<TextView>(R.id.mirror_button).setOnClickListener {
            // The button's own text serves as the mode flag. updateViews writes the start-mirror
            // or stop-mirror string, and this comparison picks between asking for camera
            // permission and closing the preview.
            if (requireView().findViewById<TextView>(R.id.mirror_button).text == getString(R.string.luna_devices_start_mirror)) {
                mViewModel.checkPermissions(
                    requireActivity(),
                    requestPermissionLauncher,
                    permissions,
                    getString(R.string.permission_enable_camera_title),
                    getString(R.string.permission_camera_barcode_front_camera).htmlFromSafe()
                )
            } else {
                // Passing false restores the normal layout as well as stopping the camera.
                closeCamera(false)
            }
        }

        requireView().findViewById<TextView>(R.id.start_button).setOnClickListener {
            mViewModel.start()
        }

        requireView().findViewById<CommonMinusPlusValueLayout>(R.id.led_intensity_minusplus)
            .navigateToInfo = {
                navigateToTechnologiesfragment(ResourceType.Redled)
            }
        // Sends the chosen show level to the view model. While the preview is visible, any change
        // also makes the sheet draggable again.
        requireView().findViewById<CommonMinusPlusValueLayout>(R.id.led_intensity_minusplus)
            .listener = {
                mViewModel.modifyLedLevel(it.showLevel)
                if (requireView().findViewById<CameraView>(R.id.camera_view).isVisible) {
                    behavior?.isDraggable = true
                }
            }

        requireView().findViewById<CommonMinusPlusValueLayout>(R.id.tsonic_intensity_minusplus)
            .navigateToInfo = {
                navigateToTechnologiesfragment(ResourceType.Tsonic)
            }
        // Same pattern for the motor control, which sends its show level through modifyMotorLevel.
        requireView().findViewById<CommonMinusPlusValueLayout>(R.id.tsonic_intensity_minusplus)
            .listener = {
                mViewModel.modifyMotorLevel(it.showLevel)
                if (requireView().findViewById<CameraView>(R.id.camera_view).isVisible) {
                    behavior?.isDraggable = true
                }
            }
    }

    /**
     * Both popups also route their OK button here. The camera is stopped without touching views
     * because the screen is leaving, then the view model is told to close before the back stack is
     * popped.
     */
    override fun onBackPressed() {
        closeCamera(true)
        mViewModel.launchClose()
        popBackStack()
    }

    override fun onStart() {
        super.onStart()
        // Restarts an existing preview when the fragment becomes visible again.
        camera?.start()
    }

    override fun onStop() {
        // Stops the preview before the fragment is stopped, keeping the same instance so onStart
        // can resume it.
        camera?.stop()
        super.onStop()
    }

    override fun onDestroyView() {
        // The camera was built into a CameraView of the view being destroyed, so the reference is
        // dropped. After the view is recreated, no preview resumes until mirror mode is opened
        // again.
        camera = null
        super.onDestroyView()
    }

    /**
     * Only a laser-type resource combined with the Redled type gets the dialog with the laser
     * image and laser texts. Every other case, including the default null type, passes the type
     * through unchanged.
     */
    private fun navigateToTechnologiesfragment(type: ResourceType? = null) {
        val infoDialog = if(mViewModel.targetResource?.isLaserType() == true) {
            if (type == ResourceType.Redled) {
                CommonTechnologiesInfoDialog(
                    targetIndex = targetIndex,
                    titleImg = R.drawable.ic_technologies_led_pulse_faq302,
                    pageTitle = resources.getString(R.string.technologies_laser_navi_title),
                    title = resources.getString(R.string.what_is_it_laser),
                    content1 = resources.getString(R.string.tech_info_laser),
                    content2Title = resources.getString(R.string.how_does_it_work_laser),
                    content2 = resources.getString(R.string.tech_work_info_laser),
                )
            } else {
                CommonTechnologiesInfoDialog(
                    targetIndex = targetIndex,
                    type = type,
                )
            }
        } else {
            CommonTechnologiesInfoDialog(
                targetIndex = targetIndex,
                type = type,
            )
        }
        infoDialog.showDialog(childFragmentManager)
    }

    private fun closeCamera(isOnBackPressed: Boolean) {
        // A back press skips the layout changes. Otherwise, controls are restored and the sheet is
        // locked open just below the toolbar; a missing toolbar gives an offset of 0.
        if (isOnBackPressed.not()) {
            updateViews(false)
            behavior?.run {
                isDraggable = false
                expandedOffset = requireView().findViewById<GlobalToolbar>(R.id.toolbar)?.height ?: 0
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        camera?.stop()
        camera = null
    }

    private fun openCamera() {
        updateViews(true)

        behavior?.run {
            // For example, if dp2px(150) returns 450 and the navigation bar is 126, the collapsed
            // sheet shows 576 px. A null context adds 0.
            peekHeight = DensityUtils.dp2px(150) + (context?.getNavigationBarHeight() ?: 0)
            isDraggable = true
            // The expanded sheet stops the toolbar height plus dp2px(200) from the top, so part of
            // the preview stays visible even when the sheet is fully open.
            expandedOffset =
                (requireView().findViewById<GlobalToolbar>(R.id.toolbar)?.height ?: 0) + DensityUtils.dp2px(
                    200
                )
            state = BottomSheetBehavior.STATE_COLLAPSED
        }

        // Any failure while building or starting the camera switches the views back out of camera
        // mode and shows a short message.
        try {
            // Stops any earlier instance before replacing it, so a second open does not leave the
            // old camera running.
            camera?.stop()
            camera =
                Fotoapparat.with(requireContext()).into(requireView().findViewById<CameraView>(R.id.camera_view))
                    .lensPosition(
                        front()
                    )
                    .build()
            camera?.start()
        } catch (e: Throwable) {
            // Any failure while building or starting the camera puts the views and sheet back into
            // normal mode and clears the camera.
            closeCamera(false)
            Toast.makeText(requireContext(), getString(R.string.error_an_issue_with_device), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * One flag swaps the preview, center line and pull-up hint against the product image,
     * description and both controls. It also rewrites the mirror button text that setupListeners
     * reads as the current mode.
     */
    private fun updateViews(isOpenCamera: Boolean) {
        requireView().findViewById<CameraView>(R.id.camera_view).visibility =
            if (isOpenCamera) View.VISIBLE else View.GONE
        requireView().findViewById<ImageView>(R.id.image_center_line_view).visibility =
            if (isOpenCamera) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.text_pull_up_view).visibility =
            if (isOpenCamera) View.VISIBLE else View.GONE
        if (isOpenCamera) {
            requireView().findViewById<AppCompatImageView>(R.id.image_product_icon_view).visibility =
                View.GONE
            requireView().findViewById<TextView>(R.id.text_description_view).visibility = View.GONE
            requireView().findViewById<CommonMinusPlusValueLayout>(R.id.tsonic_intensity_minusplus).visibility =
                View.GONE
            requireView().findViewById<CommonMinusPlusValueLayout>(R.id.led_intensity_minusplus).visibility =
                View.GONE
            // A tint is applied to the scroll view while the preview shows beneath it, and reset
            // to transparent in normal mode.
            ViewCompat.setBackgroundTintList(
                requireView().findViewById<NestedScrollView>(R.id.scroll_view),
                context.getColorStateListOrNull(R.color.color_f2ffffff)
            )
            requireView().findViewById<TextView>(R.id.mirror_button).text =
                getString(R.string.luna_devices_stop_mirror)
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.image_product_icon_view).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.text_description_view).visibility =
                View.VISIBLE
            requireView().findViewById<CommonMinusPlusValueLayout>(R.id.tsonic_intensity_minusplus).visibility =
                View.VISIBLE
            requireView().findViewById<CommonMinusPlusValueLayout>(R.id.led_intensity_minusplus).visibility =
                View.VISIBLE
            ViewCompat.setBackgroundTintList(
                requireView().findViewById<NestedScrollView>(R.id.scroll_view),
                context.getColorStateListOrNull(R.color.transparent)
            )
            requireView().findViewById<TextView>(R.id.mirror_button).text =
                getString(R.string.luna_devices_start_mirror)
        }
    }

    private fun setupBottomSheetBehavior() {
        // The setup is posted to the scroll view, so it runs after the current layout pass. The
        // behavior field is filled only at the end of the block, so openCamera or closeCamera
        // calls before then skip all sheet changes.
        requireView().findViewById<NestedScrollView>(R.id.scroll_view)?.post {
            BottomSheetBehavior.from(requireView().findViewById<NestedScrollView>(R.id.scroll_view)).apply {
                addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Dragging hides the hint and shows both controls, while collapsing does
                        // the reverse. Expanded, settling and other states leave visibility as it
                        // is.
                        when (newState) {
                            BottomSheetBehavior.STATE_DRAGGING -> {
                                requireView().findViewById<TextView>(R.id.text_pull_up_view).visibility =
                                    View.GONE
                                requireView().findViewById<CommonMinusPlusValueLayout>(R.id.led_intensity_minusplus).visibility =
                                    View.VISIBLE
                                requireView().findViewById<CommonMinusPlusValueLayout>(R.id.tsonic_intensity_minusplus).visibility =
                                    View.VISIBLE
                            }
                            BottomSheetBehavior.STATE_COLLAPSED -> {
                                requireView().findViewById<TextView>(R.id.text_pull_up_view).visibility =
                                    View.VISIBLE
                                requireView().findViewById<CommonMinusPlusValueLayout>(R.id.led_intensity_minusplus).visibility =
                                    View.GONE
                                requireView().findViewById<CommonMinusPlusValueLayout>(R.id.tsonic_intensity_minusplus).visibility =
                                    View.GONE
                            }
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }
                })
                // Normal mode starts as a fully expanded sheet that cannot be dragged; only
                // openCamera unlocks it.
                isDraggable = false
                state = BottomSheetBehavior.STATE_EXPANDED
                behavior = this
            }
        }
    }

    private fun showMessage(title: String, message: String) {
        // Only the "ok" tag is handled, dismissing the popup and leaving the screen. Any other tag
        // does nothing.
        PopUpFragment.newInstance { dialog, tag ->
            when (tag) {
                "ok" -> {
                    dialog.dismissAllowingStateLoss()
                    onBackPressed()
                }
            }
        }.apply {
            dialogBasic(title, message)
            // A non-cancelable popup cannot be closed by tapping outside it or by the back key, so
            // OK is its only exit.
            isCancelable = false
        }.show(childFragmentManager, "PopUpFragment")
    }

    private fun showDisconnectDialog() {
        // Behaves like showMessage but uses fixed disconnect texts. Both popups are shown under
        // the same fragment tag.
        PopUpFragment.newInstance { dialog, tag ->
            when (tag) {
                "ok" -> {
                    dialog.dismissAllowingStateLoss()
                    onBackPressed()
                }
            }
        }.apply {
            dialogBasic(
                title = getString(R.string.error_device_disconnected),
                message = getString(R.string.connection_losst)
            )
            isCancelable = false
        }.show(childFragmentManager, "PopUpFragment")
    }

    private fun updateProgressViews(state: Luna4HairSmartControlViewState?) {
        // A null state is ignored. Otherwise, the raw device levels are mapped back to show levels
        // through the resource, and setShowLevel receives null if the resource or its level data
        // is null.
        if (state != null) {
            requireView().findViewById<CommonMinusPlusValueLayout>(R.id.led_intensity_minusplus)
                .setShowLevel(
                    mViewModel.targetResource?.smartControl?.findShowLevel(
                        state.ledLevel
                    )
                )

            requireView().findViewById<CommonMinusPlusValueLayout>(R.id.tsonic_intensity_minusplus)
                .setShowLevel(mViewModel.targetResource?.tSonic?.findShowLevel(state.motorLevel))
        }
    }

    private fun updateBatteryLevelView(batteryLevel: BatteryLevel) {
        // The toolbar's battery view may be absent, in which case only the shared value below is
        // updated.
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).batteryView?.setBatteryLevel(
            batteryLevel
        )
        // Only a Value variant writes the shared battery level used by the all-devices screen;
        // other variants leave the last stored number unchanged.
        if (batteryLevel is BatteryLevel.Value) {
            GlobalAllDevicesFragment.BATTERY_LEVEL = batteryLevel.batteryLevel
        }
    }

}
