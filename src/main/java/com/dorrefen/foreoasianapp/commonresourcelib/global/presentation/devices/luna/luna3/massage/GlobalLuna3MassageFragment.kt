/*
 * Runs a timed massage session for a connected device, using video, voice and looping background
 * audio passed in through navigation arguments. After the view is created, the view model is
 * initialised from those arguments and the listeners and observers are registered once. Each
 * onStart shows a three-second countdown while the view model fetches the video, the audio list
 * and the subtitle; the results come back through LiveData observers. When the countdown ends, the
 * session layout appears and startMassage plays the video only once the countdown, the audio and
 * the device readiness checks all pass. Each massage phase event swaps the voice track and fades
 * the background music down and back up. onStop cancels the timers, stops the view model's
 * monitoring and releases every player, so the next onStart builds the session again.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.massage

import android.animation.ValueAnimator
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dorrefen.common.CommonConfig
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.luna3.Luna3MassageInfo
import com.dorrefen.common.model.luna3.Luna3Treatment
import com.dorrefen.common.model.luna3.MassageProgramPhase
import com.dorrefen.common.model.luna3.MediaContent
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.common.utils.isFileExists
import com.dorrefen.foreoasianapp.appresourcelib.customview.custom_media.AutoVideoPlayer
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.video.VideoViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.Utils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getDownloadProgressString
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.isRunningForeground
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.secondsLeft
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.visible
import com.dorrefen.foreoasianapp.commonresourcelib.ui.NavHostActivity
import com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder.CompletedTreatmentNavArgs
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonPreferencesUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.DoElse
import com.dorrefen.foreoasianapp.commonresourcelib.utils.Else
import com.dorrefen.foreoasianapp.commonresourcelib.utils.FileUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.NotDoElse
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util
import java.io.File

class GlobalLuna3MassageFragment : BaseFragment() {

    /**
     * Navigation safe-args; the lazy values below read from it on first access, so they must not
     * be touched before the fragment has its arguments.
     */
    private val args: GlobalLuna3MassageFragmentArgs by navArgs()
    private val lunaArgs by lazy { args.lunaArgs }
    private val device: Device by lazy { args.device }
    private val massageInfo: Luna3MassageInfo by lazy { args.massage }
    private val mediaVideo: MediaContent by lazy { args.mediaContent }
    private val mediaAudio: List<MediaContent> by lazy { args.mediaContentAudio.audioList }
    private val mLuna3Treatment: Luna3Treatment by lazy { args.treatment }

    private lateinit var mViewModelGlobal: GlobalLuna3MassageViewModel

    /**
     * The voice track for the current phase is recreated in setAudioPlayerAndPlay; the background
     * player is created in startBgAudio and is set back to null only in stopBgMediaPlayer.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var bgMediaPlayer: MediaPlayer? = null
    /**
     * Subtracted from the player duration in setCountDownTimer; the only assignment is the reset
     * to 0 in releasePlayer.
     */
    private var playbackPosition: Long = 0
    /**
     * Replaced each time a dialog is built; the isAdded checks elsewhere keep a second dialog from
     * stacking on one that is already showing.
     */
    private var popUpFragment = PopUpFragment.newInstance(::onDialogButtonClick)
    /**
     * Set by showDisconnectedMessage and pausePlayerAndAudio; while true, onStart skips the whole
     * countdown and fetch setup.
     */
    private var disconnected: Boolean = false
    private var isVideoPlaying: Boolean = false
    /**
     * Together with timerIsFinished and isVideoPlaying, this forms the three gates checked in
     * startMassage.
     */
    private var allAudioAvailable: Boolean = false
    /**
     * While true, the player's start callback (state 5) pauses the video at once, so a video that
     * loads during the countdown does not run ahead of it; the countdown's onFinish clears it.
     */
    private var isCountDown: Boolean = false
    private var volumeOn = true
    /**
     * Factor for background music and video while a voice track plays, e.g. volume 1.0 becomes
     * 0.4.
     */
    private val soundScaleDown = 0.4f
    private val mediaContentSubtitle: MediaContent? by lazy { args.mediaContentSubtitle }
    private val mediaCircularAudio : MediaContent? by lazy {
        args.mediaContentCircularAudio
    }

    /**
     * Set in startMassageVideoUI once the countdown is over; render(VideoViewState) uses it to
     * start a video that arrives late.
     */
    private var timerIsFinished: Boolean = false
    private var massageTimer: CountDownTimer? = null

    override fun initLayoutResId(): Int {
        return R.layout.global_luna3_massage_fragment
    }

    /**
     * The view model is assigned before the arguments check because onStart uses it
     * unconditionally. Without arguments, only an error popup is shown and no listeners or
     * observers are registered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModelGlobal =
            ViewModelProvider(this, viewModelFactory).get(GlobalLuna3MassageViewModel::class.java)
        if (arguments != null) {
            mViewModelGlobal.init(device, mLuna3Treatment, mediaVideo, mediaAudio,mediaContentSubtitle)
            setListeners()
            setObservers()
            isCountDown = true
        }
        else{
            showMessage(getString(R.string.popup_error),getString(R.string.error_app_problem))
        }
    }

    /**
     * Runs each time the fragment becomes visible: it resets the gates, rebuilds the countdown UI,
     * re-registers the monitor and restarts the fetches and the countdown, unless the session has
     * already been marked disconnected.
     */
    override fun onStart() {
        super.onStart()
        if (!disconnected) {
            initUI()
            timerIsFinished = false
            allAudioAvailable = false
            isCountDown = true
            mViewModelGlobal.registerMonitor()
            permissionsGranted()
        }
    }

    private fun initUI() {
        // Uses the localized text for the massage's nameKey when there is one; otherwise it falls
        // back to the raw name passed through Utils.escapeCharacter.
        val language = CommonEventDisposeUtils.languageInterface?.getText(args.massage.nameKey.orEmpty())
        if (!language.isNullOrEmpty()) {
            requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.text = language
        } else {
            requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.text =
                Utils.escapeCharacter(args.massage.name.orEmpty())
        }
        // Returns to the countdown layout and hides the volume button and the remaining-time text
        // until startMassageVideoUI shows them again.
        requireView().findViewById<ConstraintLayout>(R.id.layout_countdown).visible(true)
        requireView().findViewById<ConstraintLayout>(R.id.layout_massage_started).visible(false)
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).rightBtn?.visible(false)
        requireView().findViewById<TextView>(R.id.countdown_massage_text).visibility = View.INVISIBLE
        // Stores the EMS switch preference as on at the start of every session.
        CommonPreferencesUtil.saveValue("LUNA_EMS_SWITCH", true)
    }

    private fun setObservers() {

        // Observes the fragment's lifecycle, not the view's: on stop, if the app is no longer in
        // the foreground, the screen pops back so the session does not resume when the user
        // returns.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_STOP -> {
                    context?.let {
                        if (!it.isRunningForeground()) {
                            popBackStack()
                        }
                    }
                }
                else -> {}
            }
        })

        mViewModelGlobal.apply {
            // Video content goes to render(VideoViewState), connection changes to
            // render(ConnectionViewState), audio readiness sets its gate and retries the start,
            // and phase changes switch the voice track.
            videoState.observe(viewLifecycleOwner, { render(it) })
            errorMessageEvent.observe(
                viewLifecycleOwner,
                { it?.let { message -> showMessage(getString(R.string.popup_error), message) } })
            connectionStateEvent.observe(viewLifecycleOwner, { render(it) })
            allAudiosAvailableEvent.observe(viewLifecycleOwner, {
                allAudioAvailable = true
                this@GlobalLuna3MassageFragment.startMassage()
            })
            massagePhaseEvent.observe(viewLifecycleOwner, { renderPhase(it) })
        }

        // exit to home
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                val activity = activity as? NavHostActivity
                if (activity?.isFinishing == true) {
                    Log.d("LifecycleOwner", "退出该页面 NavHostActivity关闭")
                } else if (activity?.isLeavingToHome == true) {
                    Log.d("LifecycleOwner", "退出到桌面")
                    logTreatmentBack("treatment_leave")
                } else {
                    Log.d("LifecycleOwner", "其他情况，例如切换到其他Fragment")
                }
            }
        })

    }

    /**
     * Fires the three asynchronous fetches, whose results arrive through the observers, and starts
     * the three-second countdown in parallel.
     */
    private fun permissionsGranted() {
        mViewModelGlobal.getMassageVideo()
        mViewModelGlobal.getMassageAudioList()
        mViewModelGlobal.getSubtitle()
        timer.start()
    }

    //region Observers
    private fun render(state: VideoViewState) {
        // Content with a non-empty path sets up the player; if the countdown has already finished
        // when the video arrives, the start is retried here because the countdown's own attempt
        // found isVideoPlaying still false. An empty path or an Error shows a popup.
        when (state) {
            is VideoViewState.Content -> {
                if (state.filePath != "") {
                    initializeExoPlayer(state.filePath,state.subtitleFilePath)
                    if (timerIsFinished) {
                        startMassage()
                    }
                } else {
                    showMessage(getString(R.string.popup_error),getString(R.string.error_app_problem_video))
                }
            }
            is VideoViewState.Loading -> {
                setLoadingButton(true)
            }
            is VideoViewState.Error -> {
                showMessage(getString(R.string.popup_error),getString(R.string.error_app_problem))
            }
        }
    }

    private fun render(state: ConnectionViewState) {
        when (state.connectionState) {
            is ConnectionState.DeviceReady -> {
                // DeviceReady only retries startMassage, so the other gates still decide whether
                // playback begins.
                startMassage()
            }
            is ConnectionState.Disconnected -> {
                showDisconnectedMessage()
            }
            else -> Unit
        }
    }

    /**
     * Changes nothing unless the stop button is visible. With flag true it shows the
     * download-progress text at 0 and the full-screen loader; with false it restores the stop
     * label and hides the loader.
     */
    private fun setLoadingButton(flag: Boolean) {
        if (requireView().findViewById<TextView>(R.id.button_massage_stop).isVisible) {
            requireView().findViewById<TextView>(R.id.button_massage_stop).text =
                if (flag) getDownloadProgressString(
                    requireContext(),
                    0
                ) else getString(R.string.stop_treatment)
            if (flag) showFullScreenLoading() else hideFullScreenLoading()
        }
    }
    //endregion

    //region Start massage

    private fun startMassageVideoUI() {
        mViewModelGlobal.monitorMassagePhase()
        mViewModelGlobal.startMassage()
        // 背景音乐
        mediaCircularAudio?.file_name?.let {
            startBgAudio(
                it,
                CommonConfig.handle.isCommonFile(mediaCircularAudio?.URL)
            )
        }
        // Must run after the player has been set up, because the remaining time comes from the
        // player's duration.
        setCountDownTimer()
        setLoadingButton(false)
        timerIsFinished = true
        requireView().findViewById<ConstraintLayout>(R.id.layout_countdown).visible(false)
        requireView().findViewById<ConstraintLayout>(R.id.layout_massage_started).visible(true)
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).rightBtn?.visible(true)
        requireView().findViewById<TextView>(R.id.countdown_massage_text).visible(true)
        // ems switch
        with(requireView().findViewById<ConstraintLayout>(R.id.cl_microcurrent)) {
            // On Luna3plus, the EMS switch is shown only when the version type is non-zero and the
            // preference allows it; other devices check only the preference, which defaults to
            // true.
            this.setVisible(
                if (device.isLuna3plus) {
                    mViewModelGlobal.getLuna3PlusVersionType() != 0 && CommonPreferencesUtil.getBoolean(
                        "LUNA_SHOW_EMS_SWITCH", true)
                } else {
                    CommonPreferencesUtil.getBoolean("LUNA_SHOW_EMS_SWITCH", true)
                }
            )
        }
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).rightBtn?.setOnClickListener {
            toggleVolumeButton()
        }
        requireView().findViewById<TextView>(R.id.button_massage_stop).setSafeOnClickListener {
            onStopButtonClicked()
        }
        startMassage()
    }

    /**
     * Playback needs all three of these: the video has not started yet, the countdown has finished
     * and all audio is available. Any of them can become true last, so this is called from the
     * countdown end, from video content, from audio availability and from device readiness.
     */
    private fun startMassage() {
        if (!isVideoPlaying && timerIsFinished && allAudioAvailable) {
            // show disconnect UI
            val readyOrGettingReady = mViewModelGlobal.isReadyOrGettingReady()
            // DoElse is chosen only when the device is neither ready nor getting ready, and its
            // elseLet block shows the disconnect dialog unless a popup is already added.
            val result: Else = if (readyOrGettingReady) {
                requireView().findViewById<AutoVideoPlayer>(R.id.player_view)?.start()
                NotDoElse(readyOrGettingReady)
            } else {
                DoElse(readyOrGettingReady)
            }
            result.elseLet {
                if (!popUpFragment.isAdded) {
                    showDisconnectedMessage()
                }
            }
        }
    }

    /**
     * END and EMPTY leave the current voice track alone; any other phase releases it and plays the
     * track whose index is the phase number.
     */
    private fun renderPhase(programPhase: MassageProgramPhase) {
        when (programPhase.phaseNumber) {
            MassageProgramPhase.END.phaseNumber, MassageProgramPhase.EMPTY.phaseNumber -> {
            }
            else -> {
                releaseAudioPlayer()
                setAudioPlayerAndPlay(programPhase.phaseNumber)
            }
        }
    }

    private fun setAudioPlayerAndPlay(audioTrack: Int) {
        // A new player is created for every phase. A negative index or a missing file path leaves
        // it idle and unprepared, so that phase has no voice.
        mediaPlayer = MediaPlayer()
        if (audioTrack >= 0) {
            val filePath = mViewModelGlobal.getAudioFilePathTrackForIndex(audioTrack)
            if (filePath != null) {
                try {
                    mediaPlayer?.apply {
                        setDataSource(filePath)
                        prepareAsync()
                        // Once prepared, the voice starts, the current mute state is applied and
                        // the background fades from 1.0 to 0.4; on completion it fades back up to
                        // 1.0.
                        setOnPreparedListener {
                            mediaPlayer?.start()
                            setMediaPlayerVolume()
                            setBgMediaPlayerSound(1.0f, soundScaleDown)
                        }
                        setOnCompletionListener {
                            setBgMediaPlayerSound(soundScaleDown, 1.0f)
                        }
                    }
                } catch (e: Exception) {
                    Unit
                }
            }
        }
    }
    //endregion

    //region Exoplayer
    private fun initializeExoPlayer(filePath: String,subtitle:String?) {
        // The subtitle file is passed only for a non-empty path. play() is called right away, and
        // the start callback pauses playback again while the countdown is still running.
        requireView().findViewById<AutoVideoPlayer>(R.id.player_view)?.setUpAutoChangePlayer(
            filePath,
            2,
            5000L,
            subtitleFile = if (subtitle.isNullOrEmpty()) null else File(subtitle)
        )
        requireView().findViewById<AutoVideoPlayer>(R.id.player_view)?.play()
        addPlayerListener(filePath)
    }

    private fun addPlayerListener(filePath: String) {
        // 监听进度 & 完成
        requireView().findViewById<AutoVideoPlayer>(R.id.player_view)?.apply {
            // Codes 5 and 7 mark start and completion; 1111 rewinds the background and voice
            // audio; 8 deletes the video file at filePath and shows the video error dialog.
            addListener { playState ->
                when (playState) {
                    5 -> {
                        // start
                        if (isCountDown) {
                            requireView().findViewById<AutoVideoPlayer>(R.id.player_view)?.pause()
                        } else {
                            // Once this is set, later startMassage calls do nothing, so the player
                            // is not started twice.
                            isVideoPlaying = true
                        }
                    }
                    7 -> {
                        // completed
                        autoCompletedJumpToTreatmentCompletedFragment()
                    }
                    1111 -> {
                        restartBgMediaPlayer()
                    }
                    8 -> {
                        FileUtil.delete(filePath)
                        showVideoError()
                    }
                }
            }
        }
        // The subtitle overlay is visible only while the current cue text is not blank.
        requireView().findViewById<AutoVideoPlayer>(R.id.player_view)?.addSubtitleListener { currentCues ->
            requireView().findViewById<ConstraintLayout>(R.id.ll_subtitle)?.setVisible(!currentCues.isNullOrBlank())
            requireView().findViewById<TextView>(R.id.tv_subtitle)?.text = currentCues
        }
    }
    //endregion

    private fun autoCompletedJumpToTreatmentCompletedFragment() {
        // Opens the completed-treatment screen with a copy of the device, device type 0, and
        // fields taken from the treatment; source is null when lunaArgs is null.
        navigate(
            R.id.action_luna3MassageFragment_to_treatmentCompletedFragment,
            bundleOf(
                "device" to args.device.copy(),
                "device_type" to 0,
                "completed_treatment" to CompletedTreatmentNavArgs(
                    fromIndex = "luna",
                    treatmentId = args.treatment.id.toString(),
                    image = args.treatment.image,
                    description = args.treatment.description,
                    time = args.treatment.time,
                    titleKey = args.treatment.titleKey,
                    title = args.treatment.title,
                    isReminder = args.treatment.isReminder,
                    source = args.lunaArgs?.source
                )
            )
        )
    }

    private fun restartBgMediaPlayer() {
        try {
            // Only when the background is playing, both the background and the voice are rewound
            // to position 0; state exceptions from released players are swallowed.
            if (bgMediaPlayer?.isPlaying == true) {
                bgMediaPlayer?.seekTo(0)
                mediaPlayer?.seekTo(0)
            }
        } catch (e:Exception){
            Unit
        }
    }

    /**
     * Builds a forced English SubRip track as a single-sample ExoPlayer source of unknown
     * duration. It loads through an HTTP factory with 50000 ms connect and read timeouts, and
     * redirects between protocols are allowed.
     */
    fun getTextSource(subTitle: Uri): MediaSource {
        val mimeType = MimeTypes.APPLICATION_SUBRIP
        val subtitleFormat = Format.createTextSampleFormat(
            null, mimeType, C.SELECTION_FLAG_FORCED, "en")
        val dataSourceFactory = DefaultDataSourceFactory(requireContext(),
            null,
            DefaultHttpDataSourceFactory(Util.getUserAgent(requireContext(),
                requireView().findViewById<AutoVideoPlayer>(R.id.player_view).context.getString(R.string.app_name)),
                DefaultBandwidthMeter.Builder(requireContext()).build(),
                50000,
                50000,
                true))
        return SingleSampleMediaSource.Factory(dataSourceFactory).createMediaSource(subTitle, subtitleFormat, C.TIME_UNSET)
    }

    /**
     * Flips the mute flag, swaps the toolbar icon and reapplies the volumes to all three players.
     */
    private fun toggleVolumeButton() {
        volumeOn = !volumeOn
        setVolumeButton()
        setMediaPlayerVolume()
    }

    private fun setMediaPlayerVolume() {
        // With volume on, the voice plays at 1.0 and the background and video are lowered to 0.4
        // while the voice is playing, otherwise they are at 1.0. With volume off, all three are at
        // 0. Calls on released players throw, and those exceptions are swallowed.
        try {
            if (volumeOn) {
                mediaPlayer?.setVolume(1.0f, 1.0f)
                if (mediaPlayer?.isPlaying == true) {
                    bgMediaPlayer?.setVolume(1.0f * soundScaleDown, 1.0f * soundScaleDown)
                    requireView().findViewById<AutoVideoPlayer>(R.id.player_view)?.setVolume(1.0f * soundScaleDown)
                } else {
                    bgMediaPlayer?.setVolume(1.0f, 1.0f)
                    requireView().findViewById<AutoVideoPlayer>(R.id.player_view)?.setVolume(1.0f)
                }
            } else {
                mediaPlayer?.setVolume(0.0f, 0.0f)
                bgMediaPlayer?.setVolume(0.0f, 0.0f)
                requireView().findViewById<AutoVideoPlayer>(R.id.player_view)?.setVolume(0.0f)
            }
        } catch (e:Exception){
            Unit
        }
    }

    private fun setBgMediaPlayerSound(startValue: Float, endValue: Float) {
        // Fades over 1000 ms, but only when volume is on, so a muted session stays silent; e.g. a
        // voice start moves the background from 1.0 to 0.4.
        if (volumeOn) {
            val animator = ValueAnimator.ofFloat(startValue, endValue)
            animator.duration = 1000
            animator.addUpdateListener {
                try {
                    bgMediaPlayer?.setVolume(
                        (it.animatedValue as Float) * 1f,
                        (it.animatedValue as Float) * 1f
                    )
                } catch (e:Exception){
                }
            }
            animator.start()
        }
    }

    private fun setVolumeButton() {
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).rightBtn?.background = ContextCompat.getDrawable(
            requireContext(),
            if (volumeOn) R.drawable.ic_volume_on else R.drawable.ic_volume_off
        )
    }

    private fun setCountDownTimer() {
        // if video has already started then check for playback position
        requireView().findViewById<AutoVideoPlayer>(R.id.player_view)?.apply {
            // The remaining time is duration minus playbackPosition; e.g. a duration of 600000 ms
            // with position 0 gives a 600000 ms timer ticking each second.
            val remainingTime: Long = duration - playbackPosition
            massageTimer = object : CountDownTimer(remainingTime, INTERVAL_COUNT) {
                override fun onTick(millisUntilFinished: Long) {
                    // Each tick writes the remaining time, converted by secondsLeft, into the
                    // session countdown text.
                    requireView().findViewById<TextView>(R.id.countdown_massage_text).text =
                        millisUntilFinished.secondsLeft().toString()
                }

                override fun onFinish() {
                }
            }
            massageTimer?.start()
        } ?: run {
            // Shown only when the player view cannot be found.
            showMessage(getString(R.string.popup_error),getString(R.string.error_app_problem_player_error))
        }
    }

    private fun onStopButtonClicked() {
        navigateBack()
    }

    private fun setListeners() {
        // The back arrow goes through navigateBack, so it also logs treatment_back.
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).setClickListenersLeft {
            navigateBack()
        }
        // Each toggle persists the choice and passes it to the view model's EMS control.
        requireView().findViewById<SwitchCompat>(R.id.sc_microcurrent)
            .setOnCheckedChangeListener { _, isChecked ->
                CommonPreferencesUtil.saveValue("LUNA_EMS_SWITCH", isChecked)
                mViewModelGlobal.emsSwitchControl(isChecked)
            }
    }

    /**
     * Sends the treatment title key, the device name and the playback position in whole seconds,
     * e.g. 125400 ms becomes 125.
     */
    private fun logTreatmentBack(eventName: String) {
        val params = bundleOf(
            Pair("treatment_name", args.lunaArgs?.treatmentTitleKey),
            Pair("device_name", args.device.showName),
            Pair("duration", requireView().findViewById<AutoVideoPlayer>(R.id.player_view).getCurrentPosition() / 1000)
        )
        FbAnalyzeUtils.logEvent(eventName, params)
    }

    /**
     * Pauses everything, which also marks the session disconnected. It then replaces any open
     * dialog with a non-cancelable error dialog whose OK navigates back.
     */
    private fun showVideoError() {
        pausePlayerAndAudio()
        if (popUpFragment.isAdded) {
            popUpFragment.dismissAllowingStateLoss()
        }
        popUpFragment = PopUpFragment.newInstance(::onDialogBtnClick)
        popUpFragment.dialogBasic(
            getString(R.string.popup_error),
            getString(R.string.error_app_problem))
        popUpFragment.isCancelable = false
        popUpFragment.show(childFragmentManager, "videoErrorFragment")
    }

    /**
     * Only the "ok" tag leaves the screen; other tags do nothing.
     */
    internal fun onDialogBtnClick(dialog: DialogFragment, tag: String) {
        when (tag) {
            "ok" -> {
                navigateBack()
            }
        }
    }

    /**
     * Does nothing while another popup is added. Its OK only dismisses the dialog, so the session
     * screen stays.
     */
    private fun showMessage(title: String, message: String) {
        if (!popUpFragment.isAdded) {
            popUpFragment = PopUpFragment.newInstance(::onDialogButtonClick)
            popUpFragment.dialogBasic(title,message)
            popUpFragment.show(childFragmentManager, "PopUpFragment")
        }
    }

    internal fun onDialogButtonClick(dialog: DialogFragment, tag: String) {
        dialog.dismissAllowingStateLoss()
        when (tag) {
            "ok" -> {
            }
        }
    }

    /**
     * Stops all playback and timers before showing the non-cancelable disconnect dialog; while a
     * popup is already showing, no new one is created.
     */
    private fun showDisconnectedMessage() {
        pausePlayerAndAudio()
        disconnected = true
        if (!popUpFragment.isAdded) {
            popUpFragment = PopUpFragment.newInstance(::onDialogDisconnectedButtonClick)
            popUpFragment.dialogBasic(getString(R.string.popup_error),getString(R.string.error_device_disconnected))
            popUpFragment.show(childFragmentManager, "PopUpFragment")
            popUpFragment.isCancelable = false
        }
    }

    internal fun onDialogDisconnectedButtonClick(dialog: DialogFragment, tag: String) {
        dialog.dismissAllowingStateLoss()
        when (tag) {
            "ok" -> {
                // When the screen was opened from a push, the back stack is popped to the Luna 3
                // treatment screen; otherwise it goes to the all-devices list. Both destinations
                // stay on the stack.
                findNavController().popBackStack(
                    if (lunaArgs?.fromPush == true) R.id.luna3TreatmentFragment else R.id.globalAllDevicesFragment,
                    false
                )
                logTreatmentBack("treatment_back")
            }
        }
    }

    /**
     * Tears the session down in this order: timers, the view model's massage and monitor,
     * background audio, voice and video. onStart rebuilds it unless the session is marked
     * disconnected.
     */
    override fun onStop() {
        super.onStop()
        timer.cancel()
        massageTimer?.cancel()
        mViewModelGlobal.stopMassage()
        mViewModelGlobal.unregisterMonitor()
        stopBgMediaPlayer()
        releaseAudioPlayer()
        releasePlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun pausePlayerAndAudio() {
        // Marking the session disconnected here keeps onStart from restarting the countdown after
        // an error or a disconnect.
        disconnected = true
        timer.cancel()
        massageTimer?.cancel()
        // Pausing is done before the dialog appears, so nothing keeps playing behind it.
        requireView().findViewById<AutoVideoPlayer>(R.id.player_view)?.pause()
        try {
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.pause()
            }
            if (bgMediaPlayer?.isPlaying == true) {
                bgMediaPlayer?.pause()
            }
        } catch (e: Exception) {
            Unit
        }
    }

    /**
     * Frees only the voice track player; the next phase creates a fresh one.
     */
    private fun releaseAudioPlayer() {
        mediaPlayer?.release()
    }

    private fun releasePlayer() {
        // Resets the position so the next remaining-time timer is computed from the full duration.
        playbackPosition = 0
        requireView().findViewById<AutoVideoPlayer>(R.id.player_view).releaseVideo()
    }

    /**
     * The file is resolved by the content repository; if it is missing or is not a regular file,
     * no background player is created. The player loops on the music stream and starts once
     * prepared.
     */
    fun startBgAudio(name: String, ignoreLanguageDir: Boolean) {
        val file = mViewModelGlobal.defaultContentRepository.getDestinationFile(name, ignoreLanguageDir)
        if (file.isFileExists() && file.isFile) {
            try {
                bgMediaPlayer = MediaPlayer()
                bgMediaPlayer?.setDataSource(file.absolutePath)
                bgMediaPlayer?.prepareAsync()
                bgMediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
                bgMediaPlayer?.setOnCompletionListener { }
                bgMediaPlayer?.isLooping = true
                bgMediaPlayer?.setOnPreparedListener {
                    bgMediaPlayer?.start()
                }
            } catch (e: Exception) {
                Unit
            }
        }
    }

    /**
     * Setting the field to null after release turns later volume and fade calls on it into no-ops.
     */
    private fun stopBgMediaPlayer() {
        try {
            if (bgMediaPlayer?.isPlaying == true) {
                bgMediaPlayer?.stop()
            }
            bgMediaPlayer?.release()
            bgMediaPlayer = null
        } catch (e:Exception){
            Unit
        }
    }

    /**
     * One shared countdown instance: START_COUNT × INTERVAL_COUNT = 3 × 1000 = 3000 ms, ticking
     * each second into the countdown number. It is restarted in permissionsGranted and cancelled
     * in onStop and pausePlayerAndAudio.
     */
    private val timer: CountDownTimer = object : CountDownTimer(
        START_COUNT * INTERVAL_COUNT, INTERVAL_COUNT
    ) {
        override fun onTick(millisUntilFinished: Long) {
            requireView().findViewById<TextView>(R.id.countdown_number_text).text =
                millisUntilFinished.secondsLeft().toString()
        }

        // Clearing isCountDown before the session UI starts lets the player's next start callback
        // mark the video as playing instead of pausing it.
        override fun onFinish() {
            isCountDown = false
            startMassageVideoUI()
        }
    }

    /**
     * Pops first and then logs; the log reads the player position through requireView, so this
     * runs only while the view exists.
     */
    private fun navigateBack() {
        findNavController().popBackStack()
        logTreatmentBack("treatment_back")
    }

    override fun onDestroyView() {
        // Dismisses any open dialog with state loss allowed so it does not outlive the view that
        // created it.
        if (popUpFragment.isAdded) {
            popUpFragment.dismissAllowingStateLoss()
        }
        super.onDestroyView()
    }

    companion object {
        /**
         * Countdown length in ticks, and the tick interval in milliseconds that both timers use.
         */
        const val START_COUNT = 3L
        const val INTERVAL_COUNT = 1000L
    }
}
