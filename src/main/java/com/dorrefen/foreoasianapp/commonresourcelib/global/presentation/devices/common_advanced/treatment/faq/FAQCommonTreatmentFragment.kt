/*
 * Runs a device treatment on screen. It loads a treatment's steps and then drives two countdowns,
 * one for the whole treatment and one for the current step, ticking once per second. From them it
 * keeps a segmented progress bar, a horizontal step list, rotating tips, per-step Lottie and text
 * images, and two MediaPlayers (a voice track per step and a looping background sound) in step
 * with each other. The view model's runState is the hub: button handlers post RUN, PAUSE or
 * COMPLETE, and updateRunState reacts by starting, pausing (which opens the settings dialog) or
 * leaving. massagePhaseEvent drives step changes through renderPhase, and the observers registered
 * with observeForever in setObservers are removed again in onDestroyView.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.faq

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.dorrefen.common.model.Audio
import com.dorrefen.common.model.FaqTreatmentStatusBean
import com.dorrefen.common.model.Treatment
import com.dorrefen.common.model.luna3.MassageProgramPhase
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.common.utils.isFileExists
import com.dorrefen.common.utils.readFileAsString
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq202.message.FAQMessageStatus
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.utils.PreventFastClickUtil
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.GlobalCommonAdvancedViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.settings.ButtonClickState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.settings.GlobalCommonTreatmentSettingsDialog
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.video.VideoViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutate
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.showTreatmentBackHintDialog
import com.dorrefen.foreoasianapp.commonresourcelib.ui.NavHostActivity
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonPreferencesUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.ViewSwitcher
import com.dorrefen.foreoasianapp.commonresourcelib.utils.interval.Interval
import com.dorrefen.foreoasianapp.commonresourcelib.utils.interval.IntervalStatus
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.faq_common_treatment_fragment.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Works on the `Treatment` found by the view model; all times read from its steps are seconds, and
 * the countdown start values handed to `startTreatment` are milliseconds.
 */
class FAQCommonTreatmentFragment : BaseFragment() {
    override fun initLayoutResId(): Int {
        return R.layout.faq_common_treatment_fragment
    }

    /**
     * Voice track of the current step. setAudioPlayerAndPlay builds a new player for each phase,
     * and releaseAudioPlayer frees it.
     */
    private var mediaPlayer: MediaPlayer? = null //音轨
    /**
     * Looping background sound. startBgAudio recreates it, and while a step's voice track plays
     * its volume is lowered to soundScaleDown.
     */
    private var bgMediaPlayer: MediaPlayer? = null//背景声

    /**
     * Volume factor for the background sound while a voice track plays: 0.4 means the background
     * drops to 40% of full volume. It ramps 1 → 0.4 when the track is prepared and 0.4 → 1 when
     * the track completes.
     */
    private val soundScaleDown = 0.4f
    private var treatment: Treatment? = null
    /**
     * Counts down the seconds of the current step only; initStepCounter closes and replaces it on
     * every step change.
     */
    private var stepCountDownInterval: Interval? = null
    /**
     * Counts down the remaining seconds of the whole treatment. Its count is what getDuration
     * subtracts from totalTime.
     */
    private var treatmentCountDownInterval: Interval? = null
    /**
     * Created lazily by the first render call once rv_step exists. Its data list is indexed by
     * step position.
     */
    internal var treatmentStepAdapter: FaqTreatmentStepAdapter? = null


    val args: FAQCommonTreatmentFragmentArgs by navArgs()
    /**
     * Can be null. Every use of fromPush falls back to false, and targetIndex and devicesList are
     * passed on as null.
     */
    private val commonArgs by lazy { args.commonArgs }

    private lateinit var mViewModelGlobal: FAQCommonTreatmentViewModel

    private var volumeOn = true
    /**
     * -1 means no step has been shown yet. scrollToCurrentStep sets this and uses it to skip
     * repeat scrolls to the same step.
     */
    private var currentStepIndex = -1

    /**
     * Kept only so onDestroyView can dismiss the exit-confirmation dialog if it is still added.
     */
    private var askToReturnDialog: PopUpFragment? = null

    /**
     * Kept so showSettingDialog can refuse to open a second dialog while one is showing.
     */
    private var globalCommonTreatmentSettingsDialog: GlobalCommonTreatmentSettingsDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModelGlobal =
            ViewModelProvider(this, viewModelFactory).get(FAQCommonTreatmentViewModel::class.java)
        setHandleBackPressedEnable(true)

