/*
 * Runs one timed device treatment screen: a pre-treatment countdown, then a video with background
 * music, per-phase voice tracks and a horizontal list of steps. The view model is the hub. Its
 * view state is rendered into the toolbar, the countdown and the pause button. Its phase events
 * move the step list and switch voice tracks. Its video state loads the player. Its connection
 * state tears everything down on disconnect. Three Interval timers drive the pre-countdown, the
 * whole-treatment countdown and the current step countdown; pausing, resuming, closing the
 * settings dialog and navigating back must keep those timers, the players and the view model's
 * started or stopped treatment in step.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.common.model.Audio
import com.dorrefen.common.model.Treatment
import com.dorrefen.common.model.luna3.MassageProgramPhase
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.common.utils.isFileExists
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.TreatmentLinearLayoutManager
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.CommonNavArgs
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.GlobalCommonAdvancedViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.settings.ButtonClickState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.settings.GlobalCommonTreatmentSettingsDialog
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.video.VideoViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutate
import com.dorrefen.foreoasianapp.commonresourcelib.ui.NavHostActivity
import com.dorrefen.foreoasianapp.commonresourcelib.utils.FileUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import com.dorrefen.foreoasianapp.commonresourcelib.utils.interval.Interval
import com.dorrefen.foreoasianapp.commonresourcelib.utils.interval.IntervalStatus
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.android.synthetic.main.global_common_treatment_fragment.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GlobalCommonTreatmentFragment : BaseFragment() {

    /**
     * Counts the remaining treatment seconds into the view model. It is paused and resumed across
     * settings dialogs, and closed only on teardown or a fresh start.
     */
    private var treatmentCountDownInterval: Interval? = null
    /**
     * Counts down the current step's time into the adapter. It is recreated each time the visible
     * step changes.
     */
    private var stepCountDownInterval: Interval? = null
    /**
     * Counts down before the treatment starts; when it finishes, the treatment starts at video
     * position 0.
     */
    private var preTreatmentCountDownInterval: Interval? = null

    /**
     * True only while the pre-treatment countdown runs; the player listener uses it to hold the
     * video paused until the treatment begins.
     */
    private var isCountDown: Boolean = false
    /**
     * Records whether the treatment was already paused when the settings dialog opened, so closing
     * the dialog does not resume a treatment the user had paused.
     */
    private var isPauseByCurrentStep: Boolean = false

    /**
     * Adapter position of the current step, which is the phase number plus 2; onResume reuses it
     * to refresh the step list.
     */
    private var currentStepPosition = 0

    /**
     * Voice player for the current phase. It is replaced on every phase change and released on
     * teardown.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Set only when pausing stopped a playing voice track, so a later resume restarts that track
     * and not a finished or idle one.
     */
    private var isVoicePaused = false
    /**
     * Looping background music player, created once the treatment starts from position 0.
     */
    private var bgMediaPlayer: MediaPlayer? = null
    private var playbackPosition: Long = 0

    private var treatment: Treatment? = null

    /**
     * Shared popup slot. Each message method dismisses the shown instance and assigns a new one
     * with its own button callback, so whichever dialog is current can be checked and dismissed on
     * teardown.
     */
    private var popUpFragment = PopUpFragment.newInstance(::onDialogBtnClick)

    private var treatmentStepAdapter: TreatmentStepAdapter? = null

    /**
     * Ducking level for background music and video while a voice track plays; full level is 1.0.
     */
    private val soundScaleDown = 0.4f

    lateinit var mViewModelGlobal: GlobalCommonTreatmentViewModel

    private var globalCommonTreatmentSettingsDialog: GlobalCommonTreatmentSettingsDialog? = null

    val args: GlobalCommonTreatmentFragmentArgs by navArgs()

    /**
     * Lazily read so the navigation arguments are resolved only on first use; null when no common
     * arguments were passed.
     */
    private val commonArgs: CommonNavArgs? by lazy {
        args.commonArgs
    }

    private var volumeOn = true

    /**
     * Cleared for 350 ms after each phase change so a step tap right after the list scrolls does
     * not open the settings dialog.
     */
    private var isStepViewClickable = true

    /**
     * Scope for the short click-lock delay; it is cancelled in onDestroyView.
     */
    private var stepViewJob = CoroutineScope(Dispatchers.IO)

    companion object {
        const val INTERVAL_COUNT = 1000L
    }

    /**
     * Setup order matters. The view model is initialised before findTreatment and the observers,
     * and isCountDown is set before the pre-countdown starts so early player events keep the video
     * paused. The video is requested last, so the player can see whether the countdown has
     * finished.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModelGlobal =
            ViewModelProvider(this, viewModelFactory).get(GlobalCommonTreatmentViewModel::class.java)
        setHandleBackPressedEnable(true)
        mViewModelGlobal.init(args.device, args.treatmentKey)

        // The callback stores the looked-up treatment; its audio is what startBgAudio plays when
        // the treatment begins.
        mViewModelGlobal.findTreatment(args.device, commonArgs?.targetIndex, args.treatmentKey) {
            treatment = it
        }
        setThemeStyle()
        setListeners()
        setObservers()
        isCountDown = true
        startPreTreatmentCounter()
        mViewModelGlobal.getTreatmentVideo()
    }

    /**
     * Refreshes the step list only once the current step has moved past the first step position
     * (2), for example after returning from another screen.
     */
    override fun onResume() {
        super.onResume()
        if (currentStepPosition > 2) {
            treatmentStepAdapter?.updateStepData(currentStepPosition)
        }
    }

    override fun onBackPressed() {
        navigateBack()
    }

    override fun initLayoutResId(): Int = R.layout.global_common_treatment_fragment

    private fun setListeners() {
        // The back arrow and the system back both go through navigateBack, which pauses media
        // before popping the stack.
        toolbar.setClickListenersLeft {
            navigateBack()
        }

        toolbar.rightBtn?.setBackgroundResource(R.drawable.icon_treatment_settings)
        toolbar.setClickListenersRight {
            firebaseLogEvent(
                "treatmentSettings_click",
                bundleOf(
                    "device_name" to args.device.showName,
                    "SN" to args.device.serialNumber
                )
            )
            showSettingDialog()
        }
        toolbar.setClickListenersRight0 {
            firebaseLogEvent(
                "treatmentVolume_click",
                bundleOf(
                    "device_name" to args.device.showName
                )
            )
            toggleVolumeButton()
        }

        // The one button toggles between pausing (which opens the settings dialog in pause mode)
        // and resuming, depending on whether the treatment timer is paused.
        button_stop_treatment.setSafeOnClickListener {
            if (treatmentCountDownInterval?.state != IntervalStatus.STATE_PAUSE) {
                // The current step's subtitle is sent as the phase in the analytics event; it is
                // null if the adapter does not exist yet.
                val currentPhase = treatmentStepAdapter?.getCurrentStep()?.subTitle
                firebaseLogEvent(
                    "treatmentPause_click",
                    bundleOf(
                        "device_name" to args.device.showName,
                        "SN" to args.device.serialNumber,
                        "current_phase" to currentPhase
                    )
                )
                showSettingDialog(true)
            } else {
                resumeIntervalAndOrStartTreatment()
            }
        }

    }

    /**
     * True when the treatment has at least one step and the device is either subscribed (1) or
     * unsubscribed (0) but has plans; any other subscription value gives false.
     */
    private fun isShowSettingView(): Boolean {
        return (treatment?.steps.isNullOrEmpty().not()) && //判断有没有step
                (args.device.isSubscription == 1 || //判断是否有订阅
                        (args.device.isSubscription == 0 && args.device.plans.isNullOrEmpty().not()))
    }

    /**
     * Applies one of two colour sets chosen by the library theme type. The volume icon also
     * follows the current volumeOn flag, and only the non-global theme dims the step arrows to
     * half alpha.
     */
    private fun setThemeStyle() {
        if(CommonLibConfig.isGlobalType()){
            toolbar.titleText.setTextColor(resources.getColor(R.color.slate))
            toolbar.leftBtn.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.slate))
            toolbar.rightBtn0?.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    if (volumeOn) R.drawable.ic_volume_on else R.drawable.ic_volume_off
                )
            toolbar.rightBtn?.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.slate))
            button_stop_treatment.setTextColor(resources.getColor(com.dorrefen.foreoasianapp.commonresourcelib.R.color.white))
            tv_subtitle.setTextColor(resources.getColor(com.dorrefen.foreoasianapp.commonresourcelib.R.color.color_57778E))
            v_1.background =  ContextCompat.getDrawable(requireContext(), R.drawable.white_lineargradient_bg_global)
            v_2.background =  ContextCompat.getDrawable(requireContext(), R.drawable.white_lineargradient_bg_global)

            countdownTitleView.setTextColor(resources.getColor(com.dorrefen.foreoasianapp.commonresourcelib.R.color.color_425563))
            text_countdown_number.setTextColor(resources.getColor(com.dorrefen.foreoasianapp.commonresourcelib.R.color.color_425563))
        }else{
            toolbar.titleText.setTextColor(resources.getColor(com.dorrefen.foreoasianapp.commonresourcelib.R.color.white))
            toolbar.leftBtn.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(com.dorrefen.foreoasianapp.commonresourcelib.R.color.white))
            toolbar.rightBtn0?.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    if (volumeOn) R.drawable.ic_volume_on_white else R.drawable.ic_volume_off_white
                )
            toolbar.rightBtn?.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(com.dorrefen.foreoasianapp.commonresourcelib.R.color.color_ffffff))
            button_stop_treatment.setTextColor(resources.getColor(com.dorrefen.foreoasianapp.commonresourcelib.R.color.color_F7F0D6))
            button_stop_treatment.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(com.dorrefen.foreoasianapp.commonresourcelib.R.color.bg_color_303030))
            tv_subtitle.setTextColor(resources.getColor(com.dorrefen.foreoasianapp.commonresourcelib.R.color.color_BBBBBB))
            v_1.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.white_lineargradient_bg)
            v_2.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.white_lineargradient_bg)
            countdownTitleView.setTextColor(resources.getColor(com.dorrefen.foreoasianapp.commonresourcelib.R.color.color_F7F0D6))
            text_countdown_number.setTextColor(resources.getColor(com.dorrefen.foreoasianapp.commonresourcelib.R.color.color_F7F0D6))

            ic_step_prev_arrow.alpha = 0.5f
            ic_step_next_arrow.alpha = 0.5f
        }
    }

    /**
     * Opens the settings dialog at most once at a time, and only while the device is connected and
     * ready; otherwise it shows the disconnection popup. Opening it always pauses everything
     * first, so the dialog's Start or Close result decides whether the treatment resumes.
     */
    private fun showSettingDialog(isClickPause: Boolean = false) {
        if (globalCommonTreatmentSettingsDialog?.isShowing() == true){
            return
        }
        if (mViewModelGlobal.isDeviceConnectedAndReady()) {
            // Read before pausing, because pauseIntervalAndStopTreatment would otherwise make
            // every case look paused.
            isPauseByCurrentStep = (treatmentCountDownInterval?.state == IntervalStatus.STATE_PAUSE)
            pauseIntervalAndStopTreatment()

            globalCommonTreatmentSettingsDialog = GlobalCommonTreatmentSettingsDialog(
                args.device,
                commonArgs?.devicesList,
                args.actionType,
                args.treatmentKey,
                mViewModelGlobal.massagePhaseEvent.value?.phaseNumber ?: -1,
                source = "treatment in process page"
            ) { _, buttonClickState ->
                when (buttonClickState) {
                    is ButtonClickState.Start -> {
                        // A Start result with a chosen treatment replaces the treatment in view
                        // state and collapses its steps before resuming; a null treatment just
                        // resumes.
                        buttonClickState.treatment?.let { selectedTreatment ->
                            mViewModelGlobal.state.mutate { copy(treatment = selectedTreatment) }
                            selectedTreatment.steps?.forEach { step ->
                                step.isExpand = false
                            }
                        }
                        resumeIntervalAndOrStartTreatment()
                    }
                    is ButtonClickState.Close -> {
                        // Closing collapses the steps of the shared treatment with this screen's
                        // key, so the next dialog opens with every step folded.
                        GlobalCommonAdvancedViewModel.commonTreatments?.find { it.titleKey == args.treatmentKey }
                            ?.let {
                                it.steps?.forEach { step ->
                                    step.isExpand = false
                                }
                            }

                        if (buttonClickState.isStopButtonClick) {
                            navigateBack()
                        } else {
                            // Close resumes only when the dialog was opened by neither the pause
                            // button nor an already paused treatment; for example, opening it from
                            // the settings icon during a running treatment and closing it resumes
                            // playback.
                            if (!isClickPause && !isPauseByCurrentStep) {
                                resumeIntervalAndOrStartTreatment()
                            }
                        }
                    }
                }

            }.also {
                it.show(childFragmentManager)
            }
        } else {
            showDisconnectedMessage(
                getString(R.string.error_device_disconnected),
                getString(R.string.connection_losst)
            )
        }
    }

    /**
     * The step timer always resumes if paused. Then either the paused pre-countdown resumes, or
     * the treatment restarts from the video's current position. A position other than 0 resumes
     * the existing treatment timer without restarting the background music.
     */
    private fun resumeIntervalAndOrStartTreatment() {
        if (stepCountDownInterval?.state == IntervalStatus.STATE_PAUSE) {
            stepCountDownInterval?.resume()
        }

        if (preTreatmentCountDownInterval?.state == IntervalStatus.STATE_PAUSE) {
            preTreatmentCountDownInterval?.resume()
        } else {
            updateStartTreatmentUIAndPlayer(player_view?.getCurrentPosition() ?: 0)
        }
        // Re-renders so the pause button switches between its pause and continue labels; it does
        // nothing when there is no view state.
        render(mViewModelGlobal.state.value ?: return)
    }

    /**
     * Pauses all three timers and all three media sources, and tells the view model the treatment
     * has stopped. The timers are paused, not closed, so resumeIntervalAndOrStartTreatment can
     * continue them.
     */
    private fun pauseIntervalAndStopTreatment() {

        preTreatmentCountDownInterval?.pause()
        treatmentCountDownInterval?.pause()
        stepCountDownInterval?.pause()

        if (player_view.isPlaying()) {
            player_view?.pause()
        }

        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.pause()
            isVoicePaused = true
        }

        if (bgMediaPlayer?.isPlaying == true) {
            bgMediaPlayer?.pause()
        }

        mViewModelGlobal.stopTreatment()

        render(mViewModelGlobal.state.value ?: return)
    }

    private fun setObservers() {
        // The three observeForever registrations are not tied to a lifecycle; removeObservers in
        // onDestroyView must remove them, or they would keep calling into a destroyed view.
        mViewModelGlobal.state.observeForever(stateObserver)
        mViewModelGlobal.connectionState.observe(viewLifecycleOwner) { connectionState ->
            if (connectionState == ConnectionState.Disconnected) {
                // On disconnect every player and timer is released before the popup, so nothing
                // keeps playing behind it.
                releaseVideoAndAudio()
                showDisconnectedMessage(
                    getString(R.string.error_device_disconnected),
                    getString(R.string.connection_losst)
                )
            }
        }
        mViewModelGlobal.videoState.observeForever(videoStateObserver)
        mViewModelGlobal.massagePhaseEvent.observeForever(massagePhaseEventObserver)
        // When the view pauses, the leave event is logged only if the host activity reports it is
        // going to the home screen, not when it is finishing or another fragment takes over.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                when {
                    activity is NavHostActivity && (activity as NavHostActivity).isFinishing -> {
                        // 退出该页面 NavHostActivity关闭
                        Log.d("LifecycleOwner", "退出该页面 NavHostActivity关闭")
                    }
                    activity is NavHostActivity && (activity as NavHostActivity).isLeavingToHome -> {
                        // 退出到桌面
                        Log.d("LifecycleOwner", "退出到桌面")
                        logTreatmentBack("treatment_leave")
                    }
                    else -> {
                        // 其他情况，例如切换到其他Fragment
                        Log.d("LifecycleOwner", "其他情况，例如切换到其他Fragment")
                    }
                }
            }
        })

    }

    /**
     * Does nothing once the step view is gone. Otherwise it scrolls to the step, sets the arrows
     * and restarts the step timer with that step's time. Positions are phase numbers plus 2; for
     * example, with 5 steps, phase 0 is position 2 (no back arrow) and phase 4 is position 6,
     * which equals size + 1 (no forward arrow).
     */
    private fun scrollToCurrentStep(position: Int) {
        if (step_view == null) {
            return
        }
        currentStepPosition = position

        rv_step.scrollToPosition(position)
        step_view.visibility = View.VISIBLE

        treatmentStepAdapter?.updateStepData(position)

        mViewModelGlobal.state.value?.treatment?.steps?.let { treatmentSteps ->
            //开始和结束不展示箭头
            when (position) {
                2 -> {
                    ic_step_prev_arrow.visibility = View.INVISIBLE
                }
                treatmentSteps.size + 1 -> {
                    ic_step_prev_arrow.visibility = View.VISIBLE
                    ic_step_next_arrow.visibility = View.INVISIBLE
                }
                else -> {
                    ic_step_prev_arrow.visibility = View.VISIBLE
                    ic_step_next_arrow.visibility = View.VISIBLE
                }
            }
        }
        // A position that has no step time leaves the previous step timer as it is.
        treatmentStepAdapter?.data?.get(position)?.time?.let { time ->
            initStepCounter(time.toLong())
        }
    }

    /**
     * Closes the previous step timer before creating the next, so only one step countdown ever
     * updates the adapter.
     */
    private fun initStepCounter(time: Long) {
        stepCountDownInterval?.close()
        stepCountDownInterval = Interval(0, 1, TimeUnit.SECONDS, time, 0).subscribe {
                // Each tick passes the timer's count to the adapter as the current step's time.
                treatmentStepAdapter?.updateCurrentStepTime(count)
            }.also {
                it.start()
            }
    }

    /**
     * Dims the video while the countdown runs. Each tick pushes the count minus one to the view
     * model as the seconds left, and the finish callback starts the treatment from position 0.
     */
    private fun startPreTreatmentCounter() {
        player_view?.alpha = 0.26f
        preTreatmentCountDownInterval = Interval(
            1,
            1,
            TimeUnit.SECONDS,
            mViewModelGlobal.getPreTreatmentCountDownTime(),
            0
        ).subscribe {
            mViewModelGlobal.updatePreTreatmentSecondsUntilFinished(count - 1)
        }.finish {
            updateStartTreatmentUIAndPlayer(0)
        }.also {
            it.start()
        }
    }

    /**
     * Position 0 means a fresh start, so only then is the background music started; a later
     * position is a resume. Voice is restarted only if pausing had stopped it, and background
     * music is restarted at its current position.
     */
    private fun updateStartTreatmentUIAndPlayer(currentPlayerPosition: Long) {
        isCountDown = false

        if (currentPlayerPosition == 0L) {
            // Runs as a coroutine, so on a fresh start the background player is created after the
            // rest of this method has run.
            lifecycleScope.launch(Dispatchers.Main) {
                val audio = treatment?.audio
                startBgAudio(audio)
            }
        }

        startTreatmentCountDownTimer(currentPlayerPosition)
        mViewModelGlobal.startTreatment(currentPlayerPosition)
        mediaPlayer?.let {
            if (isVoicePaused) {
                it.seekTo(it.currentPosition)
                it.start()
            }
        }
        isVoicePaused = false
        bgMediaPlayer?.let {
            it.seekTo(it.currentPosition)
            it.start()
        }

        prepareTreatmentLayout()
    }

    /**
     * Shows the treatment layout in place of the countdown, restores the video to full opacity and
     * starts it.
     */
    private fun prepareTreatmentLayout() {
        player_view?.alpha = 1f
        layout_countdown.visibility = View.INVISIBLE
        layout_treatment.visibility = View.VISIBLE
        button_stop_treatment.visibility = View.VISIBLE
        player_view?.start()
    }

    /**
     * Writes the title, countdown number and pause button text, such as a label followed by (2:05)
     * when minutesLeft is 2 and the seconds format as 05. The label is continue when the treatment
     * timer is paused and pause otherwise.
     */
    private fun render(state: GlobalCommonTreatmentViewState) {
        toolbar?.titleText?.text = state.title
        text_countdown_number?.text = state.preTreatmentCountDownValue.toString()
        val minute = state.minutesLeft.toString()
        val seconds = mViewModelGlobal.getFormattedSeconds(state.secondsLeft)
        button_stop_treatment?.text = String.format("%s（%s:%s）", getString(if (treatmentCountDownInterval?.state == IntervalStatus.STATE_PAUSE) R.string.treatments_continue else R.string.pause_treatment), minute, seconds)

        // The step adapter is built once, from the first rendered state; later renders do not
        // rebuild its data.
        if (treatmentStepAdapter == null) {
            rv_step?.apply {

                // On attach, the list nudges itself 2 pixels sideways with a smooth scroll.
                treatmentStepAdapter = TreatmentStepAdapter(data = mViewModelGlobal.getMappedStepList(state), onAttach = {
                    rv_step.smoothScrollBy(2, 0)
                }, onItemClick = {
                    if (isStepViewClickable) {
                        firebaseLogEvent(
                            "treatmentRoadMap_click",
                            bundleOf(
                                "device_name" to args.device.showName,
                                "SN" to args.device.serialNumber,
                                "current_phase" to (treatmentStepAdapter?.getCurrentStep()?.subTitle)
                            )
                        )
                        showSettingDialog()
                    }
                })
                val mLayoutManager = TreatmentLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                this.layoutManager = mLayoutManager
                this.adapter = treatmentStepAdapter
            }
        }
    }

    /**
     * Loading is ignored and errors show the video error popup. Content with an empty file path
     * shows a generic error instead of loading.
     */
    private fun observeVideoState(videoState: VideoViewState) {
        when (videoState) {
            is VideoViewState.Loading -> {
                //ignore
            }
            is VideoViewState.Error -> showMessage(
                getString(R.string.popup_error),
                getString(R.string.error_app_problem_video)
            )
            is VideoViewState.Content -> {
                if (videoState.filePath != "") {
                    initPlayer(videoState.filePath, videoState.subtitleFilePath)
                    // An extra play call is made only when the pre-countdown has ended and no
                    // popup is showing, so a late video load does not start during the countdown
                    // or behind an error.
                    if (mViewModelGlobal.isPretreatmentCounterFinished() && !popUpFragment.isAdded) {
                        player_view?.play()
                    }
                } else {
                    showMessage(getString(R.string.popup_error), getString(R.string.error_app_problem))
                }
            }
        }
    }

    /**
     * An empty or null subtitle path means no subtitle file. The video loops unless the screen was
     * opened with the action type page_treatments_faq100.
     */
    private fun initPlayer(filePath: String, subtitleFile: String?) {
        player_view?.setUpAutoChangePlayer(
            url = filePath,
            videoDisplayType = 2,
            delayChange = 5000,
            subtitleFile = if (subtitleFile.isNullOrEmpty()) null else File(subtitleFile),
            looping = args.actionType != "page_treatments_faq100"
        )
        player_view?.play()
        addPlayerListener(filePath)
    }

    /**
     * Player event 5 pauses the video while the pre-countdown runs. Event 8 deletes the video file
     * and shows the error popup. Event 1111 rewinds background music and voice. Event 7 navigates
     * back as an automatic completion, which skips the back event.
     */
    private fun addPlayerListener(filePath: String) {
        player_view?.addListener { playWhen ->
            when(playWhen) {
                5 -> {
                    if (isCountDown) {
                        player_view?.pause()
                    }
                }
                8 -> {
                    FileUtil.delete(filePath)
                    showVideoError()
                }
                1111 -> {
                    restartBgMediaPlayer()
                }
                7 -> {
                    navigateBack(true)
                }
            }
        }
        // The subtitle row is visible only while the current subtitle text is not blank.
        player_view?.addSubtitleListener {
            ll_subtitle?.setVisible(it.isNullOrBlank().not())
            tv_subtitle?.text = it
        }

    }

    /**
     * Remaining seconds are the player duration minus the current position, divided by 1000 with
     * integer division; for example, 180500 ms at position 60000 gives 120. Without a duration it
     * shows an error popup and starts no timer.
     */
    private fun startTreatmentCountDownTimer(currentPlayerPosition: Long) {

        val totalTimeMillSecond = player_view?.duration ?: run {
            showMessage(
                getString(R.string.popup_error),
                getString(R.string.error_app_problem_video)
            )
            return
        }

        ((totalTimeMillSecond - currentPlayerPosition) / 1000L).let { remainTimeSecond ->
            if (treatmentCountDownInterval != null && currentPlayerPosition != 0L) {
                treatmentCountDownInterval?.resume()
            } else {
                treatmentCountDownInterval?.close()
                treatmentCountDownInterval = Interval(0, 1, TimeUnit.SECONDS, remainTimeSecond, 0).subscribe {
                        // Each tick sends the count to the view model, which derives the minutes
                        // and seconds shown on the pause button.
                        mViewModelGlobal.updateMinutesAndSecondsLeft(count)
                    }.also {
                        it.start()
                    }
            }
        }

    }

    /**
     * Closes all three timers instead of pausing them, so they cannot be resumed; used before
     * every error or disconnection popup and on teardown.
     */
    private fun stopPlayerAndCounter() {
        player_view?.pause()
        preTreatmentCountDownInterval?.close()
        treatmentCountDownInterval?.close()
        stepCountDownInterval?.close()
    }

    /**
     * Its OK button goes through navigateBack, which pauses media and logs the back event.
     */
    private fun showVideoError() {
        stopPlayerAndCounter()

        if (popUpFragment.isAdded) {
            popUpFragment.dismissAllowingStateLoss()
        }

        popUpFragment = PopUpFragment.newInstance(::onDialogBtnClick)
        popUpFragment.dialogBasic(
            title = getString(R.string.popup_error),
            message = getString(R.string.error_app_problem)
        )
        popUpFragment.setCancelable(false)
        popUpFragment.show(childFragmentManager, "videoErrorFragment")
    }

    private fun onDialogBtnClick(dialog: DialogFragment, tag: String) {
        when (tag) {
            "ok" -> {
                navigateBack()
            }
        }
    }

    /**
     * Unlike the video error popup, its OK button pops the stack directly. It goes to the advanced
     * screen when opened from a push and to the all-devices screen otherwise, keeping that
     * destination on the stack.
     */
    private fun showMessage(title: String, message: String) {
        stopPlayerAndCounter()

        if (popUpFragment.isAdded) {
            popUpFragment.dismissAllowingStateLoss()
        }

        popUpFragment = PopUpFragment.newInstance(::onDialogButtonClick)
        popUpFragment.dialogBasic(title = title, message = message)
        popUpFragment.setCancelable(false)
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    private fun onDialogButtonClick(dialog: DialogFragment, tag: String) {
        when (tag) {
            "ok" -> {
                dialog.dismissAllowingStateLoss()
                findNavController().popBackStack(if (commonArgs?.fromPush == true) R.id.globalCommonAdvancedFragment else R.id.globalAllDevicesFragment, false)
                logTreatmentBack("treatment_back")
            }
        }
    }

    /**
     * Duration is the absolute difference between the treatment timer's start and count, so it is
     * positive whichever way the timer counts; it is null if no treatment timer was ever created.
     */
    private fun logTreatmentBack(eventName: String) {
        FbAnalyzeUtils.logEvent(
            eventName, bundleOf(
                "treatment_name" to args.treatmentKey,
                "device_name" to args.device.showName,
                "duration" to treatmentCountDownInterval?.let {
                    abs(it.start - it.count)
                }
            )
        )
    }

    private fun showDisconnectedMessage(title: String, message: String) {
        stopPlayerAndCounter()
        if (popUpFragment.isAdded) {
            popUpFragment.dismissAllowingStateLoss()
        }

        popUpFragment = PopUpFragment.newInstance(::onDialogDisconnectedButtonClick)
        popUpFragment.dialogBasic(title = title, message = message)
        popUpFragment.setCancelable(false)
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    private fun onDialogDisconnectedButtonClick(dialog: DialogFragment, tag: String) {
        when (tag) {
            "ok" -> {
                dialog.dismissAllowingStateLoss()
                findNavController().popBackStack(if (commonArgs?.fromPush == true) R.id.globalCommonAdvancedFragment else R.id.globalAllDevicesFragment, false)
                logTreatmentBack("treatment_back")
            }
        }
    }

    /**
     * Media and timers pause at once, but the pop waits until the fragment is resumed, so
     * navigation does not run while the screen is in the background. An automatic completion
     * (true) skips the back event.
     */
    private fun navigateBack(isAutoCompleted: Boolean = false) {
        pauseVideoAndAudio()
        lifecycleScope.launchWhenResumed {
            findNavController().popBackStack(if (commonArgs?.fromPush == true) R.id.globalCommonAdvancedFragment else R.id.globalAllDevicesFragment, false)
            if (!isAutoCompleted) {
                logTreatmentBack("treatment_back")
            }
        }
    }

    private fun releasePlayer() {
        playbackPosition = 0
        player_view?.releaseVideo()
    }

    /**
     * A new background player is assigned before any check, so bgMediaPlayer is non-null even when
     * there is no audio, no stored content or no file. The file name must not be null, or the !!
     * throws. Whether the language code is needed is passed as needLangCode != 1. Playback starts
     * in the prepared callback, because prepareAsync returns before the player is ready.
     */
    private suspend fun startBgAudio(audio: Audio?) {

        bgMediaPlayer = MediaPlayer()

        // Set audio
        audio ?: return
        val contentRepository = mViewModelGlobal.contentRepository

        val mediaContentDbItem = contentRepository.getMediaContentByFileName(audio.fileName!!, audio.needLangCode != 1)
            ?: return
        val file = File(mediaContentDbItem.filepath ?: return)
        if (!file.isFileExists()) {
            return
        }

        if (file.isFile) {
            bgMediaPlayer?.apply {
                setDataSource(file.absolutePath)
                prepareAsync()
                setAudioStreamType(AudioManager.STREAM_MUSIC)
                setOnCompletionListener {
                }
                isLooping = true

                setOnPreparedListener {
                    bgMediaPlayer?.start()
                }
            }
        }
    }

    /**
     * Rewinds background music and voice to the start only while background music is playing; any
     * player-state exception is swallowed.
     */
    private fun restartBgMediaPlayer() {
        try {
            if (bgMediaPlayer?.isPlaying == true) {
                bgMediaPlayer?.seekTo(0)
                mediaPlayer?.seekTo(0)
            }
        } catch (e: Exception) {
            // ignored
        }
    }

    /**
     * Stops, releases and clears the background player so a later start creates a new one;
     * exceptions are swallowed.
     */
    private fun stopBgMediaPlayer() {
        try {
            if (bgMediaPlayer?.isPlaying == true) {
                bgMediaPlayer?.stop()
            }
            bgMediaPlayer?.release()
            bgMediaPlayer = null
        } catch (e: Exception) {
            // ignored
        }
    }

    /**
     * Pauses every timer and media source and unregisters the view model monitor, but releases
     * nothing; used before navigating back.
     */
    private fun pauseVideoAndAudio() {
        mViewModelGlobal.unregisterMonitor()
        preTreatmentCountDownInterval?.pause()
        treatmentCountDownInterval?.pause()
        stepCountDownInterval?.pause()
        player_view?.pause()
        bgMediaPlayer?.pause()
        mediaPlayer?.pause()
    }

    /**
     * Full teardown: timers closed, treatment stopped, monitor unregistered, then video,
     * background and voice players released.
     */
    private fun releaseVideoAndAudio() {
        stopPlayerAndCounter()
        mViewModelGlobal.stopTreatment()
        mViewModelGlobal.unregisterMonitor()
        releasePlayer()
        stopBgMediaPlayer()
        releaseAudioPlayer()
    }

    /**
     * Observers are removed before media is released, so no late state or phase event can recreate
     * players during teardown.
     */
    override fun onDestroyView() {

        stepCountDownInterval?.close()

        if (popUpFragment.isAdded) {
            popUpFragment.dismissAllowingStateLoss()
        }

        stepViewJob.cancel()

        removeObservers()
        releaseVideoAndAudio()
        super.onDestroyView()

    }

    private fun removeObservers() {
        mViewModelGlobal.state.removeObserver(stateObserver)
        mViewModelGlobal.connectionState.removeObservers(this)
        mViewModelGlobal.videoState.removeObserver(videoStateObserver)
        mViewModelGlobal.massagePhaseEvent.removeObserver(massagePhaseEventObserver)
    }

    private val videoStateObserver = Observer<VideoViewState> {
        observeVideoState(it)
    }
    private val stateObserver = Observer<GlobalCommonTreatmentViewState> {
        it?.let { render(it) }
    }
    private val massagePhaseEventObserver = Observer<MassageProgramPhase> {
        switchToCurrentStep(it)
    }

    /**
     * A null phase is ignored. Otherwise step taps are locked for 350 ms, the phase's voice track
     * is switched, and the list scrolls only for phase numbers below the step count. For example,
     * with 4 steps, phase 3 scrolls to position 5 but phase 4 does not.
     */
    private fun switchToCurrentStep(phase: MassageProgramPhase? = null) {
        phase?.let {
            isStepViewClickable = false
            stepViewJob.launch(Dispatchers.IO) {
                delay(350L)
                isStepViewClickable = true
            }

            renderPhase(it)
            val size = mViewModelGlobal.state.value?.treatment?.steps?.size ?: 0
            if (size > phase.phaseNumber) {
                scrollToCurrentStep(it.phaseNumber + 2)
            }
            // Phase 0 marks the first step, so the step list display is logged once per run.
            if (it.phaseNumber == 0){
                firebaseLogEvent(
                    "treatmentRoadMap_display",
                    bundleOf(
                        "device_name" to args.device.showName,
                        "SN" to args.device.serialNumber
                    ))
            }
        }
    }

    /**
     * END and EMPTY phases keep the current voice; any other phase releases the previous voice
     * player before starting the new track.
     */
    private fun renderPhase(programPhase: MassageProgramPhase) {
        if (
            programPhase.phaseNumber == MassageProgramPhase.END.phaseNumber
            || programPhase.phaseNumber == MassageProgramPhase.EMPTY.phaseNumber
        ) {
            return
        }

        releaseAudioPlayer()
        setAudioPlayerAndPlay(programPhase.phaseNumber)
    }

    private fun releaseAudioPlayer() {
        mediaPlayer?.release()
        mediaPlayer = null
        isVoicePaused = false
    }

    /**
     * A new voice player is assigned before the checks, so a negative track or a missing file path
     * leaves an idle player in place. The rest runs on the main thread, and setup exceptions are
     * swallowed.
     */
    private fun setAudioPlayerAndPlay(audioTrack: Int) = lifecycleScope.launch(Dispatchers.Main) {

        mediaPlayer = MediaPlayer()

        if (audioTrack < 0) {
            return@launch
        }

        val audioFile = mViewModelGlobal.getAudioFilePathTrackForIndex(audioTrack) ?: return@launch
        try {
            mediaPlayer?.apply {
                setDataSource(audioFile)
                prepareAsync()
                // When the voice starts, the volume rules are applied and background music fades
                // from 1.0 down to 0.4.
                setOnPreparedListener {
                    mediaPlayer?.start()
                    setMediaPlayerVolume()
                    setBgMediaPlayerSound(1.0f, soundScaleDown)
                }

                // When the voice ends, background music fades back up, and the video returns to
                // full volume if sound is on.
                setOnCompletionListener {
                    setBgMediaPlayerSound(soundScaleDown, 1.0f)
                    if (volumeOn) {
                        player_view?.setVolume(1.0f)
                    }
                }
            }
        } catch (e: Exception) {
            // ignored
        }

    }

    /**
     * Does nothing while muted. The fade runs 1000 ms, and each frame checks volumeOn again, so
     * muting mid-fade stops further background volume changes.
     */
    private fun setBgMediaPlayerSound(startValue: Float, endValue: Float) {
        if (volumeOn.not()) return

        val valueAnimator = ValueAnimator.ofFloat(startValue, endValue)
        valueAnimator.duration = 1000
        valueAnimator.addUpdateListener { animation ->
            try {
                val value = animation.animatedValue as Float
                if (volumeOn) {
                    bgMediaPlayer?.setVolume(value * 1.0f, value * 1.0f)
                }
            } catch (e: Exception) {
                // ignored
            }
        }
        valueAnimator.start()
    }

    /**
     * Flips the mute flag, then updates the toolbar icon and every player's volume to match.
     */
    private fun toggleVolumeButton() {
        volumeOn = !volumeOn
        setVolumeButton()
        setMediaPlayerVolume()
    }

    private fun setVolumeButton() {
        toolbar.rightBtn0?.background = ContextCompat.getDrawable(
            requireContext(),
            when {
                CommonLibConfig.isGlobalType() -> {
                    if (volumeOn) R.drawable.ic_volume_on else R.drawable.ic_volume_off
                }
                else -> {
                    if (volumeOn) R.drawable.ic_volume_on_white else R.drawable.ic_volume_off_white
                }
            }
        )
    }

    /**
     * With sound on, voice is at full volume, while background music and video drop to 0.4 only
     * while a voice track is playing and otherwise play at 1.0. With sound off, all three are set
     * to 0. Exceptions from players in an invalid state are swallowed.
     */
    private fun setMediaPlayerVolume() {
        try {
            if (volumeOn) {
                mediaPlayer?.setVolume(1.0f, 1.0f)
                if (mediaPlayer?.isPlaying == true) {
                    bgMediaPlayer?.setVolume(soundScaleDown * 1.0f, soundScaleDown * 1.0f)
                    player_view?.setVolume(soundScaleDown * 1.0f)
                } else {
                    bgMediaPlayer?.setVolume(1.0f, 1.0f)
                    player_view?.setVolume(1.0f)
                }
            } else {
                mediaPlayer?.setVolume(0.0f, 0.0f)
                bgMediaPlayer?.setVolume(0.0f, 0.0f)
                player_view?.setVolume(0f)
            }
        } catch (e: Exception) {
            // ignored
        }
    }

    private fun firebaseLogEvent(eventName: String, bundle: Bundle) {
        FbAnalyzeUtils.logEvent(eventName, bundle)
    }

}
