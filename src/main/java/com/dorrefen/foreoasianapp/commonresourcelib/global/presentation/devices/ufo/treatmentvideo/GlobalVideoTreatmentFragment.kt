/*
 * Runs a guided device treatment screen: an instruction video, a chain of per-step voice clips,
 * background music, a countdown and a closing clip, then navigation to the completed-treatment
 * screen. Once the view model has loaded the device and treatment, the treatmentRunStatus observer
 * drives the flow. True starts the video, step 0 and a delayed countdown. False cancels the jobs,
 * stops the players and resets to step 0. Each clip's completion, or a timer when a clip file is
 * missing, calls startAudioByStep for the next step until the second-to-last step hands over to
 * startBgAudio with the closing file. The players, the Handler and the two Job fields are shared
 * state that the stop paths clear, so that no delayed callback fires after a stop.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.treatmentvideo

import android.annotation.SuppressLint
import android.media.AudioManager
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.common.utils.isFileExists
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.utils.PreventFastClickUtil
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.custommode.GlobalCustomModeViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.ui.NavHostActivity
import com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder.CompletedTreatmentNavArgs
import com.dorrefen.foreoasianapp.commonresourcelib.utils.DoElse
import com.dorrefen.foreoasianapp.commonresourcelib.utils.Else
import com.dorrefen.foreoasianapp.commonresourcelib.utils.FileUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.NotDoElse
import com.dorrefen.foreoasianapp.commonresourcelib.utils.getMaskInfoImageFromLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import kotlinx.android.synthetic.main.global_video_ufo_treatment_fragment.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File

/**
 * Takes the device, treatment key, push flag and ufo args from navArgs. Device connection,
 * treatment data and timing values come from GlobalVideoTreatmentViewModel.
 */
class GlobalVideoTreatmentFragment : BaseFragment() {
    private val TAG = "GlobalVideoTreatmentFragment"

    private val args: GlobalVideoTreatmentFragmentArgs by navArgs()
    /**
     * Read only when the disconnect dialog's OK is pressed, to choose which destination the back
     * stack is popped to.
     */
    private val fromPush by lazy { args.fromPush }

    /**
     * Carries the 5000 ms delayed navigations posted by startBgAudio and the video listener.
     * removeCallbacksAndMessages(null) on it cancels them on repeat and on destroy.
     */
    private val handler = Handler()
    /**
     * Assigned in onViewCreated; onDestroyView and logTreatmentBack read it, so both rely on
     * onViewCreated having run.
     */
    internal lateinit var mViewModelGlobal: GlobalVideoTreatmentViewModel
    /**
     * Replaced by showMessage and showVideoError. showVideoError first dismisses the current
     * instance if it is still added.
     */
    private var popUpFragment: PopUpFragment = PopUpFragment.newInstance { fragment, tag ->
        onDialogButtonClick(fragment, tag)
    }
    /**
     * Plays the current step's voice clip. It is null whenever no clip is loaded, and startJob and
     * the video completion listener read null as "no voice playing".
     */
    var mediaPlayer: MediaPlayer? = null
    /**
     * Plays either the background music or the closing clip. startBgAudio releases the previous
     * one before creating a new one, so only one exists at a time.
     */
    var bgMediaPlayer: MediaPlayer? = null
    /**
     * Closing audio file name, set from treatment.endAudio, or empty when that is null.
     * startBgAudio compares its argument with this field to tell the closing clip apart from
     * background music.
     */
    var conclusionMp3Name = ""
    /**
     * Delayed countdown start, launched when a run begins and cancelled when the run status turns
     * false.
     */
    var startJob: Job? = null
    /**
     * Timer that moves to the next step when a step has no voice file; cancelled on stop and on
     * repeat.
     */
    private var stepJob: Job? = null

