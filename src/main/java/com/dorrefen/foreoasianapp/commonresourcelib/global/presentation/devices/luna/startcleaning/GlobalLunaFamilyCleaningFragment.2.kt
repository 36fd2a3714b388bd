package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.startcleaning

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.cleansing.CircularCleansingView
import com.dorrefen.foreoasianapp.commonresourcelib.utils.DoElse
import com.dorrefen.foreoasianapp.commonresourcelib.utils.Else
import com.dorrefen.foreoasianapp.commonresourcelib.utils.NotDoElse
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

/**
 * Screen for running LUNA cleansing modes. Each mode button changes the view's selection flags and
 * animation, then sends start or stop commands through mViewModelGlobal.
 */
class GlobalLunaFamilyCleaningFragment : BaseFragment() {

  private lateinit var device: Device

  lateinit var mViewModelGlobal: GlobalLunaFamilyStartCleaningViewModel

  private val permissions: List<String>

  /**
   * Set when a mode button is pressed while nothing is running, and cleared when that press sends
   * its own stop command.
   */
  private var needStopMotor: Boolean = false

  private fun setListeners() {
    requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.text = getUiStringText(getArgs().functionNameKey)
    requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.isAllCaps = true
    requireView().findViewById<GlobalToolbar>(R.id.toolbar).setClickListenersLeft {
      this.closeCamera()
      navigateBack()
    }
    requireView().findViewById<TextView>(R.id.mirror_button).setOnClickListener {
      // The button's label decides the action, so changing the start-mirror string changes the
      // behaviour.
      if (requireView().findViewById<TextView>(R.id.mirror_button).text == getString(R.string.luna_devices_start_mirror)) {
        this.mViewModelGlobal.checkPermissions(permissions)
      } else {
        this.closeCamera()
      }
    }
    requireView().findViewById<AppCompatButton>(R.id.cleansing_button).setSafeOnClickListener {
      // When the device is ready or getting ready, the start toggle is flipped. A null event
      // counts as off, so the first press sets it to true.
      val readyOrGettingReady = this.mViewModelGlobal.isReadyOrGettingReady()
      // The same flag goes into DoElse or NotDoElse, and elseLet gets the current TreatmentMode
      // for the stop branches below.
      val result: Else = if (readyOrGettingReady) {
        // when device start cleansing
        this.mViewModelGlobal.startTreatMentEvent.value?.let { status ->
          this.mViewModelGlobal.startTreatMentEvent.value = status.not()
        } ?: let {
          this.mViewModelGlobal.startTreatMentEvent.value = true
        }
        NotDoElse(readyOrGettingReady)
      } else {
        DoElse(readyOrGettingReady)
      }
      // Each mode has its own stop call. Full-face and custom modes are stopped by flipping the
      // same toggle used to start them.
      result.elseLet {
        when (it) {
          TreatmentMode.GENTLE_DEEP_CLEANING -> {
            //Stop gen & deep cleansing treatment
            this.mViewModelGlobal.startOfStopLuna4GentleDeepCleansingTreatment(0, -1, false, false)
          }
          TreatmentMode.GLOW_BOOST -> {
            //Stop glow boost cleansing treatment
            this.mViewModelGlobal.startOrStopLunaMini4GlowBoostCleansingTreatment(false)
          }
          else -> {
            // Stop full-face or custom cleansing treatment
            this.mViewModelGlobal.startTreatMentEvent.value?.let { status ->
              this.mViewModelGlobal.startTreatMentEvent.value = status.not()
            } ?: let {
              this.mViewModelGlobal.startTreatMentEvent.value = true
            }
          }
        }
      }
    }

    requireView().findViewById<ImageView>(R.id.iv_gentle_start).setSafeOnClickListener {
      // Pressing an already selected mode does nothing, so the device never gets the same start
      // command twice.
      if (requireView().findViewById<ImageView>(R.id.iv_gentle_start).isSelected) return@setSafeOnClickListener
      // The other mode buttons stay disabled while the animation runs. The start command and the
      // timer are sent from the view callback, not on the click.
      requireView().findViewById<ImageView>(R.id.iv_deep_start).isEnabled = false
      requireView().findViewById<ImageView>(R.id.iv_regular_start).isEnabled = false
      // The old mode's timer is stopped before the callback starts a new one for this mode.
      stopGentleDeepModeTimer()
      setModeTitle(2)

      // If deep is running, the view switches modes instead of starting fresh. The first pair of
      // arguments is the outgoing mode's intensity and duration and the second pair is the
      // incoming one's. Missing treatment values become 0.
      if (requireView().findViewById<ImageView>(R.id.iv_deep_start).isSelected) {
        //switch gentle-deep mode
        requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).switchGentleDeepMode(
          this.mViewModelGlobal.cleansingViewStateEvent.value?.deepCleansingTreatment?.segment1Intensity ?: 0,
          this.mViewModelGlobal.cleansingViewStateEvent.value?.deepCleansingTreatment?.segment1Duration?.toInt() ?: 0,
          this.mViewModelGlobal.cleansingViewStateEvent.value?.gentleCleansingTreatment?.segment1Intensity ?: 0,
          this.mViewModelGlobal.cleansingViewStateEvent.value?.gentleCleansingTreatment?.segment1Duration?.toInt() ?: 0
        ) {
          //Change status to GENTLE
          this.mViewModelGlobal.startOfStopLuna4GentleDeepCleansingTreatment(
            location = 0,
            pRESSURE = TreatmentPressureLevel.GENTLE.value,
            isDeep = false,
            isStart = true
          )

          startGentleDeepModeTimer(TreatmentPressureLevel.GENTLE)
        }
      } else {
        //start gentle-deep mode
        requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).startGentleDeepAnim(
          if (device.isLuna4Men()) R.drawable.img_cleansing_all_face_men else R.drawable.img_cleansing_all_face,
          this.mViewModelGlobal.cleansingViewStateEvent.value?.gentleCleansingTreatment?.segment1Intensity ?: 0,
          this.mViewModelGlobal.cleansingViewStateEvent.value?.gentleCleansingTreatment?.segment1Duration?.toInt() ?: 0
        ) {
          //Start  gentle&deep cleansing treatment
          this.mViewModelGlobal.startOfStopLuna4GentleDeepCleansingTreatment(
            location = 0,
            pRESSURE = TreatmentPressureLevel.GENTLE.value,
            isDeep = false,
            isStart = true
          )

          startGentleDeepModeTimer(TreatmentPressureLevel.GENTLE)
        }
      }
      // Selection flags change right away, before the animation callback runs, so the early return
      // above already blocks repeat presses.
      requireView().findViewById<ImageView>(R.id.iv_gentle_start).isSelected = true
      requireView().findViewById<ImageView>(R.id.iv_deep_start).isSelected = false
    }

    requireView().findViewById<ImageView>(R.id.iv_regular_start).setSafeOnClickListener {
      // If neither gentle nor deep is selected, no gentle or deep treatment is running, so the
      // flag is set and no stop command is sent here.
      if (!(requireView().findViewById<ImageView>(R.id.iv_gentle_start).isSelected || requireView().findViewById<ImageView>(R.id.iv_deep_start).isSelected)) {
        needStopMotor = true
      } else {
        // Location 0, pressure -1 and two false flags make up the stop form of the gentle/deep
        // command.
        needStopMotor = false
        //Stop gen & deep cleansing treatment
        this.mViewModelGlobal.startOfStopLuna4GentleDeepCleansingTreatment(0, -1, false, false)
      }

      // All three selections are cleared and the animation stops whatever the device state is.
      requireView().findViewById<ImageView>(R.id.iv_regular_start).isSelected = false
      requireView().findViewById<ImageView>(R.id.iv_gentle_start).isSelected = false
      requireView().findViewById<ImageView>(R.id.iv_deep_start).isSelected = false
      setModeTitle(1)
      stopGentleDeepModeTimer()
      requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).stopGentleDeepAnim()
      // This has the same toggle and stop structure as the cleansing button, except gentle/deep
      // has no branch here because it was already stopped above.
      val readyOrGettingReady = this.mViewModelGlobal.isReadyOrGettingReady()
      val result: Else = if (readyOrGettingReady) {
        // when device start cleansing
        this.mViewModelGlobal.startTreatMentEvent.value?.let { status ->
          this.mViewModelGlobal.startTreatMentEvent.value = status.not()
        } ?: let {
          this.mViewModelGlobal.startTreatMentEvent.value = true
        }
        NotDoElse(readyOrGettingReady)
      } else {
        DoElse(readyOrGettingReady)
      }
      result.elseLet {
        when (it) {
          TreatmentMode.GENTLE_DEEP_CLEANING -> {
          }
          TreatmentMode.GLOW_BOOST -> {
            //Stop glow boost cleansing treatment
            this.mViewModelGlobal.startOrStopLunaMini4GlowBoostCleansingTreatment(false)
          }
          else -> {
            // Stop full-face or custom cleansing treatment
            this.mViewModelGlobal.startTreatMentEvent.value?.let { status ->
              this.mViewModelGlobal.startTreatMentEvent.value = status.not()
            } ?: let {
              this.mViewModelGlobal.startTreatMentEvent.value = true
            }
          }
        }
      }
    }

    requireView().findViewById<ImageView>(R.id.iv_deep_start).setSafeOnClickListener {
      // Deep mirrors the gentle handler with the two modes swapped. The switch call gets gentle
      // values first and deep values second.
      if (requireView().findViewById<ImageView>(R.id.iv_deep_start).isSelected) return@setSafeOnClickListener
      stopGentleDeepModeTimer()
      setModeTitle(3)
      requireView().findViewById<ImageView>(R.id.iv_gentle_start).isEnabled = false
      requireView().findViewById<ImageView>(R.id.iv_regular_start).isEnabled = false
      if (requireView().findViewById<ImageView>(R.id.iv_gentle_start).isSelected) {
        //switch gentle-deep mode from deep
        requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).switchGentleDeepMode(
          this.mViewModelGlobal.cleansingViewStateEvent.value?.gentleCleansingTreatment?.segment1Intensity ?: 0,
          this.mViewModelGlobal.cleansingViewStateEvent.value?.gentleCleansingTreatment?.segment1Duration?.toInt() ?: 0,
          this.mViewModelGlobal.cleansingViewStateEvent.value?.deepCleansingTreatment?.segment1Intensity ?: 0,
          this.mViewModelGlobal.cleansingViewStateEvent.value?.deepCleansingTreatment?.segment1Duration?.toInt() ?: 0
        ) {
          //Change Status to deep
          this.mViewModelGlobal.startOfStopLuna4GentleDeepCleansingTreatment(
            location = 0,
            pRESSURE = TreatmentPressureLevel.DEEP.value,
            isDeep = false,
            isStart = true
          )

          startGentleDeepModeTimer(TreatmentPressureLevel.DEEP)
        }
      } else {
        //start gentle-deep mode from deep
        requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).startGentleDeepAnim(
          if (device.isLuna4Men()) R.drawable.img_cleansing_all_face_men else R.drawable.img_cleansing_all_face,
          this.mViewModelGlobal.cleansingViewStateEvent.value?.deepCleansingTreatment?.segment1Intensity ?: 0,
          this.mViewModelGlobal.cleansingViewStateEvent.value?.deepCleansingTreatment?.segment1Duration?.toInt() ?: 0
        ) {
          //Start  gentle&deep cleansing treatment
          this.mViewModelGlobal.startOfStopLuna4GentleDeepCleansingTreatment(
            location = 0,
            pRESSURE = TreatmentPressureLevel.DEEP.value,
            isDeep = false,
            isStart = true
          )

          startGentleDeepModeTimer(TreatmentPressureLevel.DEEP)
        }
      }
      requireView().findViewById<ImageView>(R.id.iv_deep_start).isSelected = true
      requireView().findViewById<ImageView>(R.id.iv_gentle_start).isSelected = false
    }

    requireView().findViewById<ImageView>(R.id.iv_glow_boost_start).setSafeOnClickListener {
      stopGentleDeepModeTimer()
      // cl_glow_boost being selected means glow boost was started from this screen, so it is
      // stopped directly and elseLet's GLOW_BOOST branch does nothing.
      if (requireView().findViewById<ConstraintLayout>(R.id.cl_glow_boost).isSelected) {
        needStopMotor = false
        //Stop glow boost cleansing treatment
        this.mViewModelGlobal.startOrStopLunaMini4GlowBoostCleansingTreatment(false)
      } else {
        needStopMotor = true
      }
      val readyOrGettingReady = this.mViewModelGlobal.isReadyOrGettingReady()
      val result: Else = if (readyOrGettingReady) {
        // when device start cleansing
        this.mViewModelGlobal.startTreatMentEvent.value?.let { status ->
          this.mViewModelGlobal.startTreatMentEvent.value = status.not()
        } ?: let {
          this.mViewModelGlobal.startTreatMentEvent.value = true
        }
        NotDoElse(readyOrGettingReady)
      } else {
        DoElse(readyOrGettingReady)
      }
      result.elseLet {
        when (it) {
          TreatmentMode.GENTLE_DEEP_CLEANING -> {
            //Stop gen & deep cleansing treatment
            this.mViewModelGlobal.startOfStopLuna4GentleDeepCleansingTreatment(0, -1, false, false)
          }
          TreatmentMode.GLOW_BOOST -> {
          }
          else -> {
            // Stop full-face or custom cleansing treatment
            this.mViewModelGlobal.startTreatMentEvent.value?.let { status ->
              this.mViewModelGlobal.startTreatMentEvent.value = status.not()
            } ?: let {
              this.mViewModelGlobal.startTreatMentEvent.value = true
            }
          }
        }
      }
      // This button always ends glow boost: the selection is cleared and the animation stops even
      // when no stop command was sent.
      requireView().findViewById<ConstraintLayout>(R.id.cl_glow_boost).isSelected = false
      requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).stopGlowBoostAnim()
    }
    requireView().findViewById<ConstraintLayout>(R.id.cl_glow_boost).setSafeOnClickListener {
      // Selecting first blocks a second start while the animation runs.
      if (requireView().findViewById<ConstraintLayout>(R.id.cl_glow_boost).isSelected) return@setSafeOnClickListener
      stopGentleDeepModeTimer()
      requireView().findViewById<ConstraintLayout>(R.id.cl_glow_boost).isSelected = true
      setModeTitle(-100)

      //Start  glow boost cleansing treatment
      requireView().findViewById<ImageView>(R.id.iv_glow_boost_start).isEnabled = false
      // The start button stays disabled until this callback re-enables it. The device only gets
      // the glow boost start command once the animation calls back.
      requireView().findViewById<CircularCleansingView>(R.id.circular_cleansing_view).startGlowBoostAnim(
        if (device.isLuna4Men()) R.drawable.img_cleansing_all_face_men else R.drawable.img_cleansing_all_face,
        this.mViewModelGlobal.cleansingViewStateEvent.value?.glowBoostTreatment?.intensity ?: 0,
        this.mViewModelGlobal.cleansingViewStateEvent.value?.glowBoostTreatment?.patternType ?: ""
      ) {
        requireView().findViewById<ImageView>(R.id.iv_glow_boost_start).isEnabled = true
        //Start  glow boost cleansing treatment
        this.mViewModelGlobal.startOrStopLunaMini4GlowBoostCleansingTreatment(true)
      }
    }
  }

}
