/*
 * Runs a guided device treatment screen by tying a ViewModel to a step list, a ViewPager2 of
 * animation and camera pages, two audio players and several Interval timers. onViewCreated sets up
 * the ViewModel, looks up the treatment and requests its video. The video result arrives through
 * videoStateObserver and initViewByFile, which builds the pages and subtitles and posts the first
 * run state. Every later change to runState goes through updateTreatmentRunState, which starts,
 * prepares, pauses or ends the treatment. treatmentDurationTimer.count holds the seconds still
 * remaining and is shared by resume, step jumps, elapsed-time reporting and the button label.
 * ViewModel observers are registered with observeForever and stay active until clearResources
 * removes them, which happens on back navigation, on device disconnect and in onDestroyView.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs

import com.dorrefen.common.CommonConfig
import com.dorrefen.common.model.Area
import com.dorrefen.common.model.StepX
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.luna3.MassageProgramPhase
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.GlobalAiCommonTreatmentFragmentBinding
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseViewBindingFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment.adapter.AITreatmenrFragmentAdapter
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment.utils.AudioPlayerHelper
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.GlobalCommonTreatmentViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.settings.GlobalCommonTreatmentSettingsDialog
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.video.VideoViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getFileNameWithSuffix
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.launcher.RequestPermissionLauncher
import com.dorrefen.foreoasianapp.commonresourcelib.ui.NavHostActivity
import com.dorrefen.foreoasianapp.commonresourcelib.ui.mlkit.CameraXViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readAllTreatmentRegionListLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setInvisible
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.interval.Interval
import com.dorrefen.foreoasianapp.commonresourcelib.utils.interval.IntervalStatus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs

@SuppressLint("SetTextI18n")
class GlobalAICommonTreatmentFragment : BaseViewBindingFragment<GlobalAiCommonTreatmentFragmentBinding>() {
    private val TAG = "GlobalAICommonTreatmentFragment"

    /**
     * Assigned in onViewCreated; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewModelGlobal: GlobalAICommonTreatmentViewModel
    /**
     * Becomes true only when the found treatment has needCameraOn equal to 1 and the screen is in
     * premium mode. It stays false until the findTreatment callback runs.
     */
    var needCameraOn = false
    /**
     * Filled in when the CameraXViewModel provider LiveData emits. While it is null,
     * updateBindPreviewUseCase returns without binding anything.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Child page fragments that supply camera use cases and receive run-status and step updates.
     * Every use of it is null-safe.
     */
    var treatmentFragmentAdapter: AITreatmenrFragmentAdapter? = null
    /**
     * Read lazily on first access, so it is empty if the fragment has no context at that moment.
     * It reads the same source as treatmentAreas but keeps its own copy.
     */
    val allAreas: List<Area> by lazy {
        context?.readAllTreatmentRegionListLocal()?.areas ?: emptyList()
    }
    val requestPermissionLauncher = RequestPermissionLauncher(this)

    private var lensFacing = CameraSelector.LENS_FACING_FRONT
    /**
     * Built once from the starting lensFacing value, so assigning lensFacing later would not
     * rebuild this selector.
     */
    private var cameraSelector: CameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
    val args by navArgs<GlobalAICommonTreatmentFragmentArgs>()
    val commonArgs by lazy { args.commonArgs }
    /**
     * Defaults to false when no commonArgs were passed.
     */
    val isPremiumMode by lazy { args.commonArgs?.isPremiumMode ?: false }

    val treatmentAreas by lazy { context?.readAllTreatmentRegionListLocal()?.areas ?: emptyList() }
    val treatmentPaths by lazy { context?.readAllTreatmentRegionListLocal()?.pathes ?: emptyList() }
    val stepAudioPlayer = AudioPlayerHelper()
    val backgroundAudioPlayer = AudioPlayerHelper()
    val backgroundAudioVolumeReduction: Float = 0.4f
    var isVolumeEnabled = true
    var treatmentSettingsDialog: GlobalCommonTreatmentSettingsDialog? = null
    /**
     * Holds a step jump chosen while the treatment was not running. The next resume to RUN invokes
     * it once and clears it, instead of working out the start offset from the timer.
     */
    var suspendStartTreatmentByIndexTask: (() -> Unit)? = null
    var stepDurationTimer: Interval? = null
    /**
     * Its count is the number of seconds remaining. startTreatmentByIndex writes it directly, and
     * getTreatmentAlreadyExecutedDuration subtracts it from the total time.
     */
    var treatmentDurationTimer: Interval? = null
    /**
     * Set to true by either clear-screen tap and never reset in this class.
     */
    var onClearScreenClickFlag = false

    /**
     * Its callback ignores both arguments. onDestroyView dismisses it only if it is currently
     * added.
     */
    var popUpFragment = PopUpFragment.newInstance { _, _ -> }

    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        GlobalAiCommonTreatmentFragmentBinding.inflate(inflater, parent, false)

    /**
     * Each access creates a new ContextThemeWrapper, built from the library's configured theme
     * resource.
     */
    override val themeContext: Context get() = ContextThemeWrapper(context, CommonLibConfig.getThemeResId())
    override val themeStyle = ThemeStyle.DORREFEN

    var countdownTimerBeforeTreatment: Interval? = null

    /**
     * Registered with observeForever, so it is not bound to the view lifecycle and runs until
     * removeObservers is called.
     */
    private val stateObserver = Observer<GlobalCommonTreatmentViewState> {
        it?.let { render(it) }
    }

    private val videoStateObserver = Observer<VideoViewState> {
        observeVideoState(it)
    }

    private val massagePhaseEventObserver = Observer<MassageProgramPhase> {
        navigateToCurrentStep(it)
    }

    private val runStateEventObserver = Observer<AITreatmentStatus> {
        updateTreatmentRunState(it)
    }

    /**
     * A null phase does nothing. Phase number 0 logs the roadmap-display event every time such a
     * phase arrives, not just once.
     */
    private fun navigateToCurrentStep(guidedMassagePhase: MassageProgramPhase? = null) {
        guidedMassagePhase?.let {
            updateTreatmentPhaseDisplay(it)
            if (it.phaseNumber == 0) {
                firebaseLogEvent("treatmentRoadMap_display", bundleOf(
                    "device_name" to args.device.showName,
                    "SN" to args.device.serialNumber
                ))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHandleBackPressedEnable(true)
        // The ViewModel must exist before init and findTreatment, because every later method reads
        // its LiveData.
        mViewModelGlobal = ViewModelProvider(this, viewModelFactory)[GlobalAICommonTreatmentViewModel::class.java]
        mViewModelGlobal.init(args.device, args.treatmentKey)
        mViewModelGlobal.findTreatment(
            args.device,
            commonArgs?.targetIndex,
            args.treatmentKey
        ) {
            // The flag comparison is against 1, so any other value, including null, leaves the
            // camera off.
            needCameraOn = it.needCameraOn == 1 && isPremiumMode
            binding.stepInfoViewGroup.setFloatingLayersVisible(needCameraOn)
        }
        // initView reads needCameraOn through hasCameraPermissionAndUse. The glasses tip therefore
        // shows only if the findTreatment callback has already run by this point.
        initView()
        setListeners()
        setObservers()
        // The video request comes after setObservers, so its result is delivered to
        // videoStateObserver.
        mViewModelGlobal.getTreatmentVideo()
    }

    private fun initView() {
        val treatment = mViewModelGlobal.state.value?.treatment
        // hasGlasses is compared as the string "1". Both the tip text and the floating layer use
        // this same visibility.
        val needVisibility = treatment?.hasGlasses == "1" && hasCameraPermissionAndUse()
        binding.clTreatmentCameraPrepare.tvPrepareTips.apply {
            text = CommonEventDisposeUtils.languageInterface?.getText(treatment?.glassesTipKey)
            visibility = if (needVisibility) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        binding.clTreatmentCameraPrepare.ivFloatingLayer.apply {
            visibility = if (needVisibility) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        setupCameraPrepareView()
        setupClearScreenLayout()
    }

    /**
     * Starts once a playable video path exists. It builds the pages and subtitles, binds the
     * camera if needed, and then picks the first run state.
     */
    private fun initViewByFile(videoFilePath: String, subtitleFilePath: String?) {

        setupViewPager2(videoFilePath)

        binding.stepInfoViewGroup.setupSubtitleList(subtitleFilePath)

        if (needCameraOn) {
            // Uses an Android-application factory with this fragment as owner, so the
            // CameraXViewModel is scoped to the fragment and not to the activity.
            val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
            val cameraXViewModel = ViewModelProvider(this, factory).get(CameraXViewModel::class.java)
            // Each provider emission stores the provider and then rebinds the preview, but only
            // after the fragment has resumed.
            cameraXViewModel.processCameraProvider.observe(viewLifecycleOwner) { provider ->
                cameraProvider = provider
                lifecycleScope.launchWhenResumed {
                    updateBindPreviewAfterDelay()
                }
            }
        }

        // Setting this value triggers the observer in setObservers, which moves the pager to page
        // 1 (mirror) or page 0 (animation).
        mViewModelGlobal.isAICameraModeEvent.value = hasCameraPermissionAndUse()

        // Three cases decide the first state. If the camera is usable, the state is IDLE and the
        // screen waits for the enter tap. If the camera is wanted but not permitted, the screen
        // goes straight to RUN with the animation. Otherwise the state is PREPARE, which runs the
        // pre-treatment countdown.
        if (hasCameraPermissionAndUse()) {
            mViewModelGlobal.runState.postValue(AITreatmentStatus.STATE_IDLE)
        } else if (needCameraOn) {
            animateMoveUpToRunState()
        } else {
            mViewModelGlobal.runState.postValue(AITreatmentStatus.STATE_PREPARE)
        }
    }

    /**
     * Logs which mode and camera status the user entered with, posts RUN, and then slides the step
     * info card up from the status button over 500 ms. Auto-scrolling is turned on at the end of
     * the slide.
     */
    fun animateMoveUpToRunState() {
        FbAnalyzeUtils.logEvent("AIT_inProcess", bundleOf(
            "device_name" to args.device.showName,
            "type" to if (mViewModelGlobal.isAICameraModeEvent.value == true) "mirror" else "animation",
            "camera" to if (hasCameraPermission()) "on" else "off"
        ))
        // postValue is delivered later on the main thread, so resumeTreatmentTask runs after this
        // method returns.
        mViewModelGlobal.runState.postValue(AITreatmentStatus.STATE_RUN)
        animateMoveUpFromButton(binding.cvStepInfoViewGroup, binding.clButtontreatmentStatus, 0L, 500L) {
            binding.stepInfoViewGroup.updateAutoScrolling()
        }
    }

    /**
     * Rebinds the camera to the view lifecycle. The preview and the analysis use cases are each
     * taken from the first child fragment that returns one for the current lens, so they may come
     * from different pages.
     */
    fun updateBindPreviewUseCase() {
        if (cameraProvider == null) {
            return
        }
        // Unbinds everything first so that only the use cases chosen below stay bound to the
        // camera.
        cameraProvider!!.unbindAll()
        val previewUseCase = treatmentFragmentAdapter?.getFragments()?.firstOrNull {
            it.getPreviewUseCase(lensFacing) != null
        }?.getPreviewUseCase(lensFacing)
        val imageAnalysis = treatmentFragmentAdapter?.getFragments()?.firstOrNull {
            it.getImageAnalysis(lensFacing) != null
        }?.getImageAnalysis(lensFacing)
        cameraProvider!!.bindToLifecycle(viewLifecycleOwner, cameraSelector, previewUseCase, imageAnalysis)
    }

    private fun setListeners() {
        binding.toolbar.setClickListenersLeft {
            navigateBack()
        }
        binding.toolbar.rightBtn?.setBackgroundResource(R.drawable.icon_treatment_settings)
        // The Right0 button toggles sound, while the Right button, given the settings icon above,
        // opens the settings dialog.
        binding.toolbar.setClickListenersRight0 {
            toggleVolumeButton()
        }

        binding.clButtontreatmentStatus.setSafeOnClickListener {
            switchTreatmentState()
        }

        binding.ivClearScreenPlaceholder.setSafeOnClickListener {
            onClearScreenClickFlag = true
            binding.clearScreenLayout.toggle()
        }

        // Forwards to the placeholder through performClick, so both views set the flag and toggle
        // the layout in the same way.
        binding.ivClearScreen.setSafeOnClickListener {
            binding.ivClearScreenPlaceholder.performClick()
        }

        binding.toolbar.setClickListenersRight {
            firebaseLogEvent("treatmentSettings_click", bundleOf(
                "device_name" to args.device.showName,
                "SN" to args.device.serialNumber
            ))
            showSettingDialog()
        }

        binding.ivPrevioutStep.setSafeOnClickListener {
            binding.stepView.onPrevStepViewClick()
        }

        binding.ivNextStep.setSafeOnClickListener {
            binding.stepView.onNextStepViewClick()
        }

        binding.clTreatmentCameraPrepare.ivCameraEnter.setSafeOnClickListener {
            FbAnalyzeUtils.logEvent("AIT_guidance_enterClick", bundleOf(
                "device_name" to args.device.showName
            ))
            animateMoveUpToRunState()
        }

        // Mode switching is possible only for camera treatments, and camera permission is
        // requested or confirmed before the mode toggles.
        binding.stepInfoViewGroup.onModeChangeListener = {
            if (needCameraOn) {
                requestCameraPermission {
                    switchAICameraMode()
                }
            }
        }
    }

    /**
     * 切換AI鏡像模式動畫
     */
    fun switchAICameraMode() {
        // A null value counts as false, so the first toggle sets mirror mode on.
        mViewModelGlobal.isAICameraModeEvent.value = !(mViewModelGlobal.isAICameraModeEvent.value ?: false)
        if (mViewModelGlobal.isAICameraModeEvent.value == true) {
            FbAnalyzeUtils.logEvent("AIT_changeToMirrorMode", bundleOf(
                "device_name" to args.device.showName
            ))
        } else {
            FbAnalyzeUtils.logEvent("AIT_changeToAnimationMode", bundleOf(
                "device_name" to args.device.showName
            ))
        }
    }

    /**
     * 运行状态转换
     */
    private fun switchTreatmentState() {
        // RUN becomes PAUSE. IDLE, PREPARE and PAUSE all become RUN, so this button also starts a
        // treatment that has not begun.
        val status = if (mViewModelGlobal.runState.value == AITreatmentStatus.STATE_RUN) AITreatmentStatus.STATE_PAUSE else AITreatmentStatus.STATE_RUN
        mViewModelGlobal.runState.postValue(status)
    }

    /**
     * 更新子view 狀態
     */
    fun updateChildViewRunStatus() {
        // Sends each page whether it is the current pager item and whether the treatment is
        // playing. If any page is not yet added, the method retries after 500 ms in the view's
        // lifecycle scope and returns early. Pages before that one get updated again on the retry,
        // and the small-player update waits until every page is added.
        treatmentFragmentAdapter?.getFragments()?.let { fragments ->
            fragments.forEachIndexed { index, fragment ->
                if (fragment.isAdded) {
                    fragment.updateTreatmentRunStatus(index == binding.vp2Content.currentItem, isPlay())
                } else {
                    viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
                        delay(500)
                        updateChildViewRunStatus()
                    }
                    return
                }
            }
        }
        updateSmarllPlayer()
    }

    override fun onBackPressed() {
        navigateBack()
    }

    fun hasCameraPermission(): Boolean {
        // When there is no context, the result is null, which does not equal PERMISSION_GRANTED,
        // so the method returns false.
        return context?.let {
            ContextCompat.checkSelfPermission(
                it,
                Manifest.permission.CAMERA
            )
        } == PackageManager.PERMISSION_GRANTED
    }

    fun hasCameraPermissionAndUse(): Boolean {
        return hasCameraPermission() && needCameraOn && isPremiumMode
    }

    /**
     * 相機權限
     */
    private fun requestCameraPermission(callback: () -> Unit) {
        // If permission is already granted, the callback runs at once. Otherwise the rationale
        // dialog receives the callback.
        if (hasCameraPermission()) {
            callback()
        } else {
            showPermissionRationaleDiaglog(callback)
        }
    }

    /**
     * 開始療程
     */
    private fun startTreatmentTask(startTime: Long) {
        mViewModelGlobal.startTreatment(startTime * 1000)
        if (startTime == 0L) {
            lifecycleScope.launch(Dispatchers.Main) {
                startBgAudio(mViewModelGlobal.state.value?.treatment?.audio)
            }
        }
        // The countdown is started from the same offset before the players resume, so the timer
        // and the audio stay aligned.
        startTreatmentCountDownTimer(startTime)
        stepAudioPlayer.resumeFromCurrentPosition()
        backgroundAudioPlayer.resumeFromCurrentPosition()
        mViewModelGlobal.state.value?.let { render(it) }
    }

    /**
     * 暫停恢復療程
     */
    private fun resumeTreatmentTask() {
        val status = mViewModelGlobal.runState.value
        if (status == AITreatmentStatus.STATE_RUN) {
            stepDurationTimer?.resume()

            suspendStartTreatmentByIndexTask?.run {
                this.invoke()
                suspendStartTreatmentByIndexTask = null
            } ?: kotlin.run {
                val restStartTime = treatmentDurationTimer?.count ?: getTreatmentTotalTime()
                startTreatmentTask(getTreatmentTotalTime() - restStartTime)
            }
        }
        updateChildViewRunStatus()
        mViewModelGlobal.state.value?.let { render(it) }
    }

    /**
     * 暫停
     */
    fun pauseTreatmentTask() {
        mViewModelGlobal.reallyStopTreatment()
        countdownTimerBeforeTreatment?.pause()
        treatmentDurationTimer?.pause()
        stepDurationTimer?.pause()
        stepAudioPlayer.pause()
        backgroundAudioPlayer.pause()

        updateChildViewRunStatus()

        mViewModelGlobal.state.value?.let { render(it) }
    }
    private fun setObservers() {
        mViewModelGlobal.isAICameraModeEvent.observe(viewLifecycleOwner) {
            // Page 1 is the mirror (camera) page and page 0 is the animation page. The change is
            // made without a scroll animation.
            binding.vp2Content.setCurrentItem(if (it) 1 else 0, false)
        }

        mViewModelGlobal.connectionState.observe(viewLifecycleOwner) {
            // Resources are cleared before the message is shown, so timers and audio stop even if
            // the dialog stays open.
            if (it == ConnectionState.Disconnected) {
                clearResources()
                showDisconnectedMessage(getString(R.string.error_device_disconnected), getString(R.string.connection_losst))
            }
        }
        mViewModelGlobal.state.observeForever(stateObserver)
        mViewModelGlobal.videoState.observeForever(videoStateObserver)
        mViewModelGlobal.massagePhaseEvent.observeForever(massagePhaseEventObserver)
        mViewModelGlobal.runState.observeForever(runStateEventObserver)
        // On pause, the leave event is logged only when the hosting NavHostActivity is leaving to
        // home and is not finishing. Every other case only writes a debug log.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                if (activity is NavHostActivity && (activity as NavHostActivity).isFinishing) {
                    // 当Activity即将结束时，例如退出APP
                    Log.d("LifecycleOwner", "退出该页面 NavHostActivity关闭")
                } else if (activity is NavHostActivity && (activity as NavHostActivity).isLeavingToHome) {
                    // 当用户返回主屏幕时
                    Log.d("LifecycleOwner", "退出到桌面")
                    logTreatmentBack("treatment_leave")
                } else {
                    // 其他情况，例如切换到其他Fragment
                    Log.d(
                        "LifecycleOwner",
                        "其他情况，例如切换到其他Fragment"
                    )
                }
            }
        })
    }

    /**
     * The button label is pause unless treatmentDurationTimer is paused, and a null timer also
     * gives the pause label. The label is followed by minutes and the ViewModel-formatted seconds
     * inside full-width parentheses.
     */
    private fun render(state: GlobalCommonTreatmentViewState) {
        binding.toolbar.titleText?.text = state.title
        binding.clTreatmentCameraPrepare.textCountdownNumber?.text = "${state.preTreatmentCountDownValue}"
        val timeRemainingMinutes = state.minutesLeft.toString()
        val timeRemainingSeconds = mViewModelGlobal.getFormattedSeconds(state.secondsLeft)
        binding.apply {
            buttonStopTreatment?.text =
                "%s（%s:%s）".format(
                    getString(if (treatmentDurationTimer?.state != IntervalStatus.STATE_PAUSE) R.string.pause_treatment else R.string.treatments_continue),
                    timeRemainingMinutes,
                    timeRemainingSeconds
                )
        }
    }

    private fun observeVideoState(videoState: VideoViewState) {
        when (videoState) {
            is VideoViewState.Error -> {
                showMessage(getString(R.string.popup_error), getString(R.string.error_app_problem_video))
            }
            is VideoViewState.Content -> {
                // An empty file path shows the generic app error instead of the video error. Any
                // video state other than Error or Content is ignored.
                if (videoState.filePath != "") {
                    initViewByFile(videoState.filePath, videoState.subtitleFilePath)
                } else {
                    showMessage(getString(R.string.popup_error), getString(R.string.error_app_problem))
                }
            }
            else -> {}
        }
    }

    /**
     * Called with the new step index. position must be a valid index into the steps, because
     * get(position) throws otherwise. In PAUSE the step audio is rewound to 0 so that a later
     * resume plays the new step from its beginning.
     */
    suspend fun onStepChange(position: Int) {
        val isPuase = mViewModelGlobal.runState.value == AITreatmentStatus.STATE_PAUSE
        if (isPuase) {
            stepAudioPlayer.seekTo(0)
        }
        Log.d("onStepChange", "onStepChange:$position")
        val steps = binding.stepView.getDatas() ?: emptyList()
        binding.ivPrevioutStep.setInvisible(position == 0)
        binding.ivNextStep.setInvisible(position == steps.lastIndex)
        // Treatment steps from the ViewModel state are preferred. The step view's own data is used
        // only when the state has no steps.
        val stepX = mViewModelGlobal.state.value?.treatment?.steps?.get(position) ?: steps[position]
        val faceArea = stepX.aiMode?.faceArea
        // Resolves the face-region video. The result is null if no area matches, the area has no
        // video, or no media entry exists for the file name.
        val faceFilePath = allAreas.firstOrNull { it.regionKey == faceArea }?.regionVideo?.let {
            val isCommon = CommonConfig.handle.isCommonFile(it)
            val fileName = it.getFileNameWithSuffix()
            mViewModelGlobal.getMediaContentByFileName(fileName, isCommon)?.filepath
        }
        binding.stepInfoViewGroup.setupStepInfo(args.device, mViewModelGlobal.state.value?.treatment, stepX, faceFilePath, args.actionType)

        // Subtitles are re-synced to the step's start in milliseconds only once the treatment has
        // started, that is in RUN or PAUSE.
        if (mViewModelGlobal.runState.value == AITreatmentStatus.STATE_RUN || mViewModelGlobal.runState.value == AITreatmentStatus.STATE_PAUSE) {
            binding.stepInfoViewGroup.updateSrtFile(getStepStartTime(position) * 1000)
        }

        val stepViewCheckStepImpl = binding.stepView.treatmentStepAdapter
        val stepDuration = stepViewCheckStepImpl?.data?.get(position)?.time?.toLong()
        startStepTimer(position, stepDuration)

        // The step is started immediately if the state is RUN. Otherwise it is stored for the next
        // resume.
        if (binding.stepView.getCurrentStep() != null) {
            startTreatmentByIndex(position, mViewModelGlobal.runState.value == AITreatmentStatus.STATE_RUN)
        }
        updateChildViewRunStatus()
    }

    /**
     * In IDLE and PREPARE the tip view is hidden, and in any other state it gets the step's tip
     * text. Each page then receives the step start in milliseconds, the target area, the finger
     * paths and a blink flag that is true only when faceAreaBlink equals 1.
     */
    fun beforeOnStepChangeTaskStart(position: Int, step: StepX?) {
        step?.let { it ->
            if (!mViewModelGlobal.isIdleState() && !mViewModelGlobal.isPrepareState()) {
                binding.stepTipView.stepTip = it.stepsTips
            } else {
                binding.stepTipView.visibility = View.INVISIBLE
            }
            val faceArea = it.aiMode?.faceArea
            val area = treatmentAreas.firstOrNull { it.regionKey == faceArea }
            // The order of fingerPath keys is kept. A key with no matching path is left out.
            val fingerPath = (it.aiMode?.fingerPath ?: emptyList()).mapNotNull { key -> treatmentPaths.firstOrNull { it.patheKey == key } }
            val timeStamp = getStepStartTime(position) * 1000
            treatmentFragmentAdapter?.getFragments()?.forEach {
                it.beforeOnStepChangeTaskStart(timeStamp, (step.aiMode?.faceAreaBlink == 1), area, fingerPath, step.aiMode?.loopNumber)
            }
        }
    }

    /**
     * Resets the step's displayed time to its full length and clears the phase event.
     * updateTreatmentPhaseDisplay ignores EMPTY, so clearing it does not move the step view.
     */
    private fun startTreatmentByIndex(index: Int, startRightNow: Boolean) {
        binding.stepView.treatmentStepAdapter?.let { it ->
            val currentStepTime = it.data?.get(index)?.time?.toLong() ?: 0
            it.updateStepTime(index, currentStepTime)
        }
        mViewModelGlobal.massagePhaseEvent.value = MassageProgramPhase.EMPTY
        if (startRightNow) {
            startTreatmentTask(getStepStartTime(index))
            startStepTimer(index, binding.stepView.treatmentStepAdapter?.data?.get(index)?.time?.toLong())
        } else {
            // When the step is not started now, a rerun with startRightNow set to true is stored.
            // The timer is set to the seconds remaining from this step onward, so the display and
            // the next resume agree. For example, a total of 300 s and a step starting at 120
            // gives 180 remaining.
            suspendStartTreatmentByIndexTask = {
                startTreatmentByIndex(index, true)
            }
            val secondsRemaining = getTreatmentTotalTime() - getStepStartTime(index)
            treatmentDurationTimer?.count = secondsRemaining
            mViewModelGlobal.updateMinutesAndSecondsLeft(secondsRemaining)
            mViewModelGlobal.state.value?.let { render(it) }
        }
    }

    fun getTreatmentAlreadyExecutedDuration(): Long {
        // Returns the total time when no timer exists yet.
        return getTreatmentTotalTime() - (treatmentDurationTimer?.count ?: 0L)
    }

    fun getTreatmentTotalTime(): Long {
        // The total is the intro time plus every step's time, with null times counted as 0. For
        // example, an intro of 10 and steps of 60 and 90 give 160 seconds.
        return (mViewModelGlobal.state.value?.treatment?.introTime?.toLong() ?: 0) + (mViewModelGlobal.state.value?.treatment?.steps?.sumOf { it.time ?: 0 }?.toLong() ?: 0)
    }

    /**
     * The start is the intro time plus the times of all earlier steps. With intro 10 and steps 60
     * and 90, position 0 gives 10 and position 1 gives 70. Any position past the last step gives
     * the total time.
     */
    fun getStepStartTime(position: Int): Long {
        var startTime = mViewModelGlobal.state.value?.treatment?.introTime?.toLong() ?: 0
        mViewModelGlobal.state.value?.treatment?.steps?.forEachIndexed { tempi, stm ->
            if (tempi < position) startTime += stm.time?.toLong() ?: 0
        }
        return startTime
    }

    /**
     * LiveData ignores removal of an observer that is not registered, so clearResources can run
     * more than once.
     */
    private fun removeObservers() {
        mViewModelGlobal.state.removeObserver(stateObserver)
        mViewModelGlobal.videoState.removeObserver(videoStateObserver)
        mViewModelGlobal.massagePhaseEvent.removeObserver(massagePhaseEventObserver)
        mViewModelGlobal.runState.removeObserver(runStateEventObserver)
    }

    private fun updateTreatmentPhaseDisplay(programPhase: MassageProgramPhase) {
        // Only real phases move the UI. The step view jumps only if it shows a different step and
        // the phase number is within the step count.
        if (programPhase.phaseNumber != MassageProgramPhase.EMPTY.phaseNumber
            && programPhase.phaseNumber != MassageProgramPhase.END.phaseNumber
        ) {
            val stepsSize = mViewModelGlobal.state.value?.treatment?.steps?.size ?: 0
            if (binding.stepView.mCurrentItem != programPhase.phaseNumber && stepsSize > programPhase.phaseNumber) {
                Log.d("onStepChange", "programPhase.phaseNumbe=$programPhase.phaseNumbe")
                binding.stepView.setCurrentStepItem(programPhase.phaseNumber, true)
            }

            // Step narration plays only while the treatment runs, and paused phase changes stay
            // silent.
            if (mViewModelGlobal.runState.value == AITreatmentStatus.STATE_RUN) {
                setStepAudioPlayerAndPlay(programPhase.phaseNumber)
            }
        }
    }

    /**
     * Each run state maps to one layout. PAUSE only logs the event and opens the settings dialog
     * in its pause form. COMPLETE leaves the screen with the flag set to true.
     */
    private fun updateTreatmentRunState(it: AITreatmentStatus) {
        when (it) {
            AITreatmentStatus.STATE_RUN -> {
                binding.clearScreenLayout.isEnabled = true
                showTreatmentStartLayout()
                resumeTreatmentTask()
            }
            AITreatmentStatus.STATE_IDLE -> {
                binding.clearScreenLayout.isEnabled = false
                showTreatmentIdleLayout()
            }
            AITreatmentStatus.STATE_PREPARE -> {
                binding.clearScreenLayout.isEnabled = false
                showTreatmentPrepareLayout()
                startPreTreatmentTimer()
                updateSmarllPlayer()
            }
            AITreatmentStatus.STATE_PAUSE -> {
                val currentStepName = binding.stepView.treatmentStepAdapter?.getCurrentStep()?.subTitle
                firebaseLogEvent("treatmentPause_click", bundleOf(
                    "device_name" to args.device.showName,
                    "SN" to args.device.serialNumber,
                    "current_phase" to currentStepName
                ))
                showSettingDialog(true)
            }
            AITreatmentStatus.STATE_COMPLETE -> {
                navigateBack(true)
            }
        }
        val currentStep = binding.stepView
        if (!mViewModelGlobal.isIdleState() && !mViewModelGlobal.isPrepareState()) {
            binding.stepTipView.stepTip = currentStep.getCurrentStep()?.stepsTips
        } else {
            binding.stepTipView.visibility = View.INVISIBLE
        }
    }

    fun firebaseLogEvent(eventName: String, bundle: Bundle) {
        FbAnalyzeUtils.logEvent(eventName, bundle)
    }

    /**
     * Resources are released at once, but the navigation itself waits until the fragment is
     * resumed.
     */
    fun navigateBack(isTreatmentAutoEndedByTheDevice: Boolean = false) {
        clearResources()
        lifecycleScope.launchWhenResumed {
            performNavigateBack(isTreatmentAutoEndedByTheDevice)
        }
    }

    fun logTreatmentBack(event: String) {
        val treatment = mViewModelGlobal.state.value
        val titleKey = treatment?.treatment?.titleKey
        // Duration is the absolute difference between the timer's start and its remaining count.
        // For example, a start of 300 and a count of 120 give 180. It is null when no timer
        // exists.
        val duration = treatmentDurationTimer?.let {
            val start = it.start
            val count = it.count
            abs(start - count)
        }
        firebaseLogEvent(event, bundleOf(
            "treatment_name" to titleKey,
            "device_name" to args.device.showName,
            "duration" to duration
        ))
    }

    /**
     * Everything is released before super.onDestroyView, while binding and the child fragments are
     * still reachable.
     */
    override fun onDestroyView() {
        clearResources()
        mViewModelGlobal.reallyStopTreatment()
        mViewModelGlobal.unregisterMonitor()
        if (popUpFragment.isAdded) popUpFragment.dismissAllowingStateLoss()
        binding.stepInfoViewGroup.releasePlayer()
        treatmentFragmentAdapter?.getFragments()?.forEach {
            it.release()
        }
        super.onDestroyView()
    }

    /**
     * Stops the observers, both players and all three timers. navigateBack, the disconnect handler
     * and onDestroyView each call it.
     */
    fun clearResources() {
        removeObservers()
        stepAudioPlayer.release()
        backgroundAudioPlayer.release()
        countdownTimerBeforeTreatment?.close()
        treatmentDurationTimer?.close()
        stepDurationTimer?.close()
    }
}