    override fun initLayoutResId(): Int {
        return R.layout.global_video_ufo_treatment_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps the screen on for the whole treatment; onDestroyView clears the flag.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setHandleBackPressedEnable(true)
        // Passing the toolbar to releasePlayerDoNext disables it, so a second tap cannot pop
        // twice.
        toolbar.setClickListenersLeft {
            logTreatmentBack("treatment_back")
            releasePlayerDoNext(toolbar) { popBackStack() }
        }
        mViewModelGlobal =
            ViewModelProvider(this, viewModelFactory)[GlobalVideoTreatmentViewModel::class.java]

        // The callback runs once device and treatment are loaded. The closing name, the step 0 UI
        // and every listener and observer depend on the treatment, so nothing is wired before this
        // point.
        mViewModelGlobal.initDevice(args.device, args.treatmentKey) {
            conclusionMp3Name = mViewModelGlobal.treatment?.endAudio ?: ""
            initStep0ContentUI()
            setListener()
        }
    }

    private fun logTreatmentBack(eventName: String) {
        // Elapsed time is the total minus what the countdown still holds. For example, a total of
        // 600 with 420 remaining logs a duration of 180.
        val duration = mViewModelGlobal.treamentTotalTime - tvCountdown.mCountTime
        FbAnalyzeUtils.logEvent(
            eventName, bundleOf(
                "treatment_name" to args.treatmentKey,
                "device_name" to args.device.showName,
                "duration" to duration
            )
        )
    }

    override fun onBackPressed() {
        logTreatmentBack("treatment_back")
        releasePlayerDoNext { popBackStack() }
    }

