/*
 * Runs a device screen where the user starts or stops the device and can switch to a front-camera
 * mirror view. onViewCreated reads the navigation arguments, initialises the view model and gets
 * the target resource before calling the base class. The LiveData observers then drive the screen:
 * the mirror state requests camera permission and opens or closes the preview, and the running
 * state sends start or stop commands and relabels the button. The nullable camera field is shared
 * by openCamera, closeCamera and the lifecycle callbacks, which stop, restart or drop it.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.smartcontrol

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.common.Technical
import com.dorrefen.common.model.common.isShowTip
import com.dorrefen.common.model.faq411.Faq411SmartControlTargetResource
import com.dorrefen.common.state.isReadyOrGettingReady
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.Issa4SmartControlFragmentBinding
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.utils.getColorStateListOrNull
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.utils.getDrawableOrNull
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.utils.getSingleColor
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseViewBindingFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.technologies.TechnologiesDialog
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.launcher.RequestMultiplePermissionsLauncher
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import io.fotoapparat.Fotoapparat
import io.fotoapparat.selector.front
import kotlinx.coroutines.launch

class Issa4SmartControlFragment :
    BaseViewBindingFragment<Issa4SmartControlFragmentBinding>() {

    private val args: Issa4SmartControlFragmentArgs by navArgs()
    /**
     * Lazy, so the navigation arguments are read on first use and then reused by the view model
     * init and the technologies dialog.
     */
    private val targetIndex by lazy { args.targetIndex }
    /**
     * Assigned from the arguments only while uninitialised, so a view recreated on the same
     * fragment instance keeps the device it already has.
     */
    private lateinit var device: Device
    /**
     * Null means no preview exists; openCamera and closeCamera stop any existing instance before
     * replacing or clearing it.
     */
    private var camera: Fotoapparat? = null
    private lateinit var targetResource: Faq411SmartControlTargetResource

    lateinit var viewModel: Issa4SmartControlViewModel
    val requestPermissionLauncher =
        RequestMultiplePermissionsLauncher(this)
    val permissions = listOf(
        Manifest.permission.CAMERA
    )

    /**
     * Overridden to true; onBackPressed below closes the camera and clears the view model before
     * popping the back stack.
     */
    override var handleBackPressedEnable: Boolean = true

    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?): Issa4SmartControlFragmentBinding {
        return Issa4SmartControlFragmentBinding.inflate(inflater, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (::device.isInitialized.not())
            device = args.device
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(Issa4SmartControlViewModel::class.java)
        viewModel.init(device = device, targetIndex = targetIndex)
        // With no target resource this returns before super.onViewCreated, so the base-class setup
        // for this view does not run and targetResource stays unassigned.
        targetResource = viewModel.targetResource ?: return
        super.onViewCreated(view, savedInstanceState)
    }

    private fun renderSettingLayout(isMirror: Boolean) {
        // Both entries take their key from motor.sort, using 1 when it is missing or not a number.
        // With sort "3", both keys are 3. Because the sort is stable, equal keys keep list order:
        // tsonic first, then mode.
        val layoutMapping = listOf(
            binding.tsonicLayout to (targetResource.motor?.sort?.toIntOrNull() ?: 1),
            binding.modeLayout to (targetResource.motor?.sort?.toIntOrNull() ?: 1)
        )
        val dividers = listOf(binding.divider1)
        // Both containers are emptied first so the two layouts lose their current parent before
        // being added to the chosen one; Android rejects adding a view that still has a parent.
        binding.normalSettingLayout.removeAllViews()
        binding.mirrorSettingLayout.removeAllViews()
        val settingLayout = if (isMirror) binding.mirrorSettingLayout else binding.normalSettingLayout
        // Higher sort values are placed first
        layoutMapping.sortedByDescending { it.second }.forEach {
            settingLayout.addView(it.first)
        }
    }

    override fun initObserves() {
        viewModel.batteryLevelValue.observe(viewLifecycleOwner) {
            renderBatteryLevelView(it)
        }
        viewModel.devicesMonitorState.observe(viewLifecycleOwner) {
            // Fires on every emission that is neither ready nor getting ready, so repeated
            // disconnected states show the message again.
            if (!it.isReadyOrGettingReady())
                showMessage(getString(R.string.error_device_disconnected), getString(R.string.connection_losst))
        }
        viewModel.isMirrorState.observe(viewLifecycleOwner) {
            if (it) {
                // The permission request runs in lifecycleScope. When permission is granted, the
                // camera opens, and startMirror is called only if opening did not throw. When it
                // is refused, the user is sent to the app settings.
                lifecycleScope.launch {
                    requestPermissionLauncher.launchPermissionsRequest(
                        permissions
                    ) {
                        openCamera()
                            .onSuccess {
                                viewModel.startMirror()
                            }
                    }.onFail {
                        requestPermissionLauncher.navigateToSettings()
                    }
                }
            } else {
                // Called without the back-press flag, so the screen returns to the normal layout.
                closeCamera()
            }
        }
        viewModel.isRunningState.observe(viewLifecycleOwner) {
            if (it) runStart() else runStop()
        }
    }


    /**
     * Returns the launched Job. The label changes only when startCmd reports true; otherwise the
     * button keeps its current text.
     */
    private fun runStart() = lifecycleScope.launch {
        if (viewModel.startCmd()) {
            binding.startButton.text = getString(R.string.stop_button)
        }
    }

    private fun runStop() = lifecycleScope.launch {
        if (viewModel.stopCmd()) {
            binding.startButton.text = getString(R.string.start_device)
        }
    }

    override fun initListeners() {
        binding.toolbar.setClickListenersLeft {
            onBackPressed()
        }
        binding.mirrorButton.setSafeOnClickListener {
            viewModel.setMirrorState()
        }
        binding.startButton.setSafeOnClickListener {
            viewModel.setRunningState()
        }
        // Passes the motor's technical description, or null when there is no motor, to the dialog.
        binding.tsonicTitle.navigateToTip = {
            navigateToTechnologiesfragment(targetResource.motor?.technical_desc)
        }
    }

    private fun navigateToTechnologiesfragment(technical: Technical? = null) {
        val technologiesDialog = TechnologiesDialog(targetIndex, device ,technical)
        technologiesDialog.showDialog(childFragmentManager)
    }

    override fun initViews() {
        // The title comes from a UI string key passed as a navigation argument, not from the
        // target resource.
        binding.toolbar.titleText.text = getUiStringText(key = args.functionNameKey)
        binding.toolbar.titleText.isAllCaps = true

        val motor = targetResource.motor
        binding.tsonicTitle.title = getTextByKey(motor?.title_key)
        binding.tsonicTitle.iconUrl = motor?.icon
        // isShowTip is called on the nullable motor, so it must handle a null value.
        binding.tsonicTitle.isShowTip = motor.isShowTip()
        renderViewState(viewState = viewModel.viewState)
    }

    private fun renderBatteryLevelView(batteryLevel: BatteryLevel) {
        binding.toolbar.batteryView?.run {
            setBatteryLevel(batteryLevel = batteryLevel, themeStyle = themeStyle)
        }
        // Only a concrete value is copied into the shared static BATTERY_LEVEL; other variants
        // leave the last stored value in place.
        when (batteryLevel) {
            is BatteryLevel.Value -> GlobalAllDevicesFragment.BATTERY_LEVEL = (batteryLevel).batteryLevel
            else -> {}
        }
    }

    /**
     * When leaving via back press, re-rendering is skipped because the screen is about to be
     * popped.
     */
    private fun closeCamera(isOnBackPressed: Boolean = false) {
        camera?.stop()
        camera = null
        if (!isOnBackPressed)
            renderCameraView(false)
    }

    /**
     * runCatching turns any exception from building or starting the camera into a failed Result,
     * which the mirror observer uses to skip startMirror. An old instance is stopped first so two
     * previews never run at once.
     */
    private fun openCamera(): Result<Unit> = runCatching {
        camera?.stop()
        camera = Fotoapparat
            .with(requireContext())
            .into(binding.cameraView)           // view which will draw the camera preview
            .lensPosition(front())  // we want front camera
            .build()
        camera?.start()
        renderCameraView(true)
    }

    /**
     * The setting layouts are moved into the matching container before the visibility and colours
     * of the two modes are applied.
     */
    private fun renderCameraView(isMirror: Boolean) {
        renderSettingLayout(isMirror = isMirror)
        if (isMirror) renderMirrorView() else renderNormalView()
    }

    /**
     * The camera preview replaces the scroll view, so titles and the mirror button switch to white
     * to stay readable over it, and the start button switches to inverted colours.
     */
    private fun renderMirrorView() {
        binding.cameraView.visibility = View.VISIBLE
        binding.scrollView.visibility = View.GONE
        binding.mirrorSettingLayout.visibility = View.VISIBLE
        binding.mirrorButton.text = getString(R.string.luna_devices_stop_mirror)
        binding.tsonicTitle.tipDrawable = context.getDrawableOrNull(R.mipmap.ic_tip_white)
        binding.tsonicTitle.titleColor = context.getSingleColor(R.color.color_ffffff)
        binding.tsonicSegment.nameColor = context.getSingleColor(R.color.color_ffffff)
        binding.modeTitle.tipDrawable = context.getDrawableOrNull(R.mipmap.ic_tip_white)
        binding.modeTitle.titleColor = context.getSingleColor(R.color.color_ffffff)
        binding.mirrorButton.setTextColor(context.getSingleColor(R.color.color_ffffff))
        binding.startButton.setTextColor(context.getSingleColor(R.color.color_313f49))
        binding.startButton.backgroundTintList = context.getColorStateListOrNull(R.color.color_ffffff)
    }

    /**
     * Reverses every change made by renderMirrorView, so each property set there must also be
     * reset here.
     */
    private fun renderNormalView() {
        binding.cameraView.visibility = View.GONE
        binding.scrollView.visibility = View.VISIBLE
        binding.mirrorSettingLayout.visibility = View.GONE
        binding.mirrorButton.text = getString(R.string.luna_devices_start_mirror)
        binding.tsonicTitle.tipDrawable = context.getDrawableOrNull(R.mipmap.ic_tip)
        binding.tsonicTitle.titleColor = context.getSingleColor(R.color.color_445461)
        binding.tsonicSegment.nameColor = context.getSingleColor(R.color.color_425563)
        binding.modeTitle.tipDrawable = context.getDrawableOrNull(R.mipmap.ic_tip)
        binding.modeTitle.titleColor = context.getSingleColor(R.color.color_445461)
        binding.mirrorButton.setTextColor(context.getSingleColor(R.color.color_445461))
        binding.startButton.setTextColor(context.getSingleColor(R.color.color_ffffff))
        binding.startButton.backgroundTintList = context.getColorStateListOrNull(R.color.color_313f49)
    }

    private fun renderViewState(viewState: SmartControlViewState) {
    }

    override fun onStart() {
        super.onStart()
        // A camera that is still open was stopped in onStop, so it is started again.
        camera?.start()
    }

    override fun onStop() {
        // Stopped before super.onStop so the preview is not left running while the fragment is
        // stopped; onStart restarts it if it still exists.
        camera?.stop()
        super.onStop()
    }

    override fun onDestroyView() {
        // Only drops the reference; onStop runs before onDestroyView and has already stopped the
        // camera.
        camera = null
        super.onDestroyView()
    }

    override fun onBackPressed() {
        // After the base handling, the camera is closed without re-rendering, the view model is
        // cleared, and then the fragment is popped.
        super.onBackPressed()
        closeCamera(isOnBackPressed = true)
        viewModel.launchClear()
        popBackStack()
    }
}
