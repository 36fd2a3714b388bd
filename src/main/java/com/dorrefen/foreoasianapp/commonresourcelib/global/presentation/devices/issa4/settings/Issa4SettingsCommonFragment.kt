/*
 * Shows and edits the settings of one cleaning mode for a device, building either a circular
 * four-phase layout or a linear segment-and-seekbar layout depending on the page type of the given
 * Cleaning. User changes are forwarded to Issa4SettingsCommonViewModel as command values, and the
 * index it publishes in viewState is rendered back into whichever layout is visible. Try-now works
 * as a loop: listeners only flip the view model's isTryNowRunning flag, and the isTryNowState
 * observer then starts or stops the lighting, the device command and, for circular pages, a
 * countdown. An activity-scoped CommandViewModel is shared with other screens; it queues the
 * settings read and reports a loading state. mViewModel must be created and initialised in
 * onViewCreated before the base class runs, so the public methods all check that it is initialised
 * first.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.settings

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.common.Cleaning
import com.dorrefen.common.model.common.PageType
import com.dorrefen.common.model.common.Technical
import com.dorrefen.common.model.common.findBgImage
import com.dorrefen.common.model.common.findPatternOrFirst
import com.dorrefen.common.model.common.getMaxShowLevel
import com.dorrefen.common.model.common.getMinShowLevel
import com.dorrefen.common.model.common.getShowLight
import com.dorrefen.common.model.common.getToType
import com.dorrefen.foreoapp.faqcare.utils.onClickDebounced
import com.dorrefen.foreoasianapp.appresourcelib.ktext.loadImage
import com.dorrefen.foreoasianapp.commonresourcelib.bean.LevelValue
import com.dorrefen.foreoasianapp.commonresourcelib.bean.Phase
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.Issa4SettingsCommonFragmentBinding
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseViewBindingFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.CommandViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.PagerMode
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.technologies.TechnologiesDialog
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.parseColorOrDefault
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductPropertyFromLocal
import kotlinx.coroutines.launch

/**
 * Every constructor argument is optional. With no device the screen stays empty. Passing no
 * loading callback makes the fragment show its own full-screen loading instead.
 */
