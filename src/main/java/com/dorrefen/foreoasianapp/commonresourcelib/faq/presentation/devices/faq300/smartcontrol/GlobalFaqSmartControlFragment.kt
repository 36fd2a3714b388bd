/*
 * Shows a control screen for one device that lets the user step its red LED or laser intensity and
 * its T-Sonic intensity, with an optional front-camera mirror view. In onViewCreated the view
 * model is set up with the device and target index, and it calls back with a SmartControlResource.
 * A non-null resource fills the views, wires the listeners and starts observing the view model; a
 * null one shows an error popup that leaves the screen. After that, view model LiveData drives the
 * disconnect popup, camera opening, battery level, start/stop commands and the displayed levels.
 * Mirror mode is switched by updateViews together with a reconfiguration of the bottom sheet, and
 * the camera instance follows onStart, onStop and onDestroyView.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq300.smartcontrol

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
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
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.FaqMinusPlusValueLayout
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.utils.getColorStateListOrNull
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.utils.getDrawableOrNull
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.technologies.CommonTechnologiesInfoDialog
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.launcher.RequestMultiplePermissionsLauncher
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.fotoapparat.Fotoapparat
import io.fotoapparat.selector.front
import io.fotoapparat.view.CameraView

class GlobalFaqSmartControlFragment : BaseFragment() {

    /**
     * device and targetIndex are lazy, so the navigation arguments are first read when these
     * values are used, not when the fragment is constructed.
     */
    private val args by navArgs<GlobalFaqSmartControlFragmentArgs>()
    private val device: Device by lazy { args.device }
    private val targetIndex: String by lazy { args.targetIndex }

    /**
     * Assigned in onViewCreated; every other method that touches it runs after that point.
     */
    private lateinit var mViewModel: GlobalFaqSmartControlViewModel
    /**
     * Non-null only while the mirror is open. openCamera builds it, closeCamera and onDestroyView
     * clear it, and onStart/onStop resume and pause it.
     */
    private var camera: Fotoapparat? = null
    /**
     * Created as a field initializer and handed to the view model's permission check when the
     * mirror button asks for camera access.
     */
    private val requestPermissionLauncher = RequestMultiplePermissionsLauncher(this)
    private val permissions = listOf(Manifest.permission.CAMERA)
    /**
     * Stays null until the posted block in setupBottomSheetBehavior runs. Callers use ?., so sheet
     * changes requested before then are skipped.
     */
    private var behavior: BottomSheetBehavior<LinearLayout>? = null

    override fun initLayoutResId(): Int {
        return R.layout.global_faq_smart_control_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHandleBackPressedEnable(true)
        mViewModel = ViewModelProvider(this, viewModelFactory)[GlobalFaqSmartControlViewModel::class.java]
        // The views are filled before listeners and observers are attached. LiveData delivers its
        // current value on observe, so the isStartState observer can send a start or stop command
        // as soon as setupObserves runs.
        mViewModel.setup(device, targetIndex) { resource ->
            if (resource != null) {
                setupData(resource)
                setupViews()
                setupListeners()
                setupObserves()
            } else {
                // The popup's OK button calls onBackPressed, so a missing resource always ends
                // with leaving the screen.
                val title = getString(R.string.popup_error)
                val message = getString(R.string.error_an_issue_with_device)
                showMessage(title, message)
            }
        }
    }

    /**
     * Fills the product image, the description and both minus-plus controls from the resource.
     * Each control starts at its minimum show level.
     */
    private fun setupData(targetResource: SmartControlResource) {
        requireView().findViewById<AppCompatImageView>(R.id.image_product_icon_view).loadImage(
            url = targetResource.image
        )
        requireView().findViewById<TextView>(R.id.text_description_view).text =
            getUiStringText(targetResource.description).htmlFromSafe()

        val smartControl = targetResource.smartControl
        // Red LED is checked first, so if both type flags are true the red LED title and icon win.
        // If neither flag is true, the title is empty and the icon is null.
        requireView().findViewById<FaqMinusPlusValueLayout>(R.id.led_intensity_minusplus).titleText = (
            if (targetResource.isRedLedType) {
                resources.getString(R.string.red_led_title)
            } else if (targetResource.isLaserType) {
                resources.getString(R.string.laser_title)
            } else {
                ""
            }
        )

        requireView().findViewById<FaqMinusPlusValueLayout>(R.id.led_intensity_minusplus).iconDrawable = (
            if (targetResource.isRedLedType) {
                context.getDrawableOrNull(R.drawable.icon_faq_led)
            } else if (targetResource.isLaserType) {
                context.getDrawableOrNull(R.drawable.icon_faq_laser_led)
            } else {
                null
            }
        )

        // Each level entry keeps its raw level, its show level and its value. The device level in
        // viewState is later mapped back to a show level through the same resource lists.
        requireView().findViewById<FaqMinusPlusValueLayout>(R.id.led_intensity_minusplus).valueList = (
            smartControl.getLevelListNotNull().map {
                LevelValue(it.level, it.show_level, it.value)
            }
        )

        requireView().findViewById<FaqMinusPlusValueLayout>(R.id.led_intensity_minusplus).setShowLevel(
            smartControl.getMinShowLevel()
        )

        requireView().findViewById<FaqMinusPlusValueLayout>(R.id.tsonic_intensity_minusplus).valueList = (
            targetResource.tSonic.getLevelListNotNull().map {
                LevelValue(it.level, it.show_level, it.value)
            }
        )

        requireView().findViewById<FaqMinusPlusValueLayout>(R.id.tsonic_intensity_minusplus).setShowLevel(
            targetResource.tSonic.getMinShowLevel()
        )
    }

    /**
     * Each observer is bound to viewLifecycleOwner, so it stops when the view is destroyed, not
     * when the fragment is.
     */
    private fun setupObserves() {
        mViewModel.devicesMonitorState.observe(viewLifecycleOwner) { state ->
            if (state.isReadyOrGettingReady().not()) {
                showDisconnectDialog()
            }
        }
        // Only a true event opens the camera; false does nothing.
        mViewModel.requestPermissionsEvent.observe(viewLifecycleOwner) {
            if (it) {
                openCamera()
            }
        }
        mViewModel.batteryLevelValue.observe(viewLifecycleOwner) {
            updateBatteryLevelView(it)
        }
        // Every emission sends a device command: true calls startRunCmd, and false or null calls
        // launchStopRunCmd. The button label is updated first.
        mViewModel.isStartState.observe(viewLifecycleOwner) {
            updateStartButtonView(it)
            if (it == true) {
                mViewModel.startRunCmd()
            } else {
                mViewModel.launchStopRunCmd()
            }
        }
        // viewState carries raw device levels, which updateProgressViews converts to the show
        // levels that the controls display.
        mViewModel.viewState.observe(viewLifecycleOwner) {
            updateProgressViews(it)
        }
    }

    /**
     * A null value counts as not started and shows the start label.
     */
    private fun updateStartButtonView(isStart: Boolean?) {
        if (isStart == true) {
            requireView().findViewById<TextView>(R.id.start_button).text = getString(R.string.stop_button)
        } else {
            requireView().findViewById<TextView>(R.id.start_button).text = getString(R.string.start_device)
        }
    }

    /**
     * A null state is ignored. If targetResource or one of its level lists is null, the control
     * receives a null show level. For example, state.ledLevel is looked up with findShowLevel in
     * smartControl to pick the LED control's position.
     */
    private fun updateProgressViews(state: GlobalFaqSmartControlViewState?) {
        state ?: return
        requireView().findViewById<FaqMinusPlusValueLayout>(R.id.led_intensity_minusplus).setShowLevel(
            mViewModel.targetResource?.smartControl?.findShowLevel(state.ledLevel)
        )
        requireView().findViewById<FaqMinusPlusValueLayout>(R.id.tsonic_intensity_minusplus).setShowLevel(
            mViewModel.targetResource?.tSonic?.findShowLevel(state.motorLevel)
        )
    }

    /**
     * Every battery variant updates the toolbar. Only a numeric Value is also copied into the
     * static field on GlobalAllDevicesFragment, so that screen keeps the last known percentage.
     */
    private fun updateBatteryLevelView(batteryLevel: BatteryLevel) {
        requireView().findViewById<GlobalToolbar>(R.id.toolbar)?.batteryView?.setBatteryLevel(batteryLevel)
        if (batteryLevel is BatteryLevel.Value) {
            GlobalAllDevicesFragment.BATTERY_LEVEL = batteryLevel.batteryLevel
        }
    }

    private fun setupListeners() {
        requireView().findViewById<GlobalToolbar>(R.id.toolbar)?.setClickListenersLeft {
            onBackPressed()
        }
        requireView().findViewById<TextView>(R.id.mirror_button).setOnClickListener {
            // The button's text serves as the mirror state. If it shows the start-mirror label,
            // camera permission is requested through the view model; otherwise the mirror is
            // closed and the expanded sheet is restored.
            if (requireView().findViewById<TextView>(R.id.mirror_button).text == getString(R.string.luna_devices_start_mirror)) {
                mViewModel.checkPermissions(
                    requireActivity(),
                    requestPermissionLauncher,
                    permissions,
                    getString(R.string.permission_enable_camera_title),
                    getString(R.string.permission_camera_barcode_front_camera).htmlFromSafe()
                )
            } else {
                closeCamera(false)
            }
        }

        requireView().findViewById<TextView>(R.id.start_button).setOnClickListener {
            // Only asks the view model to start. The label and the run command follow from the
            // isStartState observer.
            mViewModel.start()
        }

        // The laser info page is used only when isLaserType is true. A red LED resource, a
        // resource of neither type, or a null resource all open the Redled page.
        requireView().findViewById<FaqMinusPlusValueLayout>(R.id.led_intensity_minusplus)
            .navigateToInfo = {
                navigateToTechnologiesfragment(
                    if (mViewModel.targetResource?.isLaserType == true) {
                        ResourceType.Laser
                    } else {
                        ResourceType.Redled
                    }
                )
            }

        // The chosen show level goes to the view model. While the camera view is visible, a level
        // change makes the sheet draggable again.
        requireView().findViewById<FaqMinusPlusValueLayout>(R.id.led_intensity_minusplus)
            .listener = {
                mViewModel.modifyLedLevel(it.showLevel)
                if (requireView().findViewById<CameraView>(R.id.camera_view).visibility == View.VISIBLE) {
                    behavior?.isDraggable = true
                }
            }

        requireView().findViewById<FaqMinusPlusValueLayout>(R.id.tsonic_intensity_minusplus)
            .navigateToInfo = {
                navigateToTechnologiesfragment(
                    ResourceType.Tsonic
                )
            }

        // Same as the LED control, but the level goes to modifyMotorLevel.
        requireView().findViewById<FaqMinusPlusValueLayout>(R.id.tsonic_intensity_minusplus)
            .listener = {
                mViewModel.modifyMotorLevel(it.showLevel)
                if (requireView().findViewById<CameraView>(R.id.camera_view).visibility == View.VISIBLE) {
                    behavior?.isDraggable = true
                }
            }
    }

    /**
     * The dialog is shown on childFragmentManager and receives targetIndex along with the type;
     * the type defaults to null.
     */
    private fun navigateToTechnologiesfragment(type: ResourceType? = null) {
        CommonTechnologiesInfoDialog(targetIndex = targetIndex, type = type).showDialog(
            childFragmentManager
        )
    }

    /**
     * setupBottomSheetBehavior only posts its work, so updateViews(false) runs while behavior is
     * still null. The start label is synced with whatever isStartState already holds.
     */
    private fun setupViews() {
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.text = getUiStringText(args.functionNameKey)
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.setAllCaps(true)
        setupBottomSheetBehavior()
        updateViews(false)
        updateStartButtonView(mViewModel.isStartState.value)
    }

    private fun setupBottomSheetBehavior() {
        // Posting waits until layout has run, so the toolbar's measuredHeight is real instead of
        // 0.
        requireView().findViewById<LinearLayout>(R.id.design_bottom_sheet)?.post {
            val behavior = BottomSheetBehavior.from(requireView().findViewById<LinearLayout>(R.id.design_bottom_sheet))
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                // Dragging reveals the two controls and hides the pull-up hint. Other states leave
                // visibility unchanged.
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_DRAGGING -> {
                            requireView().findViewById<TextView>(R.id.text_pull_up_view).visibility = View.GONE
                            requireView().findViewById<FaqMinusPlusValueLayout>(R.id.led_intensity_minusplus).visibility = View.VISIBLE
                            requireView().findViewById<FaqMinusPlusValueLayout>(R.id.tsonic_intensity_minusplus).visibility = View.VISIBLE
                        }

                        // Collapsed sheet only shows the pull-up hint
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            requireView().findViewById<TextView>(R.id.text_pull_up_view).visibility = View.VISIBLE
                            requireView().findViewById<FaqMinusPlusValueLayout>(R.id.led_intensity_minusplus).visibility = View.GONE
                            requireView().findViewById<FaqMinusPlusValueLayout>(R.id.tsonic_intensity_minusplus).visibility = View.GONE
                        }

                        else -> {}
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })

            // The same height is used as the button area's bottom padding and as the sheet's
            // expanded offset. For example, with a 168 px toolbar the buttons get 168 px of bottom
            // padding and the expanded sheet stops 168 px below the top.
            val toolbarHeight = requireView().findViewById<GlobalToolbar>(R.id.toolbar).measuredHeight
            requireView().findViewById<ConstraintLayout>(R.id.button_layout).setPadding(
                requireView().findViewById<ConstraintLayout>(R.id.button_layout).paddingLeft,
                requireView().findViewById<ConstraintLayout>(R.id.button_layout).paddingTop,
                requireView().findViewById<ConstraintLayout>(R.id.button_layout).paddingRight,
                toolbarHeight
            )

            // In non-mirror mode the sheet is locked fully expanded, and it does not fit to its
            // contents, so the expanded offset applies.
            behavior.isDraggable = false
            behavior.isFitToContents = false
            behavior.setExpandedOffset(toolbarHeight)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            // Published only after configuration, so listeners never see a half-set behavior.
            this.behavior = behavior
        }
    }

    override fun onStart() {
        super.onStart()
        // Resumes the camera only if the mirror was open; a null camera is skipped.
        camera?.start()
    }

    override fun onStop() {
        // Stops the camera before the superclass, so the camera releases while the fragment is
        // still started.
        camera?.stop()
        super.onStop()
    }

    override fun onDestroyView() {
        // Drops the reference; the camera was already stopped in onStop.
        camera = null
        super.onDestroyView()
    }

    override fun onBackPressed() {
        // Passing true skips restoring the views and sheet, because the screen is about to be
        // popped. The view model is told to close before leaving.
        closeCamera(true)
        mViewModel.launchClose()
        popBackStack()
    }

    /**
     * With false, the non-camera layout is restored with the same sheet setup as
     * setupBottomSheetBehavior. If behavior is still null, only the views are reset. The camera is
     * stopped and cleared in both cases.
     */
    private fun closeCamera(isOnBackPressed: Boolean) {
        if (isOnBackPressed.not()) {
            updateViews(false)
            behavior?.let {
                val toolbarHeight = requireView().findViewById<GlobalToolbar>(R.id.toolbar).measuredHeight
                requireView().findViewById<ConstraintLayout>(R.id.button_layout).setPadding(
                    requireView().findViewById<ConstraintLayout>(R.id.button_layout).paddingLeft,
                    requireView().findViewById<ConstraintLayout>(R.id.button_layout).paddingTop,
                    requireView().findViewById<ConstraintLayout>(R.id.button_layout).paddingRight,
                    toolbarHeight
                )

                it.isDraggable = false
                it.isFitToContents = false
                it.setExpandedOffset(toolbarHeight)
                it.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        camera?.stop()
        camera = null
    }

    private fun openCamera() {
        // The views switch first, which also changes the mirror button to its stop label.
        updateViews(true)
        behavior?.let {
            requireView().findViewById<ConstraintLayout>(R.id.button_layout).setPadding(
                0,
                0,
                0,
                0
            )
            it.isDraggable = true
            // In mirror mode the sheet wraps its content, peeks 182 dp and collapses. The
            // collapsed callback then hides the controls and shows the pull-up hint.
            it.isFitToContents = true
            it.peekHeight = DensityUtils.dp2px(182)
            it.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        // runCatching swallows any exception from building or starting the camera. Any previous
        // instance is stopped before being replaced.
        runCatching {
            camera?.stop()
            camera = Fotoapparat
                .with(requireContext())
                .into(requireView().findViewById<CameraView>(R.id.camera_view))
                .lensPosition(front())
                .build()
            camera?.start()
        }
    }

    /**
     * The camera view, the center line and the pull-up hint are shown or hidden together. The
     * mirror button text set here is what the mirror click listener reads as state.
     */
    private fun updateViews(isOpenCamera: Boolean) {
        requireView().findViewById<CameraView>(R.id.camera_view).visibility = if (isOpenCamera) {
            View.VISIBLE
        } else {
            View.GONE
        }
        requireView().findViewById<ImageView>(R.id.image_center_line_view).visibility = if (isOpenCamera) {
            View.VISIBLE
        } else {
            View.GONE
        }
        requireView().findViewById<TextView>(R.id.text_pull_up_view).visibility = if (isOpenCamera) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (isOpenCamera) {
            requireView().findViewById<TextView>(R.id.mirror_button).text = getString(R.string.luna_devices_stop_mirror)
            requireView().findViewById<AppCompatImageView>(R.id.image_product_icon_view).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.text_description_view).visibility = View.GONE
            requireView().findViewById<FaqMinusPlusValueLayout>(R.id.led_intensity_minusplus).visibility = View.GONE
            requireView().findViewById<FaqMinusPlusValueLayout>(R.id.tsonic_intensity_minusplus).visibility = View.GONE
            // In mirror mode the sheet and start button get dark tints and the cards become
            // transparent, so the camera preview stays visible behind them.
            ViewCompat.setBackgroundTintList(
                requireView().findViewById(R.id.design_bottom_sheet),
                context.getColorStateListOrNull(R.color.color_f5393939)
            )
            ViewCompat.setBackgroundTintList(
                requireView().findViewById(R.id.start_button),
                context.getColorStateListOrNull(R.color.color_1F1F1F)
            )
            // cardBackgroundColor is given a color resource id, not a resolved color value.
            requireView().findViewById<FaqMinusPlusValueLayout>(R.id.led_intensity_minusplus).cardBackgroundColor = R.color.transparent
            requireView().findViewById<FaqMinusPlusValueLayout>(R.id.tsonic_intensity_minusplus).cardBackgroundColor = R.color.transparent
        } else {
            requireView().findViewById<TextView>(R.id.mirror_button).text = getString(R.string.luna_devices_start_mirror)
            requireView().findViewById<AppCompatImageView>(R.id.image_product_icon_view).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.text_description_view).visibility = View.VISIBLE
            requireView().findViewById<FaqMinusPlusValueLayout>(R.id.led_intensity_minusplus).visibility = View.VISIBLE
            requireView().findViewById<FaqMinusPlusValueLayout>(R.id.tsonic_intensity_minusplus).visibility = View.VISIBLE
            ViewCompat.setBackgroundTintList(
                requireView().findViewById(R.id.design_bottom_sheet),
                context.getColorStateListOrNull(R.color.transparent)
            )
            ViewCompat.setBackgroundTintList(
                requireView().findViewById(R.id.start_button),
                context.getColorStateListOrNull(com.dorrefen.foreoasianapp.appresourcelib.R.color.color_303030)
            )
            requireView().findViewById<FaqMinusPlusValueLayout>(R.id.led_intensity_minusplus).cardBackgroundColor = R.color.color_202020
            requireView().findViewById<FaqMinusPlusValueLayout>(R.id.tsonic_intensity_minusplus).cardBackgroundColor = R.color.color_202020
        }
    }

    /**
     * The popup cannot be cancelled, so the only way out is the button tagged "ok". compareTo
     * returning 0 means an exact match; OK dismisses the popup and then leaves the screen through
     * onBackPressed.
     */
    private fun showMessage(title: String, message: String) {
        val dialog = PopUpFragment.newInstance { popUp, tag ->
            if (tag.compareTo("ok") == 0) {
                popUp.dismissAllowingStateLoss()
                onBackPressed()
            }
        }
        dialog.dialogBasic(title, message)
        dialog.isCancelable = false
        dialog.show(childFragmentManager, "PopUpFragment")
    }

    /**
     * Works the same way as showMessage, but with fixed disconnect texts. It uses the same
     * "PopUpFragment" tag on childFragmentManager.
     */
    private fun showDisconnectDialog() {
        val dialog = PopUpFragment.newInstance { popUp, tag ->
            if (tag.compareTo("ok") == 0) {
                popUp.dismissAllowingStateLoss()
                onBackPressed()
            }
        }
        dialog.dialogBasic(getString(R.string.error_device_disconnected), getString(R.string.connection_losst))
        dialog.isCancelable = false
        dialog.show(childFragmentManager, "PopUpFragment")
    }
}
