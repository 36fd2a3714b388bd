/*
 * Runs one timed treatment screen. A pre-treatment CountDownTimer runs first, then a video plays
 * in player_view, and the video's remaining length drives a second countdown. A looping background
 * track and per-phase audio clips play on top of the video. The view model supplies the rendered
 * state, the video path, the connection status and the massage phase events, while this fragment
 * owns the timers, both MediaPlayer instances and the pop-up dialog. The popUpFragment field is
 * replaced each time a dialog is shown, so only the newest dialog is tracked, and onDestroyView
 * stops and releases all media.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.bear_family.treatment

import android.animation.ValueAnimator
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dorrefen.common.model.luna3.MassageProgramPhase
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.common.utils.isFileExists
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.bear_family.BearNavArgs
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.video.VideoViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.isRunningForeground
import com.dorrefen.foreoasianapp.commonresourcelib.ui.NavHostActivity
import com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder.CompletedTreatmentNavArgs
import com.dorrefen.foreoasianapp.commonresourcelib.utils.FileUtil
import kotlinx.android.synthetic.main.global_bear_treatment_fragment.*

class GlobalBearFamilyTreatmentFragment : BaseFragment() {

    companion object {
        /**
         * Tick interval in milliseconds for both timers, so the view model receives a
         * remaining-time update about once a second.
         */
        const val INTERVAL_COUNT: Long = 1000
    }

    override fun initLayoutResId(): Int = R.layout.global_bear_treatment_fragment

    // Built in onViewCreated; onStart and the timers rely on it, and a lateinit access before that
    // point would throw.
    internal lateinit var mViewModelGlobal: GlobalBearFamilyTreatmentViewModel

    // Holds the current phase audio clip; a new instance is created for each phase event.
    private var mediaPlayer: MediaPlayer? = null
    // Subtracted from the video duration when sizing the treatment countdown; releasePlayer resets
    // it to 0.
    private var playbackPosition: Long = 0
    // Starts as a dialog that has not been shown, so the isAdded checks always have an object to
    // test; each show method swaps in a new instance bound to its own click handler.
    private var popUpFragment: PopUpFragment = PopUpFragment.newInstance(::onDialogButtonClick)
    private var preTreatmentCountDownTimer: CountDownTimer? = null
    private var treatmentCountDownTimer: CountDownTimer? = null
    // Looping background track, created by startBgAudio once the pre-treatment countdown ends and
    // set to null again by stopBgMediaPlayer.
    var bgMediaPlayer: MediaPlayer? = null
    // True while the pre-treatment countdown runs; the player listener reads it to pause a video
    // that starts during the countdown.
    private var isCountDown = false

    // The toolbar back button and the stop button both leave through navigateBack(false), which
    // pops the screen without showing the completion screen.
    private fun setListeners() {
        toolbar.setClickListenersLeft {
            navigateBack(false)
        }
        toolbar.rightBtn?.setOnClickListener {
            toggleVolumeButton()
        }
        button_stop_treatment.setOnClickListener {
            navigateBack(false)
        }
    }
    val args: GlobalBearFamilyTreatmentFragmentArgs by navArgs()
    // Lazy so the nav args are read only on first use; its fromPush flag chooses the destination
    // that the OK button of a dialog pops back to.
    private val bearArgs: BearNavArgs? by lazy {
        args.bearArgs
    }

    // Reports the elapsed time in whole seconds by integer division, so a position of 65432
    // becomes 65.
    private fun logTreatmentBack(event: String) {
        FbAnalyzeUtils.logEvent(
            event,
            bundleOf(
                "treatment_name" to args.bearFamilyTreatmentSettings.actionDataItem.titleKey,
                "device_name" to args.device.showName,
                "duration" to player_view.getCurrentPosition() / 1000
            )
        )
    }

    private fun setObservers() {
        // Watches the fragment lifecycle rather than the view lifecycle; on ON_STOP, if the app is
        // no longer in the foreground, the screen pops itself off the back stack.
        lifecycle.addObserver(LifecycleEventObserver { source, event ->
            when (event) {
                Lifecycle.Event.ON_STOP -> {
                    context?.let { ct ->
                        if (!ct.isRunningForeground()) {
                            popBackStack()
                        }
                    }
                }
                else -> {}
            }
        })
        // The non-null assertion means a null state value would throw.
        mViewModelGlobal.state.observe(viewLifecycleOwner, Observer {
            render(it!!)
        })
        mViewModelGlobal.connectionState.observe(viewLifecycleOwner, Observer {
            // Only the Disconnected state has any effect: media and timers are released before the
            // error dialog is shown.
            if (it == ConnectionState.Disconnected) {
                releaseVideoAndAudio()
                showDisconnectedMessage(
                    getString(R.string.popup_error),
                    getString(R.string.error_device_disconnected)
                )
            }
        })
        mViewModelGlobal.videoState.observe(viewLifecycleOwner, Observer {
            observeVideoState(it!!)
        })
        mViewModelGlobal.massagePhaseEvent.observe(viewLifecycleOwner, Observer {
            renderPhase(it)
        })
        // Logs treatment_leave only when the activity reports that it is leaving to home, not when
        // it is finishing or in any other case.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                val activity = activity as? NavHostActivity
                when {
                    activity?.isFinishing == true -> {
                        // NavHostActivity 正在关闭
                        Log.d("LifecycleOwner", "退出该页面 NavHostActivity关闭")
                    }
                    activity?.isLeavingToHome == true -> {
                        // 用户主动跳转 home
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

    // Runs on every start, so returning to this screen fetches the video again, and the Content
    // state re-initialises the player.
    override fun onStart() {
        super.onStart()
        mViewModelGlobal.getTreatmentVideo()
    }

    // Order matters: the view model must exist and be initialised before observers attach and
    // before the countdown reads its duration. isCountDown is set before the timer starts so that
    // an early player start event pauses the video.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModelGlobal = ViewModelProvider(this, viewModelFactory).get(
            GlobalBearFamilyTreatmentViewModel::class.java
        )
        mViewModelGlobal.init(args.device, args.bearFamilyTreatmentSettings)
        setListeners()
        setObservers()
        isCountDown = true
        startPreTreatmentCounter()
    }

    private fun startPreTreatmentCounter() {
        // Converts the view model's seconds to milliseconds; for example, 3 becomes 3000 ms, which
        // ticks at 3000, 2000 and 1000 remaining.
        val preTreatmentCountDownTimeMillis: Long =
            mViewModelGlobal.getPreTreatmentCountDownTime().toLong() * 1000
        preTreatmentCountDownTimer =
            object : CountDownTimer(preTreatmentCountDownTimeMillis, INTERVAL_COUNT) {
                override fun onTick(millisUntilFinished: Long) {
                    mViewModelGlobal.updatePreTreatmentSecondsUntilFinished(millisUntilFinished)
                }

                // Clears isCountDown first so that later player events no longer pause the video.
                // Next it sizes the treatment timer from the video, resumes any players that
                // already exist, shows the treatment layout and tells the view model.
                override fun onFinish() {
                    isCountDown = false
                    startTreatmentCountDownTimer()
                    mediaPlayer?.start()
                    bgMediaPlayer?.start()
                    prepareTreatmentLayout()
                    mViewModelGlobal.startTreatment()
                    args.bearFamilyTreatmentSettings.actionDataItem.audio?.let {
                        // A needLangCode other than 1 makes the lookup ignore the language
                        // directory, and a null file name is passed as an empty string.
                        startBgAudio(it.fileName ?: "", it.needLangCode != 1)
                    }
                }
            }.start()
    }

    // Swaps the countdown layout for the treatment layout; INVISIBLE keeps the countdown's space
    // in the layout.
    private fun prepareTreatmentLayout() {
        layout_countdown.visibility = View.INVISIBLE
        layout_treatment.visibility = View.VISIBLE
        text_colon.visibility = View.VISIBLE
        text_treatment_countdown_seconds.visibility = View.VISIBLE
        text_treatment_countdown_minutes.visibility = View.VISIBLE
        button_stop_treatment.visibility = View.VISIBLE
        player_view?.start()
    }

    // Minutes are shown as a raw number, while the view model formats the seconds.
    private fun render(state: BearFamilyTreatmentViewState) {
        toolbar.titleText.text = state.treatmentTitle
        text_countdown_number.text = state.preTreatmentCountDownValue.toString()
        text_treatment_countdown_minutes.text = state.treatmentMinutesUntilFinished.toString()
        text_treatment_countdown_seconds.text =
            mViewModelGlobal.getFormattedSeconds(state.treatmentSecondsUntilFinished)
    }

    private fun observeVideoState(videoState: VideoViewState) {
        when (videoState) {
            is VideoViewState.Loading -> {
                // Do nothing
            }
            is VideoViewState.Error -> {
                showMessage(getString(R.string.popup_error), getString(R.string.error_app_problem_video))
            }
            is VideoViewState.Content -> {
                // An empty path counts as a failure and shows the generic app error.
                if (videoState.filePath != "") {
                    initPlayer(videoState.filePath)
                    // initPlayer already calls play, but this second play runs only once the
                    // countdown has finished and no dialog is attached.
                    if (mViewModelGlobal.isPretreatmentCounterFinished() && !popUpFragment.isAdded) {
                        player_view?.play()
                    }
                } else {
                    showMessage(getString(R.string.popup_error), getString(R.string.error_app_problem))
                }
            }
        }
    }

    private fun initPlayer(filePath: String) {
        player_view?.setUpAutoChangePlayer(filePath, 2,5000)
        player_view?.play()
        addPlayerListener(filePath)
    }

    // The filePath is captured so that the error case deletes the exact file that failed to play.
    private fun addPlayerListener(filePath: String) {
        // Player event codes: 5 started, 1111 looped, 7 finished, 8 error
        player_view?.addListener {
            when(it){
                5->{
                    if (isCountDown) {
                        player_view?.pause()
                    }
                }
                // On each loop, rewinds the background and phase audio so they restart together
                // with the video.
                1111->{
                    restartBgMediaPlayer()
                }
                7->{
                    // A finished video counts as a completed treatment and leads to the completion
                    // screen.
                    navigateBack(true)
                }
                8->{
                    // Deletes the file before showing the error, and the dialog then leaves the
                    // screen.
                    FileUtil.delete(filePath)
                    showVideoError()
                }
            }
        }
    }

    private fun startTreatmentCountDownTimer() {
        // The timer runs for duration minus playbackPosition; a 300000 ms video at position 0
        // gives a countdown of five minutes. If player_view is null, the generic video error is
        // shown instead.
        player_view?.let { exoPlayer ->
            val totalDuration: Long = exoPlayer.duration - playbackPosition
            treatmentCountDownTimer = object : CountDownTimer(totalDuration, INTERVAL_COUNT) {
                override fun onTick(millisUntilFinished: Long) {
                    mViewModelGlobal.updateMinutesAndSecondsLeft(millisUntilFinished)
                }

                override fun onFinish() {
                }
            }.start()
        } ?: showMessage(
            getString(R.string.popup_error),
            getString(R.string.error_app_problem_video)
        )
    }

    // Cancels both timers whatever state they are in, so a timer that has already finished is also
    // covered.
    private fun stopPlayerAndCounter() {
        player_view?.pause()
        preTreatmentCountDownTimer?.cancel()
        treatmentCountDownTimer?.cancel()
    }

    // Differs from showMessage only in its tag and its handler: OK here pops just this screen
    // through navigateReloadVideo, instead of popping to a named destination.
    private fun showVideoError() {
        stopPlayerAndCounter()
        if (popUpFragment.isAdded) {
            popUpFragment.dismissAllowingStateLoss()
        }
        popUpFragment = PopUpFragment.newInstance(::onDialogBtnClick)
        popUpFragment.dialogBasic(
            getString(R.string.popup_error),
            getString(R.string.error_app_problem)
        )
        popUpFragment.isCancelable = false
        popUpFragment.show(childFragmentManager, "videoErrorFragment")
    }

    // Reacts only to the "ok" tag; any other tag is ignored.
    internal fun onDialogBtnClick(dialog: DialogFragment, tag: String) {
        if (tag.compareTo("ok") == 0) {
            navigateReloadVideo()
        }
    }

    private fun showMessage(title: String, message: String) {
        stopPlayerAndCounter()
        if (popUpFragment.isAdded) {
            popUpFragment.dismissAllowingStateLoss()
        }
        popUpFragment = PopUpFragment.newInstance(::onDialogButtonClick)
        popUpFragment.dialogBasic(title, message)
        popUpFragment.isCancelable = false
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    // Pops to bearFamilyAdvancedFragment when the screen was opened from a push, and to
    // globalAllDevicesFragment otherwise; the false argument keeps that destination on the stack.
    internal fun onDialogButtonClick(dialog: DialogFragment, tag: String) {
        if (tag.compareTo("ok") == 0) {
            dialog.dismissAllowingStateLoss()
            findNavController().popBackStack(
                if (bearArgs?.fromPush == true) R.id.bearFamilyAdvancedFragment else R.id.globalAllDevicesFragment,
                false
            )
        }
    }

    // Same flow as showMessage but bound to the disconnected handler.
    private fun showDisconnectedMessage(title: String, message: String) {
        stopPlayerAndCounter()
        if (popUpFragment.isAdded) {
            popUpFragment.dismissAllowingStateLoss()
        }
        popUpFragment = PopUpFragment.newInstance(::onDialogDisconnectedButtonClick)
        popUpFragment.dialogBasic(title, message)
        popUpFragment.isCancelable = false
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    // Its behaviour matches onDialogButtonClick.
    internal fun onDialogDisconnectedButtonClick(dialog: DialogFragment, tag: String) {
        if (tag.compareTo("ok") == 0) {
            dialog.dismissAllowingStateLoss()
            findNavController().popBackStack(
                if (bearArgs?.fromPush == true) R.id.bearFamilyAdvancedFragment else R.id.globalAllDevicesFragment,
                false
            )
        }
    }

    // Stops the treatment at once but defers navigation until the fragment is resumed. The isAdded
    // check skips navigation if the fragment was removed in the meantime.
    private fun navigateBack(isAutoCompleted: Boolean) {
        mViewModelGlobal.stopTreatment()
        lifecycleScope.launchWhenResumed {
            if (isAdded) {
                if (isAutoCompleted) {
                    navigate(
                        R.id.action_bearFamilyTreatmentFragment_to_treatmentCompletedFragment,
                        bundleOf(
                            "device" to args.device.copy(),
                            "device_type" to 0,
                            "completed_treatment" to args.bearFamilyTreatmentSettings.actionDataItem.let {
                                // Built from the action item, except the title, which comes from
                                // the treatment settings.
                                CompletedTreatmentNavArgs(
                                    fromIndex = "bear",
                                    treatmentId = it.id,
                                    time = it.time,
                                    image = it.image,
                                    description = it.description,
                                    titleKey = it.titleKey,
                                    title = args.bearFamilyTreatmentSettings.treatmentTitle,
                                    isReminder = it.isReminder,
                                    source = args.bearArgs?.source
                                )
                            }
                        )
                    )
                } else {
                    findNavController().popBackStack()
                    logTreatmentBack("treatment_back")
                }
            }
        }
    }

    // Same as the non-completed branch of navigateBack.
    private fun navigateReloadVideo() {
        mViewModelGlobal.stopTreatment()
        lifecycleScope.launchWhenResumed {
            if (isAdded) {
                findNavController().popBackStack()
                logTreatmentBack("treatment_back")
            }
        }
    }

    private fun releasePlayer() {
        playbackPosition = 0
        player_view?.releaseVideo()
    }

    // If the file is missing or is not a regular file, the method returns and the treatment
    // continues without background audio.
    private fun startBgAudio(fileName: String, ignoreLanguageDir:Boolean) {

        val sourceFile = mViewModelGlobal.defaultContentRepository.getDestinationFile(fileName, ignoreLanguageDir)
        if (!sourceFile.isFileExists() || !sourceFile.isFile) {
            return
        }

        bgMediaPlayer = MediaPlayer()
        // Starts muted when the volume toggle is off, so the fade animations never raise it.
        if (!volumeOn) {
            bgMediaPlayer?.setVolume(0f, 0f)
        }
        bgMediaPlayer?.setDataSource(sourceFile.absolutePath)
        bgMediaPlayer?.prepareAsync()
        bgMediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
        bgMediaPlayer?.setOnCompletionListener {

        }
        bgMediaPlayer?.isLooping = true
        // Playback begins only once asynchronous preparation completes, and the track then loops
        // until stopBgMediaPlayer releases it.
        bgMediaPlayer?.setOnPreparedListener {  bgMediaPlayer?.start()  }
    }



    // Acts only while the background track is playing; any exception from a player in the wrong
    // state is swallowed.
    private fun restartBgMediaPlayer() {
        try {
            if (bgMediaPlayer?.isPlaying == true) {
                bgMediaPlayer?.seekTo(0)
                mediaPlayer?.seekTo(0)
            }
        } catch (e: Exception) {
        }
    }

    // The finally block releases the player and sets it to null even if stop throws, so later
    // calls find null and do nothing.
    private fun stopBgMediaPlayer() {
        try {
            if (bgMediaPlayer?.isPlaying  == true) {
                bgMediaPlayer?.stop()
            }
        } catch (e: Exception) {
        } finally {
            bgMediaPlayer?.release()
            bgMediaPlayer = null
        }
    }

    override fun onStop() {
        super.onStop()
    }

    // Stops the timers and the video first, then ends the treatment and the monitoring in the view
    // model, and releases the audio players last.
    private fun releaseVideoAndAudio() {
        stopPlayerAndCounter()
        mViewModelGlobal.stopTreatment()
        mViewModelGlobal.unregisterMonitor()
        releasePlayer()
        stopBgMediaPlayer()
        releaseAudioPlayer()
    }
    // Dismisses any dialog before releasing media, so no dialog stays open once the view is gone.
    override fun onDestroyView() {
        if (popUpFragment.isAdded) {
            popUpFragment.dismissAllowingStateLoss()
        }
        releaseVideoAndAudio()
        super.onDestroyView()
    }


    // Volume level that the background track and the video drop to while a phase clip plays.
    private val soundScaleDown = 0.4F
    // END and EMPTY phases are ignored; every other phase releases the previous clip and plays the
    // track for its phase number.
    private fun renderPhase(programPhase: MassageProgramPhase) {
        when (programPhase.phaseNumber) {
            MassageProgramPhase.END.phaseNumber, MassageProgramPhase.EMPTY.phaseNumber -> {
            }

            else -> {
                //Start music here
                releaseAudioPlayer()
                setAudioPlayerAndPlay(programPhase.phaseNumber)
            }
        }
    }

    private fun releaseAudioPlayer() {
        mediaPlayer?.release()
    }

    // A negative track or a null path leaves a fresh MediaPlayer with no data loaded. Once the
    // clip is prepared, the background track fades from 1 to 0.4; when the clip completes, it
    // fades back up and the video returns to full volume if sound is on.
    private fun setAudioPlayerAndPlay(audioTrack: Int) {
        mediaPlayer = MediaPlayer()
        if (audioTrack >= 0) {
            val path: String? = mViewModelGlobal.getAudioFilePathTrackForIndex(audioTrack)
            path?.let {
                try {
                    mediaPlayer?.let {
                        it.setDataSource(path)
                        it.prepareAsync()
                        it.setOnPreparedListener {
                            mediaPlayer?.start()
                            setMediaPlayerVolume()
                            setBgMediaPlayerSound(1F, soundScaleDown)
                        }
                        it.setOnCompletionListener {
                            setBgMediaPlayerSound(soundScaleDown, 1F)
                            if (volumeOn) {
                                player_view?.setVolume(1.0f)
                            }
                        }
                    }
                } catch (e: Exception) {

                }
            }
        }
    }

    // Fades the background volume over 1000 ms with the default easing, so going from 1 to 0.4
    // gives 0.7 at about 500 ms. volumeOn is checked again on each frame, so muting during a fade
    // stops it.
    private fun setBgMediaPlayerSound(start: Float, end: Float) {
        if (volumeOn) {
            val valueAnimator = ValueAnimator.ofFloat(start, end)
            valueAnimator.duration = 1000
            valueAnimator.addUpdateListener { animation ->
                try {
                    val value = animation.animatedValue as Float
                    if (volumeOn) {
                        bgMediaPlayer?.setVolume(1.0f * value, 1.0f * value)
                    }
                } catch (e: Exception) {

                }
            }
            valueAnimator.start()
        }
    }

    // mediaPlayer controls sections
    private var volumeOn = true
    // Flips the mute state, then updates the button icon and every player's volume.
    private fun toggleVolumeButton() {
        volumeOn = !volumeOn
        setVolumeButton()
        setMediaPlayerVolume()
    }

    private fun setVolumeButton() {
        toolbar.rightBtn?.background = ContextCompat.getDrawable(
            requireContext(),
            if (volumeOn) R.drawable.ic_volume_on else R.drawable.ic_volume_off
        )
    }

    // With sound on and a phase clip playing, the background track and the video are ducked to
    // 0.4; with no clip playing they are at full volume; with sound off all three are set to 0.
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
                mediaPlayer?.setVolume(0f, 0f)
                bgMediaPlayer?.setVolume(0f, 0f)
                player_view?.setVolume(0f)
            }
        } catch (e: Exception) {
        }
    }

}