class Issa4SettingsCommonFragment @JvmOverloads constructor(
    val device: Device? = null,
    val targetIndex: String? = null,
    val pagerMode: PagerMode = PagerMode.Unknown,
    val cleaning: Cleaning? = null,
    val loading: ((Boolean) -> Unit)? = null,
    val onScrollChange: ((Int) -> Unit)? = null,
) :
    BaseViewBindingFragment<Issa4SettingsCommonFragmentBinding>() {
    override var handleBackPressedEnable: Boolean = false
    /**
     * Created in onViewCreated even when device is null, so it can be initialised but never given
     * a device.
     */
    lateinit var mViewModel: Issa4SettingsCommonViewModel
    /**
     * Holds at most one running try-now countdown, and only on circular pages; it is replaced or
     * cancelled through cancelTryNowCountDownTimer.
     */
    private var tryNowCountDownTimer: CountDownTimer? = null
    private val commandViewModel: CommandViewModel by activityViewModels()

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): Issa4SettingsCommonFragmentBinding {
        return Issa4SettingsCommonFragmentBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model is created before the device check, so isInitialized checks elsewhere
        // pass even when the screen was given no device.
        mViewModel = ViewModelProvider(this, viewModelFactory)[Issa4SettingsCommonViewModel::class.java]
        // Returning here skips super.onViewCreated and readCommandValue, so without a device no
        // views are filled and no command is read.
        if (device == null) {
            return
        }

        mViewModel.init(device, targetIndex, cleaning)
        super.onViewCreated(view, savedInstanceState)
        readCommandValue()
    }

    fun readCommandValue() =
        commandViewModel.emitCommand {
            // The block runs through the shared CommandViewModel, so the lateinit check protects
            // the case where mViewModel has not been assigned when it runs.
            if (this@Issa4SettingsCommonFragment::mViewModel.isInitialized) {
                mViewModel.readSettingsCommandValue()
            }
        }

    override fun initViews() {
        binding.desc.text = getTextByKey(cleaning?.desc)
        // The image chosen depends on both the cleaning data and the device's product id.
        binding.icon.loadImage(url = cleaning.findBgImage(device?.osProductId))
        binding.lightingZoomButton.isVisible = cleaning.getShowLight()
        renderZoomInLightingView()
        val ppc = context?.readProductPropertyFromLocal(device?.osProductId)
        // If no product property or device colour is found, the zoom-out lighting view falls back
        // to the dark grey default.
        binding.lightingZoomOutView.setBgColor((ppc?.deviceColor).parseColorOrDefault("#2c2c2c"))

        // Only the layout matching the page type is made visible and filled. Any other type fills
        // neither layout.
        when (cleaning.getToType()) {
            PageType.Circular -> {
                binding.circularLayout.isVisible = true
                val tsonicPattern = cleaning?.motor.findPatternOrFirst()
                with(tsonicPattern) {
                    // Each motor level becomes a LevelValue whose levelIndex is its position in
                    // the list. A null pattern or null levels leaves the list null.
                    binding.circularLayout.tsonicList = this?.levels?.mapIndexed { index, mLevel ->
                        LevelValue(
                            mLevel.level,
                            levelIndex = index,
                            showLevel = mLevel.show_level,
                            commandValue = mLevel.motorParameters
                        )
                    }
                }
                with(cleaning?.duration) {
                    binding.circularLayout.durationList = this?.levels?.mapIndexed { index, mLevel ->
                        LevelValue(
                            mLevel.level,
                            showLevel = mLevel.show_level,
                            value = mLevel.value,
                            levelIndex = index,
                            commandValue = mLevel.durationParameters
                        )
                    }
                    // A missing unit key gives an empty unit text rather than null.
                    binding.circularLayout.unit = getTextByKey(this?.unit_key) ?: ""
                }
                binding.circularLayout.tsonicTitle = getTextByKey(cleaning?.motor?.title_key)
                binding.circularLayout.durationTitle = getTextByKey(cleaning?.duration?.title_key)

                // The circular layout starts with the first phase selected.
                binding.circularLayout.selectedPhase = Phase.First
            }

            PageType.Linear -> {
                binding.linearLayout.isVisible = true
                with(binding.tsonicTitleView) {
                    title = getTextByKey(cleaning?.motor?.title_key)
                    iconUrl = cleaning?.motor?.icon
                    isShowTryNow = cleaning?.motor?.try_cmd != null
                    iconTryUrl = cleaning?.motor?.try_cmd?.try_icon
                }

                val tsonicPattern = cleaning?.motor.findPatternOrFirst()
                with(tsonicPattern) {
                    binding.tsonicSegment.valueList = this?.levels?.mapIndexed { index, mLevel ->
                        LevelValue(
                            mLevel.level,
                            levelIndex = index,
                            showLevelKey = mLevel.show_level,
                            commandValue = mLevel.motorParameters
                        )
                    }
                }
                binding.tsonicSegment.name = getTextByKey(cleaning?.motor?.findPatternOrFirst()?.levels_title_key)

                // With two or fewer segments, 54dp of horizontal padding and a 265:32 ratio are
                // applied. If the context is gone, the padding is 0.
                if (binding.tsonicSegment.valueSize <= 2) {
                    with(binding.tsonicSegment) {
                        setPadding(
                            this@Issa4SettingsCommonFragment.context?.dip2px(54) ?: 0,
                            paddingTop,
                            this@Issa4SettingsCommonFragment.context?.dip2px(54) ?: 0,
                            paddingBottom
                        )
                        dimensionRatio = "265:32"
                    }
                }

                binding.durationSeekbar.title = getTextByKey(cleaning?.duration?.title_key)
                binding.durationSeekbar.iconUrl = cleaning?.duration?.icon
                binding.durationSeekbar.unit = getTextByKey(cleaning?.duration?.unit_key)
                // The seekbar works in level indices, not durations. For four duration levels its
                // range is 0 to 3, and the end labels come from the first and last show levels.
                binding.durationSeekbar.min = 0
                binding.durationSeekbar.minShowText = cleaning?.duration.getMinShowLevel()
                binding.durationSeekbar.max = cleaning?.duration?.levels?.lastIndex ?: 0
                binding.durationSeekbar.maxShowText = cleaning?.duration.getMaxShowLevel()
                binding.durationSeekbar.valueList = cleaning?.duration?.levels?.mapIndexed { index, mLevel ->
                    LevelValue(
                        mLevel.level,
                        mLevel.show_level,
                        levelIndex = index,
                        value = mLevel.value,
                        commandValue = mLevel.durationParameters
                    )
                }
            }

            else -> {}
        }
    }

    override fun initListeners() {
        binding.lightingZoomButton.onClickDebounced {
            // The button's selected state doubles as the zoom state, so each click toggles it and
            // passes the new value on.
            binding.lightingZoomButton.isSelected = !binding.lightingZoomButton.isSelected
            renderZoomOutLightingView(binding.lightingZoomButton.isSelected)
        }

        binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            onScrollChange?.invoke(scrollY)
        }

        when (cleaning.getToType()) {
            PageType.Circular -> {
                // The listener only flips the flag. The fragment itself starts or stops try-now
                // from the isTryNowState observer in initObserves.
                binding.circularLayout.onTryNowListener = {
                    mViewModel.isTryNowRunning = !mViewModel.isTryNowRunning
                }
                // Both lighting views follow the clicked phase's index, so the zoomed and normal
                // animations stay on the same phase.
                binding.circularLayout.onPhaseClicked = {
                    binding.lightingZoomOutView.setBrightIndex(it.index)
                    binding.lightingZoomInView.setBrightIndex(it.index)
                }
                // The phase is passed so the view model knows which of the four corners to set. A
                // null value passes a null command value.
                binding.circularLayout.onTsonicValueChanged = { phase, value ->
                    mViewModel.setTsonicIndex(
                        phase,
                        value?.commandValue
                    )
                }
                binding.circularLayout.onDurationValueChanged = { phase, value ->
                    mViewModel.setDurationIndex(
                        phase,
                        value?.commandValue
                    )
                }
            }

            PageType.Linear -> {
                binding.tsonicTitleView.navigateToTip = {
                    navigateToTechnologiesfragment(cleaning?.motor?.technical_desc)
                }
                binding.tsonicTitleView.onTryNowClicked = {
                    mViewModel.isTryNowRunning = !mViewModel.isTryNowRunning
                }
                // Linear pages have no phases, so null is passed as the phase.
                binding.tsonicSegment.onValueChanged = {
                    mViewModel.setTsonicIndex(
                        null,
                        it?.commandValue
                    )
                }
                binding.durationSeekbar.onValueChanged = {
                    mViewModel.setDurationIndex(
                        null,
                        it?.commandValue
                    )
                }
                // The label shows the show_level of the level at the current progress index. An
                // index outside the levels gives an empty label.
                binding.durationSeekbar.onProgressChanged = {
                    binding.durationSeekbar.currentShowText =
                        cleaning?.duration?.levels?.getOrNull(it)?.show_level ?: ""
                }
            }

            else -> {}
        }
    }

    override fun initObserves() {
        mViewModel.loadingEvent.observe(viewLifecycleOwner) { isLoading ->
            // Without a loading callback the fragment shows its own full screen loading
            loading?.invoke(isLoading == true) ?: if (isLoading == true) showFullScreenLoading() else hideFullScreenLoading()
        }
        // Collection is tied to the view lifecycle, and the shared command loading drives the same
        // full-screen loading as the view model's own event.
        viewLifecycleOwner.lifecycleScope.launch {
            commandViewModel.loadingState.collect { isLoading ->
                if (isLoading) showFullScreenLoading() else hideFullScreenLoading()
            }
        }
        mViewModel.viewState.observe(viewLifecycleOwner) {
            // The published index is pushed into the layouts, which also fires their value
            // listeners only if those views do so on programmatic changes.
            renderIndex(it.index)
        }
        mViewModel.isTryNowState.observe(viewLifecycleOwner) {
            if (it == true) startTryNow() else stopTryNow()
        }
    }

    /**
     * Any running try-now is switched off before saving. If the view model was never created, the
     * result is false without saving.
     */
    suspend fun saveCommand(): Boolean = if (this::mViewModel.isInitialized) {
        if (mViewModel.isTryNowRunning) {
            mViewModel.isTryNowRunning = false
        }
        mViewModel.saveCommandValue()
    } else false

    /**
     * Unlike the other stop paths, this calls the view model's stopTryNow directly rather than
     * clearing isTryNowRunning. It then stops both lighting animations.
     */
    fun doClear() {
        if (this::mViewModel.isInitialized) {
            if (mViewModel.isTryNowRunning) {
                mViewModel.stopTryNow()
            }
            binding.lightingZoomInView.stop()
            binding.lightingZoomOutView.stop()
        }
    }

    val currentScrollY get() = binding.scrollView.scrollY

    private fun renderZoomOutLightingView(isSelected: Boolean) {
        if (cleaning.getShowLight()) {
            // Gradient time per mode: DeepCleaning 550, SensitiveCare 650, Whitening 450,
            // otherwise 0. The first two start a gradient with that time, and Whitening only sets
            // delayedBrightInterval, e.g. 450. Other modes only change the zoom flag.
            val time: Long = if (pagerMode == PagerMode.DeepCleaning) {
                550
            } else if (pagerMode == PagerMode.SensitiveCare) {
                650
            } else if (pagerMode == PagerMode.Whitening) {
                450
            } else 0
            binding.lightingZoomOutView.setShowZoom(isSelected)
            if (pagerMode == PagerMode.DeepCleaning) {
                binding.lightingZoomOutView.startGradientBright(time)
            } else if (pagerMode == PagerMode.SensitiveCare) {
                binding.lightingZoomOutView.startGradientBright(time)
            } else if (pagerMode == PagerMode.Whitening) {
                binding.lightingZoomOutView.delayedBrightInterval = time
            }
        } else {
            // Made invisible rather than gone, so it keeps its layout space.
            binding.lightingZoomOutView.isInvisible = true
        }
    }

    /**
     * Uses the same per-mode timings as renderZoomOutLightingView, but when there is no light the
     * view is removed from layout entirely.
     */
    private fun renderZoomInLightingView() {
        if (cleaning.getShowLight()) {
            binding.lightingZoomInView.isVisible = true
            val gradientTime: Long = if (pagerMode == PagerMode.DeepCleaning) {
                550
            } else if (pagerMode == PagerMode.SensitiveCare) {
                650
            } else if (pagerMode == PagerMode.Whitening) {
                450
            } else 0
            if (pagerMode == PagerMode.DeepCleaning) {
                binding.lightingZoomInView.startGradientBright(gradientTime)
            } else if (pagerMode == PagerMode.SensitiveCare) {
                binding.lightingZoomInView.startGradientBright(gradientTime)
            } else if (pagerMode == PagerMode.Whitening) {
                binding.lightingZoomInView.delayedBrightInterval = gradientTime
            }
        } else {
            binding.lightingZoomInView.isGone = true
        }
    }

    /**
     * Circular corners are set clockwise from the upper left for both motor and duration. Linear
     * pages use the single tsonicIndex and durationIndex.
     */
    private fun renderIndex(index: CommandIndex) {
        when (cleaning.getToType()) {
            PageType.Circular -> {
                binding.circularLayout.setTsonicIndex(
                    index.upperLeftTsonicIndex,
                    index.upperRightTsonicIndex,
                    index.lowerRightTsonicIndex,
                    index.lowerLeftTsonicIndex
                )
                binding.circularLayout.setDurationIndex(
                    index.upperLeftDurationIndex,
                    index.upperRightDurationIndex,
                    index.lowerRightDurationIndex,
                    index.lowerLeftDurationIndex
                )
            }

            PageType.Linear -> {
                binding.tsonicSegment.checkedIndex = index.tsonicIndex
                binding.durationSeekbar.progress = index.durationIndex
            }

            else -> {}
        }
    }

    private fun startTryNow() {
        // The current motor index is sent with the start command. It is -1 when the page type is
        // neither linear nor circular.
        mViewModel.startTryNow(tsonicIndex)
        when (cleaning.getToType()) {
            PageType.Linear -> {
                binding.tsonicTitleView.isTryNowRunning = true
            }

            PageType.Circular -> {
                binding.circularLayout.tryNowWorking = true
                // The countdown length comes from the duration currently chosen in the circular
                // layout. When it finishes, the flag is cleared the same way a second tap does.
                startTryNowCountDownTimer(binding.circularLayout.getDuration(),
                    {
                        binding.circularLayout.setCountTime(it.toString())
                    }, {
                        mViewModel.isTryNowRunning = false
                    })
            }

            else -> {}
        }
    }

    private fun stopTryNow() {
        // The stop command is sent for every page type. The countdown is cancelled only on
        // circular pages, since only they start one.
        mViewModel.stopTryNow()
        when (cleaning.getToType()) {
            PageType.Linear -> {
                binding.tsonicTitleView.isTryNowRunning = false
            }

            PageType.Circular -> {
                binding.circularLayout.tryNowWorking = false
                cancelTryNowCountDownTimer()
            }

            else -> {}
        }
    }

    /**
     * Lets callers end try-now through the same flag path the buttons use. It does nothing when
     * nothing is running or the view model is absent.
     */
    fun stopTryNowCommand() {
        if (this::mViewModel.isInitialized) {
            if (mViewModel.isTryNowRunning) {
                mViewModel.isTryNowRunning = false
            }
        }
    }

    private val tsonicIndex: Int
        get() {
            // Reads the index straight from the visible widget, not from the view model's state.
            return when (cleaning.getToType()) {
                PageType.Linear -> binding.tsonicSegment.checkedIndex
                PageType.Circular -> {
                    binding.circularLayout.getTsonicIndex()
                }

                else -> -1
            }
        }

    private fun startTryNowCountDownTimer(
        duration: Int,
        onTick: (Int) -> Unit,
        onFinish: () -> Unit
    ) {
        // Any earlier timer is cancelled first, so only one countdown ticks at a time.
        cancelTryNowCountDownTimer()
        tryNowCountDownTimer =
            object : CountDownTimer(duration.toLong() * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Ticks arriving after the fragment has lost its context are ignored.
                    context ?: return
                    // Integer division floors the remaining time; for example, 29400 ms shows as
                    // 29.
                    onTick.invoke((millisUntilFinished.toInt() / 1000))
                }

                override fun onFinish() {
                    onFinish.invoke()
                }
            }.apply {
                start()
            }
    }

    private fun cancelTryNowCountDownTimer() {
        // Cancels without clearing the reference, so a later cancel on the same timer does no
        // harm.
        tryNowCountDownTimer?.cancel()
    }

    override fun onDestroyView() {
        // The timer is stopped before the view goes, so its callbacks no longer reach the circular
        // layout.
        cancelTryNowCountDownTimer()
        super.onDestroyView()
    }

    private fun navigateToTechnologiesfragment(technologiesfragmentBean: Technical? = null) {
        // The dialog gets the motor's technical description together with this screen's target
        // index and device, and is shown in the child fragment manager.
        TechnologiesDialog(
            targetIndex,
            device,
            technologiesfragmentBean,
        ).showDialog(childFragmentManager)
    }
}
