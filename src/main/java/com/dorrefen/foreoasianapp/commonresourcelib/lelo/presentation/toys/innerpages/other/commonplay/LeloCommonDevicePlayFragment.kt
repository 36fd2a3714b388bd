/*
 * Lets the user drive a connected device from three control pages, switched by radio buttons:
 * screw follows the phone's roll angle, shake takes gears from a ShakeHandler, and bore uses minus
 * and plus buttons. The fragment arguments carry the device and a JSON string parsed into
 * ModesAndLevelsEntity, whose level count becomes the view model's maxLevel and whose modes fill a
 * popup mode picker. Input from buttons, sensors and the shake handler is written into the view
 * model's LiveData (page index, per-page level, run status, motor modes). Observers turn those
 * values back into text, progress, animation and images, and call start again while the device is
 * running so the new values take effect. Setup must run in the order used in onViewCreated, and
 * onDestroyView switches the device off and releases the sensors and the shake handler.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.other.commonplay

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController

import com.airbnb.lottie.LottieAnimationView
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.ModeMotorEntity
import com.dorrefen.common.model.ModesAndLevelsEntity
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.DensityUtils
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.customview.ArcColorGradientProgressView
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.customview.popupwindow.WPopup
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.customview.popupwindow.WPopupModel
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.connection.LeloConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.other.play.LeloCommonDevicePlayViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.other.play.ShakeHandler
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible

import kotlinx.coroutines.launch

import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * The fragment itself is the SensorEventListener for both the accelerometer and the magnetometer
 * registered in initSensor.
 */
class LeloCommonDevicePlayFragment : BaseFragment(), SensorEventListener {

    override fun initLayoutResId() = R.layout.fragment_lelo_common_device_play

    val TAG = "OtherDevicePlayFragment"
    /**
     * Read from the "actionType" argument; stays null when the argument is missing or is not a
     * String.
     */
    private var actionType: String? = null

    /**
     * Read from the "device" argument; when it is null the fragment pops the back stack instead of
     * loading device data.
     */
    var device: Device? = null
    /**
     * Parsed from the "actionData" JSON. Its levels decide maxLevel and which motor rows are
     * visible, and its modes fill the popup and supply the motor patterns.
     */
    var modesAndLevelsEntity: ModesAndLevelsEntity? = null


    var sensorManager: SensorManager? = null
    private var acc_sensor: Sensor? = null
    private var mag_sensor: Sensor? = null
    var shakeHandler: ShakeHandler? = null

    /**
     * Index of the chosen mode, used both in modesAndLevelsEntity.modes and in modelList, which
     * are kept in the same order. It starts at 0, so the first mode is applied on load.
     */
    private var selectModelPosition = 0
    /**
     * One popup row per mode, built in initData in the same order as modes so that a clicked popup
     * position is also a mode index.
     */
    private val modelList = ArrayList<WPopupModel>()

    /**
     * Assigned first thing in onViewCreated; every later helper reads it, so none of them may run
     * before that line.
     */
    private lateinit var viewModelLelo: LeloCommonDevicePlayViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHandleBackPressedEnable(true)
        // The factory is supplied by BaseFragment, and the view model is scoped to this fragment.
        viewModelLelo = ViewModelProvider(this, viewModelFactory).get(
            LeloCommonDevicePlayViewModel::class.java
        )
        // Only installs click and radio listeners; nothing here depends on the arguments parsed
        // below.
        initView()
        // Missing arguments or a missing device both lead to popping the back stack.
        arguments?.let {
            actionType = it.getString("actionType")
            device = it.getSerializable("device") as? Device
            // A non-String value becomes null before it reaches the JSON parser.
            val modesAndLevelsParametersString = it.getSerializable("actionData") as? String
            // Must run before initData and before initListener, because those read
            // modesAndLevelsEntity and maxLevel set here.
            initmodesAndLevels(modesAndLevelsParametersString)
            device?.apply {
                viewModelLelo.initFromDevice(this)
                initData()
                // Each motor row is shown only when the first level defines that motor. For
                // example, a product whose first level has motor1 but no motor2 shows only the
                // first row.
                requireView().findViewById<LinearLayout>(R.id.ll_mode_1)
                    .setVisible(modesAndLevelsEntity?.levels?.firstOrNull()?.motor1 != null)
                requireView().findViewById<LinearLayout>(R.id.ll_mode_2)
                    .setVisible(modesAndLevelsEntity?.levels?.firstOrNull()?.motor2 != null)
            } ?: run { navigateBack() }
        } ?: run { navigateBack() }

