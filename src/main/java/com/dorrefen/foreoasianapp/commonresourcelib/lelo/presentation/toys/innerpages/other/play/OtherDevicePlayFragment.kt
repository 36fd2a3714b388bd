/*
 * Runs a remote play screen for a connected device. It reads the device, an action type and a
 * motor-parameter JSON string from the fragment arguments, passes them to
 * OtherDevicePlayViewModel, and redraws the screen from the view model's LiveData. A radio group
 * picks one of three pages, and each page has its own level input: page 0 uses the phone's roll
 * angle from the accelerometer and magnetometer, page 1 uses shake gears from ShakeHandler, and
 * page 2 uses minus and plus buttons. Each level observer updates the number, the arc progress and
 * the Lottie animation, and calls start again while the run status is true. A popup picks one of
 * ten modes, each mapped to a pair of motor mode numbers; onDestroyView turns everything off and
 * releases the sensors.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.other.play

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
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
import com.airbnb.lottie.LottieDrawable
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.MotorParameters
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.DensityUtils
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.customview.ArcColorGradientProgressView
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.customview.popupwindow.WPopup
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.customview.popupwindow.WPopupModel
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.connection.LeloConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

class OtherDevicePlayFragment : BaseFragment(), SensorEventListener {

    /**
     * Read from the "actionType" argument; getDeviceType compares it with two page strings to pick
     * device type 1 or 2.
     */
    private var actionType: String? = null
    private lateinit var viewModel: OtherDevicePlayViewModel

    override fun initLayoutResId(): Int  = R.layout.fragment_other_device_play

    /**
     * Read from the arguments; if it is null, the fragment pops itself off the back stack instead
     * of loading data.
     */
    var device: Device? = null
    var sensorManager: SensorManager? = null
    /**
     * Index of the chosen mode, used for modelList, modelContentStringList and both mode tables,
     * each of which has ten entries, so the valid range is 0 to 9; it keeps its value between
     * popup openings.
     */
    var selectModelPosition = 0

    /**
     * Popup entries rebuilt by initData; the isSwitch flag on an entry marks it as the highlighted
     * one.
     */
    val modelList = ArrayList<WPopupModel>()
    val TAG = "OtherDevicePlayFragment"
    /**
     * Created in initShakeHandler and cancelled in onDestroyView.
     */
    var shakeHandler: ShakeHandler? = null

    /**
     * Order matters here: motor parameters must be loaded before initListener, because the
     * ShakeHandler is created with the maxLevel they set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        @Suppress("DEPRECATION")
        this.setHandleBackPressedEnable(true)

        // The view model is scoped to this fragment, so its LiveData values outlive view
        // recreation for as long as the fragment does.
        viewModel =
            ViewModelProvider(this, viewModelFactory)[OtherDevicePlayViewModel::class.java]

        initView()

        val bundle = arguments
        if (bundle != null) {

            actionType = bundle.getString("actionType")

            // The safe cast turns a missing or wrongly typed argument into null, which leads to
            // navigateBack below.
            device = bundle.getSerializable("device") as? Device

            // The motor parameters arrive as a Serializable String holding JSON; any other type
            // becomes null before parsing.
            val motorParametersJson: String? =
                bundle.getSerializable("actionData") as? String

            initMotoParametersData(motorParametersJson)

            device?.run {
                viewModel.initFromDevice(this)
                initData()

                // The second-mode row is shown only for device type 1.
                requireView().findViewById<LinearLayout>(R.id.ll_mode_2).setVisible(showMode2View())

            } ?: navigateBack()

        } else
            navigateBack()

        // Listeners, sensors and observers are set up on both paths, even after navigateBack has
        // been requested.
        initListener()

        initObserver()

        // Restores the checked radio button from the page index kept in the view model. Checking a
        // button can fire the RadioGroup listener set in initView, which writes the same index
        // back.
        viewModel.currentSelectPageModelIndexEvent.value?.let {
            when (it) {
                0 -> requireView().findViewById<RadioButton>(R.id.view_action_screw).isChecked =
                    true
                1 -> requireView().findViewById<RadioButton>(R.id.view_action_shake).isChecked =
                    true
                2 -> requireView().findViewById<RadioButton>(R.id.view_action_bore).isChecked = true
            }
        }

    }

    /**
     * Parses the JSON with GsonUtil and gives the result to the view model. maxLevel is the size
     * of the shorter parameter list: with 20 continue-mode and 15 wave-mode entries, maxLevel is
     * 15 and the label shows "15". When parsing yields null, both maxLevel and the label stay as
     * they were.
     */
    private fun initMotoParametersData(motorParametersJson: String?) {

        motorParameters = GsonUtil.jsonToBean(motorParametersJson, MotorParameters::class.java)

        viewModel.initMotorParameters(motorParameters)

        motorParameters?.run {

            val maxLevel =
                min(continueModeParameters.size, waveModeParameters.size)

            viewModel.maxLevel = maxLevel.toFloat()
            requireView().findViewById<AppCompatTextView>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.view_text_max_progress).text =
                "$maxLevel"

        }
    }

    var motorParameters: MotorParameters? = null
    /**
     * Maps the action type to a device type: one page string gives 2, and every other value, null
     * included, gives 1.
     */
    private fun getDeviceType(): Int {
        return if (actionType == "page_TianiHarmony_play") {
            1
        } else if (actionType == "page_idaWave_play") {
            2
        } else {
            1
        }
    }

    private fun showMode2View(): Boolean {
        return getDeviceType() == 1
    }

    /**
     * Lazy because getString needs the fragment to be attached. The ten labels line up by index
     * with the entries of both mode tables.
     */
    private val modelContentStringList : List<String> by lazy {
        listOf(
            getString(R.string.boring),
            getString(R.string.relaxed),
            getString(R.string.daring),
            getString(R.string.stimulated),
            getString(R.string.thrilled),
            getString(R.string.delighted),
            getString(R.string.overjoyed),
            getString(R.string.exhilarated),
            getString(R.string.ecstasy),
            getString(R.string.excited),
        )
    }

    /**
     * Rebuilds the popup entries as "<number>   <label>", for example index 0 becomes "1   "
     * followed by the first label. It then applies the current mode so the motor images and mode
     * label match it.
     */
    private fun initData() {
        modelList.clear()
        modelContentStringList.forEachIndexed { index, value ->
            modelList.add(
                WPopupModel("${index + 1}".plus("   ").plus(value))
            )
        }
        updateDrawableBottomByMode(selectModelPosition)

    }


    private fun initObserver() {

        // Each connection-state change goes to render, which only reacts to a disconnect.
        viewModel.connectionState.observe(
            viewLifecycleOwner
        ) {
            render(it)
        }

        // The start/stop button toggles this value. When it is true, the button shows the stop
        // text and start is called; when it is false, the button shows the start text and stop is
        // called.
        viewModel.currentRunStatusEvent.observe(
            viewLifecycleOwner
        ) { it ->
            if (it) {
                requireView().findViewById<TextView>(R.id.view_action_start_or_stop).text =
                    getString(R.string.btn_stop)

                viewModel.start(has2Motors())
            } else {
                requireView().findViewById<TextView>(R.id.view_action_start_or_stop).text =
                    getString(R.string.btn_start)

                viewModel.stop(has2Motors())

            }
        }
        // Switches pages. Pages 0 and 1 reset their level to 0 and load their gesture animation.
        // Page 2 keeps its level and only refreshes how it is shown.
        viewModel.currentSelectPageModelIndexEvent.observe(
            viewLifecycleOwner
        ) {
            when (it) {
                0 -> {
                    // LiveData notifies the screwing observer inside this assignment. The page
                    // value is already 0 at that point, so that observer draws level 0 at once.
                    viewModel.currentScrewingLevelDataEvent.value = 0
                    requireView().findViewById<Group>(R.id.group_screw_or_shake).setVisible(true)
                    requireView().findViewById<Group>(R.id.group_bore).setVisible(false)
                    requireView().findViewById<AppCompatTextView>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.view_text_num).text =
                        "0"
                    requireView().findViewById<AppCompatTextView>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.view_text_describe).text =
                        getString(R.string.remotecontrol_screwing_hint_text)
                    requireView().findViewById<ArcColorGradientProgressView>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.acgpv_progress).setProgress(
                        0
                    )
                    requireView().findViewById<LottieAnimationView>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.view_image_animator)
                        .setAnimation("gesture_screwing.json")

                    // A repeat count of 0 plays the gesture once; onAnimationEnd replays it while
                    // the screwing level stays at 0.
                    playDefaultStyleAnimation(0)
                }
                1 -> {
                    viewModel.currentShakingLevelDataEvent.value = 0
                    requireView().findViewById<Group>(R.id.group_screw_or_shake).setVisible(true)
                    requireView().findViewById<Group>(R.id.group_bore).setVisible(false)
                    requireView().findViewById<AppCompatTextView>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.view_text_num).text =
                        "0"
                    requireView().findViewById<AppCompatTextView>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.view_text_describe).text =
                        getString(R.string.remotecontrol_shaking_hint_text)
                    requireView().findViewById<ArcColorGradientProgressView>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.acgpv_progress).setProgress(
                        0
                    )
                    requireView().findViewById<LottieAnimationView>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.view_image_animator)
                        .setAnimation("gesture_shaking.json")

                    // A repeat count of 2 plays the shaking gesture three times in total.
                    playDefaultStyleAnimation(2)
                }
                2 -> {

                    // Assigning the value to itself still notifies observers, so the boring
                    // observer refreshes the number, the minus/plus icons and, if running, the
                    // start call.
                    viewModel.currentBoringLevelDataEvent.value =
                        viewModel.currentBoringLevelDataEvent.value
                    requireView().findViewById<AppCompatTextView>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.view_text_num).text =
                        viewModel.currentBoringLevelDataEvent.value.toString()
                    requireView().findViewById<AppCompatTextView>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.view_text_describe).text =
                        getString(R.string.remotecontrol_boring_hint_text)
                    requireView().findViewById<Group>(R.id.group_screw_or_shake).setVisible(false)
                    requireView().findViewById<Group>(R.id.group_bore).setVisible(true)

                }
            }

        }

        // The screwing level drives both the arc and the animation frame. Level 3 with a maxLevel
        // of 10 gives an arc of 30 and a Lottie progress of 0.3. A nonzero level pauses the
        // animation so the frame follows the tilt, while level 0 plays the idle hint.
        viewModel.currentScrewingLevelDataEvent.observe(
            viewLifecycleOwner
        ) {
            if (viewModel.currentSelectPageModelIndexEvent.value == 0) {
                requireView().findViewById<AppCompatTextView>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.view_text_num).text =
                    "$it"
                requireView().findViewById<ArcColorGradientProgressView>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.acgpv_progress).setProgress(
                    (it / viewModel.maxLevel * 100.toFloat()).toInt()
                )

                requireView().findViewById<LottieAnimationView>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.view_image_animator)
                    .apply {
                        progress = it.toFloat() / viewModel.maxLevel * 1.0F
                    }

                if (it == 0) {
                    playDefaultStyleAnimation(0)
                } else {
                    requireView().findViewById<LottieAnimationView>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.view_image_animator)
                        .pauseAnimation()
                }

                // While running, start is called again after each level change.
                if (viewModel.currentRunStatusEvent.value == true) {
                    viewModel.start(has2Motors())
                }

            }
        }

        // The shaking level sets how fast the looping gesture plays: speed = level / 5 + 0.5, so
        // level 5 plays at 1.5 times normal speed. Level 0 falls back to the default three-play
        // hint instead.
        viewModel.currentShakingLevelDataEvent.observe(
            viewLifecycleOwner
        ) {
            if (viewModel.currentSelectPageModelIndexEvent.value == 1) {

                if (it == 0) {
                    playDefaultStyleAnimation(2)
                } else {
                    requireView().findViewById<LottieAnimationView>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.view_image_animator)
                        .apply {
                            repeatCount = LottieDrawable.INFINITE
                            playAnimation()
                            speed = it / 5.toFloat() + 0.5F
                        }

                }

                requireView().findViewById<ArcColorGradientProgressView>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.acgpv_progress).setProgress(
                    (it / viewModel.maxLevel * 100.toFloat()).toInt()
                )

                requireView().findViewById<AppCompatTextView>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.view_text_num).text =
                    "$it"

                if (viewModel.currentRunStatusEvent.value == true) {
                    viewModel.start(has2Motors())
                }
            }
        }

        // The boring level only updates the number and the minus/plus icons; this page has no
        // animation or arc.
        viewModel.currentBoringLevelDataEvent.observe(
            viewLifecycleOwner
        ) { it ->
            if (viewModel.currentSelectPageModelIndexEvent.value == 2) {
                requireView().findViewById<AppCompatTextView>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.view_text_num).text =
                    "$it"

                setMinusAndPlusBottonRes(it)

                if (viewModel.currentRunStatusEvent.value == true) {
                    viewModel.start(has2Motors())
                }

            }
        }

        // The main motor mode is shown through setDrawableBottomByMode on the first motor image.
        viewModel.currentMainMotorModeDataEvent.observe(
            viewLifecycleOwner
        ) { it ->
            setDrawableBottomByMode(requireView().findViewById(R.id.view_image_motor1), it)
        }

        // The small motor mode is shown in the same way on the second motor image.
        viewModel.currentSmallMotorModeDataEvent.observe(
            viewLifecycleOwner
        ) { it ->
            setDrawableBottomByMode(requireView().findViewById(R.id.view_image_motor2), it)
        }

        // Unknown shows the not-available battery state. Every other value is cast to
        // BatteryLevel.Value and its level is shown.
        viewModel.batteryLevelDataEvent.observe(
            viewLifecycleOwner
        ) { it ->

            if (it == BatteryLevel.Unknown) {

                requireView().findViewById<GlobalToolbar>(R.id.toolbar).batteryView?.setNotAvailableState()

            } else {
                requireView().findViewById<GlobalToolbar>(R.id.toolbar).batteryView?.run {
                    visibility = View.VISIBLE
                    setBatteryLevel((it as BatteryLevel.Value).batteryLevel)
                }

            }

        }

    }

    /**
     * Only swaps icons; clicks still reach the view model. Level 0 greys out minus, and a level
     * equal to maxLevel truncated to an Int greys out plus, so a maxLevel of 15.0 disables plus at
     * 15.
     */
    private fun setMinusAndPlusBottonRes(it: Int) {
        if (it == 0) {
            requireView().findViewById<AppCompatImageView>(R.id.view_action_minus)
                .setImageResource(R.drawable.icon_white_minus_disable)
            requireView().findViewById<AppCompatImageView>(R.id.view_action_plus)
                .setImageResource(R.drawable.icon_white_plus)
        } else if (it == viewModel.maxLevel.toInt()) {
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
     * Rewinds the gesture to its first frame at normal speed before playing. This undoes the speed
     * and progress that the shaking and screwing observers set.
     */
    fun playDefaultStyleAnimation(repeatCount: Int) {
        requireView().findViewById<LottieAnimationView>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.view_image_animator)
            .apply {
                this.repeatCount = repeatCount
                progress = 0.0F
                speed = 1.0F
                playAnimation()
            }
    }

    /**
     * Looks up the (main, small) motor mode pair for the device type. For example, position 1
     * gives (2,3) for type 1 and (2,8) for type 2. Writing both values triggers the motor image
     * observers, and the run is restarted if it is on.
     */
    fun updateDrawableBottomByMode(position: Int) {
        val item: Pair<Int, Int> = when (getDeviceType()) {
            1 -> HarmonyDouHableMotorList[position]
            2 -> IdaWaveDouHableMotorList[position]
            else -> HarmonyDouHableMotorList[position]
        }

        // Reads selectModelPosition, not position; both callers make them equal before this runs.
        requireView().findViewById<AppCompatTextView>(R.id.view_action_mode_change).text =
            modelContentStringList[selectModelPosition]

        viewModel.currentMainMotorModeDataEvent.value = item.first
        viewModel.currentSmallMotorModeDataEvent.value = item.second

        if (viewModel.currentRunStatusEvent.value == true) {
            viewModel.start(has2Motors())
        }

    }

    /**
     * The minus and plus buttons hand the level change to the view model, and the level observers
     * redraw the result.
     */
    private fun initListener() {

        requireView().findViewById<AppCompatImageView>(R.id.view_action_minus).setSafeOnClickListener {
            viewModel.currentLevelMinus()
        }

        requireView().findViewById<AppCompatImageView>(R.id.view_action_plus).setSafeOnClickListener {
            viewModel.currentLevelplus()
        }

        requireView().findViewById<TextView>(R.id.view_action_start_or_stop).setSafeOnClickListener {
            // The value is toggled only when it already holds a value; a null run status is left
            // alone.
            viewModel.currentRunStatusEvent.value?.let {
                viewModel.currentRunStatusEvent.value = !it
            }
        }

        requireView().findViewById<LottieAnimationView>(R.id.view_image_animator).addAnimatorListener(object :
            Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            // Pauses the view at the end of each play. The replay check runs in a coroutine on
            // viewModelScope, which uses the main dispatcher, so it can touch the view.
            override fun onAnimationEnd(animation: Animator) {

                requireView().findViewById<LottieAnimationView>(R.id.view_image_animator).pauseAnimation()

                viewModel.viewModelScope.launch {
                    // replay the idle hint while screwing stays at level 0
                    if (viewModel.currentSelectPageModelIndexEvent.value == 0 &&
                        viewModel.currentScrewingLevelDataEvent.value == 0
                    ) {
                        playDefaultStyleAnimation(0)
                    }
                }

            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })

        // The sensors and the shake handler run from view creation until onDestroyView, whatever
        // page is shown; onAngleChanged and onShakeGears ignore input unless their page is
        // selected.
        initSensor()
        initShakeHandler()
    }

    private fun initView() {
        // The toolbar back button goes through onBackPressed, so it leaves the screen the same way
        // as the system back press.
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).setClickListenersLeft {
            onBackPressed()
        }

        // Opens the mode popup. The label's arrow points up while it is open, and the current
        // entry is highlighted.
        requireView().findViewById<View>(R.id.view_mode_background).setSafeOnClickListener {

            requireView().findViewById<AppCompatTextView>(R.id.view_action_mode_change)
                .setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    resources.getDrawable(R.drawable.ic_iconclickmodeup),
                    null
                )

            modelList[selectModelPosition].run {
                isSwitch = true
            }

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
                .setPopupBgColor(resources.getColor(R.color.bg_color_202020, null))
                .setOnItemClickListener(object : WPopup.Builder.OnItemClickListener {
                    // Clears the old highlight before moving the index, so only the new entry is
                    // marked the next time the popup opens.
                    override fun onItemClick(view: View?, position: Int) {
                        modelList[selectModelPosition].isSwitch = false
                        selectModelPosition = position
                        updateDrawableBottomByMode(position)
                    }
                })
                .create()

            // On dismiss, the label's arrow points down again.
            popup.mPopup.setOnDismissListener(PopupWindow.OnDismissListener {
                popup.dismiss()
                requireView().findViewById<AppCompatTextView>(R.id.view_action_mode_change)
                    .setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        resources.getDrawable(R.drawable.icon_white_arrow_down),
                        null
                    )
            })

            popup.showAtDirectionByListView(
                requireView().findViewById(R.id.view_action_mode_change),
                -4, selectModelPosition
            )
        }

        // Maps each radio button to page index 0, 1 or 2; the page observer does the rest.
        requireView().findViewById<RadioGroup>(R.id.view_group).setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.view_action_screw -> {
                    viewModel.currentSelectPageModelIndexEvent.value = 0
                }
                R.id.view_action_shake -> {
                    viewModel.currentSelectPageModelIndexEvent.value = 1
                }
                R.id.view_action_bore -> {
                    viewModel.currentSelectPageModelIndexEvent.value = 2
                }
            }
        }
    }


    private fun navigateBack() {

        findNavController().popBackStack()

    }

    /**
     * Only a Disconnected state does anything here: it shows a dialog that cannot be cancelled.
     */
    private fun render(stateLelo: LeloConnectionViewState) {
        if (stateLelo.connectionState is ConnectionState.Disconnected) {
            disconnectDeviceDialog()
        }
    }

    private fun disconnectDeviceDialog() {
        val popUpFragment = PopUpFragment.newInstance(::disconnectButtonClick)
        popUpFragment.line = false
        popUpFragment.message = resources.getString(R.string.device_disconnected_message)
        popUpFragment.addButton1("ok", resources.getString(R.string.btn_ok))
        popUpFragment.isCancelable = false
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    /**
     * The "ok" button leaves the screen; any other tag only closes the dialog.
     */
    private fun disconnectButtonClick(dialog: DialogFragment, tag: String) {
        dialog.dismissAllowingStateLoss()
        if (tag.compareTo("ok") == 0) {
            navigateBack()
        }
    }

    /**
     * Calls the base handler first, then pops this fragment off the back stack.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        navigateBack()

    }

    companion object {
        /**
         * Uses the same keys that onViewCreated reads. actionType is read with getString and
         * actionData as a Serializable String, so callers pass a String for both.
         */
        fun createBundle(
            device: Device?,
            actionType: Any?,
            actionData: Any?,
        ): Bundle = bundleOf(
            "device" to device,
            "actionType" to actionType,
            "actionData" to actionData

        )

        /**
         * Ten (main, small) motor mode pairs, indexed by selectModelPosition in the same order as
         * the labels. This table is used for device type 1 and any unknown type.
         */
        private val HarmonyDouHableMotorList: List<Pair<Int, Int>> =
            listOf(
                Pair(8, 8),
                Pair(2, 3),
                Pair(4, 5),
                Pair(6, 8),
                Pair(7, 8),
                Pair(6, 7),
                Pair(2, 2),
                Pair(4, 4),
                Pair(8, 7),
                Pair(2, 6)
            )

        /**
         * Table for device type 2; entries 1 and 2 use 8 as the small motor mode, unlike the
         * type-1 table.
         */
        private val IdaWaveDouHableMotorList: List<Pair<Int, Int>> =
            listOf(
                Pair(8, 8),
                Pair(2, 8),
                Pair(4, 8),
                Pair(6, 8),
                Pair(7, 8),
                Pair(6, 7),
                Pair(2, 2),
                Pair(4, 4),
                Pair(8, 7),
                Pair(2, 6)
            )

    }

    /**
     * Modes 1 to 7 each have their own pattern image, and mode 8 reuses the image for mode 1. Null
     * or any other number leaves the image unchanged.
     */
    private fun setDrawableBottomByMode(imageView: AppCompatImageView?, modeIndex: Int?) {
        imageView?.apply {
            when (modeIndex) {
                1 -> setImageResource(R.drawable.img_pattern_01)
                2 -> setImageResource(R.drawable.img_pattern_02)
                3 -> setImageResource(R.drawable.img_pattern_03)
                4 -> setImageResource(R.drawable.img_pattern_04)
                5 -> setImageResource(R.drawable.img_pattern_05)
                6 -> setImageResource(R.drawable.img_pattern_06)
                7 -> setImageResource(R.drawable.img_pattern_07)
                8 -> setImageResource(R.drawable.img_pattern_01)

            }
        }

    }

    /**
     * Both sensors come from getDefaultSensor and are null on hardware that lacks them.
     */
    private var acc_sensor: Sensor? = null
    private var mag_sensor: Sensor? = null
    // create a variable for values
    private var accValues = FloatArray(3)
    /**
     * Until a reading of each kind has arrived, the other array stays at zeros.
     */
    private var magValues = FloatArray(3)
    /**
     * A 3x3 rotation matrix stored row by row.
     */
    private val rotationMatrix = FloatArray(9)
    /**
     * Filled by getOrientation with azimuth, pitch and roll, in that order, in radians.
     */
    private val values = FloatArray(3)


    /**
     * Registers this fragment as the listener for both sensors at the normal delay; onDestroyView
     * unregisters it.
     */
    private fun initSensor() {
        sensorManager = context?.getSystemService(Context.SENSOR_SERVICE) as SensorManager

        // init 2 types of the sensor necessary
        acc_sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        mag_sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

        // register sensor listener
        sensorManager?.registerListener(
            this,
            acc_sensor,
            SensorManager.SENSOR_DELAY_NORMAL
        )
        sensorManager?.registerListener(
            this,
            mag_sensor,
            SensorManager.SENSOR_DELAY_NORMAL
        )

    }

    /**
     * Keeps the latest reading of each sensor as a copy, since the event's array is reused. It
     * then recomputes the orientation from both readings on every event of either kind.
     */
    override fun onSensorChanged(event: SensorEvent?) {

        // sensor type
        when (event?.sensor?.type) {
            Sensor.TYPE_ACCELEROMETER -> {
                // set value on the variable acc_sensor
                accValues = event.values.clone()
            }
            Sensor.TYPE_MAGNETIC_FIELD -> {
                // set value on the variable mag_sensor
                magValues = event.values.clone()
            }
        }

        // The rotation matrix is built from the gravity and geomagnetic vectors, and the
        // orientation angles are taken from it.
        SensorManager.getRotationMatrix(rotationMatrix, null, accValues, magValues)
        SensorManager.getOrientation(rotationMatrix, values)
        // orientation angles in radians, roll is negated
        val rollAngle = -values[2]
        val pitchAngle = values[1]
        val azimuthAngle = values[0]
        onAngleChanged(rollAngle, pitchAngle, azimuthAngle)
    }
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    /**
     * Acts only on page 0. It folds the roll angle into 0 to 90 degrees, so 120° becomes |180 -
     * 120| = 60 and -30° becomes 30. It then scales the angle to a level: 60° with a maxLevel of
     * 10 gives 6.67, which rounds to 7.
     */
    private fun onAngleChanged(rollAngle: Float, pitchAngle: Float, azimuth: Float) {
        if (viewModel.currentSelectPageModelIndexEvent.value == 0) {
            var goalAngle = Math.toDegrees(rollAngle.toDouble()).toInt()
            if (abs(goalAngle) > 90) {
                goalAngle = abs(180 - abs(goalAngle))
            } else {
                goalAngle = abs(goalAngle)
            }
            val goalValue = ((goalAngle.toFloat() / 90) * viewModel.maxLevel).roundToInt()
            // Writing only on change stops every sensor event from re-running the observer and
            // calling start again.
            if (viewModel.currentScrewingLevelDataEvent.value != goalValue) {
                viewModel.currentScrewingLevelDataEvent.value = goalValue
            }
        }
    }


    /**
     * ShakeHandler gets maxLevel truncated to an Int as its gear count at creation time. A gear is
     * written only on page 1 and only when it differs from the current level.
     */
    private fun initShakeHandler() {
        shakeHandler = ShakeHandler(requireContext(), viewModel.maxLevel.toInt(),
            object : ShakeHandler.ShakeListener() {
                override fun onShakeGears(gear: Int) {
                    if (viewModel.currentSelectPageModelIndexEvent.value == 1) {
                        if (viewModel.currentShakingLevelDataEvent.value != gear) {
                            viewModel.currentShakingLevelDataEvent.value = gear
                        }
                    }
                }
            })
        shakeHandler!!.start()
    }

    /**
     * Turns the device functions off and stops all input sources before the view goes away.
     */
    override fun onDestroyView() {
        viewModel.allFunctionsOff()
        viewModel.unregisterMonitor()
        sensorManager?.unregisterListener(this)
        shakeHandler?.cancel()
        super.onDestroyView()
    }


    /**
     * Returns true for every device, so start and stop always receive true.
     */
    private fun has2Motors(): Boolean = true
}
