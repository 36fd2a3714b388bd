/*
 * Runs the on-screen part of a light-treatment session for a connected device: it shows the device
 * image and a caution panel, starts and stops the treatment with an elapsed-time counter, and can
 * open the front camera as a mirror. The device arrives as a serialized "device" argument and is
 * passed to the view model, whose LiveData events (permission check, errors, connection state,
 * battery, start flag) drive rendering here. The start button only flips the view model's
 * startTreatmentEvent flag, and its observer runs the start or stop work. The mirror button's text
 * doubles as the mirror's on/off state. Camera, timer and view-model resources are released on
 * back press and in onDestroyView.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.photorejuvenation

import android.Manifest
import android.animation.Animator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.Device
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.htmlFromSafe
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.permissions.PermissionsResult
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.permissions.PermissionsResultStatus
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.connection.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.AnimatorUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getProductColor
import com.dorrefen.foreoasianapp.commonresourcelib.utils.DoElse
import com.dorrefen.foreoasianapp.commonresourcelib.utils.Else
import com.dorrefen.foreoasianapp.commonresourcelib.utils.NotDoElse
import com.dorrefen.foreoasianapp.commonresourcelib.utils.interval.Interval
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductPropertyFromLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import io.fotoapparat.Fotoapparat
import io.fotoapparat.selector.front
import io.fotoapparat.view.CameraView
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GlobalUfoLedPhotorejuvenationFragment : BaseFragment() {

    companion object {
        /**
         * Request code handed to requestPermissions and matched again in onPermissionsResult to
         * recognise the camera request.
         */
        private const val CAMERA_PERMISSION_REQUEST = 211
        /**
         * Duration in milliseconds of the mirror show/hide cross-fades; the getter returns 500 on
         * every read.
         */
        val routinesDuration: Int
            get() {
                return 500
            }
    }

    /**
     * Filled in initUI from the device's product id.
     */
    private var deviceColor = 0
    /**
     * Non-null only while a mirror session is open; openCamera replaces it and closeCamera clears
     * it.
     */
    private var camera: Fotoapparat? = null

    private lateinit var mViewModelGlobal: GlobalUfoLedPhotorejuvenationViewModel
    private lateinit var device: Device

    private val args: GlobalUfoLedPhotorejuvenationFragmentArgs by navArgs()

    /**
     * Read lazily from the navigation args and may be null; when it is null,
     * actionBottomButtonClick skips its analytics call.
     */
    val functionName by lazy { args.functionName }


    override fun initLayoutResId(): Int =
        R.layout.global_ufo_led_photorejuvenation_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHandleBackPressedEnable(true)
        // The view model must exist before the device check below, because onDestroyView calls it
        // even when no device was passed.
        mViewModelGlobal =
            ViewModelProvider(this, viewModelFactory).get(GlobalUfoLedPhotorejuvenationViewModel::class.java)
        (arguments?.getSerializable("device") as? Device)?.let { deviceInfo ->
            device = deviceInfo
            mViewModelGlobal.initDevice(deviceInfo)
            initUI()

            setListeners()
            setObservers()
        } ?: showMessage(getString(R.string.popup_error), getString(R.string.error_app_problem))
    }

    private fun initUI() {
        // Must run before anything reads deviceColor.
        deviceColor = getProductColor(requireContext(), device.osProductId)

        var ppc = context?.readProductPropertyFromLocal(device.osProductId)

        // Loads the locally stored product background image into the device image view, using the
        // bundled drawable as placeholder and error image.
        Glide.with(requireContext())
            .load(ppc?.productBackgroundImage)
            .placeholder(R.drawable.ufo_led_photorejuvenation_device_img)
            .error(R.drawable.ufo_led_photorejuvenation_device_img)
            .into(requireView().findViewById(R.id.ivDeviceImg))


        // Runs only once the fragment is resumed: after 300 ms it makes the caution panel visible,
        // then pops it in by fading alpha from 0 to 1 and scaling X and Y from 0.2 to 1, all
        // together over 500 ms.
        lifecycleScope.launchWhenResumed {
            delay(300)
            requireView().findViewById<ConstraintLayout>(R.id.clCaution).setVisible(true)
            AnimatorUtils.createAnimator().play(
                requireView().findViewById<ConstraintLayout>(R.id.clCaution), "Alpha", null,
                delay = 0, duration = 500, 0f, 1f
            )
                .with(
                    AnimatorUtils.createAnimator().play(
                        requireView().findViewById<ConstraintLayout>(R.id.clCaution), "ScaleX", LinearInterpolator(),
                        delay = 0, duration = 500, 0.2f, 1f
                    )
                )
                .with(
                    AnimatorUtils.createAnimator().play(
                        requireView().findViewById<ConstraintLayout>(R.id.clCaution), "ScaleY", LinearInterpolator(),
                        delay = 0, duration = 500, 0.2f, 1f
                    )
                ).playAnim()
        }
    }

    private fun setListeners() {
        val toolbar = requireView().findViewById<GlobalToolbar>(R.id.toolbar)
        toolbar.titleText.text = getUiStringText(args.functionNameKey)
        toolbar.titleText.isAllCaps = true
        toolbar
            .setClickListenersLeft {
                onBackPressed()
            }

        requireView().findViewById<TextView>(R.id.mirror_button)
            .setSafeOnClickListener {
                // 開始鏡子
                if (requireView().findViewById<TextView>(R.id.mirror_button).text == getString(R.string.luna_devices_start_mirror)) {
                    // The answer comes back through checkPermissionsEvent, which setObservers
                    // routes to openCamera or to the permission dialog.
                    mViewModelGlobal.checkPermissions(permissions)
                } else {
                    closeCamera()
                    hideRoutines()
                }
            }

        requireView().findViewById<AppCompatButton>(R.id.startButton)
            .setSafeOnClickListener {
                onStartOrStopButtonClick()
            }
    }

    private fun setObservers() {
        // True opens the camera at once; false explains why the camera is needed and then asks the
        // system for it.
        mViewModelGlobal.checkPermissionsEvent.observe(viewLifecycleOwner) { hasPermissions ->
            if (hasPermissions) {
                openCamera()
            } else {
                showCameraPermissionDialog()
            }
        }

        mViewModelGlobal.errorMessageEvent
            .observe(viewLifecycleOwner) { error ->
                showMessage(getString(R.string.popup_error), error)
            }

        // Only the disconnected state leads to any action; see render(ConnectionViewState).
        mViewModelGlobal.connectionStateEvent.observe(viewLifecycleOwner) { connectionState ->
            render(connectionState)
        }

        // Null battery values are ignored, so the toolbar keeps showing the last known level.
        mViewModelGlobal.batteryViewState.observe(viewLifecycleOwner) { batteryLevel ->
            batteryLevel ?: return@observe
            render(batteryLevel)
        }

        // Every change of the start flag, whether from the button or from a disconnect, goes
        // through here to start or stop the treatment.
        mViewModelGlobal.startTreatmentEvent.observe(viewLifecycleOwner) { isStart ->
            actionBottomButtonClick(isStart)
        }

    }


    private fun render(batteryLevel: BatteryLevel) {
        when (batteryLevel) {
            BatteryLevel.Unknown -> requireView().findViewById<GlobalToolbar>(R.id.toolbar).batteryView?.setNotAvailableState()
            is BatteryLevel.Value -> {
                val level = batteryLevel.batteryLevel
                requireView().findViewById<GlobalToolbar>(R.id.toolbar).batteryView?.setBatteryLevel(level)
                // Also stores the level in a static field of GlobalAllDevicesFragment, so the
                // devices list can read the last value this screen saw.
                GlobalAllDevicesFragment.BATTERY_LEVEL =
                    level
            }
        }
    }

    private fun render(state: ConnectionViewState) {
        when (val connectionState = state.connectionState) {
            is ConnectionState.Disconnected -> {
                // Setting the flag to false fires the startTreatmentEvent observer, which runs
                // executeStopTask, so a running session is stopped before the dialog appears.
                if (mViewModelGlobal.startTreatmentEvent.value == true) {
                    mViewModelGlobal.startTreatmentEvent.value = false
                }
                // This dialog cannot be dismissed by tapping outside it; its OK button leaves the
                // screen through onDialogDisconnectedButtonClick.
                showDisconnectedMessage(getString(R.string.popup_error), getString(R.string.connection_lost))
            }
            else -> Unit
        }
    }

    /**
     * Holds the most recently shown message dialog; each show method replaces it with a new
     * instance carrying the right button callback.
     */
    private var popUpFragment: PopUpFragment = PopUpFragment.newInstance(::onDialogButtonClick)

    private fun showMessage(title: String, message: String) {
        popUpFragment = PopUpFragment.newInstance(::onDialogButtonClick)
        popUpFragment.dialogBasic(title, message)
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    private fun showDisconnectedMessage(title: String, message: String) {
        popUpFragment = PopUpFragment.newInstance(::onDialogDisconnectedButtonClick)
        popUpFragment.dialogBasic(title, message)
        popUpFragment.show(childFragmentManager, "PopUpFragment")
        popUpFragment.setCancelable(false)
    }

    private fun onDialogButtonClick(dialog: DialogFragment, tag: String) {
        when (tag) {
            "ok" -> {
                dialog.dismissAllowingStateLoss()
            }


        }
    }

    private fun onDialogDisconnectedButtonClick(dialog: DialogFragment, tag: String) {
        when (tag) {
            "ok" -> {
                dialog.dismissAllowingStateLoss()
                // After a lost connection, OK both closes the dialog and pops this screen.
                onBackPressed()
            }


        }
    }


    /**
     * Closing the camera before popping makes sure the camera is released even before
     * onDestroyView runs.
     */
    override fun onBackPressed() {
        // 点击返回键，要关闭摄像头
        closeCamera()
        popBackStack()
    }

    /**
     * 退出的时候再进行所有操作停止掉，去除资源浪费
     * */
    override fun onDestroyView() {
        hideFullScreenLoading()
        // The view model is released before the camera and timer are closed; each of these steps
        // runs even when no session or mirror was ever started.
        mViewModelGlobal.onDestroy()
        closeCamera()
        stopTimer()
        super.onDestroyView()
    }

    private fun showCameraPermissionDialog() {
        PopUpFragment.newInstance(::cameraPermissionDialogButtonClick).apply {
            title = getString(R.string.permission_enable_camera_title)
            // The message is HTML-formatted text, so it is converted with htmlFromSafe.
            message = getString(R.string.permission_camera_cleansing).formatContent()
            line = true
            addButton1("ok", getString(R.string.popup_ok))
            setCancelable(false)
            show(childFragmentManager, "PopUpFragment")
        }
    }

    private fun String.formatContent(): CharSequence {
        return this.htmlFromSafe()
    }

    private fun cameraPermissionDialogButtonClick(dialog: DialogFragment, tag: String) {
        when (tag) {
            "ok" -> {
                // After the system request is sent, a check 250 ms later records whether this
                // fragment is still resumed. isGoSetPager is true only if nothing has moved the
                // fragment out of the foreground by then. A system prompt that takes over the
                // screen typically does, and when that happens no jump to settings follows a
                // permanent denial.
                requestPermissions(permissions.toTypedArray(), CAMERA_PERMISSION_REQUEST)
                lifecycleScope.launch {
                    delay(250)
                    isGoSetPager =
                        lifecycle.currentState == Lifecycle.State.RESUMED
                }
            }
        }
        // The dialog is dismissed for every tag, not only "ok".
        dialog.dismissAllowingStateLoss()
    }

    override fun onPermissionsResult(requestCode: Int, permissionsResult: PermissionsResult) {
        when (requestCode) {
            // Granted opens the mirror at once. A temporary denial does nothing, so the user can
            // tap the mirror button again.
            CAMERA_PERMISSION_REQUEST -> {
                when (val permissionsResultStatus =
                    permissionsResult.permissionsResultStatus) {
                    is PermissionsResultStatus.Granted -> openCamera()
                    is PermissionsResultStatus.DeniedTemporarily -> {
                    }
                    is PermissionsResultStatus.DeniedPermanently -> {
                        // 延时后再根据 isGoSetPager 决定是否打开设置页
                        lifecycleScope.launchWhenResumed {
                            // Waits until the fragment is resumed and another 500 ms, so the flag
                            // written 250 ms after the request has been set before it is read.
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

    private val permissions: List<String> = listOf(Manifest.permission.CAMERA)

     /**
      * Written in cameraPermissionDialogButtonClick and read after a permanent denial; see those
      * methods.
      */
     var isGoSetPager = false
    private fun goToApplicationSettings() {
        try {
            // Opens the system app-details page for this package, where the user can grant the
            // camera permission by hand. Any exception from startActivity is caught and ignored.
            val intent =
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity?.packageName, null))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: Exception) {
        }
    }


    /**
     * 开始停止操作
     * */
    private fun onStartOrStopButtonClick() {
        // When the device is ready or getting ready, the stored start flag is inverted, and its
        // observer then starts or stops the treatment. If the flag has no value yet, nothing is
        // toggled.
        val readyOrGettingReady = mViewModelGlobal.isReadyOrGettingReady()
        val event: Else = if (readyOrGettingReady) {
            // 准备就绪或者是正在准备
            mViewModelGlobal.startTreatmentEvent.value?.let { isStart ->
                mViewModelGlobal.startTreatmentEvent.value = !isStart
            }
            NotDoElse(readyOrGettingReady)
        } else {
            DoElse(readyOrGettingReady)
        }
        // The block passed to elseLet shows a non-cancellable disconnected dialog. Which wrapper
        // was built above decides whether it runs, and DoElse is chosen exactly when the device is
        // not ready.
        event.elseLet {
            // 没有准备好
            showDisconnectedMessage(getString(R.string.popup_error), getString(R.string.error_device_disconnected))
        }

    }

    private fun actionBottomButtonClick(isStart: Boolean) {
        when (isStart) {
            true -> {
                executeStartTask()
            }
            else -> {
                executeStopTask()
            }
        }
        // The analytics call records the function name, "Start" or "Stop", and whether the mirror
        // is open at that moment; a "stop mirror" label means the camera is showing.
        functionName?.let {
            val isStopMirror = requireView().findViewById<TextView>(R.id.mirror_button).text == getString(R.string.luna_devices_stop_mirror)
            mViewModelGlobal.firebaseLog(it, if (isStart) "Start" else "Stop", isStopMirror)
        }
    }


    /**
     * The elapsed-time ticker for a running treatment; it is null when no treatment timer is
     * active.
     */
    var interval: Interval? = null


    private fun stopTimer() {
        interval?.close()
        interval = null
    }

    private fun executeStartTask() {
        // The timer is built in the view model's callback, not right after the call, so counting
        // begins only when the start step reports back.
        mViewModelGlobal.startCleansingTreatment {
            // Any earlier ticker is closed first, so that only one ticker ever writes the button
            // label.
            interval?.close()
            interval = Interval(-1L, 1L, TimeUnit.SECONDS, 0L, 0L).subscribe {
                val count = this.count
                // Each tick sets a label such as "Stop (01:15) " for a count of 75, using
                // getTimeShowText.
                requireView().findViewById<AppCompatButton>(R.id.startButton).text =
                    getString(R.string.luna3_cleansing_stop) + " ${"(" + getTimeShowText(count) + ") "}"
            }
            interval?.start()
        }
    }

    private fun executeStopTask() {
        // The label is reset and the ticker stopped inside the callback, so the running label
        // stays until the view model reports the stop.
        mViewModelGlobal.stopCleansingTreatment {
            requireView().findViewById<AppCompatButton>(R.id.startButton).text =
                getString(R.string.start_device)
            stopTimer()
        }
    }

    /*开启相机*/

    private fun openCamera() {
        try {
            // Any previous camera is stopped before a new one is built, so a second open does not
            // leave two sessions running.
            camera?.stop()
            camera =
                Fotoapparat.with(requireContext())
                    .into(requireView().findViewById<CameraView>(R.id.cameraView))
                    .lensPosition(front())
                    .build()
            camera?.start()

        } catch (e: Exception) {
            // closeCamera sets camera to null, so the finally block below skips showRoutines after
            // a failure and only the error dialog appears.
            closeCamera()
            showMessage(getString(R.string.popup_error), getString(R.string.error_app_problem))
        } finally {
            // In finally, the mirror UI is shown only when the camera was built and started.
            if (camera != null) {
                showRoutines()
            }
        }
    }

    private fun closeCamera() {
        try {
            camera?.stop()
            camera = null
        } catch (e: Exception) {
        }
    }



    /*开关按钮切换 UI切换*/
    private fun showRoutines() {
        // Changing the label to "stop mirror" is what lets the mirror button's next tap close the
        // camera.
        requireView().findViewById<TextView>(R.id.mirror_button).text = getString(R.string.luna_devices_stop_mirror)
        requireView().findViewById<TextView>(R.id.mirror_button).setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        requireView().findViewById<TextView>(R.id.tvtvCautionDesc).setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        requireView().findViewById<ImageView>(R.id.ivCautionBg).setImageResource(R.drawable.bg_photorejuvenation_caution2)
        requireView().findViewById<AppCompatButton>(R.id.startButton)
            .setBackgroundResource(R.drawable.bg_white_click_water_ripple)
        requireView().findViewById<AppCompatButton>(R.id.startButton).setTextColor(ContextCompat.getColor(requireContext(), R.color.slate))


        // A 500 ms cross-fade in which the device content fades out while the caution panel and
        // the camera preview fade in. The listener makes both views visible at the start and hides
        // the device content at the end, so only the camera stays on screen.
        AnimatorUtils.createAnimator().play(
            requireView().findViewById<ConstraintLayout>(R.id.clDeviceContentLayout), "Alpha", null,
            delay = 0, duration = routinesDuration, 1f, 0f
        )
            .with(
                AnimatorUtils.createAnimator().play(
                    requireView().findViewById<ConstraintLayout>(R.id.clCaution), "Alpha", null,
                    delay = 0, duration = routinesDuration, 0f, 1f
                )
            )
            .with(
                AnimatorUtils.createAnimator().play(
                    requireView().findViewById<CameraView>(R.id.cameraView), "Alpha", null,
                    delay = 0, duration = routinesDuration, 0f, 1f
                )
            )
            .setAnimatorSetListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    requireView().findViewById<CameraView>(R.id.cameraView)?.visibility = View.VISIBLE
                    requireView().findViewById<ConstraintLayout>(R.id.clDeviceContentLayout)?.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    requireView().findViewById<CameraView>(R.id.cameraView)?.visibility = View.VISIBLE
                    requireView().findViewById<ConstraintLayout>(R.id.clDeviceContentLayout)?.visibility = View.INVISIBLE

                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            }).playAnim()

    }

    private fun hideRoutines() {

        // Restoring the "start mirror" label sets the mirror button back to opening the camera on
        // its next tap.
        requireView().findViewById<TextView>(R.id.mirror_button).text = getString(R.string.luna_devices_start_mirror)
        requireView().findViewById<TextView>(R.id.mirror_button)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.slate))
        requireView().findViewById<TextView>(R.id.tvtvCautionDesc)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.slate))
        requireView().findViewById<ImageView>(R.id.ivCautionBg)
            .setImageResource(R.drawable.bg_photorejuvenation_caution1)
        requireView().findViewById<AppCompatButton>(R.id.startButton)
            .setBackgroundResource(R.drawable.global_button_bg_water_ripple)
        requireView().findViewById<AppCompatButton>(R.id.startButton)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.white))



        // Reverses showRoutines: the device content and caution panel fade in while the camera
        // preview fades out, and when the fade ends the camera view is made invisible.
        AnimatorUtils.createAnimator().play(
            requireView().findViewById<ConstraintLayout>(R.id.clDeviceContentLayout), "Alpha", null,
            delay = 0, duration = routinesDuration, 0f, 1f
        )
            .with(
                AnimatorUtils.createAnimator().play(
                    requireView().findViewById<ConstraintLayout>(R.id.clCaution), "Alpha", null,
                    delay = 0, duration = routinesDuration, 0f, 1f
                )
            )
            .with(
                AnimatorUtils.createAnimator().play(
                    requireView().findViewById<CameraView>(R.id.cameraView), "Alpha", null,
                    delay = 0, duration = routinesDuration, 1f, 0f
                )
            )
            .setAnimatorSetListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    requireView().findViewById<ConstraintLayout>(R.id.clDeviceContentLayout)?.visibility = View.VISIBLE
                    requireView().findViewById<CameraView>(R.id.cameraView)?.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    requireView().findViewById<ConstraintLayout>(R.id.clDeviceContentLayout)?.visibility = View.VISIBLE
                    requireView().findViewById<CameraView>(R.id.cameraView)?.visibility = View.INVISIBLE

                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            }).playAnim()

    }

    /**
     * 构建时长
     * */
    private fun getTimeShowText(subscribeTimer: Long): String {
        // Turns a count of seconds into clock text. The hour part is dropped when it is "00". For
        // example, 75 gives "01:15" and 3725 gives "01:02:05".
        val hourStr = getHoursShowText(subscribeTimer)
        val minuteStr = getMinutesText(subscribeTimer)
        val secondStr = getSecondsText(subscribeTimer)

        return when (hourStr) {
            "00" -> "$minuteStr:$secondStr"
            else -> "$hourStr:$minuteStr:$secondStr"
        }
    }

    private fun getHoursShowText(subscribeTimer: Long): String {
        // Takes the hour within the day, from 0 to 23. A one-digit result has odd length and gets
        // a leading zero, so 1 becomes "01".
        val str = ((subscribeTimer % (24 * 3600)) / 3600).toString()
        return if (str.length % 2 != 0) {
            "0$str"
        } else {
            str
        }
    }

    private fun getMinutesText(subscribeTimer: Long): String {
        // Takes the minutes within the hour, from 0 to 59, padded to two digits. For example, 125
        // seconds gives 2, shown as "02".
        val str = ((subscribeTimer % 3600) / 60).toString()
        return if (str.length % 2 != 0) {
            "0$str"
        } else {
            str
        }


    }

    private fun getSecondsText(subscribeTimer: Long): String {
        // Takes the seconds within the minute, from 0 to 59, padded to two digits. For example,
        // 3725 gives 5, shown as "05".
        val str = (subscribeTimer % 60).toString()
        return if (str.length % 2 != 0) {
            "0$str"
        } else {
            str
        }
    }


}
