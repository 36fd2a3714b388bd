/*
 * Runs a timed LED-panel treatment screen. It loads a Treatment through the view model and plays
 * an intro video while idle. Once started, it drives a whole-treatment countdown and a per-step
 * countdown, both built on Interval, which update an arc progress bar, a horizontal step list,
 * Lottie animations, step images and rotating colour and tip texts. The view model's runState
 * LiveData is the central switch: updateRunState reacts to IDLE, RUN, PAUSE and COMPLETE by
 * rebinding the status button, pausing timers and media, or moving to the feedback screen. The
 * treatment countdown turns elapsed seconds into a phase index and pushes it into
 * massagePhaseEvent, whose observer renders that step. Observers added with observeForever are
 * removed, and timers, media and video released, in onDestroyView.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faqledpanel.treatment

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.jzvd.Jzvd
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.dorrefen.common.model.FaqTreatmentStatusBean
import com.dorrefen.common.model.StepX
import com.dorrefen.common.model.Treatment
import com.dorrefen.common.model.luna3.MassageProgramPhase
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.common.utils.isFileExists
import com.dorrefen.common.utils.readFileAsString
import com.dorrefen.foreoasianapp.appresourcelib.customview.custom_media.AutoVideoPlayer
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.progress.ColorsArcProgressBar
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq202.message.FAQMessageStatus
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.utils.PreventFastClickUtil
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.CommonNavArgs
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.video.VideoViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.showTreatmentBackHintDialog
import com.dorrefen.foreoasianapp.commonresourcelib.ui.NavHostActivity
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonPreferencesUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.ViewSwitcher
import com.dorrefen.foreoasianapp.commonresourcelib.utils.interval.Interval
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FAQPanelCommonTreatmentFragment : BaseFragment() {


    /**
     * Per-step countdown, replaced on every step change. resumeTreatment reads its count to
     * restart the step timer from where the pause left it.
     */
    private var stepCountDownInterval: Interval? = null
    /**
     * Whole-treatment countdown. The tick code treats its count as seconds remaining, and
     * duration, the back dialog and resume all derive elapsed time from it.
     */
    private var treatmentCountDownInterval: Interval? = null
    override fun initLayoutResId() = R.layout.faq_penal_common_treatment_fragment

    /**
     * Replaced by showMessage and showDisconnectedMessage, each time with a new button handler.
     * onDestroyView dismisses whichever instance is currently added.
     */
    private var popUpFragment: PopUpFragment =
        PopUpFragment.newInstance { dialog, tag ->
            onDialogDisconnectedButtonClick(dialog, tag)
        }

    private lateinit var viewModel: FAQPanelCommonTreatmentViewModel
    private val args: FAQPanelCommonTreatmentFragmentArgs by navArgs()

    /**
     * Read once on first use. When it is null, fromPush is treated as false and targetIndex is
     * passed on as null.
     */
    private val commonArgs: CommonNavArgs? by lazy { args.commonArgs }

    companion object {
        /**
         * Multiplier from seconds to milliseconds, e.g. an elapsed duration of 80 s becomes 80000
         * ms for startTreatment.
         */
        const val INTERVAL_COUNT: Long = 1000
        /**
         * The step timer refreshes the colour and benefit texts whenever its count is a multiple
         * of this value.
         */
        const val CHANGE_COLOR_TEXT_INTERVAL: Int = 3
        /**
         * The treatment timer scrolls the tip pager when the elapsed seconds are a non-zero
         * multiple of this value, i.e. at 8, 16, 24 and so on.
         */
        const val CHANGE_TIPS_TEXT_INTERVAL: Int = 8
        /**
         * Appended to the device MAC to form the preference key that stores the last treatment's
         * modeFlag.
         */
        const val FAQ_301_LAST_TREATMENT_FLAG = "faq_301_last_treatment_flag"
    }

    /**
     * Owns the background audio player and the volume on/off state that the toolbar icon and the
     * video volume follow.
     */
    private val mediaManager = TreatmentMediaManager()
    /**
     * Set by the findTreatment callback. While it is null, every step-based setup (arc segments,
     * tips, phase lookup, audio) is skipped.
     */
    private var treatment: Treatment? = null
    /**
     * Total treatment length in seconds, the sum of all step times. Steps with a null time count
     * as 0, e.g. steps of 60, 120 and null give 180.
     */
    private var totalTime: Long = 0
    /**
     * Index of the step last highlighted in the step list. A value of -1 means none yet; the idle
     * setup resets it to -1.
     */
    private var currentStepIndex: Int = -1

    /**
     * The view model is created before anything reads it. findTreatment runs before
     * setDefaultViewSettings because the latter reads treatment; if the callback has not run by
     * then, the arc segments and tips stay empty. Observers are attached last, after the default
     * views exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)[FAQPanelCommonTreatmentViewModel::class.java]
        setHandleBackPressedEnable(true)

        viewModel.init(args.device, args.treatmentKey, commonArgs?.targetIndex)
        viewModel.findTreatment(args.device, commonArgs?.targetIndex, args.treatmentKey) {
            treatment = it
            // Steps of 60, 120 and 90 give 270, the value that later drives the countdown length
            // and progress.
            totalTime = it.steps?.sumOf { step -> step.time ?: 0 }?.toLong() ?: 0
        }
        setThemeStyle()
        setListeners()
        setObservers()
        setDefaultViewSettings()

    }

    /**
     * Re-highlights the current step after returning to this screen. The call is skipped while no
     * step has been rendered (-1).
     */
    override fun onResume() {
        super.onResume()
        if (currentStepIndex != -1) {
            treatmentStepAdapter?.updateStepData(currentStepIndex)
        }
    }

    /**
     * While a treatment is running or paused, back opens the confirm dialog instead of leaving.
     * Any other state leaves directly through actionBack, with a missing fromPush treated as
     * false.
     */
    override fun onBackPressed() {
        viewModel.runState.value.run {
            return if (this == FAQMessageStatus.STATE_RUN || this == FAQMessageStatus.STATE_PAUSE) {
                showAskToReturnDialog()
            } else {
                actionBack(commonArgs?.fromPush ?: false)
            }
        }
    }

    /**
     * Builds one arc segment per step, weighted by its time in seconds and coloured with its
     * parsed colorList. A step without colours gets a single white colour. Colour strings must be
     * valid for Color.parseColor, which throws IllegalArgumentException otherwise.
     */
    private fun setDefaultViewSettings() {
        this.requireView().findViewById<TextView>(R.id.currentTitle).text =
            getString(R.string.treatment_time_remain)

        // For example, a step with time 60 and colours ["#FF0000"] becomes Pair(60.0, [red]).
        this.treatment?.steps?.map {
            val startLineColor =
                it.colorList?.map { Color.parseColor(it) } ?: listOf(Color.WHITE)

            Pair(
                (it.time ?: 0).toDouble(),
                startLineColor
            )

        }?.let {
            this.requireView().findViewById<ColorsArcProgressBar>(R.id.proparcProgressBar)
                .setBackgroundPropData(*it.toTypedArray())
        }


        this.requireView().findViewById<ColorsArcProgressBar>(R.id.proparcProgressBar)
            .setProgress(0f)
        // Without tips_new no pager adapter is created, so the periodic tip scrolling does
        // nothing.
        treatment?.tips_new?.let { setupStepNoticeView(it) }
    }


    /**
     * The left toolbar button goes through onBackPressed, so it gets the same confirm-dialog logic
     * as the system back. The right button logs an analytics event and toggles volume.
     */
    private fun setListeners() {
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).setClickListenersLeft {
            onBackPressed()
        }
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).setClickListenersRight {
            firebaseLogEvent(
                "treatmentVolume_click",
                bundleOf("device_name" to this.args.device.showName)
            )
            toggleVolumeButton()
        }
    }

    /**
     * Text and tint colours follow the global theme (slate) or the other theme (white). The volume
     * icon is picked from the theme and the current volume state with the same rule as
     * toggleVolumeButton, so the two must change together.
     */
    private fun setThemeStyle() {

        val isGlobalTheme = CommonLibConfig.isGlobalType()
        val themeColor =
            if (isGlobalTheme) this.resourcesColor(R.color.slate) else this.resourcesColor(R.color.white)

        this.requireView().findViewById<GlobalToolbar>(R.id.toolbar)
            .also {
                it.titleText.setTextColor(themeColor)
                it.leftBtn.backgroundTintList = ColorStateList.valueOf(themeColor)
                if (isGlobalTheme) {
                    it.rightBtn?.background = ContextCompat.getDrawable(
                        requireContext(), if (mediaManager.isVolumeOn()) {
                            R.drawable.ic_volume_on
                        } else {
                            R.drawable.ic_volume_off
                        }
                    )
                } else {
                    it.rightBtn?.background = ContextCompat.getDrawable(
                        requireContext(), if (mediaManager.isVolumeOn()) {
                            R.drawable.ic_volume_on_white
                        } else {
                            R.drawable.ic_volume_off_white
                        }
                    )
                }

            }

        // The status button text is white in the global theme and a light cream colour otherwise.
        this.requireView().findViewById<TextView>(R.id.buttonTreatmentStatus).setTextColor(
            this.resourcesColor(if (isGlobalTheme) R.color.white else R.color.color_F7F0D6)
        )
    }

    /**
     * Only connectionState is tied to the view lifecycle. The four observeForever registrations
     * stay active until removeObservers runs from onDestroyView. A disconnect first pauses timers,
     * media and video, then shows a non-cancelable dialog whose OK leaves the screen.
     */
    private fun setObservers() {
        viewModel.connectionState.observe(viewLifecycleOwner, Observer { state ->
            when (state) {

                ConnectionState.Disconnected -> {
                    pauseAllResources()
                    val title = getString(R.string.popup_error)
                    val message = getString(R.string.error_device_disconnected)
                    showDisconnectedMessage(title, message)
                }

                else -> {}

            }
        })
        viewModel.state.observeForever(stateObserver)
        viewModel.videoState.observeForever(videoStateObserver)
        viewModel.massagePhaseEvent.observeForever(massagePhaseEventObserver)
        viewModel.runState.observeForever(runStateEventObserver)

        // On every pause of the view lifecycle, logs which of three cases applies: the activity is
        // finishing, it is leaving to the home screen, or neither. Only the leaving-to-home case
        // sends the treatment_leave analytics event.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                if ((activity as? NavHostActivity)?.isFinishing == true) {
                    Log.d("LifecycleOwner", "退出该页面 NavHostActivity关闭")
                } else if ((activity as? NavHostActivity)?.isLeavingToHome == true) {
                    Log.d("LifecycleOwner", "退出到桌面")
                    logTreatmentBack("treatment_leave")
                }else{
                    Log.d("LifecycleOwner", "其他情况，例如切换到其他Fragment")
                }
            }
        })
    }

    /**
     * Restarts the treatment timer in continue mode from the elapsed time, converted to
     * milliseconds. For example, totalTime 180 with 100 s left gives duration 80, so 80000 ms is
     * passed and 100 s are counted again. The step timer then restarts from its own remaining
     * count.
     */
    private fun resumeTreatment() {
        viewModel.viewModelScope.launch {
            executeWithClickableDisabled {
                startTreatment(duration * INTERVAL_COUNT, true)
                // Nothing restarts here if no step timer has been created yet.
                stepCountDownInterval?.count?.let { startStepCountDownTimer(it) }
            }
        }
    }

    /**
     * Rebinds the status button so that its next click resumes. It then pauses both timers and all
     * media without closing them, so their counts survive for resumeTreatment.
     */
    private fun pauseTreatmentAndInterval() {
        this.requireView().findViewById<TextView>(R.id.buttonTreatmentStatus)
            .setSafeOnClickListener {
                resumeTreatment()
            }
        pauseAllCountDownTimer()
        mediaManager.pauseAllMediaPlayer()
        viewModel.state.value?.let { render(it) }
    }

    /**
     * Created once by the first render from the mapped step list; null until then.
     */
    internal var treatmentStepAdapter: FaqPanelTreatmentStepAdapter? = null


    /**
     * Resetting the phase to EMPTY makes the next tick's index differ from the stored phase, so
     * the phase event fires again for the chosen step. The start offset is the summed time of all
     * earlier steps: with steps of 60, 120 and 90 and stepIndex 2, beforeTime is 180 s, or 180000
     * ms. Continue mode is used only when the state is already RUN.
     */
    private fun startTreatmentByIndex(stepIndex: Int) {
        viewModel.massagePhaseEvent.value = MassageProgramPhase.EMPTY
        val beforeTime: Long =
            this.treatment
                ?.steps
                ?.take(stepIndex)
                ?.sumOf { it.time ?: 0 }
                ?.toLong() ?: 0
        val totalTimeInMills = beforeTime.times(1000L)
        this.startTreatment(
            totalTimeInMills,
            viewModel.runState.value == FAQMessageStatus.STATE_RUN
        )
        treatmentStepAdapter?.data?.getOrNull(stepIndex)?.time?.let {
            startStepCountDownTimer(
                it.toLong()
            )
        }
    }

    /**
     * Posts RUN asynchronously, so updateRunState runs later. Then it tells the view model to
     * start, resume, or (for null) leave the device alone. Background audio is set up only for a
     * fresh start at 0 or when no player exists yet, and it is then seeked to the running time.
     * Afterwards media, the countdown and the begun layout start.
     */
    private fun startTreatment(totalRunningTime: Long, isContinueMode: Boolean?) {
        viewModel.runState.postValue(FAQMessageStatus.STATE_RUN)
        when (isContinueMode) {
            true -> viewModel.resumeTreatment()
            false -> viewModel.startTreatment()
            null -> {}
        }

        if (totalRunningTime == 0L || mediaManager.bgMediaPlayer == null) {
            setupBgAudioPlayer()
            mediaManager.seekToBgMediaPlayer(totalRunningTime.toInt())
        }
        mediaManager.startAllMediaPlayer()
        this.startTreatmentCountDownTimer(totalRunningTime)
        viewModel.state.value?.let { this.render(it) }
        showBegunTreatmentLayout()
    }

    /**
     * needLangCode set to 1 disables language matching for the media lookup. The audio fileName
     * must be non-null, because the !! operator throws otherwise.
     */
    private fun setupBgAudioPlayer() {
        lifecycleScope.launch(Dispatchers.Main) {
            treatment?.audio?.let {
                val contentRepository: ContentRepository = viewModel.contentRepository
                val audioFileName: String = it.fileName!!
                val matchMacLanguage = it.needLangCode != 1
                mediaManager.setupBgAudioPlayer(
                    contentRepository.getMediaContentByFileName(
                        audioFileName, matchMacLanguage
                    )?.filepath
                )
            }
        }
    }

    /**
     * Stores the index, scrolls the list there, and waits for a layout pass with a non-zero size
     * before highlighting. The listener removes itself, so it fires only once. runCatching
     * swallows failures such as requireView throwing when the view is already gone.
     */
    private fun renderCurrentStep(stepIndex: Int) {
        runCatching {
            currentStepIndex = stepIndex
            requireView().findViewById<RecyclerView>(R.id.stepRecycleView).apply {
                scrollToPosition(stepIndex)
                // Update the current step once the list has been laid out
                viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            if (this@apply.measuredWidth > 0 && this@apply.measuredHeight > 0) {
                                this@apply.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                treatmentStepAdapter?.updateStepData(stepIndex)
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Each call updates the toolbar title. The step adapter and its horizontal layout manager are
     * created only on the first call, so later state changes do not rebuild the list. The adapter
     * callback reveals the step view.
     */
    private fun render(state: FAQPanelCommonTreatmentViewState) {
        requireView().findViewById<GlobalToolbar>(R.id.toolbar)?.titleText?.text =
            state.treatmentTitle
        if (treatmentStepAdapter == null) {
            requireView().findViewById<RecyclerView>(R.id.stepRecycleView)?.let {
                treatmentStepAdapter =
                    FaqPanelTreatmentStepAdapter(viewModel.getMappedStepList(state)) {
                        requireView().findViewById<ConstraintLayout>(R.id.stepView).visibility =
                            View.VISIBLE
                    }
                it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
                it.adapter = treatmentStepAdapter
            }
        }
    }

    /**
     * The observers are kept as fields so that removeObservers can detach exactly the same
     * instances that observeForever registered.
     */
    private val massagePhaseEventObserver =
        Observer<MassageProgramPhase> { programPhase -> renderPhase(programPhase) }

    private val runStateEventObserver = Observer<FAQMessageStatus> { updateRunState(it) }

    private val videoStateObserver = Observer<VideoViewState> { observeVideoState(it) }

    /**
     * Content with a non-empty path plays the intro video. An empty path, or an Error state, shows
     * an error dialog instead. Through showMessage that also posts PAUSE.
     */
    private fun observeVideoState(videoState: VideoViewState) {
        when (videoState) {
            is VideoViewState.Loading -> {}
            is VideoViewState.Content -> if (videoState.filePath != "") {
                initializeExoPlayer(videoState.filePath, videoState.subtitleFilePath)
            } else {
                val title = getString(R.string.popup_error)
                val message = getString(R.string.error_app_problem)
                showMessage(title, message)
            }

            is VideoViewState.Error -> {
                val title = getString(R.string.popup_error)
                val message = getString(R.string.error_app_problem_video)
                showMessage(title, message)
            }

            else -> {}
        }
    }

    private val stateObserver =
        Observer<FAQPanelCommonTreatmentViewState> { it?.let { render(it) } }

    /**
     * OK dismisses the dialog and pops back to the advanced screen when opened from a push,
     * otherwise to the all-devices list, then logs treatment_back. Other tags are ignored.
     */
    private fun onDialogDisconnectedButtonClick(dialog: DialogFragment, tag: String) {
        when (tag) {
            "ok" -> {
                dialog.dismissAllowingStateLoss()
                findNavController().popBackStack(
                    if (commonArgs?.fromPush == true) R.id.globalCommonAdvancedFragment
                    else R.id.globalAllDevicesFragment, false
                )
                logTreatmentBack("treatment_back")
            }

            else -> {}
        }
    }

    /**
     * Waits until the fragment is resumed before navigating. A manual exit stops the device first,
     * while automatic completion skips this. The feedback screen replaces this one, because
     * popUpTo is inclusive.
     */
    private fun navigateBack(isAutoCompleted: Boolean = false) {
        this.lifecycleScope.launchWhenResumed {
            if (!isAutoCompleted)
                viewModel.stopTreatment()
            val action =
                FAQPanelCommonTreatmentFragmentDirections.actionFaqPanelCommonTreatmentFragmentToFaqTreatmentFeedbackFragment(
                    device = args.device, treatmentKey = args.treatmentKey, commonArgs = args.commonArgs
                )
            findNavController().navigate(
                action, NavOptions.Builder().setPopUpTo(R.id.faqPanelCommonTreatmentFragment, true
                ).build()
            )
        }
    }

    /**
     * A STOP state, which the dialog's stop choice sets, stops the device in GlobalScope, which is
     * not tied to this fragment's lifecycle. From a push, the whole activity finishes. Otherwise
     * IDLE, STOP and COMPLETE pop one entry, and any other state, such as CONTINUE_BACKGROUND,
     * pops back to the all-devices list.
     */
    private fun actionBack(fromPush: Boolean = false) {
        if (viewModel.runState.value == FAQMessageStatus.STATE_STOP) {
            GlobalScope.launch { viewModel.stopTreatment() }
        }
        if (fromPush) {
            activity?.finish()
        } else {
            if (viewModel.runState.value == FAQMessageStatus.STATE_IDLE) {
                popBackStack()
            } else if (viewModel.runState.value == FAQMessageStatus.STATE_STOP) {
                popBackStack()
            } else if (viewModel.runState.value == FAQMessageStatus.STATE_COMPLETE) {
                popBackStack()
            } else {
                findNavController().popBackStack(R.id.globalAllDevicesFragment, false)
            }

        }
        logTreatmentBack("treatment_back")
    }

    /**
     * Pauses without releasing, so a later resume keeps the timer counts and player positions.
     */
    private fun pauseAllResources() {
        pauseAllCountDownTimer()
        mediaManager.pauseAllMediaPlayer()
        this.requireView().findViewById<AutoVideoPlayer>(R.id.playerView).pause()
    }

    /**
     * Closes both timers, releases media and video, and unregisters the view model's monitor;
     * called only from onDestroyView.
     */
    private fun releaseAllResources() {
        stopAllCountDownTimer()
        mediaManager.releaseAllMedia()
        this.requireView().findViewById<AutoVideoPlayer>(R.id.playerView)?.releaseVideo()
        viewModel.unregisterMonitor()
    }

    /**
     * Dialogs are dismissed allowing state loss, since this can run after state has been saved.
     * Observers are removed before resources are released, so the forever observers stop calling
     * into this fragment first.
     */
    override fun onDestroyView() {
        if (popUpFragment.isAdded) {
            popUpFragment.dismissAllowingStateLoss()
        }
        askToReturnDialog?.let {
            if (it.isAdded) {
                it.dismissAllowingStateLoss()
            }
        }
        removeObservers()
        releaseAllResources()
        super.onDestroyView()
    }

    /**
     * Detaches the field observers registered with observeForever, plus the connectionState
     * observers.
     */
    private fun removeObservers() {
        viewModel.state.removeObserver(stateObserver)
        viewModel.connectionState.removeObservers(this)
        viewModel.videoState.removeObserver(videoStateObserver)
        viewModel.massagePhaseEvent.removeObserver(massagePhaseEventObserver)
        viewModel.runState.removeObserver(runStateEventObserver)
    }

    /**
     * END and EMPTY phases are ignored. Phase 0 logs the roadmap-display event. The step list is
     * re-highlighted only for a new index within the step range. The texts are cleared and the
     * step's image and animation reloaded, and a phase at or past the adapter's size posts
     * COMPLETE once.
     */
    private fun renderPhase(programPhase: MassageProgramPhase) {
        if (programPhase.phaseNumber == MassageProgramPhase.END.phaseNumber || programPhase.phaseNumber == MassageProgramPhase.EMPTY.phaseNumber) return
        if (programPhase.phaseNumber == 0) {
            firebaseLogEvent(
                "treatmentRoadMap_display", bundleOf(
                    "device_name" to args.device.showName, "SN" to args.device.serialNumber
                )
            )
        }
        val totalPhaseCount = viewModel.state.value?.treatment?.steps?.size ?: 0
        if (programPhase.phaseNumber != this.currentStepIndex && programPhase.phaseNumber in 0 until totalPhaseCount) {
            renderCurrentStep(programPhase.phaseNumber)
        }
        lifecycleScope.launch(Dispatchers.Main) {
            runCatching {
                requireView().findViewById<TextView>(R.id.currentColorText)?.text = ""
                requireView().findViewById<TextView>(R.id.tvBenefit)?.text = ""
                loadStepAreaTextImageFile(programPhase.phaseNumber)
                loadImageAndJsonFile(programPhase.phaseNumber)

                if (programPhase.phaseNumber >= (treatmentStepAdapter?.data?.size
                        ?: 0) && viewModel.runState.value != FAQMessageStatus.STATE_COMPLETE
                ) {
                    viewModel.runState.postValue(FAQMessageStatus.STATE_COMPLETE)
                }
            }
        }
    }

    /**
     * IDLE shows the start button, which starts from step 0, and preloads step-0 visuals. RUN
     * hides the button but binds a pause action that posts PAUSE, pauses the device and logs the
     * current step's subtitle. PAUSE shows the running layout and pauses timers and media.
     * COMPLETE goes to feedback without stopping the device.
     */
    private fun updateRunState(it: FAQMessageStatus) {
        when (it) {
            FAQMessageStatus.STATE_IDLE -> {
                requireView().findViewById<TextView>(R.id.buttonTreatmentStatus).apply {
                    text = resources.getText(R.string.ai_treatment_preparation_tips_started)
                    visibility = View.VISIBLE
                    setSafeOnClickListener {
                        startTreatmentByIndex(0)
                    }
                }
                treatmentIdleSetUpAndAutoRun()
            }

            FAQMessageStatus.STATE_RUN -> {
                requireView().findViewById<TextView>(R.id.buttonTreatmentStatus).apply {
                    text = resources.getText(R.string.pause_treatment)
                    visibility = View.GONE
                    setSafeOnClickListener {
                        viewModel.runState.postValue(FAQMessageStatus.STATE_PAUSE)
                        viewModel.pauseTreatment(true)
                        val event =
                            treatmentStepAdapter?.currentStep?.let { treatmentStepAdapter?.currentStep?.subTitle }
                        firebaseLogEvent(
                            "treatmentPause_click",
                            bundleOf(
                                "device_name" to args.device.showName,
                                "SN" to args.device.serialNumber,
                                "current_phase" to event
                            )
                        )
                    }
                }

            }

            FAQMessageStatus.STATE_PAUSE -> {
                requireView().findViewById<TextView>(R.id.buttonTreatmentStatus).apply {
                    text = resources.getText(R.string.resume_treatment)
                    visibility = View.GONE
                }
                showBegunTreatmentLayout()
                pauseTreatmentAndInterval()
            }

            FAQMessageStatus.STATE_COMPLETE -> {
                navigateBack(true)
            }

            else -> {
                // No operation needed for other states
            }
        }
    }


    /**
     * Intro layout: the video is shown, and the treatment widgets are made INVISIBLE, so they keep
     * their space in the layout.
     */
    private fun showIdeaTreatmentLayout() {
        this.requireView().findViewById<AutoVideoPlayer>(R.id.playerView)?.visibility = View.VISIBLE
        this.requireView().findViewById<LottieAnimationView>(R.id.ivImageView)?.visibility =
            View.INVISIBLE
        this.requireView().findViewById<ColorsArcProgressBar>(R.id.proparcProgressBar)?.visibility =
            View.INVISIBLE
        this.requireView().findViewById<AppCompatImageView>(R.id.ivTextImageView)?.visibility =
            View.INVISIBLE
        this.requireView().findViewById<TextView>(R.id.currentTitle)?.visibility = View.INVISIBLE
        this.requireView().findViewById<TextView>(R.id.currentTime)?.visibility = View.INVISIBLE
        this.requireView().findViewById<TextView>(R.id.currentColorText)?.visibility =
            View.INVISIBLE
        this.requireView().findViewById<TextView>(R.id.tvBenefit)?.visibility = View.INVISIBLE
        this.requireView().findViewById<RelativeLayout>(R.id.rl_tips)?.visibility =
            View.INVISIBLE

    }

    /**
     * The intro video is released before being hidden, so it stops playing. Then all treatment
     * widgets are shown and the subtitle box is hidden.
     */
    private fun showBegunTreatmentLayout() {

        this.requireView().findViewById<AutoVideoPlayer>(R.id.playerView)?.releaseVideo()
        this.requireView().findViewById<AutoVideoPlayer>(R.id.playerView)?.visibility =
            View.INVISIBLE
        this.requireView().findViewById<ConstraintLayout>(R.id.llSubtitle)?.visibility =
            View.INVISIBLE
        this.requireView().findViewById<LottieAnimationView>(R.id.ivImageView)?.visibility =
            View.VISIBLE
        this.requireView().findViewById<ColorsArcProgressBar>(R.id.proparcProgressBar)?.visibility =
            View.VISIBLE
        this.requireView().findViewById<AppCompatImageView>(R.id.ivTextImageView)?.visibility =
            View.VISIBLE
        this.requireView().findViewById<TextView>(R.id.currentTitle)?.visibility = View.VISIBLE
        this.requireView().findViewById<TextView>(R.id.currentTime)?.visibility = View.VISIBLE
        this.requireView().findViewById<TextView>(R.id.currentColorText)?.visibility = View.VISIBLE
        this.requireView().findViewById<TextView>(R.id.tvBenefit)?.visibility = View.VISIBLE
        this.requireView().findViewById<RelativeLayout>(R.id.rl_tips)?.visibility = View.VISIBLE
    }

    /**
     * Runs with a zero delay, so the buttons are clickable again right after the reset. It forgets
     * the highlighted step, renders, and preloads the text image and animation for step 0.
     */
    private fun treatmentIdleSetUpAndAutoRun() {
        viewModel.viewModelScope.launch {
            executeWithClickableDisabled(delayTime = 0) {
                currentStepIndex = -1
                viewModel.state.value?.let { render(it) }
                loadStepAreaTextImageFile(0)
                loadImageAndJsonFile(0)
            }
        }
    }


    /**
     * Runs in the view lifecycle scope, so it is cancelled with the view. A missing path hides the
     * text image; otherwise Glide loads the file into it.
     */
    internal fun loadStepAreaTextImageFile(stepIndex: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getStepAreaTextImageFilePathTrackForIndex(stepIndex)?.let { filePath ->
                requireView().findViewById<AppCompatImageView>(R.id.ivTextImageView)?.let { view ->
                    view.visibility = View.VISIBLE
                    Glide.with(view).load(filePath).into(view)
                }
            } ?: run {
                requireView().findViewById<AppCompatImageView>(R.id.ivTextImageView)?.visibility =
                    View.INVISIBLE
            }
        }
    }


    /**
     * A missing path or a missing file hides the animation. Otherwise the JSON is read, and both
     * the animation and the text image are switched through ViewSwitcher, with a 300 ms delay when
     * a text image is already showing and none otherwise.
     */
    internal fun loadImageAndJsonFile(stepIndex: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            val jsonFilePath =
                viewModel.getStepJsonFilePathTrackForIndex(stepIndex)
            if (jsonFilePath == null) {
                requireView().findViewById<LottieAnimationView>(R.id.ivImageView).visibility =
                    View.INVISIBLE
                return@launch
            }

            val jsonFile = File(jsonFilePath)
            if (jsonFile.isFileExists()) {
                requireView().findViewById<LottieAnimationView>(R.id.ivImageView).visibility =
                    View.VISIBLE
                val lastComposition = jsonFile.readFileAsString()
                val delayTime =
                    if (requireView().findViewById<AppCompatImageView>(R.id.ivTextImageView).drawable != null) {
                        300L
                    } else 0L

                ViewSwitcher.switchContent(
                    requireView().findViewById<LottieAnimationView>(R.id.ivImageView),
                    {
                        setComposition(
                            lastComposition,
                            requireView().findViewById(R.id.ivImageView)
                        )
                    },
                    delayTime
                )
                ViewSwitcher.switchContent(
                    requireView().findViewById<AppCompatImageView>(R.id.ivTextImageView),
                    { loadStepAreaTextImageFile(stepIndex) },
                    delayTime
                )
            } else {
                requireView().findViewById<LottieAnimationView>(R.id.ivImageView).visibility =
                    View.INVISIBLE
            }
        }
    }


    /**
     * Loads the composition from a JSON string, attaches an end listener and starts playback on
     * the given view.
     */
    internal fun setComposition(
        lastComposition: String, animationView: LottieAnimationView
    ) {
        animationView.setAnimationFromJson(lastComposition, null)
        animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {

                (animation as? ValueAnimator)?.let {
                    if (it.animatedFraction == it.animatedValue && it.animatedFraction == 1f) it.duration = 2000
                }
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        animationView.playAnimation()
    }

    /**
     * The video volume follows the toggled state, 1 or 0. The icon is chosen with the same theme
     * rule as in setThemeStyle.
     */
    private fun toggleVolumeButton() {
        this.mediaManager.toggleVolume()
        requireView().findViewById<AutoVideoPlayer>(R.id.playerView)
            ?.setVolume(if (mediaManager.isVolumeOn()) 1f else 0f)
        if (CommonLibConfig.isGlobalType()) {
            requireView().findViewById<GlobalToolbar>(R.id.toolbar).rightBtn?.background =
                ContextCompat.getDrawable(
                    requireContext(), if (mediaManager.isVolumeOn()) {
                        R.drawable.ic_volume_on
                    } else {
                        R.drawable.ic_volume_off
                    }
                )
        } else requireView().findViewById<GlobalToolbar>(R.id.toolbar).rightBtn?.background =
            ContextCompat.getDrawable(
                requireContext(), if (mediaManager.isVolumeOn()) {
                    R.drawable.ic_volume_on_white
                } else {
                    R.drawable.ic_volume_off_white
                }
            )
    }

    /**
     * Sets up the player with the file path, fill-crop display and a subtitle file only when its
     * path is non-empty. It then attaches listeners, plays, and switches to the intro layout.
     */
    private fun initializeExoPlayer(videoFilePath: String, subtitleFile: String?) {
        requireView().findViewById<AutoVideoPlayer>(R.id.playerView)?.let {
            it.setUpAutoChangePlayer(
                videoFilePath,
                Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP,
                5000,
                null,
                if (!subtitleFile.isNullOrEmpty()) {
                    File(subtitleFile)
                } else null,
                true
            )
        }
        addPlayerListener(videoFilePath)

        requireView().findViewById<AutoVideoPlayer>(R.id.playerView)?.play()
        showIdeaTreatmentLayout()
    }

    /**
     * Logs each player event tagged with the video path. The subtitle box is visible only while
     * the subtitle text is non-blank.
     */
    private fun addPlayerListener(
        videoFilePath: String,
    ) {
        requireView().findViewById<AutoVideoPlayer>(R.id.playerView)?.addListener {
            Log.d("AutoVideoPlayer", "$videoFilePath: $it")
        }

        requireView().findViewById<AutoVideoPlayer>(R.id.playerView)
            ?.addSubtitleListener { subtitleText ->
                requireView().findViewById<ConstraintLayout>(R.id.llSubtitle)
                    ?.setVisible(!subtitleText.isNullOrBlank())
                requireView().findViewById<TextView>(R.id.tvSubtitle)?.text = subtitleText

            }
    }

    /**
     * Re-renders the current state while the buttons are disabled.
     */
    private fun checkTreatmentRunStatus() {
        viewModel.viewModelScope.launch {
            executeWithClickableDisabled {
                viewModel.state.value?.let { render(it) }
            }
        }
    }


    /**
     * The outer suspend call only launches launchWhenResumed and returns at once. The task runs
     * once the fragment is resumed, and the volume and status buttons stay unclickable during the
     * task plus delayTime ms (500 by default).
     */
    private suspend fun executeWithClickableDisabled(delayTime: Long = 500L, task: suspend () -> Unit) {

        this.lifecycleScope.launchWhenResumed {
            requireView().findViewById<GlobalToolbar>(R.id.toolbar)?.rightBtn?.isClickable =
                false
            requireView().findViewById<TextView>(R.id.buttonTreatmentStatus)?.isClickable = false

            PreventFastClickUtil.isFastDoubleClick()
            task()
            delay(delayTime)
            requireView().findViewById<GlobalToolbar>(R.id.toolbar)?.rightBtn?.isClickable =
                true
            requireView().findViewById<TextView>(R.id.buttonTreatmentStatus)?.isClickable = true
        }


    }

    /**
     * Pausing keeps each Interval's count for resumeTreatment, while stopAllCountDownTimer closes
     * them for good.
     */
    private fun pauseAllCountDownTimer() {
        treatmentCountDownInterval?.pause()
        stepCountDownInterval?.pause()
    }

    private fun stopAllCountDownTimer() {
        treatmentCountDownInterval?.close()
        stepCountDownInterval?.close()
    }


    /**
     * Saves the treatment's modeFlag under the device-specific key, then counts the remaining
     * seconds. For example, totalTime 180 with 60000 ms already run counts 120 s. Any previous
     * treatment interval is closed first, so only one ticks.
     */
    private fun startTreatmentCountDownTimer(totalTimeInMills: Long) {
        CommonPreferencesUtil.saveValue(
            args.device.mac + FAQ_301_LAST_TREATMENT_FLAG,
            treatment?.modeFlag.toString()
        )
        val lastTime = totalTime - (totalTimeInMills / 1000)

        treatmentCountDownInterval?.close()

        treatmentCountDownInterval =
            Interval(
                0, 1, TimeUnit.SECONDS, lastTime, 0
            ).subscribe {
                val intervalCount = this
                // elapsed = totalTime - count. Elapsed values of 8, 16 and so on scroll the tips,
                // while 0 does not.
                if ((totalTime - intervalCount.count).toInt() != 0
                    && (totalTime - intervalCount.count).toInt() % CHANGE_TIPS_TEXT_INTERVAL == 0
                ) {
                    updatscrollToNoticeVIewPositioneTextView()
                }
                requireView().findViewById<TextView>(R.id.currentTime).text =
                    formatTime(intervalCount.count)
                // With 45 s of 180 elapsed, progress is 0.25, and the arc is set to 25.
                val progress = (totalTime - intervalCount.count) / (totalTime * 1f)
                requireView().findViewById<ColorsArcProgressBar>(R.id.proparcProgressBar)
                    .setProgress(progress * 100)

                // Despite its name, remainTime is the elapsed seconds, and it is mapped to a step
                // index. When the index differs from the stored phase, setValue notifies
                // renderPhase synchronously, and the step timer restarts with that step's full
                // time.
                treatment?.steps?.let { steps ->
                    val remainTime = totalTime - intervalCount.count
                    val index = findIntervalIndex(steps, remainTime)

                    if (viewModel.massagePhaseEvent.value?.phaseNumber != index) {

                        viewModel.massagePhaseEvent.setValue(MassageProgramPhase(index))

                        treatmentStepAdapter?.data?.getOrNull(index)?.time?.let {
                            startStepCountDownTimer(
                                it.toLong()
                            )
                        }

                    }
                }

            }.finish {
                // When the countdown ends, posting COMPLETE sends updateRunState to the feedback
                // screen.
                viewModel.runState.postValue(FAQMessageStatus.STATE_COMPLETE)
            }?.start()
    }

    /**
     * Any previous step timer is closed so that only one ticks. On each tick whose count is a
     * multiple of CHANGE_COLOR_TEXT_INTERVAL, the colour and benefit texts advance.
     */
    private fun startStepCountDownTimer(stepRemainTime: Long) {
        stepCountDownInterval?.close()

        stepCountDownInterval =
            Interval(0, 1, TimeUnit.SECONDS, stepRemainTime, 0).subscribe {
                if (count.toInt()
                        .rem(CHANGE_COLOR_TEXT_INTERVAL) == 0
                ) {
                    updateTextView()
                }
                when (count) {
                    1L -> {
                        viewModel.viewModelScope.launch {
                        }
                    }

                    else -> {
                    }
                }
            }.start()

    }

    /**
     * Position in the current step's ledLightDesc list. It wraps by that list's size after each
     * update.
     */
    internal var noticeColorTextIndex = 0
    /**
     * Shows the title and benefit at the current index of a non-empty ledLightDesc list. The title
     * colour comes from colorList at index modulo the colour count, and both texts are made
     * visible if they are not. With three entries the index runs 0, 1, 2, 0.
     */
    internal fun updateTextView() {
        treatmentStepAdapter?.currentStep?.let { step ->
            step.ledLightDesc?.takeIf { it.isNotEmpty() }?.let { descList ->
                val colorTextList = descList.map { getUiStringText(it.title) }
                val benefitTextList = descList.map { getUiStringText(it.benefit) }
                step.colorList?.let { colors ->
                    colors.getOrNull(noticeColorTextIndex % colors.size)?.let {
                        this.requireView().findViewById<TextView>(R.id.currentColorText)
                            .setTextColor(Color.parseColor(it))
                    }
                }
                this.requireView().findViewById<TextView>(R.id.currentColorText)
                    .let {
                        it.text = colorTextList.getOrNull(noticeColorTextIndex)
                        this.requireView().findViewById<TextView>(R.id.tvBenefit)
                            .let {
                                it.text = benefitTextList.getOrNull(noticeColorTextIndex)
                            }
                        if (it.visibility != View.VISIBLE) {
                            it.setVisible(true)
                        }

                        if (this.requireView().findViewById<TextView>(R.id.tvBenefit).visibility != View.VISIBLE) {
                            this.requireView().findViewById<TextView>(R.id.tvBenefit)
                                .setVisible(true)
                        }
                    }
                noticeColorTextIndex++

                noticeColorTextIndex %= descList.size
            }
        }

    }

    /**
     * Next tip page to scroll to, wrapped by the adapter's item count.
     */
    private var noticeTipsIndex = 0

    /**
     * Works only with more than one tip. It animates to noticeTipsIndex, taking 250 ms when
     * wrapping back to 0 and 500 ms otherwise, and uses the pager height as the page size because
     * the pager is vertical. With three tips the targets run 0, 1, 2, 0.
     */
    private fun updatscrollToNoticeVIewPositioneTextView() {
        val adapter = this.noticeAdapter
        if (adapter != null && adapter.itemCount > 1) {

            val positionIndex = this@FAQPanelCommonTreatmentFragment.noticeTipsIndex
            this.requireView()
                .findViewById<ViewPager2>(R.id.noticeViewPager2)
                ?.setCurrentItem(
                    positionIndex,
                    if (positionIndex == 0) 250L else 500L,
                    pagePxWidth = this.requireView()
                        .findViewById<ViewPager2>(R.id.noticeViewPager2).height
                )

            noticeTipsIndex++
            noticeTipsIndex %= adapter.itemCount
        }
    }

    /**
     * Returns the first step whose cumulative end time is at or after the given elapsed seconds.
     * With steps of 60 and 120, elapsed 60 gives 0, 61 gives 1 and 180 gives 1. Only a time past
     * the total returns steps.size.
     */
    private fun findIntervalIndex(steps: List<StepX>, timeInMills: Long): Int {
        var totalDuration = 0L

        for ((index, step) in steps.withIndex()) {
            val stepDuration = step.time?.toLong() ?: 0
            totalDuration += stepDuration
            if (timeInMills <= totalDuration) {
                return index
            }
        }
        return steps.size
    }

    /**
     * The value is treated as seconds and shown as mm:ss, with whole hours dropped. For example,
     * 125 gives "02:05", and 3725 also gives "02:05".
     */
    private fun formatTime(millis: Long): String {
        val minutes = (millis % 3600) / 60
        val seconds = millis % 60

        val formattedMinutes = minutes.toString().padStart(2, '0')
        val formattedSeconds = seconds.toString().padStart(2, '0')

        return "$formattedMinutes:$formattedSeconds"
    }

    /**
     * Wrapped in runCatching so that a failure while building or sending the event cannot
     * interrupt the navigation that calls it.
     */
    private fun logTreatmentBack(event: String) {
        runCatching {

            firebaseLogEvent(
                event, bundleOf(
                    "treatment_name" to viewModel.state.value?.treatment?.titleKey,
                    "device_name" to this.args.device.showName,
                    "duration" to duration
                )
            )
        }
    }

    /**
     * Elapsed seconds: totalTime minus the treatment interval's count. Before any interval exists,
     * the count falls back to 0, so this equals totalTime.
     */
    private val duration: Long
        get() = totalTime - (treatmentCountDownInterval?.count ?: 0)
    private var askToReturnDialog: PopUpFragment? = null
    /**
     * The run state is encoded as 1 for RUN, 2 for PAUSE and 0 otherwise, and the Interval's
     * |start - count| is passed along. The version comes from the view model, then the device
     * firmware, then an empty string. Stop sets STOP, so actionBack stops the device, while
     * continue sets CONTINUE_BACKGROUND and returns to the device list without stopping it. The
     * third action does nothing.
     */
    private fun showAskToReturnDialog() {
        val runState = when (viewModel.runState.value) {
            FAQMessageStatus.STATE_RUN -> 1
            FAQMessageStatus.STATE_PAUSE -> 2
            else -> 0
        }
        val totalMys = (treatmentCountDownInterval?.let {
            abs(it.start - it.count)
        } ?: 0)
        val info = FaqTreatmentStatusBean(
            duration.toInt(),
            totalTime.toInt(),
            runState,
            currentStepIndex,
            totalMys.toInt(),
            treatment?.modeFlag
        )
        askToReturnDialog = showTreatmentBackHintDialog(
            args.device,
            viewModel.readSoftwareVersion(args.device) ?: args.device.firmware ?: "",
            info,
            {
                viewModel.runState.value = FAQMessageStatus.STATE_STOP
                actionBack(commonArgs?.fromPush ?: false)
            },
            {
                viewModel.runState.value = FAQMessageStatus.STATE_CONTINUE_BACKGROUND
                actionBack(commonArgs?.fromPush ?: false)
            },
            {}
        )
    }

    /**
     * Resolves a colour resource id to its ARGB int.
     */
    private fun resourcesColor(colorRes: Int): Int {
        return resources.getColor(colorRes)
    }

    /**
     * Posting PAUSE makes updateRunState pause the timers and media behind the dialog. Any shown
     * dialog is replaced by a non-cancelable one whose OK leaves the screen.
     */
    private fun showMessage(title: String, message: String) {
        viewModel.runState.postValue(FAQMessageStatus.STATE_PAUSE)
        if (popUpFragment.isAdded) popUpFragment.dismissAllowingStateLoss()
        popUpFragment = PopUpFragment.newInstance { dialog, tag ->
            onDialogButtonClick(dialog, tag)
        }
        popUpFragment.dialogBasic(title, message)
        popUpFragment.isCancelable = false
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }


    /**
     * OK dismisses the dialog, pops to the advanced screen when opened from a push or to the
     * all-devices list otherwise, and logs treatment_back.
     */
    private fun onDialogButtonClick(dialog: DialogFragment, tag: String) {
        when (tag) {
            "ok" -> {
                dialog.dismissAllowingStateLoss()
                findNavController().popBackStack(
                    if (commonArgs?.fromPush == true) R.id.globalCommonAdvancedFragment
                    else R.id.globalAllDevicesFragment, false
                )
                logTreatmentBack("treatment_back")
            }

            else -> {}
        }
    }

    /**
     * Same flow as showMessage, but the new dialog uses the disconnect handler.
     */
    private fun showDisconnectedMessage(title: String, message: String) {
        viewModel.runState.postValue(FAQMessageStatus.STATE_PAUSE)

        if (popUpFragment.isAdded) popUpFragment.dismissAllowingStateLoss()
        popUpFragment = PopUpFragment.newInstance { dialog, tag ->
            onDialogDisconnectedButtonClick(dialog, tag)
        }
        popUpFragment.dialogBasic(title, message)
        popUpFragment.isCancelable = false
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    private fun firebaseLogEvent(eventName: String, bundle: Bundle) {
        FbAnalyzeUtils.logEvent(eventName, bundle)
    }


    /**
     * Built in setupStepNoticeView; the tip scroller does nothing while it is null.
     */
    var noticeAdapter: RecyclerView.Adapter<NoticeViewHolder>? = null

    /**
     * A bare holder around the full-size TextView created for each tip page.
     */
    class NoticeViewHolder(view: View) : RecyclerView.ViewHolder(view)
    /**
     * Sets up a vertical pager of tip texts resolved with getUiStringText. Setting the offscreen
     * limit to the item count keeps all pages alive, with the default used when the list is empty.
     * User swiping is disabled, so only the timed scroller moves it.
     */
    private fun setupStepNoticeView(tipItems: List<String>) {
        this.requireView().findViewById<ViewPager2>(R.id.noticeViewPager2)?.let { pager ->
            pager.orientation = ViewPager2.ORIENTATION_VERTICAL

            val noticeItems =
                tipItems.map { getUiStringText(it) }.toMutableList()

            pager.apply {
                noticeAdapter = object : RecyclerView.Adapter<NoticeViewHolder>() {
                    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoticeViewHolder =
                        NoticeViewHolder(TextView(pager.context).apply {
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                        })

                    override fun onBindViewHolder(holder: NoticeViewHolder, position: Int) {
                        (holder.itemView as TextView).text = noticeItems[position]
                    }

                    override fun getItemCount(): Int = noticeItems.size
                }
                adapter = noticeAdapter
                offscreenPageLimit =
                    if (noticeItems.isEmpty()) ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT else noticeItems.size
                isUserInputEnabled = false
            }
        }

    }

    /**
     * Animates a fake drag of pagePxWidth px for each page between currentItem and item.
     * fakeDragBy gets the negated delta of each frame, so a positive distance moves forward. For
     * example, going from item 2 to 0 with height 400 animates 0 to -800 and drags 800 px back.
     * The drag begins and ends with the animation.
     */
    fun ViewPager2.setCurrentItem(
        item: Int,
        duration: Long,
        interpolator: TimeInterpolator = AccelerateDecelerateInterpolator(),
        pagePxWidth: Int = width
    ) {
        val animator = ValueAnimator.ofInt(0, pagePxWidth * (item - currentItem))
        var previousValue = 0
        animator.addUpdateListener { valueAnimator ->
            this@FAQPanelCommonTreatmentFragment.lifecycleScope.launchWhenResumed {
                val currentValue = valueAnimator.animatedValue as Int
                val currentPxToDrag = (currentValue - previousValue).toFloat()
                fakeDragBy(-currentPxToDrag)
                previousValue = currentValue
            }
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                beginFakeDrag()
            }

            override fun onAnimationEnd(animation: Animator) {
                endFakeDrag()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animator.interpolator = interpolator
        animator.duration = duration
        animator.start()
    }


}