        // Also registers the sensors and creates the ShakeHandler with the maxLevel already parsed
        // above.
        initListener()

        initObserver()

        // Restores the radio button from the page index held in the view model. Checking a button
        // goes through the group listener from initView, which writes the same index again and
        // fires the page observer. A null or unknown index checks nothing.
        when (viewModelLelo.currentSelectPageModelIndexEvent.value) {
            0 -> requireView().findViewById<RadioButton>(R.id.view_action_screw).isChecked = true
            1 -> requireView().findViewById<RadioButton>(R.id.view_action_shake).isChecked = true
            2 -> requireView().findViewById<RadioButton>(R.id.view_action_bore).isChecked = true
        }
    }

    private fun initmodesAndLevels(modesAndLevelsParametersString: String?) {
        // If parsing yields null, nothing is assigned here: modesAndLevelsEntity stays null and
        // maxLevel keeps whatever value the view model already had.
        GsonUtil.jsonToBean(modesAndLevelsParametersString, ModesAndLevelsEntity::class.java)
            ?.apply {
                modesAndLevelsEntity = this
                viewModelLelo.setModesAndLevels(this)
                // maxLevel is the number of level entries, and levels run from 0 up to it. For
                // example, 5 entries give maxLevel 5f, and "5" is shown as the maximum.
                val maxLevel = levels?.size ?: 0
                viewModelLelo.maxLevel = maxLevel.toFloat()
                requireView().findViewById<AppCompatTextView>(
                    R.id.view_text_max_progress
                ).text = maxLevel.toString()
            }
    }

    private fun initData() {
        // Rebuilds the popup rows from scratch, so calling it again does not duplicate entries.
        modesAndLevelsEntity?.apply {
            modelList.clear()
            modes?.forEach {
                // A mode without a nameKey looks up an empty key, so its label falls back to the
                // mode's own name.
                val nameKey = it.nameKey ?: ""
                modelList.add(
                    WPopupModel(
                        "${it.no}   ${
                            (CommonEventDisposeUtils.languageInterface?.getText(nameKey)
                                .takeIf { it.isNullOrBlank().not() } ?: it.name)
                        }"
                    )
                )
            }

            // Applies the currently chosen mode, pushing its motor patterns into the view model.
            updateDrawableBottomByMode(selectModelPosition)
        }
    }

    private fun initObserver() {
        viewModelLelo.connectionState.observe(viewLifecycleOwner) { stateLelo ->
            render(stateLelo)
        }

        // Run status drives the device. The button text shows the opposite action, and every
        // change calls start or stop with the current motor count.
        viewModelLelo.currentRunStatusEvent.observe(viewLifecycleOwner) {
            if (it) {
                requireView().findViewById<TextView>(R.id.view_action_start_or_stop).text =
                    getString(
                        R.string.btn_stop
                    )
                viewModelLelo.start(has2Motors())
            } else {
                requireView().findViewById<TextView>(R.id.view_action_start_or_stop).text =
                    getString(
                        R.string.btn_start
                    )
                viewModelLelo.stop(has2Motors())
            }
        }

        // Switching pages resets that page's display and its level. Screw and shake go back to
        // level 0, while bore keeps its previous level.
        viewModelLelo.currentSelectPageModelIndexEvent.observe(viewLifecycleOwner) {
            when (it) {
                0 -> {
                    // Setting the level runs the screwing observer right away while the index is
                    // already 0. The lines below then set the text, progress and animation for the
                    // new page.
                    viewModelLelo.currentScrewingLevelDataEvent.value = 0
                    requireView().findViewById<Group>(R.id.group_screw_or_shake).setVisible(true)
                    requireView().findViewById<Group>(R.id.group_bore).setVisible(false)
                    requireView().findViewById<AppCompatTextView>(
                        R.id.view_text_num
                    ).text = "0"
                    requireView().findViewById<AppCompatTextView>(
                        R.id.view_text_describe
                    ).text = getString(R.string.remotecontrol_screwing_hint_text)
                    requireView().findViewById<ArcColorGradientProgressView>(R.id.acgpv_progress)
                        .setProgress(0)
                    requireView().findViewById<LottieAnimationView>(R.id.view_image_animator)
                        .setAnimation("gesture_screwing.json")
                    // repeatCount 0 plays the screwing gesture once. The animator end listener in
                    // initListener replays it while the level stays 0.
                    playDefaultStyleAnimation(0)
                }
                1 -> {
                    viewModelLelo.currentShakingLevelDataEvent.value = 0
                    requireView().findViewById<Group>(R.id.group_screw_or_shake).setVisible(true)
                    requireView().findViewById<Group>(R.id.group_bore).setVisible(false)
                    requireView().findViewById<AppCompatTextView>(
                        R.id.view_text_num
                    ).text = "0"
                    requireView().findViewById<AppCompatTextView>(
                        R.id.view_text_describe
                    ).text = getString(R.string.remotecontrol_shaking_hint_text)
                    requireView().findViewById<ArcColorGradientProgressView>(R.id.acgpv_progress)
                        .setProgress(0)
                    requireView().findViewById<LottieAnimationView>(R.id.view_image_animator)
                        .setAnimation("gesture_shaking.json")
                    // repeatCount 2 plays the shaking gesture three times in total.
                    playDefaultStyleAnimation(2)
                }
                2 -> {
                    // Re-assigning the same value makes the boring observer run again, which
                    // refreshes the minus and plus icons and, while running, re-sends start.
                    viewModelLelo.currentBoringLevelDataEvent.value =
                        viewModelLelo.currentBoringLevelDataEvent.value
                    requireView().findViewById<AppCompatTextView>(
                        R.id.view_text_num
                    ).text = viewModelLelo.currentBoringLevelDataEvent.value.toString()
                    requireView().findViewById<AppCompatTextView>(
                        R.id.view_text_describe
                    ).text = getString(R.string.remotecontrol_boring_hint_text)
                    requireView().findViewById<Group>(R.id.group_screw_or_shake).setVisible(false)
                    requireView().findViewById<Group>(R.id.group_bore).setVisible(true)
                }
            }
        }

        // Acts only on the screw page, so tilt updates arriving on other pages change the stored
        // level but not the display.
        viewModelLelo.currentScrewingLevelDataEvent.observe(viewLifecycleOwner) {
            if (viewModelLelo.currentSelectPageModelIndexEvent.value == 0) {
                requireView().findViewById<AppCompatTextView>(
                    R.id.view_text_num
                ).text = it.toString()
                val level = it.toFloat()
                // Percent of maxLevel: level 3 of 5 gives 60.
                requireView().findViewById<ArcColorGradientProgressView>(R.id.acgpv_progress)
                    .setProgress((level / viewModelLelo.maxLevel * 100f).toInt())
                // The gesture animation frame follows the level. Level 3 of 5 puts the animation
                // at 0.6 of its length.
                requireView().findViewById<LottieAnimationView>(R.id.view_image_animator)
                    .progress =
                    level / viewModelLelo.maxLevel * 1f
                // At level 0 the idle gesture plays from the start. Any other level freezes the
                // animation on the frame set above.
                if (it == 0) playDefaultStyleAnimation(0)
                else requireView().findViewById<LottieAnimationView>(R.id.view_image_animator)
                    .pauseAnimation()
                // While running, start is called again so the device picks up the new level.
                if (viewModelLelo.currentRunStatusEvent.value == true) viewModelLelo.start(
                    has2Motors()
                )
            }
        }

        // Acts only on the shake page; gears from ShakeHandler are written into this LiveData.
        viewModelLelo.currentShakingLevelDataEvent.observe(viewLifecycleOwner) {
            if (viewModelLelo.currentSelectPageModelIndexEvent.value == 1) {
                if (it == 0) playDefaultStyleAnimation(2)
                else {
                    requireView().findViewById<LottieAnimationView>(R.id.view_image_animator)
                        .apply {
                            this.repeatCount = ValueAnimator.INFINITE
                            playAnimation()
                            // Playback speed grows with the gear: gear 1 gives 0.7 and gear 5
                            // gives 1.5.
                            this.speed = 0.5f + (it / 5f)
                        }
                }

                val level = it.toFloat()
                requireView().findViewById<ArcColorGradientProgressView>(R.id.acgpv_progress)
                    .setProgress((level / viewModelLelo.maxLevel * 100f).toInt())
                requireView().findViewById<AppCompatTextView>(
                    R.id.view_text_num
                ).text = it.toString()
                if (viewModelLelo.currentRunStatusEvent.value == true) viewModelLelo.start(
                    has2Motors()
                )
            }
        }

        // Acts only on the bore page, where the level comes from the minus and plus buttons
        // handled by the view model.
        viewModelLelo.currentBoringLevelDataEvent.observe(viewLifecycleOwner) {
            if (viewModelLelo.currentSelectPageModelIndexEvent.value == 2) {
                requireView().findViewById<AppCompatTextView>(
                    R.id.view_text_num
                ).text = it.toString()
                setMinusAndPlusBottonRes(it)
                if (viewModelLelo.currentRunStatusEvent.value == true) viewModelLelo.start(
                    has2Motors()
                )
            }
        }

        // The chosen mode's motor1 pattern picks the first motor's image. A null or unmatched
        // pattern leaves the image as it was.
        viewModelLelo.currentMainMotorModeDataEvent.observe(viewLifecycleOwner) {
            setDrawableBottomByMode(
                requireView().findViewById<AppCompatImageView>(R.id.view_image_motor1),
                it
            )
        }

        viewModelLelo.currentSmallMotorModeDataEvent.observe(viewLifecycleOwner) {
            setDrawableBottomByMode(
                requireView().findViewById<AppCompatImageView>(R.id.view_image_motor2),
                it
            )
        }

        //更新电池电量
        viewModelLelo.batteryLevelDataEvent.observe(viewLifecycleOwner) {
            // Any value other than Unknown must be BatteryLevel.Value, because the cast below is
            // unchecked.
            if (it == BatteryLevel.Unknown) {
                requireView().findViewById<GlobalToolbar>(R.id.toolbar).batteryView?.setNotAvailableState()
            } else {
                requireView().findViewById<GlobalToolbar>(R.id.toolbar).batteryView?.visibility =
                    View.VISIBLE
                requireView().findViewById<GlobalToolbar>(R.id.toolbar).batteryView?.setBatteryLevel(
                    (it as BatteryLevel.Value).batteryLevel
                )
            }
        }

    }

    /**
     * Greys out minus at level 0 and plus at maxLevel, and enables both in between. With maxLevel
     * 5, level 5 disables plus. When maxLevel is 0, level 0 takes the first branch.
     */
    private fun setMinusAndPlusBottonRes(level: Int) {
        if (level == 0) {
            requireView().findViewById<AppCompatImageView>(R.id.view_action_minus)
                .setImageResource(R.drawable.icon_white_minus_disable)
            requireView().findViewById<AppCompatImageView>(R.id.view_action_plus)
                .setImageResource(R.drawable.icon_white_plus)
        } else if (level == viewModelLelo.maxLevel.toInt()) {
            requireView().findViewById<AppCompatImageView>(R.id.view_action_minus)
                .setImageResource(R.drawable.icon_white_minus)
            requireView().findViewById<AppCompatImageView>(R.id.view_action_plus)
                .setImageResource(R.drawable.icon_white_plus_disable)
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.view_action_minus)
                .setImageResource(R.drawable.icon_white_minus)
            requireView().findViewById<AppCompatImageView>(R.id.view_action_plus)
                .setImageResource(R.drawable.icon_white_plus)
        }
    }

    /**
     * Rewinds the gesture animation to its first frame at normal speed and plays it. repeatCount
     * is the number of extra plays after the first.
     */
    fun playDefaultStyleAnimation(repeatCount: Int) {
        val viewImageAnimator =
            requireView().findViewById<LottieAnimationView>(R.id.view_image_animator)
        viewImageAnimator.apply {
            this.repeatCount = repeatCount
            progress = 0f
            speed = 1f
            playAnimation()
        }
    }

    private fun initListener() {
        requireView().findViewById<AppCompatImageView>(R.id.view_action_minus)
            .setSafeOnClickListener {
                // The view model decides which level is lowered and keeps it within range; the
                // boring observer then updates the icons.
                viewModelLelo.currentLevelMinus()
            }

        requireView().findViewById<AppCompatImageView>(R.id.view_action_plus)
            .setSafeOnClickListener {
                viewModelLelo.currentLevelplus()
            }

        requireView().findViewById<TextView>(R.id.view_action_start_or_stop).setSafeOnClickListener {
            // Toggles run status only once it has a value; a null status ignores the click.
            viewModelLelo.currentRunStatusEvent.value?.apply {
                viewModelLelo.currentRunStatusEvent.value = !this
            }
        }

        requireView().findViewById<LottieAnimationView>(R.id.view_image_animator)
            .addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                // The animation is paused when it ends. On the screw page at level 0 the idle
                // gesture then starts over, which keeps it looping while the phone is level.
                override fun onAnimationEnd(animation: Animator) {
                    requireView().findViewById<LottieAnimationView>(R.id.view_image_animator)
                        .pauseAnimation()

                    viewModelLelo.viewModelScope.launch {
                        if (viewModelLelo.currentSelectPageModelIndexEvent.value == 0 && viewModelLelo.currentScrewingLevelDataEvent.value == 0) {
                            playDefaultStyleAnimation(0)
                        }
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            })

        // Sensors and the shake handler start here and run until onDestroyView unregisters or
        // cancels them.
        initSensor()
        initShakeHandler()
    }

    private fun initView() {
        requireView().findViewById<GlobalToolbar>(
            R.id.toolbar
        ).setClickListenersLeft {
            // The toolbar back arrow takes the same path as the system back press.
            onBackPressed()
        }

        //点击显示poplist
        requireView().findViewById<View>(R.id.view_mode_background)
            .setSafeOnClickListener {
                // Without modes there is nothing to pick, so no popup opens.
                if (modelList.isEmpty()) return@setSafeOnClickListener
                requireView().findViewById<AppCompatTextView>(R.id.view_action_mode_change)
                    .setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        resources.getDrawable(R.drawable.ic_iconclickmodeup),
                        null
                    )
                // Marks the current mode as selected, so the popup shows it highlighted.
                modelList[selectModelPosition].isSwitch = true
                val popup = WPopup.Builder(requireActivity())
                    .setData(modelList)
                    .setCancelable(true)
                    .setDividerColor(Color.TRANSPARENT)
                    .setDividerMargin(DensityUtils.dp2px(12))
                    .setPadding(
                        DensityUtils.dp2px(10),
                        DensityUtils.dp2px(20),
                        DensityUtils.dp2px(10),
                        DensityUtils.dp2px(20)
                    )
                    .setPopupOrientation("VERTICAL")
                    .setSwitchTextColor(resources.getColor(R.color.white, null))
                    .setTextColor(resources.getColor(R.color.gray_999999, null))
                    .setPopupBgColor(
                        resources.getColor(
                            R.color.bg_color_202020, null
                        )
                    )
                    .setOnItemClickListener(object : WPopup.Builder.OnItemClickListener {
                        override fun onItemClick(view: View?, position: Int) {
                            // Clears the old highlight before moving the selection, so only one
                            // row stays marked the next time the popup opens.
                            modelList[selectModelPosition].isSwitch = false
                            selectModelPosition = position
                            // Applies the picked mode's motors and, if the device is running,
                            // sends start again.
                            updateDrawableBottomByMode(position)
                        }
                    })
                    .create()

                // Closing the popup, by picking an item or by cancelling, turns the arrow on the
                // mode label back to pointing down.
                popup.mPopup.setOnDismissListener {
                    popup.dismiss()
                    requireView().findViewById<AppCompatTextView>(
                        R.id.view_action_mode_change
                    ).setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        resources.getDrawable(R.drawable.icon_white_arrow_down),
                        null
                    )
                }

                // Anchored to the mode label and given the current position, so the list opens at
                // the selected mode.
                popup.showAtDirectionByListView(
                    requireView().findViewById(R.id.view_action_mode_change),
                    -4,
                    selectModelPosition
                )
            }

        // Maps the three radio buttons to page indices: screw 0, shake 1, bore 2.
        requireView().findViewById<RadioGroup>(R.id.view_group)
            .setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    R.id.view_action_screw -> viewModelLelo.currentSelectPageModelIndexEvent.value =
                        0
                    R.id.view_action_shake -> viewModelLelo.currentSelectPageModelIndexEvent.value =
                        1
                    R.id.view_action_bore -> viewModelLelo.currentSelectPageModelIndexEvent.value =
                        2
                }
            }
    }

    /**
     * Decided from the first mode's motor2, not from the levels that control whether the motor
     * rows are visible.
     */
    private fun has2Motors(): Boolean {
        return (modesAndLevelsEntity?.modes?.firstOrNull()?.motor2 != null)
    }

    fun updateDrawableBottomByMode(select: Int) {
        modesAndLevelsEntity?.apply {
            // With no modes, this is null, so the label and both motor patterns are set to null.
            modes?.get(select).apply {
                requireView().findViewById<AppCompatTextView>(R.id.view_action_mode_change).text =
                    this?.nameKey?.let { CommonEventDisposeUtils.languageInterface?.getText(it) }
                // Setting these values fires the motor observers, which swap the pattern images.
                viewModelLelo.currentMainMotorModeDataEvent.value = this?.motor1
                viewModelLelo.currentSmallMotorModeDataEvent.value = this?.motor2
                if (viewModelLelo.currentRunStatusEvent.value == true) viewModelLelo.start(
                    has2Motors()
                )
            }
        }
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    private fun render(stateLelo: LeloConnectionViewState) {
        // Only a disconnect reacts here; every other connection state is ignored.
        if (stateLelo.connectionState is ConnectionState.Disconnected) {
            disconnectDeviceDialog()
        }
    }

    private fun disconnectDeviceDialog() {
        // The dialog sends its button clicks to disconnectButtonClick.
        val uiController = PopUpFragment.newInstance(this::disconnectButtonClick)
        uiController.line = false
        uiController.message = resources.getString(R.string.device_disconnected_message)
        uiController.addButton1(
            "ok",
            resources.getString(R.string.btn_ok)
        )
        // It cannot be dismissed by back or by tapping outside, so the "ok" button is the only way
        // out.
        uiController.isCancelable = false
        uiController.show(childFragmentManager, "PopUpFragment")
    }

    fun disconnectButtonClick(dialog: DialogFragment, btnName: String) {
        // Any button closes the dialog; only "ok" also leaves the page.
        dialog.dismissAllowingStateLoss()
        when (btnName) {
            "ok" -> {
                navigateBack()
            }
        }
    }

    override fun onBackPressed() {
        // Runs the base handling first and then pops this page.
        super.onBackPressed()
        navigateBack()
    }

    private fun setDrawableBottomByMode(
        modeImageView: AppCompatImageView?,
        it: ModeMotorEntity?
    ) {
        modeImageView?.apply {
            // Pattern numbers 1 and 8 share the first image. Null or unmatched numbers keep the
            // current image.
            when (it?.patternNo) {
                1, 8 -> setImageResource(R.drawable.img_pattern_01)
                2 -> setImageResource(R.drawable.img_pattern_02)
                3 -> setImageResource(R.drawable.img_pattern_03)
                4 -> setImageResource(R.drawable.img_pattern_04)
                5 -> setImageResource(R.drawable.img_pattern_05)
                6 -> setImageResource(R.drawable.img_pattern_06)
                7 -> setImageResource(R.drawable.img_pattern_07)
            }
        }
    }

    /**
     * Latest readings from each sensor, replaced on every event of that type and combined on each
     * call to onSensorChanged.
     */
    private var accValues = FloatArray(3)
    private var magValues = FloatArray(3)
    /**
     * 3x3 rotation matrix filled from the two readings and then turned into orientation angles.
     */
    private val rotationMatrix = FloatArray(9)

    //经过SensorManager计算后的结果
    private val values = FloatArray(3)

    private fun initSensor() {
        // Uses the default accelerometer and magnetometer at the normal sampling rate, both
        // reported to this fragment.
        sensorManager = context?.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        acc_sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        mag_sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        //注册listener，第三个参数是采样频率
        sensorManager?.registerListener(this, acc_sensor, SensorManager.SENSOR_DELAY_NORMAL)
        sensorManager?.registerListener(this, mag_sensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    override fun onSensorChanged(event: SensorEvent?) {

        event?.let {
            when (it.sensor?.type) {
                Sensor.TYPE_ACCELEROMETER -> {
                    // Copied because SensorEvent value arrays can be reused by the system after
                    // the callback returns.
                    accValues = it.values.clone()
                }
                Sensor.TYPE_MAGNETIC_FIELD -> {
                    magValues = it.values.clone()
                }
            }
        }

        // Runs on every event from either sensor, pairing the newest reading with the last stored
        // reading from the other sensor.
        SensorManager.getRotationMatrix(rotationMatrix, null, accValues, magValues)
        SensorManager.getOrientation(rotationMatrix, values)

        //values[0]方位角，values[1]俯仰角，values[2]横滚角，单位为弧度
        onAngleChanged(-values[2], values[1], values[0])
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    //旋转水平角度对应的档位
    private fun onAngleChanged(angle_x: Float, angle_y: Float, angle_z: Float) {
        // Roll controls the level only on the screw page; pitch and azimuth are passed in but not
        // used.
        if (viewModelLelo.currentSelectPageModelIndexEvent.value == 0) {
            // Roll is made positive and folded so that tilting past 90 degrees counts back down.
            // 120 degrees gives 60 and 45 gives 45, so the angle stays in 0..90.
            val angle = abs(Math.toDegrees(angle_x.toDouble()).toInt()).let {
                return@let if (it > 90) {
                    abs(180 - abs(it))
                } else it
            }.toFloat()
            // The folded angle maps linearly onto 0..maxLevel. With maxLevel 5, 45 degrees gives
            // 2.5, which rounds to 3, and 90 degrees gives 5.
            val level = ((angle / 90f) * viewModelLelo.maxLevel).roundToInt()
            // Writing only when the level changes keeps each sensor event from re-running the
            // observer and re-sending start.
            if (viewModelLelo.currentScrewingLevelDataEvent.value != level)
                viewModelLelo.currentScrewingLevelDataEvent.value = level

        }
    }

    private fun initShakeHandler() {
        // The handler gets maxLevel as it is at this moment.
        shakeHandler = ShakeHandler(
            requireContext(),
            viewModelLelo.maxLevel.toInt(),
            object : ShakeHandler.ShakeListener() {
                override fun onShakeGears(gear: Int) {
                    // Gears count only on the shake page, and they are written only on change,
                    // like the tilt level.
                    if (viewModelLelo.currentSelectPageModelIndexEvent.value == 1) {
                        if (viewModelLelo.currentShakingLevelDataEvent.value != gear)
                            viewModelLelo.currentShakingLevelDataEvent.value = gear
                    }
                }
            }
        ).apply {
            start()
        }
    }

    override fun onDestroyView() {
        // Switches the device off and clears the view model's modes before the view goes away. The
        // sensor listener and the shake handler started in initListener are released here too.
        viewModelLelo.setModesAndLevels(null)
        viewModelLelo.allFunctionsOff()
        viewModelLelo.unregisterMonitor()
        sensorManager?.unregisterListener(this)
        shakeHandler?.cancel()
        super.onDestroyView()
    }

    companion object {
        /**
         * Keys must match the ones read in onViewCreated. The device is read back with
         * getSerializable, and actionData must be a JSON String for the modes and levels to load.
         */
        fun createBundle(device: Device?, actionType: Any?, actionData: Any?) = bundleOf(
            "device" to device,
            "actionType" to actionType,
            "actionData" to actionData
        )
    }
}