    /**
     * Resets the screen to idle. It hands the treatment to the view model's init, shows the first
     * step's description under an empty header and labels the button as start. It does nothing
     * while treatment is null.
     */
    private fun initStep0ContentUI() {
        mViewModelGlobal.treatment?.let {
            mViewModelGlobal.init(it)
            toolbar.titleText.text = it.title
            tvStepHead.text = ""
            tvStepsDesc.text = mViewModelGlobal.treatment?.steps?.firstOrNull()?.description
            btn_treatment_status.text = getString(R.string.start_treatment1)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initLastStepContentUI() {
        mViewModelGlobal.treatment?.let {
            // Returns if the synthetic view is already gone, because this can be reached from a
            // clip or timer callback.
            tvStepHead ?: return
            tvStepHead.text =
                getString(R.string.ufo_white_treatment_complete_description_title)
            tvStepsDesc.text =
                getString(R.string.ufo_white_treatment_complete_description)
            btn_treatment_status.text = getString(R.string.ufo_white_treatment_repeat)
            // Repeat drops pending navigations and the step timer and stops audio. It then sets
            // the status to true, so the observer restarts the flow from step 0.
            btn_treatment_status.setSafeOnClickListener {
                handler.removeCallbacksAndMessages(null)
                stepJob?.cancel()
                stopAllMediaPlayer()
                mViewModelGlobal.treatmentRunStatus.value = true
            }

            // The same image choice as the stopped state in updateUIByTreatmentStatus; in
            // addition, the sheet-mask image is loaded through Glide here.
            if (mViewModelGlobal.treatment?.isSheetMask == true) {
                finish_img2.setVisible(true)
                Glide.with(finish_img2.context)
                    .load(R.drawable.mask_treatmet_finish_img2).into(finish_img2)
            } else if (CommonLibConfig.groupVersion.value == "dorrefen_app_china") {
                finish_img1.setVisible(false)
            } else {
                finish_img1.setVisible(true)
            }
        }
    }

    override fun onDestroyView() {
        // Order matters. The delayed navigations are removed before the players and countdown are
        // stopped, so none fires against a destroyed view. The device monitor is also unregistered
        // here.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        handler.removeCallbacksAndMessages(null)
        mViewModelGlobal.unregisterMonitor()
        mViewModelGlobal.backNavigateEventDelayCall()
        resetToggleVolume()
        stopAllMediaPlayer()
        tvCountdown?.stop()
        releasePlayer() // 释放播放器
        super.onDestroyView()
    }

    /**
     * Launches on the main dispatcher in lifecycleScope. The optional view is disabled first so
     * repeated taps do nothing. The video is released, and only then does block run, which is
     * usually a pop or a status change.
     */
    fun releasePlayerDoNext(view: View? = null, block: () -> Unit) {
        lifecycleScope.launch(Dispatchers.Main) {
            view?.isEnabled = false
            releasePlayer()
            block()
        }
    }

    private fun setListener() {
        // Fast double taps are ignored, so the pop and log happen once.
        close_button.setOnClickListener {
            if (PreventFastClickUtil.isFastDoubleClick()) {
                return@setOnClickListener
            }
            logTreatmentBack("treatment_back")
            releasePlayerDoNext(close_button) { popBackStack() }
        }
        // The icon starts as unmuted; the needMute observer swaps it from then on.
        toolbar?.rightBtn?.background = resources.getDrawable(R.drawable.ic_volume_on, null)
        toolbar.setClickListenersRight {
            // The tap only flips needMute; the observer below applies the volume to the video and
            // both players.
            mViewModelGlobal.needMute.value = !mViewModelGlobal.needMute.value!!
        }

        // Setting the status to false runs the full stop path in updateUIByTreatmentStatus before
        // the dialog is shown.
        mViewModelGlobal.connectionStateEvent.observe(viewLifecycleOwner, {
            if (it.connectionState is ConnectionState.Disconnected) {
                mViewModelGlobal.treatmentRunStatus.value = false
                disconnectDeviceDialog()
            }
        })
        mViewModelGlobal.needMute.observe(viewLifecycleOwner, { updateMediaMute(it) })
        mViewModelGlobal.state.observe(viewLifecycleOwner, { })
        mViewModelGlobal.errorMessageEvent.observe(viewLifecycleOwner, {
            showMessage(getString(R.string.popup_error), it)
        })
        mViewModelGlobal.treatmentRunStatus.observe(viewLifecycleOwner, { updateUIByTreatmentStatus(it) })
        // Any emission of softVersionStatus starts the treatment, whatever value it carries.
        mViewModelGlobal.softVersionStatus.observe(viewLifecycleOwner, { startTreatment() })
        mViewModelGlobal.backNavigateEvent.observe(viewLifecycleOwner, {
            releasePlayerDoNext { popBackStack() }
        })

        // 监听生命周期事件
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Only the leave-to-home case, with the activity a NavHostActivity that is not
            // finishing, is logged as treatment_leave. The other cases just write a debug line.
            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                val activity = activity
                if (activity is NavHostActivity && activity.isFinishing) {
                    Log.d("LifecycleOwner", "退出该页面 NavHostActivity关闭")
                } else if (activity is NavHostActivity && activity.isLeavingToHome) {
                    // 退出到桌面
                    Log.d("LifecycleOwner", "退出到桌面")
                    logTreatmentBack("treatment_leave")
                } else {
                    // 其他情况，例如切换到其他Fragment
                    Log.d("LifecycleOwner", "其他情况，例如切换到其他Fragment")
                }
            }
        })
    }

    /**
     * The run status changes only when the device is ready or getting ready. Otherwise the
     * lost-connection dialog is shown and the status is left as it was.
     */
    private fun startTreatment() {
        if (mViewModelGlobal.isReadyOrGettingReady()) {
            mViewModelGlobal.treatmentRunStatus.value = true
        } else {
            disconnectDeviceDialog()
        }
    }

    /**
     * Applies one volume to the video view and both players, 0 when muted and 1 otherwise, and
     * swaps the toolbar icon. It is called again when a player is prepared, because a new
     * MediaPlayer starts at full volume. Exceptions from a player in the wrong state are
     * swallowed.
     */
    private fun updateMediaMute(needMute: Boolean) {
        try {
            if (needMute) {
                // 静音模式
                toolbar?.rightBtn?.background = resources.getDrawable(R.drawable.ic_volume_off, null)
                player_view?.setVolume(0f)
                mediaPlayer?.setVolume(0f, 0f)
                bgMediaPlayer?.setVolume(0f, 0f)
            } else {
                // 正常模式
                toolbar?.rightBtn?.background = resources.getDrawable(R.drawable.ic_volume_on, null)
                player_view?.setVolume(1f)
                mediaPlayer?.setVolume(1f, 1f)
                bgMediaPlayer?.setVolume(1f, 1f)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The dialog cannot be cancelled, so the way out is its single "ok" button, handled in
     * disconnectButtonClick.
     */
    private fun disconnectDeviceDialog() {
        val popUpFragment = PopUpFragment.newInstance { dialog, tag ->
            disconnectButtonClick(dialog, tag)
        }
        with(popUpFragment) {
            title = this@GlobalVideoTreatmentFragment.resources.getString(R.string.warning_no_internet)
            line = true
            message = this@GlobalVideoTreatmentFragment.resources.getString(R.string.connection_lost)
            addButton1(
                "ok",
                this@GlobalVideoTreatmentFragment.resources.getString(R.string.device_registration_bluetooth_permission_button)
            )
            isCancelable = false
            show(this@GlobalVideoTreatmentFragment.childFragmentManager, "PopUpFragment")
        }
    }

    private fun disconnectButtonClick(dialog: DialogFragment, tag: String) {
        dialog.dismissAllowingStateLoss()
        when (tag) {
            "ok" -> {
                logTreatmentBack("treatment_back")
                releasePlayerDoNext {
                    // When opened from a push, the stack pops back to the ufo treatments screen;
                    // otherwise it pops to the all-devices screen. The destination itself is kept,
                    // since inclusive is false.
                    findNavController().popBackStack(
                        when(fromPush) {
                            true -> R.id.ufotreatmentsfragment
                            else -> R.id.globalAllDevicesFragment
                        }, false)
                }
            }
        }
    }

    /**
     * Single handler for the run status. True turns the button into stop and starts the audio
     * chain and a delayed countdown. False cancels both jobs, stops the countdown and audio,
     * restores step 0 and turns the button into start. Any exception is swallowed.
     */
    @SuppressLint("SetTextI18n")
    private fun updateUIByTreatmentStatus(treatmentRunStatus: Boolean) {
        try {
            // Finish images are hidden while running and shown when stopped. The sheet-mask image
            // takes priority, and the "dorrefen_app_china" group never shows finish_img1.
            if (mViewModelGlobal.treatment?.isSheetMask == true) {
                finish_img2.setVisible(!treatmentRunStatus)
            } else if (CommonLibConfig.groupVersion.value == "dorrefen_app_china") {
                finish_img1.setVisible(false)
            } else {
                finish_img1.setVisible(!treatmentRunStatus)
            }

            if (treatmentRunStatus) {
                btn_treatment_status.text = getString(R.string.stop_treatment)

                // Resets the countdown to the full total, so every run starts from the beginning.
                tvCountdown.mCountTime = mViewModelGlobal.treamentTotalTime
                val bgMusicFileName = mViewModelGlobal.treatment?.bg_music_file_name ?: ""
                // Background music is started with lastStep false. It shows no completion UI, and
                // its end navigates only if its name equals conclusionMp3Name.
                startBgAudio(bgMusicFileName, false)
                // Step 0 also starts the instruction video and the view model's treatment.
                startAudioByStep(0)

                // Start CountDown 判断 duration 关系隐藏 countdown
                tvCountdown.setVisible(false)
                // After delayTime, or the default, the countdown appears. Step 1 is started here
                // only if no voice clip is playing; while step 0's clip still plays, its
                // completion listener does the advancing.
                startJob = lifecycleScope.launch {
                    delay(mViewModelGlobal.delayTime ?: GlobalVideoTreatmentViewModel.DEFAULT_DELAYTIME)
                    tvCountdown?.setVisible(true)
                    if (mediaPlayer == null || !mediaPlayer!!.isPlaying) {
                        // Skips the step change if the view is gone by the time the delay ends.
                        if (tvStepHead != null) {
                            startAudioByStep(1)
                        }
                    }
                    tvCountdown?.start { Log.d(TAG, "countdown: $it") }
                }

                // While running, the button stops the run. If the device is still ready, it logs,
                // releases the video with the button disabled, then sets the status to false. If
                // not, it only shows the disconnect dialog.
                btn_treatment_status.setOnClickListener {
                    if (PreventFastClickUtil.isFastDoubleClick()) {
                        return@setOnClickListener
                    }
                    if (mViewModelGlobal.isReadyOrGettingReady()) {
                        logTreatmentBack("treatment_back")
                        releasePlayerDoNext(btn_treatment_status) {
                            mViewModelGlobal.treatmentRunStatus.value = false
                        }
                    } else {
                        disconnectDeviceDialog()
                    }
                }
            } else {
                btn_treatment_status.text = getString(R.string.start_treatment1)

                // Jobs are cancelled before the players stop, so a pending step timer cannot start
                // a new clip after the stop.
                startJob?.cancel()
                stepJob?.cancel()
                tvCountdown.stop()
                stopAllMediaPlayer()
                initStep0ContentUI()
                btn_treatment_status.setSafeOnClickListener {
                    startTreatment()
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Replaces the shared popup with a basic dialog whose "ok" button only dismisses it.
     */
    private fun showMessage(title: String, message: String) {
        popUpFragment = PopUpFragment.newInstance { fragment, tag ->
            onDialogButtonClick(fragment, tag)
        }
        with(popUpFragment) {
            dialogBasic(title, message)
            show(this@GlobalVideoTreatmentFragment.childFragmentManager, "PopUpFragment")
        }
    }

    private fun onDialogButtonClick(dialog: DialogFragment, tag: String) {
        when (tag) {
            "ok" -> {
                dialog.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Only the video is released here; the audio players are stopped separately by
     * stopAllMediaPlayer.
     */
    fun releasePlayer() {
        player_view?.releaseVideo()
    }
    
    /**
     * Plays one step and arranges the next. With startTimeOfSteps of size 5, endStep is 3 and
     * lastStep is 4. Steps 0 to 2 advance to step + 1, step 3 starts the closing clip through
     * startBgAudio, and step 4 triggers nothing.
     */
    fun startAudioByStep(step: Int) {
        var destinationFile: File?
        if (step == 0) {
            // Only step 0 looks up the instruction video, and it plays only if the file exists.
            destinationFile = mViewModelGlobal.contentRepository.getDestinationFile(mViewModelGlobal.treatment?.video_woman_file_name ?: "", false)

            mViewModelGlobal.treatment?.let {
                mViewModelGlobal.startTreatment(it)
            }

            if (destinationFile.isFileExists()) {
                val uri: Uri = Uri.fromFile(destinationFile)
                initInstructionsVideo(uri)
            }
        }

        // Without a context the method stops after the video setup and touches no views or
        // players.
        if (context == null) {
            return
        }

        // The previous clip is released first, so only one voice plays and mediaPlayer refers to
        // the new one.
        stopMediaPlayer()
        val treatmentStep = mViewModelGlobal.treatment?.steps?.get(step)
        val headerStep = mViewModelGlobal.treatment?.steps?.get(step)?.header

        //Set Text;
        // "x" as header means the step has no header
        val hideHeader = "x".equals(headerStep, true)
        val headerElse: Else = if (hideHeader) {
            tvStepHead.text = ""
            NotDoElse(hideHeader)
        } else {
            DoElse(hideHeader)
        }
        headerElse.elseLet {
            tvStepHead.text = mViewModelGlobal.treatment?.steps?.get(step)?.header
        }
        tvStepsDesc.text = mViewModelGlobal.treatment?.steps?.get(step)?.description

        val voiceOverFileName: String? = treatmentStep?.voice_over_file_name
        // Null when the step names no voice file, which sends the step to the timer branch below.
        destinationFile = if (voiceOverFileName != null) {
            mViewModelGlobal.contentRepository.getDestinationFile(voiceOverFileName, false)
        } else {
            null
        }
        val endStep: Int = mViewModelGlobal.startTimeOfSteps.size - 2
        val lastStep: Int = mViewModelGlobal.startTimeOfSteps.size - 1

        // Requires an existing regular file; anything else falls through to the timer branch.
        if (destinationFile != null && destinationFile.isFileExists() && destinationFile.isFile) {
            try {
                // prepareAsync returns at once; playback and the current mute state are applied in
                // the prepared listener.
                mediaPlayer = MediaPlayer()
                mediaPlayer!!.setDataSource(destinationFile.absolutePath)
                mediaPlayer?.prepareAsync()
                mediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
                mediaPlayer?.setOnPreparedListener {
                    mediaPlayer?.start()
                    updateMediaMute(
                        mViewModelGlobal.needMute.value!!
                    )
                }
                // launchWhenResumed holds the advance until the fragment is resumed, so a clip
                // that ends while the app is in the background continues on return.
                mediaPlayer?.setOnCompletionListener {
                    // 逐个播放语音的回调
                    lifecycleScope.launchWhenResumed {
                        if (step < endStep) {
                            startAudioByStep(step + 1)
                        } else if (step < lastStep) {
                            startBgAudio(conclusionMp3Name, true)
                        }
                    }
                }
            } catch (e: Exception) {
            }
        } else {
                // 如果声音文件不存在
                if (step == 0 || treatmentStep?.time != 0) {
                    // A step with a nonzero time waits that many seconds, so time 30 gives 30000
                    // ms before advancing. A null step also lands here and waits 0 ms. For step 0
                    // the job does nothing, because startJob starts step 1.
                    stepJob = lifecycleScope.launchWhenResumed {
                        if (step != 0) {
                            delay((mViewModelGlobal.treatment?.steps?.get(step)?.time ?: 0) * 1000L)
                            if (step < endStep) {
                                startAudioByStep(step + 1)
                            } else if (step < lastStep) {
                                startBgAudio(conclusionMp3Name, true)
                            }
                        }
                    }
                } else {
                    // hardCode 10s 后播放下一个
                    stepJob = lifecycleScope.launch {
                        delay(10000)
                        val nextStep = step + 1
                        mViewModelGlobal.treatment?.let {
                            if(nextStep < it.steps.size - 1) {
                                startAudioByStep(nextStep)
                            } else {
                                startBgAudio(conclusionMp3Name, true)
                            }

                        }
                    }
                }
            }
    }

    /**
     * 停止音乐播放
     */
    private fun stopMediaPlayer() {
        // Stops the player only while it is playing, then releases it and sets the field to null
        // so later null checks see no clip. Exceptions are ignored.
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer!!.isPlaying) {
                    mediaPlayer?.stop()
                }
                mediaPlayer?.release()
                mediaPlayer = null
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Plays one file on bgMediaPlayer; the parameter shadows the field, hence
     * this.conclusionMp3Name. Navigation to the completed screen is posted 5000 ms later in two
     * cases: when the closing clip ends, or when lastStep is true, the file is missing and a
     * closing name is set.
     */
    fun startBgAudio(conclusionMp3Name: String, lastStep: Boolean) {
        var destinationBgFile: File?
        if (lastStep && conclusionMp3Name == this.conclusionMp3Name) {
            initLastStepContentUI()
        }
        destinationBgFile = mViewModelGlobal.contentRepository.getDestinationFile(conclusionMp3Name, false)
        if (destinationBgFile.isFileExists() && destinationBgFile.isFile) {
            try {
                // Stopping the old player first lets the closing clip replace the background
                // music.
                stopBgMediaPlayer()
                bgMediaPlayer = MediaPlayer()
                bgMediaPlayer!!.setDataSource(destinationBgFile.absolutePath)
                bgMediaPlayer?.prepareAsync()
                bgMediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
                bgMediaPlayer?.setOnCompletionListener { // Use Handler to delay the end of the treatment
                    if (conclusionMp3Name == this.conclusionMp3Name) {
                        handler.postDelayed({
                            autoCompletedToTreatmentCompletedFragment()
                        }, 5000)
                    }
                }
                bgMediaPlayer?.setOnPreparedListener {
                    bgMediaPlayer?.start()
                    updateMediaMute(
                        mViewModelGlobal.needMute.value!!
                    )
                }
            } catch (e: Exception) {
                Log.e("startBgAudio", e.toString())
            }
        } else {
            // If the closing name is empty, nothing is posted here and no navigation follows from
            // this path.
            if (lastStep && this.conclusionMp3Name.isNotEmpty()) {
                handler.postDelayed({
                    autoCompletedToTreatmentCompletedFragment()
                }, 5000)
            }
        }
    }

    /**
     * Runs from delayed handler posts, so it first checks that the fragment is still added. It
     * builds a copy of the device, device_type 0, and CompletedTreatmentNavArgs, which is null
     * when treatment is null.
     */
    private fun autoCompletedToTreatmentCompletedFragment() {
        if(isAdded && fragmentManager != null) {
                val nextFragment = R.id.action_videoTreatmentFragment_to_treatmentCompletedFragment
                val navArgs = arrayOf<Pair<String, Any?>>(
                    "device" to args.device.copy(),
                    "device_type" to 0,
                    "completed_treatment" to mViewModelGlobal.treatment?.let {
                        // Total time is the sum of the step times; steps of 30, 60 and 0 give 90.
                        var totalTime = 0

                        for(i in 0 until it.steps.size) {
                            totalTime += it.steps[i].time
                        }
                        // The custom-mode key gets a bundled icon; every other key gets 0.
                        val maskImgId = if (it.key == GlobalCustomModeViewModel.CUSTOMMODE_TREATMENTS_KEY) R.drawable.icon_custom_model else 0
                        // Maps each maskKey to its icon and piece image; a later duplicate key
                        // overwrites an earlier one. The map stays empty when there is no context.
                        val map = mutableMapOf<String?, Pair<String?, String?>>()
                        context?.let { ctx ->
                            ctx.getMaskInfoImageFromLocal().values.forEach { maskInfoDetail ->
                                map[maskInfoDetail.maskKey] =
                                    Pair(maskInfoDetail.maskIcon, maskInfoDetail.maskPieceImage)
                            }
                        }
                        // Takes the piece image for the treatment key, or null when no local entry
                        // matches.
                        val maskImgUrlFromLocal = map[it.key]?.second

                        CompletedTreatmentNavArgs(
                            fromIndex = "ufo",
                            treatmentId = it.maskId,
                            image = maskImgUrlFromLocal,
                            imageResourceId = maskImgId,
                            description = it.short_description,
                            time = totalTime,
                            titleKey = it.key,
                            title = it.title,
                            isSheetMask = it.isSheetMask,
                            isReminder = 1,
                            source = args.ufoArgs?.source
                        )
                    }
                )
                // navigate至treatmentCompletedFragment
                navigate(nextFragment, bundleOf(*navArgs))
        }
    }

    /**
     * Same pattern as stopMediaPlayer, applied to the background/closing player.
     */
    private fun stopBgMediaPlayer() {
        try {
            if (bgMediaPlayer != null) {
                if (bgMediaPlayer!!.isPlaying) {
                    bgMediaPlayer?.stop()
                }
                bgMediaPlayer?.release()
                bgMediaPlayer = null
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Besides stopping both players, it tells the view model to stop the treatment that step 0
     * started. It is used on stop, repeat, destroy and video error.
     */
    private fun stopAllMediaPlayer() {
        stopBgMediaPlayer()
        stopMediaPlayer()
        mViewModelGlobal.stopTreatment()
    }

    /**
     * Divides height by width and returns true above 1.5. A 1080×1920 video gives 1.78, so true; a
     * 1920×1080 video gives 0.56, so false. A null path, missing metadata or any exception returns
     * true. The retriever is released in finally.
     */
    private fun measureVideo(path: String?): Boolean {
        val retriever = MediaMetadataRetriever()
        var isHorizontal = true
        try {
            if (path != null) {
                retriever.setDataSource(path)
                val width: String? = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                val height: String? = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                if (height != null && width != null) {
                    val ratio = height.toDouble() / width.toDouble()
                    isHorizontal = ratio > 1.5
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            isHorizontal = true
        } finally {
            retriever.release()
        }
        return isHorizontal
    }

    /**
     * A true result from measureVideo selects player position 2, and anything else selects 0. The
     * listener is added after play() is called.
     */
    private fun initInstructionsVideo(videoUri: Uri) {
        if (context == null) {
            return
        }

        var playerPosition = 0
        val isHorizontal = measureVideo(videoUri.path)

        if (isHorizontal) {
            playerPosition = 2
        }
        player_view?.let {
            // Auto-play is off for the "dorrefen_app_china" group.
            it.setUpAutoChangePlayer(videoUri.path, playerPosition, looping = CommonLibConfig.groupVersion.value != "dorrefen_app_china")
        }
        player_view?.play()
        addPlayerListener(videoUri.path)
    }

    private fun addPlayerListener(path: String?) {
        // Reacts to video state codes. Playing reveals the view and the mute button and reapplies
        // the mute state. Completion may post the delayed navigation. An error deletes the file
        // and shows the error dialog.
        player_view?.addListener {
            when(it) {
                // playing
                5 -> {
                    player_view?.alpha = 1f
                    toolbar.rightBtn?.visibility = View.VISIBLE
                    mViewModelGlobal.needMute.value?.let { updateMediaMute(it) }
                }
                // completed
                7 -> {
                    // No navigation is posted from the video end while a voice clip is still
                    // playing.
                    if (mediaPlayer == null || !mediaPlayer!!.isPlaying) {
                        handler.postDelayed({
                            autoCompletedToTreatmentCompletedFragment()
                        }, 5000)
                    }
                }
                // error
                8 -> {
                    // The video file at path is deleted before the error dialog appears.
                    FileUtil.delete(path)
                    showVideoError()
                }
            }
        }
    }

    /**
     * Stops all audio and swaps the shared popup for a dialog that cannot be cancelled. Its "ok"
     * releases the video, pops back and logs treatment_back.
     */
    private fun showVideoError() {
        stopAllMediaPlayer()
        if (popUpFragment.isAdded) {
            popUpFragment.dismissAllowingStateLoss()
        }
        popUpFragment = PopUpFragment.newInstance { fragment, tag ->
            onDialogBtnClick(fragment, tag)
        }
        with(popUpFragment) {
            val title = this@GlobalVideoTreatmentFragment.getString(R.string.popup_error)
            val message = this@GlobalVideoTreatmentFragment.getString(R.string.error_app_problem)

            dialogBasic(title, message)
            isCancelable = false
            show(this@GlobalVideoTreatmentFragment.childFragmentManager, "videoErrorFragment")
        }
    }

    private fun onDialogBtnClick(dialog: DialogFragment, tag: String) {
        when (tag) {
            "ok" -> {
                releasePlayerDoNext {
                    popBackStack()
                    logTreatmentBack("treatment_back")
                }
            }
        }
    }

    /**
     * Hides the mute button; it becomes visible again when the video listener reports playback.
     */
    private fun resetToggleVolume() {
        toolbar.rightBtn?.visibility = View.INVISIBLE
    }
}