        // The treatment lookup callback fills treatment and totalTime. totalTime is the sum of the
        // step times in seconds, with a missing time counted as 0; steps of 60, 90 and null give
        // 150.
        mViewModelGlobal.init(args.device, args.treatmentKey)
        mViewModelGlobal.findTreatment(
            args.device,
            commonArgs?.targetIndex,
            args.treatmentKey
        ) {
            treatment = it
            totalTime = (it.steps?.map { it.time ?: 0 }?.sum() ?: 0).toLong()
        }
        // setDefaultViewSettings reads treatment, so the progress bar colors and tips are drawn
        // only if the findTreatment callback has already set it by this point.
        setThemeStyle()
        setListeners()
        // Observers are attached after the listeners, so a runState value that already exists is
        // delivered at once to updateRunState, which may start the treatment automatically when
        // the state is IDLE.
        setObservers()
        setDefaultViewSettings()
    }

    /**
     * 确定FAQ300当前状态是否在执行治疗程序
     */
    private fun checkFaq300TreatmentRunStatus() {
        // Re-applies the current runState to the UI, with the toolbar settings button and the
        // status button unclickable while it runs and for 500 ms afterwards.
        mViewModelGlobal.viewModelScope.launch {
            executeWithClickableDisabled {
                mViewModelGlobal.runState.value?.let { updateRunState(it) }
            }
        }
    }

    private fun setDefaultViewSettings() {
        currentTitle.text = getString(R.string.treatment_time_remain_stage)
        setProgressBarColor()
        treatment?.tips_new?.let { setupStepNoticeView(it) }
    }


    //region 流程指示器颜色相关 
    private fun setProgressBarColor() {
        // Fallback segment color depends on the build type. It is used for any step without its
        // own process_color.
        val processColor = if (CommonLibConfig.isGlobalType()) "#98e2e3" else "#ec0001"
        // Each step becomes one entry of its time as a Double (0.0 when missing) paired with the
        // same parsed color twice. Color.parseColor throws on a malformed color string.
        treatment?.steps?.map {
            Triple(
                it.time?.toDouble() ?: 0.0,
                Color.parseColor(it.process_color ?: processColor),
                Color.parseColor(it.process_color ?: processColor)
            )
        }?.let { list ->
            proparcProgressBar.setBackgroundPropData(*list.toTypedArray())
        }
    }
    //endregion

    //region 滚动文案
    var noticeAdapter: RecyclerView.Adapter<NoticeViewHolder>? = null
    /**
     * Shows the treatment's tips as pages of a vertical ViewPager2, each tip first passed through
     * getUiStringText. Swiping is disabled, so only scrollToNoticeVIewPosition moves the pages as
     * time passes.
     */
    private fun setupStepNoticeView(tips: List<String>) {
        noticeViewPager2?.let { viewPager2 ->
            viewPager2.orientation = ViewPager2.ORIENTATION_VERTICAL
            val noticeList = tips.map {
                getUiStringText(it)
            }.toMutableList()
            noticeAdapter = object : RecyclerView.Adapter<NoticeViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoticeViewHolder {
                    return NoticeViewHolder(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.faq_item_notice_recommend,
                            parent,
                            false
                        )
                    )
                }

                override fun onBindViewHolder(holder: NoticeViewHolder, position: Int) {
                    holder.itemView.findViewById<TextView>(R.id.tv_noticle_text).text = noticeList[position]
                }

                override fun getItemCount(): Int {
                    return noticeList.size
                }
            }
            viewPager2.adapter = noticeAdapter
            // ViewPager2 rejects an offscreenPageLimit of 0, so the limit is set only when there
            // is at least one tip. It then keeps every page built.
            if (noticeList.isNotEmpty()) {
                viewPager2.offscreenPageLimit = noticeList.size
            }
            viewPager2.isUserInputEnabled = false
            rl_tips.isVisible = noticeList.isNotEmpty()
        }
    }

    var noticeIndex: Int = 0

    //endregion

    override fun onResume() {
        super.onResume()
        // Reapplies the highlighted step when the screen comes back, but only after some step has
        // been shown.
        if (currentStepIndex != -1) {
            treatmentStepAdapter?.updateStepData(currentStepIndex)
        }
    }

    /**
     * 重写onBackPressed
     */
    override fun onBackPressed() {
        // A running or paused treatment must be confirmed through the exit dialog. Any other state
        // leaves the screen directly.
        if (mViewModelGlobal.runState.value == FAQMessageStatus.STATE_RUN || mViewModelGlobal.runState.value == FAQMessageStatus.STATE_PAUSE) {
            showAskToReturnDialog()
        } else {
            actionBack(commonArgs?.fromPush ?: false)
        }
    }

    //region [region] 页面点击事件
    private fun setListeners() {
        toolbar.setClickListenersLeft {
            onBackPressed()
        }

        toolbar.rightBtn?.setBackgroundResource(R.drawable.icon_treatment_settings)
        toolbar.setClickListenersRight {
            firebaseLogEvent(
                "treatmentSettings_click", bundleOf(
                    "device_name" to args.device.showName,
                    "SN" to args.device.serialNumber
                )
            )
            // Read before pausing. When the treatment UI job is active the dialog gets
            // isClickPause = false, so closing the dialog resumes the treatment; otherwise closing
            // leaves it paused.
            val needRewriteTreatment = mViewModelGlobal.treatmentUIJob?.isActive == true
            // Pauses the countdowns and players and sends the pause command before the dialog
            // opens.
            pauseIntervalAndStopTreatment(true)
            showSettingDialog(!needRewriteTreatment)
        }
        toolbar.setClickListenersRight0 {
            firebaseLogEvent("treatmentVolume_click", bundleOf("device_name" to args.device.showName))
            toggleVolumeButton()
        }
    }
    //endregion

    //region 打点 退出页面的事件
    private fun logTreatmentBack(evenName: String) {
        firebaseLogEvent(
            evenName, bundleOf(
                "treatment_name" to mViewModelGlobal.state.value?.treatment?.titleKey,
                "device_name" to args.device.showName,
                "duration" to getDuration()
            )
        )
    }

    /**
     * 获取时长
     */
    private fun getDuration(): Long {
        // Elapsed seconds, equal to totalTime minus the remaining count. With totalTime 300 and
        // 120 seconds left it returns 180. Before any countdown exists the count defaults to 0, so
        // it returns totalTime.
        return totalTime - (treatmentCountDownInterval?.count ?: 0)
    }

    /**
     * 是否需要弹窗询问用户退出治疗
     */
    private fun showAskToReturnDialog() {
        val duration = getDuration()
        // Encodes the run state for the status bean as 1 (running), 2 (paused) or 0 (anything
        // else).
        val mRunState = when (mViewModelGlobal.runState.value) {
            FAQMessageStatus.STATE_RUN -> 1
            FAQMessageStatus.STATE_PAUSE -> 2
            else -> 0
        }
        // Absolute difference between the countdown's start value and its current count, or 0 when
        // no treatment countdown exists.
        var leftMinute = treatmentCountDownInterval?.let {
            Math.abs(it.start - it.count)
        } ?: 0L
        var mBean = FaqTreatmentStatusBean(
            duration.toInt(),
            totalTime.toInt(),
            mRunState,
            currentStepIndex,
            leftMinute.toInt(),
            treatment?.modeFlag
        )
        // The version string comes from the view model's stored software version, falling back to
        // the device's firmware field. The three callbacks handle finish, leave without stopping,
        // and dismiss (which does nothing).
        askToReturnDialog = showTreatmentBackHintDialog(
            args.device,
            mViewModelGlobal.readSoftwareVersion(
                args.device
            ) ?: args.device.firmware ?: "",
            mBean,
            {
                //点击了完成
                mViewModelGlobal.runState.value = FAQMessageStatus.STATE_STOP
                // 点击停止发送强制停止指令
                actionBack(commonArgs?.fromPush ?: false)
            },
            {
                // With CONTINUE_BACKGROUND, actionBack sends no stop command and, when not opened
                // from a push, pops back to the all-devices screen.
                mViewModelGlobal.runState.value = FAQMessageStatus.STATE_CONTINUE_BACKGROUND
                actionBack(commonArgs?.fromPush ?: false)
            },
            {}
        )
    }
    //endregion

    //region [region] 设置主题样式
    private fun setThemeStyle() {
        // Global builds use slate toolbar icons and the colored volume drawables. Other builds use
        // white icons and the white volume drawables.
        if (CommonLibConfig.isGlobalType()) {
            toolbar.titleText.setTextColor(resources.getColor(R.color.slate))
            toolbar.leftBtn.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.slate))
            toolbar.rightBtn0?.background = ContextCompat.getDrawable(
                requireContext(), if (volumeOn) R.drawable.ic_volume_on else R.drawable.ic_volume_off
            )
            toolbar.rightBtn?.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.slate))
            // 更新文字颜色
            button_statu_treatment.setTextColor(resources.getColor(R.color.white))
        } else {
            toolbar.titleText.setTextColor(resources.getColor(R.color.white))
            toolbar.leftBtn.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.white))
            toolbar.rightBtn0?.background = ContextCompat.getDrawable(
                requireContext(),
                if (volumeOn) R.drawable.ic_volume_on_white else R.drawable.ic_volume_off_white
            )
            toolbar.rightBtn?.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.color_ffffff))
            // 更新文字颜色
            button_statu_treatment.setTextColor(resources.getColor(R.color.color_F7F0D6))
        }
    }
    //endregion   

    private fun showSettingDialog(isClickPause: Boolean = false) {
        // Ignores the request while a settings dialog is already on screen.
        if (globalCommonTreatmentSettingsDialog?.isShowing() == true) return
        // The dialog opens only for a connected, ready device. Otherwise the disconnect popup is
        // shown, and its OK button leaves the screen.
        if (mViewModelGlobal.isDeviceConnectedAndReady()) {
            globalCommonTreatmentSettingsDialog = GlobalCommonTreatmentSettingsDialog(
                device = args.device,
                deviceList = commonArgs?.devicesList,
                targetIndex = args.actionType,
                treatmentTitleKey = args.treatmentKey,
                currentStep = treatmentStepAdapter?.data?.indexOfFirst { it?.isExpand == true }
                    ?: -1,
                source = "treatment in process page",
                dialogButtonClick = { _, buttonState ->
                    // 由于治疗设置弹窗，可切换治疗
                    if (buttonState is ButtonClickState.Start) {
                        // Edits are detected by comparing JSON serializations. If the returned
                        // treatment serializes the same as the current one, the treatment resumes
                        // where it paused.
                        val hasEditTreatment =
                            GsonUtil.toJsonString(mViewModelGlobal.state.value?.treatment) != GsonUtil.toJsonString(buttonState.treatment)
                        if (hasEditTreatment.not()) {
                            // 没修改过，继续治疗
                            resumeTreatment(false)
                        } else {
                            // 重新设置治疗程序
                            buttonState.treatment?.let {
                                // For a changed treatment the remaining minutes are the total step
                                // seconds divided by 60 with integer division, so 150 s gives 2.
                                // If there are no steps the value is null.
                                mViewModelGlobal.state.mutate {
                                    copy(treatment = it, treatmentMinutesUntilFinished =
                                        it.steps?.mapNotNull { it.time }?.sum()?.div(60)?.toLong())
                                }
                                // The local treatment and totalTime must follow the new program,
                                // or the countdown and the progress would still use the old step
                                // times.
                                treatment = it
                                totalTime = (it.steps?.map { step -> step.time ?: 0 }?.sum() ?: 0).toLong()

                                // Collapses every step of the new program so no stale expanded
                                // state carries over.
                                it.steps?.forEach {
                                    it.isExpand = false
                                }
                            }
                            // The new program is written to the device first, and only then does
                            // the treatment restart from step 0 in running mode.
                            mViewModelGlobal.viewModelScope.launch {
                                mViewModelGlobal.rewriteTreatment()
                                startTreatmentByIndex(0, true)
                            }
                        }
                    } else if (buttonState is ButtonClickState.Close) {
                        // 重置所有伸缩状态
                        GlobalCommonAdvancedViewModel.commonTreatments?.find { item ->
                            item.titleKey == args.treatmentKey
                        }?.steps?.forEach { item ->
                            item.isExpand = false
                        }
                        // The stop button ends the treatment through actionBack with state STOP. A
                        // plain close resumes only when the dialog was not opened by a pause.
                        if (buttonState.isStopButtonClick) {
                            // 停止当前治疗
                            mViewModelGlobal.viewModelScope.launch {
                                mViewModelGlobal.runState.value = FAQMessageStatus.STATE_STOP
                                actionBack(commonArgs?.fromPush ?: false)
                            }
                        } else if (isClickPause.not()) {
                            // 继续治疗
                            resumeTreatment(false)
                        }
                    }

                })
            globalCommonTreatmentSettingsDialog?.show(childFragmentManager)
        } else {
            showDisconnectedMessage(
                getString(R.string.popup_error),
                getString(R.string.error_device_disconnected)
            )
        }
    }

    /**
     * Set when a step is chosen while the treatment is not running. resumeTreatment then starts
     * from that step instead of from the elapsed time, and clears the task.
     */
    var suspendStartTreatmentByIndexTask: (() -> Unit)? = null

    /**
     * 恢复当前治疗
     */
    private fun resumeTreatment(needRewriteTreatment: Boolean) {
        // Without a pending step task, the treatment resumes from the elapsed time. With elapsed
        // 180 s it passes 180000 ms, so the countdown restarts at totalTime − 180.
        mViewModelGlobal.viewModelScope.launch {
            if (suspendStartTreatmentByIndexTask == null) {
                executeWithClickableDisabled {
                    if (needRewriteTreatment) {
                        mViewModelGlobal.rewriteTreatment()
                    }
                    startTreatment(getDuration() * 1000, true, true)
                }
            } else {
                if (needRewriteTreatment) {
                    // 重写一遍治疗程序
                    mViewModelGlobal.rewriteTreatment()
                }
                // 使用上一段流程开始
                suspendStartTreatmentByIndexTask?.invoke()
                suspendStartTreatmentByIndexTask = null
            }
        }
    }

    /**
     * Returns as soon as the block is launched, without waiting for it. The block waits until the
     * fragment is resumed, then keeps the settings and status buttons unclickable for the task
     * plus delayTime milliseconds.
     */
    private suspend fun executeWithClickableDisabled(
        delayTime: Long = 500,
        task: suspend () -> Unit,
    ) {
        lifecycleScope.launchWhenResumed {
            toolbar?.rightBtn?.isClickable = false
            button_statu_treatment?.isClickable = false

            //todo 是否阻止用户在一个时间节点 进行连续点击调用方法
            PreventFastClickUtil.isFastDoubleClick()

            task()
            delay(delayTime)
            toolbar?.rightBtn?.isClickable = true
            button_statu_treatment?.isClickable = true
        }
    }

    //endregion

    //region [region] 暂停时所需调整的UI逻辑
    /**
     * 暂停时所需调整的UI逻辑
     */
    private fun pauseIntervalAndStopTreatment(stepNeedWriteCmd: Boolean) {
        // While paused, the status button resumes the treatment from the elapsed time (or from a
        // pending chosen step).
        button_statu_treatment.setSafeOnClickListener { onClick ->
            //todo 治疗中 恢复治疗场景  没有监听治疗时间倒计时现阶段处于什么值了 那么找一个合适的 时间值
            resumeTreatment(false)
        }
        //暂停两个倒计时
        treatmentCountDownInterval?.pause()
        stepCountDownInterval?.pause()

        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.pause()
        }
        if (bgMediaPlayer?.isPlaying == true) {
            bgMediaPlayer?.pause()
        }

        //指令操作
        mViewModelGlobal.pauseTreatment(stepNeedWriteCmd)

        // Rendering after the pause makes the status button show the continue label, because the
        // treatment countdown is no longer active.
        mViewModelGlobal.state.value?.let { render(it) }
    }
    //endregion

    //region [region] 监听集合
    /**
     * ViewModel内所有的监听
     */
    private fun setObservers() {
        // These observers stay registered regardless of lifecycle until removeObservers runs in
        // onDestroyView. connectionState is the only one tied to the view lifecycle.
        mViewModelGlobal.state.observeForever(stateObserver)
        mViewModelGlobal.connectionState.run {
            observe(viewLifecycleOwner) {
                // On disconnect, players, countdowns and the monitor are released before the popup
                // appears; the popup's OK button pops back.
                if (it == ConnectionState.Disconnected) {
                    releaseVideoAndAudio()
                    showDisconnectedMessage(
                        getString(R.string.popup_error),
                        getString(R.string.error_device_disconnected)
                    )
                }
            }
        }
        mViewModelGlobal.videoState.observeForever(videoStateObserver)
        mViewModelGlobal.massagePhaseEvent.observeForever(massagePhaseEventObserver)
        mViewModelGlobal.runState.observeForever(runStateEventObserver)

        // Logs the leave event only when the host activity reports it is going to the home screen,
        // not when it is finishing or when moving to another fragment.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                val hostActivity = activity as? NavHostActivity
                if (hostActivity != null && hostActivity.isFinishing) {
                    Log.d("LifecycleOwner", "退出该页面 NavHostActivity关闭")
                } else if (hostActivity != null && hostActivity.isLeavingToHome) {
                    Log.d("LifecycleOwner", "退出到桌面")

                    //退出日志
                    logTreatmentBack("treatment_leave")
                } else {
                    Log.d("LifecycleOwner", "其他情况，例如切换到其他Fragment")
                }
            }

        })
    }

    /**
     * 状态变化监听
     */
    private val stateObserver = Observer<FAQCommonTreatmentViewState> { state ->
        state?.let(::render)
    }

    /**
     * 按摩步骤监听
     */
    private val massagePhaseEventObserver = Observer<MassageProgramPhase> { phase ->
        renderPhase(phase)
    }

    /**
     * 当前状态
     * 空闲，运行、暂停、结束、继续
     */
    private val runStateEventObserver = Observer<FAQMessageStatus> {
        updateRunState(it)
    }
    //endregion

    //region 定位
    private fun scrollToCurrentStep(position: Int) {
        // 仅在步骤变化时滚动
        if (step_view == null || currentStepIndex == position) return
        // Jumps to the step, then after the next layout centres it. The offset is (list width −
        // item width) / 2, so a 1080 px list and a 400 px item give 340. The listener removes
        // itself and runs once. The finally block loads the step's animation even if scrolling
        // throws.
        try {
            currentStepIndex = position
            step_view.setVisibility(View.VISIBLE)
            rv_step.scrollToPosition(position)
            val rvStep = rv_step
            rvStep.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val offset =
                            (rvStep.width - (treatmentStepAdapter?.currentViewWidth
                                ?: 0)) / 2
                        (rvStep.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                            position,
                            offset
                        )
                        rvStep.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            )
        } catch (ex: Exception) {
            // Just catch
        } finally {
            loadImageAndJsonFile(position)
        }
    }
    //endregion

    //region [region] 当前步骤时间
    private fun initStepCounter(start: Long) {
        // Replaces the step countdown with one counting down from start to 0, one tick per second,
        // shown as m:ss.
        stepCountDownInterval?.close()
        stepCountDownInterval =
            Interval(0, 1, TimeUnit.SECONDS, start, 0).subscribe {
                currentTime.text = getMinutesText(count) + ":" + getSecondsText(count)

                // After the tick with count 1, 0:00 is written one INTERVAL_COUNT later, so the
                // display ends on zero.
                if (count == 1L) {
                    mViewModelGlobal.viewModelScope.launch {
                        delay(INTERVAL_COUNT)
                        currentTime.text = getMinutesText(0) + ":" + getSecondsText(0)
                    }
                }
            }
        stepCountDownInterval?.start()
    }
    //endregion

    //region [region] 点击adapter 定位到指定阶段
    private fun startTreatmentByIndex(position: Int, isRunning: Boolean) {
        // Resetting to EMPTY makes renderPhase ignore this value. It also means the next real
        // phase from the device, even the same number, is treated as new by the item-click check.
        mViewModelGlobal.massagePhaseEvent.value = MassageProgramPhase.EMPTY
        // Sum of the times of all steps before position. With steps of 60, 90 and 120 s and
        // position 2 this is 150.
        var overAllStartTime = 0L
        treatment?.steps?.forEachIndexed { index, phase ->
            if (index < position) {
                overAllStartTime += (phase.time ?: 0)
            }
        }

        if (isRunning) {
            // The start offset goes in as milliseconds. Continue mode is true only if the
            // treatment was already running before this call.
            startTreatment(
                totalRunningTime = overAllStartTime * 1000,
                isContinueMode = (mViewModelGlobal.runState.value == FAQMessageStatus.STATE_RUN),
                true
            )
            treatmentStepAdapter?.data?.get(position)?.time?.let {
                initStepCounter(start = (it - 0).toLong())
            }
        } else {
            // When not running, the chosen step is only previewed: the step task is stored for
            // resumeTreatment, then the list, progress bar, step time and remaining time move to
            // that step.
            suspendStartTreatmentByIndexTask = {
                startTreatmentByIndex(position, true)
            }
            scrollToCurrentStep(position)
            updateUIByCurrentTime(overAllStartTime)
            treatmentStepAdapter?.data?.get(position)?.time?.let {
                val seconds = (it - 0).toLong()
                currentTime.text = getMinutesText(seconds) + ":" + getSecondsText(seconds)
            }
            // The remaining time becomes totalTime minus the offset; with totalTime 270 and offset
            // 150 that is 120 s.
            mViewModelGlobal.updateMinutesAndSecondsLeft(totalTime - overAllStartTime)

            mViewModelGlobal.state.value?.let { render(it) }
        }
    }
    //endregion

    //region [region] 开始治疗
    /**
     * [totalRunningTime] millisecond
     */
    private fun startTreatment(
        totalRunningTime: Long,
        isContinueMode: Boolean?,
        startStepNeedWriteCmd: Boolean
    ) {
        // postValue delivers RUN later on the main thread, so callers that read runState before
        // this call still see the earlier value.
        mViewModelGlobal.runState.postValue(FAQMessageStatus.STATE_RUN)

        mViewModelGlobal.startTreatment(totalRunningTime, isContinueMode, startStepNeedWriteCmd)

        //播放带音频
        if (totalRunningTime == 0L || bgMediaPlayer == null) {
            lifecycleScope.launch(Dispatchers.Main) {
                startBgAudio(treatment?.audio)
            }
        }
        // The countdown start comes from totalRunningTime, converted from milliseconds to seconds
        // inside.
        startTreatmentCountDownTimer(totalRunningTime)
        //两个player
        mediaPlayer?.seekTo(mediaPlayer?.currentPosition ?: 0)
        mediaPlayer?.start()
        bgMediaPlayer?.seekTo(bgMediaPlayer?.currentPosition ?: 0)
        bgMediaPlayer?.start()


        //UI操作
        mViewModelGlobal.state.value?.let { render(it) }
    }
    //endregion

    //region [region] 设置界面
    private fun prepareTreatmentLayout() {
        layout_treatment.setVisibility(View.VISIBLE)
        button_statu_treatment.setVisibility(View.VISIBLE)

    }

    /**
     * Updates the title and the status button text, then builds the step adapter on first use. The
     * button text is "<label>（m:ss）" with full-width parentheses, for example minutes 2 and
     * seconds "05" give "<label>（2:05）". The label is the continue text unless the treatment
     * countdown is active.
     */
    private fun render(state: FAQCommonTreatmentViewState) {
        //设置标题
        toolbar?.titleText?.text = state.treatmentTitle
        val minutes = state.treatmentMinutesUntilFinished.toString()
        val seconds = mViewModelGlobal.getFormattedSeconds(state.treatmentSecondsUntilFinished)

        //todo 这个是暂停文本  应该是右下角下一步 而且应该和分段状态无关
        val pauseStr = String.format(
            "%s（%s:%s）",
            getString(
                if (treatmentCountDownInterval?.state != IntervalStatus.STATE_ACTIVE) {
                    R.string.treatments_continue
                } else {
                    R.string.pause_treatment
                }
            ),
            minutes,
            seconds
        )
        button_statu_treatment?.text = pauseStr


        // The adapter is created once; later renders reuse it and do not refresh its list from the
        // new state.
        if (treatmentStepAdapter == null) {
            rv_step?.let { rvSteps ->

                treatmentStepAdapter = FaqTreatmentStepAdapter(
                    list = mViewModelGlobal.getMappedStepList(state),
                    _marginR = {
                        rv_step.smoothScrollBy(2, 0)
                    })
                rvSteps.layoutManager = LinearLayoutManager(rvSteps.context, RecyclerView.HORIZONTAL, false)
                rvSteps.adapter = treatmentStepAdapter

                // Clicks are ignored on fast double taps and on the step already reported as
                // current. Other steps restart from that step when running, or only preview it
                // otherwise.
                treatmentStepAdapter?.setOnItemClickListener { _, _, i ->
                    if (PreventFastClickUtil.isFastDoubleClick()) return@setOnItemClickListener
                    if (i != mViewModelGlobal.massagePhaseEvent.value?.phaseNumber) {
                        startTreatmentByIndex(
                            i,
                            mViewModelGlobal.runState.value == FAQMessageStatus.STATE_RUN
                        )
                    }
                }
            }
        }
    }
    //endregion

    //region [region] 视频播放、控件状态、视频状态
    /**
     * 监听视频播放状态。
     */
    private fun observeVideoState(videoState: VideoViewState) {
        // Loading does nothing. A Content state without a usable file path and an Error state both
        // stop the countdowns and show a non-cancelable error popup whose OK button pops back.
        when (videoState) {
            is VideoViewState.Loading -> {
                //视频加载中什么都不做。
            }
            is VideoViewState.Content -> {
                if (videoState.filePath == "") {
                    showMessage(getString(R.string.popup_error), getString(R.string.error_app_problem))
                }
            }
            is VideoViewState.Error -> {
                showMessage(getString(R.string.popup_error), getString(R.string.error_app_problem_video))
            }
            else -> {
            }
        }
    }
    //endregion

    //region [region] MediaPlayer、倒计时
    private var totalTime = 0L
    /**
     * Saves the treatment's modeFlag under the device MAC plus FAQ_301_LAST_TREATMENT_FLAG, then
     * counts down from totalTime − duration/1000. For totalTime 300 and duration 180000 ms it
     * starts at 120.
     */
    private fun startTreatmentCountDownTimer(duration: Long) {

        CommonPreferencesUtil.saveValue(
            args.device.mac + FAQ_301_LAST_TREATMENT_FLAG,
            treatment?.modeFlag.toString()
        )
        val startTime = totalTime - duration / 1000
        treatmentCountDownInterval?.close()
        treatmentCountDownInterval =
            Interval(0, 1, TimeUnit.SECONDS, startTime, 0).subscribe {
                val countTime = count
                mViewModelGlobal.updateMinutesAndSecondsLeft(countTime)
                val passedTime = totalTime - count

                updateUIByCurrentTime(passedTime)
            }.finish {
                // Completion posts COMPLETE, which updateRunState turns into
                // navigateBack(isAutoCompleted = true).
                mViewModelGlobal.runState.postValue(FAQMessageStatus.STATE_COMPLETE)
            }
        treatmentCountDownInterval?.start()
    }

    /**
     * Minutes within the current hour; hours are dropped. 3725 s gives 5.
     */
    private fun getMinutesText(count: Long): String {
        return ((count % 3600) / 60).toString()
    }

    /**
     * Seconds within the minute, zero-padded. A one-character result has an odd length and becomes
     * "0x", so 7 gives "07" and 42 stays "42".
     */
    private fun getSecondsText(count: Long): String {
        val secondsText = (count % 60).toString()
        return if (secondsText.length % 2 != 0) {
            "0$secondsText"
        } else {
            secondsText
        }
    }


    /**
     * Sets the progress bar to passed / totalTime as a percentage, so 150 of 300 gives 50. At time
     * 0, or with exactly one tip, the tips do not move. The finally block makes the bar visible in
     * every case.
     */
    private fun updateUIByCurrentTime(passedTime: Long) {
        try {
            val value = passedTime.toFloat() / totalTime
            proparcProgressBar.setProgress(value * 100)

            if (passedTime == 0L) {
                //初始化
                return
            }
            if (noticeAdapter?.itemCount == 1) {
                return
            }
            scrollToNoticeVIewPosition(passedTime.toInt())
        } catch (ex: Exception) {
            // Just catch
        } finally {
            if (!proparcProgressBar.isVisible) {
                proparcProgressBar.setVisible(true)
            }
        }
    }


    private fun scrollToNoticeVIewPosition(count: Int) {
        try {
            if (noticeAdapter == null)
                return
            // Moves the tip index forward on every elapsed second divisible by 8, so the tips
            // advance at 8, 16, 24 s and so on.
            if (count % 8 == 0) {
                noticeIndex++
            }
            noticeViewPager2?.let { viewPager2 ->

                viewPager2.setCurrentItem(
                    noticeIndex,
                    if (noticeIndex == 0) 250L else 500,
                    pagePxWidth = noticeViewPager2.height
                )
            }
        } catch (ex: Exception) {
            // Just Catch
        }

    }

    /**
     * Animates to a page by fake dragging. The total drag is page size × (target − current page),
     * so a 120 px page moving from 2 to 3 drags 120 px. Each frame drags by the change since the
     * last frame, negated because dragging content backwards moves to the next page. The frame
     * steps run through launchWhenResumed, so they take effect only while the fragment is resumed.
     */
    fun ViewPager2.setCurrentItem(
        item: Int,
        duration: Long,
        interpolator: TimeInterpolator = AccelerateDecelerateInterpolator(),
        pagePxWidth: Int = width
    ) {
        val pxToDrag: Int = pagePxWidth * (item - currentItem)
        val animator = ValueAnimator.ofInt(0, pxToDrag)
        var previousValue = 0
        animator.addUpdateListener { valueAnimator ->
            lifecycleScope.launchWhenResumed {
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

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.interpolator = interpolator
        animator.duration = duration
        animator.start()
    }
    //endregion

    /**
     * 停止倒计时
     */
    private fun stopPlayerAndCounter() {
        // Closes both countdowns; the media players are left untouched here.
        treatmentCountDownInterval?.close()
        stepCountDownInterval?.close()
    }

    /**
     * 信息弹窗
     */
    private var popUpFragment = PopUpFragment.newInstance { dialog, tag -> onDialogBtnClick(dialog, tag) }

    /**
     * 显示视频播放错误弹窗
     */
    private fun showVideoError() {
        // Stops the countdowns, then shows a non-cancelable error whose OK button goes through
        // navigateBack.
        stopPlayerAndCounter()
        if (popUpFragment.isAdded) {
            popUpFragment.dismissAllowingStateLoss()
        }
        popUpFragment = PopUpFragment.newInstance { dialog, tag -> onDialogBtnClick(dialog, tag) }
        popUpFragment.dialogBasic(
            getString(R.string.popup_error),
            getString(R.string.error_app_problem)
        )
        popUpFragment.isCancelable = false
        popUpFragment.show(childFragmentManager, "videoErrorFragment")
    }

    /**
     * popupWindow 按钮回调
     */
    private fun onDialogBtnClick(dialogFragment: DialogFragment, tag: String) {
        when (tag) {
            //当前popUp的点击事件
            "ok" -> {
                // navigateBack pauses media and timers first, and then leaves the screen once the
                // fragment is resumed.
                navigateBack()
            }
        }
    }

    /**
     * 一些非常规信息弹窗
     */
    private fun showMessage(title: String, message: String) {
        // Stops the countdowns and shows a non-cancelable popup. Its OK button pops back to the
        // advanced-device screen when opened from a push, otherwise to the all-devices screen.
        stopPlayerAndCounter()
        if (popUpFragment.isAdded) {
            popUpFragment.dismissAllowingStateLoss()
        }
        popUpFragment = PopUpFragment.newInstance { dialog, tag -> onDialogButtonClick(dialog, tag) }
        popUpFragment.dialogBasic(
            title,
            message
        )

        popUpFragment.isCancelable = false

        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    private fun onDialogButtonClick(dialog: DialogFragment, tag: String) {
        when (tag) {
            //当前popUp的点击事件
            "ok" -> {
                dialog.dismissAllowingStateLoss()
                // inclusive = false keeps the target screen on the stack and removes everything
                // above it.
                findNavController().popBackStack(
                    if (commonArgs?.fromPush == true) {
                        R.id.globalCommonAdvancedFragment
                    } else {
                        R.id.globalAllDevicesFragment
                    }, false
                )

                logTreatmentBack("treatment_back")
            }
            else -> {
            }
        }
    }

    /**
     * 蓝牙连接断开显示的因为
     */
    private fun showDisconnectedMessage(title: String, message: String) {
        // Same flow as showMessage, with its own click handler. It is used both for the disconnect
        // event and for opening settings without a ready device.
        stopPlayerAndCounter()
        if (popUpFragment.isAdded) {
            popUpFragment.dismissAllowingStateLoss()
        }
        popUpFragment = PopUpFragment.newInstance { dialog, tag -> onDialogDisconnectedButtonClick(dialog, tag) }
        popUpFragment.dialogBasic(
            title,
            message
        )
        popUpFragment.isCancelable = false
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    private fun onDialogDisconnectedButtonClick(dialog: DialogFragment, tag: String) {
        when (tag) {
            //当前popUp的点击事件
            "ok" -> {
                dialog.dismissAllowingStateLoss()
                findNavController().popBackStack(
                    if (commonArgs?.fromPush == true) {
                        R.id.globalCommonAdvancedFragment
                    } else {
                        R.id.globalAllDevicesFragment
                    }, false
                )

                logTreatmentBack("treatment_back")
            }
            else -> {
            }
        }
    }


    //region [region] 返回
    private fun navigateBack(isAutoCompleted: Boolean = false) {
        // Media and timers pause at once, but the navigation waits until the fragment is resumed.
        // The auto-completed path does a plain single pop.
        pauseVideoAndAudio()
        lifecycleScope.launchWhenResumed {
            if (isAutoCompleted) {
                popBackStack()
            } else {
                actionBack(commonArgs?.fromPush ?: false)
            }
        }
    }

    private fun actionBack(fromPush: Boolean = false) {
        // The stop command is sent only in STOP state. GlobalScope is not tied to this fragment or
        // its view model, so the call keeps running after navigation.
        if (mViewModelGlobal.runState.value == FAQMessageStatus.STATE_STOP) {
            GlobalScope.launch {
                mViewModelGlobal.stopTreatment()
            }
        }

        // A screen opened from a push finishes its whole activity instead of navigating.
        if (fromPush) {
            activity?.finish()
        } else {
            // Idle, stopped or completed treatments pop one screen. Any other state, such as
            // running or continuing in background, returns to the all-devices screen.
            if (mViewModelGlobal.runState.value == FAQMessageStatus.STATE_IDLE
                || mViewModelGlobal.runState.value == FAQMessageStatus.STATE_STOP
            ) {
                //没有开始治疗或已停止治疗
                popBackStack()
            } else if (mViewModelGlobal.runState.value == FAQMessageStatus.STATE_COMPLETE) {
                //完成治疗页面
                popBackStack()
            } else {
                //在治疗页面
                findNavController().popBackStack(
                    R.id.globalAllDevicesFragment,
                    false
                )
            }
        }

        // The back event is logged on every path, including after the activity is told to finish.
        logTreatmentBack("treatment_back")
    }
    //endregion

    //region [region] 音频播放

    /**
     * 初始化背景声
     */
    private suspend fun startBgAudio(audio: Audio?) {
        // The old player is stopped and released and a fresh one created before the audio check.
        // With no audio, an empty, unprepared player is left, so later startTreatment calls do not
        // rebuild it unless they start from zero.
        bgMediaPlayer?.stop()
        bgMediaPlayer?.release()
        bgMediaPlayer = null
        bgMediaPlayer = MediaPlayer()
        audio ?: return
        val bgMusic =
            mViewModelGlobal.contentRepository.getMediaContentByFileName(
                fileName = audio.fileName!!,
                ignoreLanguageDir = audio.needLangCode != 1
            )
        bgMusic?.filepath?.let { musicPath ->
            val backgroundMusicFile = File(musicPath)
            // Playback is set up only for an existing regular file. The player is prepared
            // asynchronously and starts in its prepared listener, looping until stopped.
            if (backgroundMusicFile.isFileExists() && backgroundMusicFile.isFile) {
                bgMediaPlayer?.setDataSource(backgroundMusicFile.absolutePath)
                bgMediaPlayer?.prepareAsync()
                bgMediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
                bgMediaPlayer?.setOnCompletionListener {
                }
                bgMediaPlayer?.isLooping = true
                bgMediaPlayer?.setOnPreparedListener {
                    bgMediaPlayer?.start()
                }
            }
        }
    }


    /**
     * 重新播放背景声
     */
    private fun restartBgMediaPlayer() {
        // Rewinds both players to the start, but only while the background sound is playing.
        try {
            if (bgMediaPlayer?.isPlaying == true) {
                bgMediaPlayer?.seekTo(0)
                mediaPlayer?.seekTo(0)
            }
        } catch (ex: Exception) {
            // Just catch
        }
    }

    private fun stopBgMediaPlayer() {
        try {
            // A player that is currently playing is stopped first. The player is then released
            // and cleared.
            if (bgMediaPlayer?.isPlaying == true) {
                bgMediaPlayer?.stop()
            }
            bgMediaPlayer?.release()
            bgMediaPlayer = null
        } catch (ex: Exception) {
            // Just catch
        }

    }

    /**
     * 暂停按钮
     */
    private fun pauseVideoAndAudio() {
        // Unregisters the device monitor and pauses both countdowns and both players without
        // releasing them, so a later start can continue.
        mViewModelGlobal.unregisterMonitor()
        treatmentCountDownInterval?.pause()
        stepCountDownInterval?.pause()
        bgMediaPlayer?.pause()
        mediaPlayer?.pause()
    }


    /**
     * Full teardown: the countdowns are closed, the monitor is unregistered, and both players are
     * released and cleared.
     */
    private fun releaseVideoAndAudio() {
        stopPlayerAndCounter()
        mViewModelGlobal.unregisterMonitor()
        stopBgMediaPlayer()
        releaseAudioPlayer()
    }

    /**
     * 页面销毁
     */
    override fun onDestroyView() {
        // Popups are dismissed before the observers are removed and the players released, and the
        // base class runs last.
        stepCountDownInterval?.close()
        if (popUpFragment.isAdded) {
            popUpFragment.dismissAllowingStateLoss()
        }
        askToReturnDialog?.let {
            if (it.isAdded) {
                it.dismissAllowingStateLoss()
            }
        }
        removeObservers()
        releaseVideoAndAudio()
        super.onDestroyView()
    }

    /**
     * 销毁监听器
     */
    private fun removeObservers() {
        mViewModelGlobal.state.removeObserver(stateObserver)
        mViewModelGlobal.connectionState.removeObservers(this)
        mViewModelGlobal.videoState.removeObserver(videoStateObserver)
        mViewModelGlobal.massagePhaseEvent.removeObserver(massagePhaseEventObserver)
        mViewModelGlobal.runState.removeObserver(runStateEventObserver)
    }
    //endregion

    //region [region] 分段
    private fun renderPhase(programPhase: MassageProgramPhase) {

        // END and EMPTY markers change nothing on screen.
        if (programPhase.phaseNumber == MassageProgramPhase.END.phaseNumber || programPhase.phaseNumber == MassageProgramPhase.EMPTY.phaseNumber) {
            return
        }

        // The route-map display event is logged when phase 0 arrives.
        if (programPhase.phaseNumber == 0) {
            firebaseLogEvent(
                "treatmentRoadMap_display", bundleOf(
                    "device_name" to args.device.showName,
                    "SN" to args.device.serialNumber
                )
            )
        }

        val phaseNumber = mViewModelGlobal.state.value?.treatment?.steps?.size ?: 0

        // Only phase numbers that index a real step move the list and restart the step counter
        // with that step's full time. The voice track is swapped for every phase that reaches this
        // point.
        if (programPhase.phaseNumber in 0 until phaseNumber) {
            scrollToCurrentStep(programPhase.phaseNumber)
            treatmentStepAdapter?.data?.get(
                programPhase.phaseNumber
            )?.time?.let {
                initStepCounter(it.toLong())
            }
        }
        releaseAudioPlayer()
        setAudioPlayerAndPlay(programPhase.phaseNumber)
    }

    /**
     * 获取某一步的文字描述
     */
    internal fun loadStepAreaTextImageFile(phaseNumber: Int) {
        // Shows the step's text image through Glide when the view model has a path for it;
        // otherwise hides the view while keeping its layout space.
        viewLifecycleOwner.lifecycleScope.launch {
            val filepath = mViewModelGlobal.getStepAreaTextImageFilePathTrackForIndex(phaseNumber)
            if (filepath != null) {
                ivTextImageView?.let {
                    it.setVisibility(View.VISIBLE)
                    Glide.with(it).load(filepath).into(it)
                } ?: run {
                    ivTextImageView?.setVisibility(View.INVISIBLE)
                }
            } else {
                ivTextImageView?.setVisibility(View.INVISIBLE)
            }
        }
    }

    /**
     * Plays the step's Lottie JSON and reloads its text image. Both switches wait 300 ms when a
     * text image is already shown, otherwise 0 ms. Without a readable JSON file, only the
     * animation view is hidden.
     */
    private fun loadImageAndJsonFile(phaseNumber: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            val filepath = mViewModelGlobal.getStepJsonFilePathTrackForIndex(phaseNumber)
            if (filepath != null && File(filepath).isFileExists()) {
                ivImageView.setVisibility(View.VISIBLE)
                val json = File(filepath).readFileAsString()
                val delayTime = if (ivTextImageView.getDrawable() != null) {
                    300L
                } else {
                    0L
                }
                ViewSwitcher.switchContent(
                    switchContentView = ivImageView,
                    delayFadeAnimateTime = delayTime,
                    action = {
                        setComposition(json, ivImageView)
                    }
                )
                ViewSwitcher.switchContent(
                    switchContentView = ivTextImageView,
                    delayFadeAnimateTime = delayTime,
                    action = {
                        loadStepAreaTextImageFile(phaseNumber = phaseNumber)
                    }
                )
            } else {
                ivImageView.setVisibility(View.INVISIBLE)
            }
        }
    }

    /**
     * Loads the animation from the JSON string and plays it. The listener added here has empty
     * callbacks, and a new one is added on every call.
     */
    internal fun setComposition(json: String, ivImageView: LottieAnimationView) {
        ivImageView.setAnimationFromJson(json, null)
        ivImageView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        ivImageView.playAnimation()
    }

    /**
     * Frees the current voice player and clears the field.
     */
    private fun releaseAudioPlayer() {
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * Rebuilds the voice player on the main thread. A negative track leaves a fresh, empty player.
     */
    private fun setAudioPlayerAndPlay(audioTrack: Int) =
        lifecycleScope.launch(Dispatchers.Main) {
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
            mediaPlayer = MediaPlayer()
            if (audioTrack < 0) { // 默认传入负值直接返回
                return@launch
            }
            val musicPath = mViewModelGlobal.getAudioFilePathTrackForIndex(audioTrack)
            if (musicPath != null) {
                try {
                    mediaPlayer?.apply {
                        setDataSource(musicPath)
                        prepareAsync()
                        // When prepared, the track starts, the current mute setting is applied,
                        // and the background is ramped down to soundScaleDown.
                        setOnPreparedListener {
                            mediaPlayer?.start()
                            setMediaPlayerVolume()
                            setBgMediaPlayerSound(1f, soundScaleDown)
                        }
                        // When the track ends, the background ramps back from soundScaleDown to
                        // full volume.
                        setOnCompletionListener {
                            setBgMediaPlayerSound(soundScaleDown, 1f)
                        }
                    }
                } catch (ex: Exception) {
                    // Just catch
                }
            }
        }

    /**
     * 设置背景声的音量
     */
    private fun setBgMediaPlayerSound(startValue: Float, endValue: Float) {
        // Ramps the background volume from startValue to endValue over 1000 ms. Nothing happens
        // when muted at the start, and frames stop applying if the sound is muted mid-ramp.
        if (volumeOn) {
            val toneAnimator = ValueAnimator.ofFloat(startValue, endValue)
            toneAnimator.duration = 1000
            toneAnimator.addUpdateListener { animation ->
                try {
                    val animatedValue = animation.animatedValue as Float
                    if (volumeOn) {
                        bgMediaPlayer?.setVolume(1f * animatedValue, 1f * animatedValue)
                    }
                } catch (ex: Exception) {
                    //Just Catch
                }
            }
            toneAnimator.start()
        }
    }

    /**
     * 音量开关事件
     */
    private fun toggleVolumeButton() {
        // Flips the mute flag, then updates the icon and both player volumes to match.
        volumeOn = !volumeOn
        setVolumeButton()
        setMediaPlayerVolume()
    }

    /**
     * 设置音量按钮
     */
    private fun setVolumeButton() {
        // The icon set follows the build type, as in setThemeStyle.
        toolbar.rightBtn0?.background = ContextCompat.getDrawable(
            requireContext(),
            if (CommonLibConfig.isGlobalType()) {
                if (volumeOn) {
                    R.drawable.ic_volume_on
                } else {
                    R.drawable.ic_volume_off
                }
            } else{
                if (volumeOn) {
                    R.drawable.ic_volume_on_white
                } else {
                    R.drawable.ic_volume_off_white
                }
            }
        )

    }

    /**
     * Unmuted, the voice plays at full volume and the background at soundScaleDown while the voice
     * plays, full volume otherwise. Muted, both go to 0.
     */
    private fun setMediaPlayerVolume() {
        try {
            if (volumeOn) {
                mediaPlayer?.setVolume(1f, 1f)
                // 分段正在播放声音 背景声会由 setBgMediaPlayerSound 方法设置为 Scale Down
                if (mediaPlayer?.isPlaying == true) {
                    bgMediaPlayer?.setVolume(1f * soundScaleDown, 1f * soundScaleDown)
                } else {
                    bgMediaPlayer?.setVolume(1f, 1f)
                }
            } else {
                mediaPlayer?.setVolume(0f, 0f)
                bgMediaPlayer?.setVolume(0f, 0f)
            }

        } catch (ex: Exception) {
            // Just Catch
        }
    }
    //endregion

    //region [region] VideoState、RunState
    /**
     * 监听视频状态
     */
    private val videoStateObserver = Observer<VideoViewState> { videoState ->
        observeVideoState(videoState)
    }

    /**
     * 当前状态变化
     */
    private fun updateRunState(status: FAQMessageStatus) {
        // Maps each run state to screen behaviour. States not listed here, such as STOP or
        // CONTINUE_BACKGROUND, change nothing.
        when (status) {
            FAQMessageStatus.STATE_IDLE -> {
                // In IDLE, the button starts from step 0, the layout is shown, and an automatic
                // start from step 0 is also scheduled.
                button_statu_treatment.setText(getResources().getText(R.string.treatments_ready))
                button_statu_treatment.setSafeOnClickListener {
                    startTreatmentByIndex(0, true)
                }

                prepareTreatmentLayout()
                onIdleAutoRunTreatment()
            }

            FAQMessageStatus.STATE_RUN -> {
                button_statu_treatment.setSafeOnClickListener { onClick ->
                    mViewModelGlobal.runState.postValue(FAQMessageStatus.STATE_PAUSE)
                    val phaseTitle = treatmentStepAdapter?.currentStep?.subTitle
                    firebaseLogEvent(
                        "treatmentPause_click", bundleOf(
                            "device_name" to args.device.showName,
                            "SN" to args.device.serialNumber,
                            "current_phase" to phaseTitle
                        )
                    )
                }
            }
            FAQMessageStatus.STATE_PAUSE -> {
                // isClickPause = true means closing the dialog without changes leaves the
                // treatment paused.
                pauseIntervalAndStopTreatment(true)
                showSettingDialog(true)
            }

            FAQMessageStatus.STATE_COMPLETE -> {
                // Completion pauses media and pops one screen once the fragment is resumed.
                navigateBack(isAutoCompleted = true)
            }
            else -> {
            }
        }
    }

    /**
     * 空闲时自动开始治疗
     */
    private fun onIdleAutoRunTreatment() {
        // Starts step 0 once the fragment is resumed. The buttons stay unclickable for the start
        // plus 1000 ms.
        mViewModelGlobal.viewModelScope.launch {
            executeWithClickableDisabled(1000) {
                startTreatmentByIndex(0, true)
            }
        }
    }
    //endregion              

    private fun firebaseLogEvent(eventName: String, bundle: Bundle) {
        FbAnalyzeUtils.logEvent(eventName, bundle)
    }

    class NoticeViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        /**
         * Suffix appended to the device MAC to form the preference key that stores the last
         * started treatment's modeFlag.
         */
        const val FAQ_301_LAST_TREATMENT_FLAG = "faq_301_last_treatment_flag"

        /**
         * Delay in milliseconds before the step clock is set to 0:00 after its last counted
         * second.
         */
        const val INTERVAL_COUNT = 1000L
    }
}
