/*
 * Shows the screen reached after a treatment finishes. Navigation arguments supply the device, the
 * device type and the completed treatment. onViewCreated builds the view model and does one of two
 * things. It pops straight back when the shared isBack flag is set, or it styles the page, fills
 * in the treatment details, plays the entry animation and may offer a review dialog. The reminder
 * button runs a chain: a one-time guide, then a notification check, then the reminder list. If
 * notifications are off, the settings page opens and onResume repeats the check. Back navigation
 * pops to a screen chosen by the treatment's fromIndex.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.clj.fastble.BleManager
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.foreoasianapp.appresourcelib.presentation.appreview.ReviewAppDialog
import com.dorrefen.foreoasianapp.appresourcelib.presentation.appreview.Scene
import com.dorrefen.network.PreferencesUtil
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faqledpanel.treatment.FaqPanelTreatmentStepAdapter
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.AnimatorUtils
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonEvent
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonRxBus
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.EventType
import com.dorrefen.foreoasianapp.commonresourcelib.ui.NavHostActivity
import com.dorrefen.foreoasianapp.commonresourcelib.utils.BarUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonPreferencesUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.ReminderUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setInvisible
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.delay

class TreatmentCompletedFragment : BaseFragment() {

    /**
     * Typed navigation arguments; device, deviceType and completedTreatment below are read from it
     * lazily, on first use after the fragment has its arguments.
     */
    private val args: TreatmentCompletedFragmentArgs by navArgs()
    /**
     * Filled in by renderCompleted and sent in the points event by initView, so it stays null if
     * completedTreatment is null.
     */
    private var treatmentId: String? = null

    private val device by lazy { args.device }
    private val deviceType by lazy { args.deviceType }

    private val completedTreatment: CompletedTreatmentNavArgs? by lazy { args.completedTreatment }

    /**
     * Kept so onDestroyView can dismiss the dialog; isReviewDialogShowing holds the boolean
     * returned by show, or false if the dialog was null.
     */
    private var reviewDialog: ReviewAppDialog? = null
    private var isReviewDialogShowing = false

    override fun initLayoutResId(): Int {
        return R.layout.fragment_treatment_completed
    }

    companion object {
        /**
         * Lives in the companion, so it is shared by every instance and outlives view recreation.
         * navigateToReminderListFragment sets it, and the next onViewCreated clears it and pops
         * back instead of rebuilding the page.
         */
        var isBack = false
    }

    private var mViewModel: TreatmentCompletedViewModel? = null

    /**
     * Set when the user is sent to the system notification settings, so onResume knows to check
     * the switch again on return.
     */
    private var needCheckNotificationPermission = false
    /**
     * An instance field, so when the view is recreated for the same fragment (for example on
     * returning from the back stack), the completion event is not logged a second time.
     */
    var logHasUploaded = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHandleBackPressedEnable(true)
        mViewModel = ViewModelProvider(this, viewModelFactory).get(TreatmentCompletedViewModel::class.java)
        // Writing the argument device into completedTreatment matters: showReviewDialog reads the
        // device from completedTreatment, not from args.
        mViewModel?.init(device)
        completedTreatment?.device = device
        // Returning here after the reminder list: skip the UI work and go straight back to the
        // screen that started the treatment.
        if (isBack) {
            isBack = false
            actionBack(completedTreatment?.fromIndex)
        } else {
            initView()
            showReviewDialog()
        }
        if (!logHasUploaded) {
            logHasUploaded = true
            // The device fields come from args.device directly, while the treatment fields may be
            // null if no completed treatment was passed.
            FbAnalyzeUtils.logEvent(
                "treatment_complete",
                bundleOf(
                    "treatment_name" to completedTreatment?.titleKey,
                    "device_name" to args.device.showName,
                    "deviceID" to args.device.serialNumber,
                    "source" to args.completedTreatment?.source
                )
            )
        }
    }

    override fun onDestroyView() {
        // Only non-global builds hand control to the host activity's setView before the view is
        // torn down.
        if (!CommonLibConfig.isGlobalType()) {
            if (activity is NavHostActivity) {
                (activity as NavHostActivity).setView()
            }
        }
        // Dismisses only when show reported that the dialog was displayed.
        if (isReviewDialogShowing) {
            reviewDialog?.dismissDialog()
        }
        super.onDestroyView()
    }

    /**
     * Order matters: renderCompleted sets treatmentId before the points event below sends it.
     * setToolbar may start a battery read whose result reaches the observer attached by
     * setObserver.
     */
    private fun initView() {
        setThemeStyle()
        setToolbar()
        renderCompleted()
        startAnimation()

        setObserver()
        CommonRxBus.send(CommonEvent(EventType.ADD_POINT_PARTY_POINT_EXECUTE_TREATMENT, treatmentId))

    }


    /**
     * Offered only for bear or bear mini devices, or for a device with an active subscription.
     */
    private fun showReviewDialog() {
        val treatmentDevice = completedTreatment?.device
        if (treatmentDevice != null && (treatmentDevice.isBear || treatmentDevice.isBearMini || treatmentDevice.isSubscriptionActive)) {
            // launchWhenResumed suspends while the fragment is not resumed, so the 2000 ms delay
            // runs only while the screen is in front. The dialog is created only if the root
            // layout is still there after the wait.
            lifecycleScope.launchWhenResumed {
                delay(2000L)
                view?.findViewById<ConstraintLayout>(R.id.rootView)?.let {
                    reviewDialog = ReviewAppDialog("Treatment ending", Scene(scenesName = completedTreatment?.titleKey), treatmentDevice)
                    // The day limits 14 and 365 are passed to the dialog's own show logic; a null
                    // dialog counts as not showing.
                    isReviewDialogShowing = reviewDialog?.show(childFragmentManager, limitMinDay = 14, limitMaxDay = 365) ?: false
                }
            }
        }
    }

    private fun setObserver() {
        // Unknown shows the not-available state. Every other state is cast to BatteryLevel.Value
        // and its level is shown, making the battery view visible first.
        mViewModel?.batteryLevelState?.observe(viewLifecycleOwner) {
            if (it == BatteryLevel.Unknown) {
                requireView().findViewById<GlobalToolbar>(R.id.toolbar)?.batteryView?.setNotAvailableState()
            } else {
                requireView().findViewById<GlobalToolbar>(R.id.toolbar)?.batteryView?.setVisible(true)
                requireView().findViewById<GlobalToolbar>(R.id.toolbar)?.batteryView?.setBatteryLevel((it as BatteryLevel.Value).batteryLevel)
            }
        }
    }

    // ============================================ Navigation ============================================
    private fun navigateToReminderListFragment() {
        // The reminder list receives the device type, a flag marking this screen as the source,
        // and the completed treatment itself.
        navigate(
            R.id.action_treatmentCompletedFragment_to_reminderListFragment,
            bundleOf(
                "device_type" to deviceType,
                "from_treatment_completed" to true,
                "completed_treatment" to completedTreatment
            )
        )
        // Set after navigating, so when the user comes back this screen's recreated view pops
        // straight back (see onViewCreated).
        isBack = true
    }


    // ============================================ Treatment Info ============================================
    private fun renderCompleted() {
        completedTreatment?.let {
            // A fromIndex of "faq_panel_common" swaps the info card for the horizontal step list,
            // and the two visibilities below are always opposite.
            val hasFaqIndex = completedTreatment?.fromIndex == "faq_panel_common"
            requireView().findViewById<ConstraintLayout>(R.id.card_info_bg)?.setVisible(!hasFaqIndex)
            requireView().findViewById<ConstraintLayout>(R.id.stepView)?.setVisible(hasFaqIndex)
            if (hasFaqIndex) {
                requireView().findViewById<RecyclerView>(R.id.stepRecycleView)?.apply {
                    // If the view model returns null, the list is left without a layout manager or
                    // adapter.
                    val mStepList = mViewModel?.getMappedStepList(device, completedTreatment?.targetIndex, completedTreatment?.titleKey)
                    if (mStepList != null) {
                        layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
                        // isCompleted is true here. The callback only makes the step container
                        // visible again.
                        val mAdapter = FaqPanelTreatmentStepAdapter(datasets = mStepList, isCompleted = true) {
                            requireView().findViewById<ConstraintLayout>(R.id.stepView)?.visibility = View.VISIBLE
                        }
                        adapter = mAdapter

                        // The adapter is told the step count only once the list has a non-zero
                        // measured size. The listener removes itself on that pass, so
                        // updateStepData runs once even though global layout fires repeatedly.
                        this.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                if (this@apply.measuredWidth > 0 && this@apply.measuredHeight > 0) {
                                    this@apply.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                    mAdapter.updateStepData(mStepList.size)
                                }
                            }
                        })

                    }
                }

            }
            treatmentId = completedTreatment?.treatmentId
            // A null or empty image string falls back to the bundled resource id; otherwise the
            // string itself is handed to Glide.
            if (it.image.isNullOrEmpty()) {
                Glide.with(this)
                    .load(it.imageResourceId)
                    .into(requireView().findViewById<ImageView>(R.id.iv_treatment_img))
            } else {
                Glide.with(this)
                    .load(completedTreatment?.image)
                    .into(requireView().findViewById<ImageView>(R.id.iv_treatment_img))
            }

            requireView().findViewById<AppCompatImageView>(R.id.view_sheet_mask_label)?.setVisible(it.isSheetMask)

            // A missing time is treated as 0 seconds, which formats as "0.00" and is shown as "0".
            requireView().findViewById<AppCompatTextView>(R.id.view_text_time_describe)?.also { view ->
                view.text = parseSecTimeToMinuteStr(it.time ?: 0)
            }

            // An empty or missing descriptionKey uses the plain description. Otherwise the text is
            // looked up by key, and it stays null if no language interface is set.
            requireView().findViewById<AppCompatTextView>(R.id.view_text_treatment_describe)?.also { view ->
                view.text = if (it.descriptionKey.isNullOrEmpty()) it.description else CommonEventDisposeUtils.languageInterface?.getText(it.descriptionKey)
            }
            // Stored country code, defaulting to "US" when none is saved.
            val areaCode = PreferencesUtil.getString("delivery_estimate_country_code", "US")

            // setInvisible gets true when isReminder is anything other than 1 or the code equals
            // "CN" ignoring case.
            requireView().findViewById<MaterialButton>(R.id.tvSetUpReminder)?.setInvisible(it.isReminder != 1 || areaCode.equals("CN", true))
        }
        // The click handler is attached even when completedTreatment is null. It starts the guide
        // and permission chain before logging the event.
        requireView().findViewById<MaterialButton>(R.id.tvSetUpReminder)?.setSafeOnClickListener {
            checkGuideAndPermission(it)
            FbAnalyzeUtils.logEvent(
                "treatment_finish_setReminder",
                bundleOf(
                    "treatment_name" to completedTreatment?.titleKey,
                    "device_name" to args.device.showName
                )
            )
        }
    }

    // Seconds as minutes with at most one decimal, the number shown in bold
    private fun parseSecTimeToMinuteStr(totalTime: Int): SpannableString {
        // Rounds to two decimals, then cuts to one, or to none when the first decimal is 0. 90 s
        // gives 1.50, shown as 1.5. 120 s gives 2.00, shown as 2. 100 s gives 1.67, shown as 1.6.
        // 125 s gives 2.08, shown as 2. The format uses the default locale, so the separator may be
        // "." or ",".
        var timeStr = String.format("%.2f", totalTime / 60.00)
        // Either separator is accepted, because the default-locale format above can produce "1.50"
        // or "1,50".
        val pointIndex = timeStr.indexOfFirst { it == '.' || it == ',' }
        if (pointIndex != -1) {
            // Reads only the first decimal digit; the second digit is always dropped.
            val step = timeStr.substring(pointIndex + 1, pointIndex + 2)
            timeStr = if ("0".equals(step, true)) {
                timeStr.substring(0, pointIndex)
            } else {
                timeStr.substring(0, pointIndex + 2)
            }
        }
        val timeDescribe = getString(R.string.bear_treatments_duration_android, timeStr)
        val timeSpan = SpannableString(timeDescribe)
        // indexOf finds the first place the minute string appears in the localized sentence, and
        // the bold span covers exactly its length there.
        timeSpan.setSpan(
            StyleSpan(Typeface.BOLD),
            timeDescribe.indexOf(timeStr),
            timeDescribe.indexOf(timeStr) + timeStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return timeSpan
    }

    /**
     * Always goes to the reminder list; no existing reminder is checked here.
     */
    private fun checkHasReminder() {
        navigateToReminderListFragment()
    }

    private fun checkGuideAndPermission(view: View) {
        // The guide is shown until the user confirms it once. The preference is written only when
        // the guide's callback reports true, so dismissing it with false keeps the guide for the
        // next tap.
        val isOpenGuider = CommonPreferencesUtil.getBoolean("HAS_ALREADY_SHOW_REMINDER_GUIDER")
        if (isOpenGuider) {
            checkPushPermission(view.context,deviceType)
        } else {
            TreatmentReminderSetGuiderFragment.show(childFragmentManager, deviceType) {
                if (it) {
                    CommonPreferencesUtil.saveValue("HAS_ALREADY_SHOW_REMINDER_GUIDER", true)
                    checkPushPermission(view.context,deviceType)
                }
            }
        }
    }

    /**
     * With notifications enabled the user goes straight to the reminder list. Otherwise a guide
     * dialog is shown; its callback raises needCheckNotificationPermission and opens the settings
     * page, and onResume finishes the flow.
     */
    private fun checkPushPermission(context: Context,deviceType: Int) {
        if (ReminderUtils.checkPushSwitchStatus(context)) {
            checkHasReminder()
        } else {
            OpenNotificationGuiderDialogFragment.show(childFragmentManager, deviceType) {
                needCheckNotificationPermission = true
                ReminderUtils.jumpToNotificationSettingsPage(context)
            }
        }
    }


    // ============================================ 资源配色 ============================================
    private fun setThemeStyle() {
        // The global build gets a light palette. The else branch uses a dark palette, sets the
        // status bar colour and gives the back button its own background.
        if (CommonLibConfig.isGlobalType()) {
            requireView().findViewById<NestedScrollView>(R.id.scrollview)?.setBackgroundColor(resources.getColor(R.color.color_F8F8FA))
            requireView().findViewById<GlobalToolbar>(R.id.toolbar)?.titleText?.setTextColor(resources.getColor(R.color.slate))
            requireView().findViewById<GlobalToolbar>(R.id.toolbar)?.leftBtn?.setColorFilter(resources.getColor(R.color.slate))
            requireView().findViewById<ConstraintLayout>(R.id.llTopLayout)?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.white))
            requireView().findViewById<GlobalToolbar>(R.id.toolbar)?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.white))
            requireView().findViewById<TextView>(R.id.tvCongrats)?.setTextColor(resources.getColor(R.color.color_445461))
            requireView().findViewById<TextView>(R.id.tv_finish_desc)?.setTextColor(resources.getColor(R.color.color_445461))
            requireView().findViewById<ConstraintLayout>(R.id.card_info_bg)?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.color_f4f5f7))
            requireView().findViewById<AppCompatTextView>(R.id.view_text_time_describe)?.setTextColor(resources.getColor(R.color.blue_425563))
            requireView().findViewById<AppCompatTextView>(R.id.view_text_treatment_describe)?.setTextColor(resources.getColor(R.color.blue_425563))
            requireView().findViewById<TextView>(R.id.tv_reminder_desc)?.setTextColor(resources.getColor(R.color.slate))
            requireView().findViewById<MaterialButton>(R.id.tvSetUpReminder)?.also {
                it.iconTint = ColorStateList.valueOf(resources.getColor(R.color.color_445461))
                it.setTextColor(resources.getColor(R.color.slate))
                it.strokeColor = ColorStateList.valueOf(resources.getColor(R.color.color_445461))
            }
            // The clock icon is swapped to match the palette: a dark icon on light text colours,
            // and a white one in the dark branch.
            requireView().findViewById<AppCompatTextView>(R.id.view_text_time_describe)?.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(requireContext(), R.drawable.common_icon_time),
                null,
                null,
                null
            )

        } else {
            activity?.let {
                BarUtils.setStatusBarColor(it as Activity, resources.getColor(R.color.gray_1a1a1a), 0)
            }
            requireView().findViewById<NestedScrollView>(R.id.scrollview)?.setBackgroundColor(resources.getColor(R.color.transparent))
            requireView().findViewById<GlobalToolbar>(R.id.toolbar)?.titleText?.setTextColor(resources.getColor(R.color.white))
            requireView().findViewById<GlobalToolbar>(R.id.toolbar)?.leftBtn?.setColorFilter(resources.getColor(R.color.white))
            requireView().findViewById<GlobalToolbar>(R.id.toolbar)?.leftBtn?.background = resources.getDrawable(R.drawable.ic_back_shop)
            requireView().findViewById<ConstraintLayout>(R.id.llTopLayout)?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.gray_1a1a1a))
            requireView().findViewById<GlobalToolbar>(R.id.toolbar)?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.gray_1a1a1a))
            requireView().findViewById<TextView>(R.id.tvCongrats)?.setTextColor(resources.getColor(R.color.white))
            requireView().findViewById<TextView>(R.id.tv_finish_desc)?.setTextColor(resources.getColor(R.color.white))
            requireView().findViewById<ConstraintLayout>(R.id.card_info_bg)?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.color_2b2b2b))
            requireView().findViewById<AppCompatTextView>(R.id.view_text_time_describe)?.setTextColor(resources.getColor(R.color.white))
            requireView().findViewById<AppCompatTextView>(R.id.view_text_treatment_describe)?.setTextColor(resources.getColor(R.color.white))
            requireView().findViewById<TextView>(R.id.tv_reminder_desc)?.setTextColor(resources.getColor(R.color.gray_999999))
            requireView().findViewById<MaterialButton>(R.id.tvSetUpReminder)?.also {
                it.iconTint = ColorStateList.valueOf(resources.getColor(R.color.color_F7F0D6))
                it.setTextColor(resources.getColor(R.color.color_F7F0D6))
                it.strokeColor = ColorStateList.valueOf(resources.getColor(R.color.color_979797))
            }
            requireView().findViewById<AppCompatTextView>(R.id.view_text_time_describe)?.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(requireContext(), R.drawable.common_icon_white_time),
                null,
                null,
                null
            )
        }
    }

    @SuppressLint("CheckResult")
    private fun startAnimation() {
        // On this path no entry animation runs; the Lottie view jumps to progress 0.71, the same
        // point the animated path stops at.
        if (isBack) {
            requireView().findViewById<LottieAnimationView>(R.id.completed_animation)?.setProgress(0.71f)
            isBack = false
        } else {
            // Posted so the layouts are measured before their heights are read; a missing layout
            // counts as height 0.
            requireView().findViewById<ConstraintLayout>(R.id.llTopLayout)?.post {
                // The top block starts a full height above its place and the bottom block half its
                // height below. For heights of 400 and 600 px, they slide from -400 and +300 to 0
                // over 1200 ms while fading in.
                val tralY1 = view?.findViewById<ConstraintLayout>(R.id.llTopLayout)?.height ?: 0
                val tralY2 = (view?.findViewById<ConstraintLayout>(R.id.llBottomLayout)?.height ?: 0) / 2
                val topTranslation = AnimatorUtils.createAnimator()
                    .play(
                        target = view?.findViewById<ConstraintLayout>(R.id.llTopLayout),
                        propertyName = "TranslationY",
                        interpolator = OvershootInterpolator(0.8f),
                        delay = 0,
                        duration = 1200,
                        -tralY1.toFloat(),
                        0f
                    )
                val topAlpha = AnimatorUtils.createAnimator()
                    .play(
                        target = view?.findViewById<ConstraintLayout>(R.id.llTopLayout),
                        propertyName = "Alpha",
                        interpolator = null,
                        delay = 0,
                        duration = 1200,
                        0f,
                        1f
                    )
                val bottomTranslation = AnimatorUtils.createAnimator()
                    .play(
                        target = view?.findViewById<ConstraintLayout>(R.id.llBottomLayout),
                        propertyName = "TranslationY",
                        interpolator = OvershootInterpolator(0.8f),
                        delay = 0,
                        duration = 1200,
                        tralY2.toFloat(),
                        0f
                    )
                val bottomAlpha = AnimatorUtils.createAnimator()
                    .play(
                        target = view?.findViewById<ConstraintLayout>(R.id.llBottomLayout),
                        propertyName = "Alpha",
                        interpolator = null,
                        delay = 0,
                        duration = 1200,
                        0f,
                        1f
                    )
                // If either layout is missing, the chain yields null, so no listener is set and
                // nothing plays. Otherwise the three other animators are joined to topTranslation
                // with with.
                view?.findViewById<ConstraintLayout>(R.id.llTopLayout)?.let {
                    topTranslation.with(topAlpha)
                }?.let { wrap ->
                    view?.findViewById<ConstraintLayout>(R.id.llBottomLayout)?.let {
                        wrap.with(bottomTranslation).with(bottomAlpha)
                    }
                }?.setAnimatorSetListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    // After the slide-in, the Lottie progress is driven from 0 to 0.71 over 2000
                    // ms. Each frame looks the view up again, so updates stop once the fragment
                    // has no view.
                    override fun onAnimationEnd(animation: Animator) {
                        val anim = ValueAnimator.ofFloat(0.0f, 0.71f)
                        anim.duration = 2000
                        anim.addUpdateListener {
                            val value = it.animatedValue as Float
                            view?.findViewById<LottieAnimationView>(R.id.completed_animation)?.progress = value
                        }
                        anim.start()
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })?.playAnim()
            }
        }
    }


    private fun setToolbar() {
        completedTreatment?.let {
            // For "ufo" the plain title is used. For other sources the title is looked up by
            // titleKey, unless that key is empty.
            if (it.fromIndex == "ufo") {
                requireView().findViewById<GlobalToolbar>(R.id.toolbar)?.titleText?.text = it.title
            } else {
                requireView().findViewById<GlobalToolbar>(R.id.toolbar)?.titleText?.text = if (it.titleKey.isNullOrEmpty()) it.title else CommonEventDisposeUtils.languageInterface?.getText(it.titleKey)
            }
        }
        // When connected, a cached level of 0 means no reading yet. The view model is then asked
        // to read one, and the result reaches the toolbar through the batteryLevelState observer.
        if (BleManager.getInstance().isConnected(device.mac)) {
            if (GlobalAllDevicesFragment.BATTERY_LEVEL != 0) {
                requireView().findViewById<GlobalToolbar>(R.id.toolbar)?.batteryView?.setVisible(true)
                requireView().findViewById<GlobalToolbar>(R.id.toolbar)?.batteryView?.setBatteryLevel(GlobalAllDevicesFragment.BATTERY_LEVEL)
            } else {
                mViewModel?.readBatteryLevel(completedTreatment?.fromIndex)
            }
        } else {
            requireView().findViewById<GlobalToolbar>(R.id.toolbar)?.batteryView?.setNotAvailableState()
        }
        requireView().findViewById<GlobalToolbar>(R.id.toolbar)?.setClickListenersLeft {
            // The toolbar back button goes through the same path as the system back press.
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After the base handling, pops to the treatment screen matching the source. The three faq
        // and common sources share one destination.
        actionBack(completedTreatment?.fromIndex)
    }

    private fun actionBack(fromIndex: String? = null) {
        var actionResId = when (fromIndex) {
            "ufo" -> R.id.ufotreatmentsfragment
            "luna" -> R.id.luna3TreatmentFragment
            "luna_telink" -> R.id.globalTelinkLuna3PlusTreatmentFragment
            "bear" -> R.id.bearFamilyAdvancedFragment
            "common" -> R.id.globalCommonAdvancedFragment
            "faq_panel_common" -> R.id.globalCommonAdvancedFragment
            "faq_common" -> R.id.globalCommonAdvancedFragment
            else -> 0
        }
        // A null or unknown source maps to 0 and falls back to a plain popBackStack. Otherwise the
        // pop stops at the mapped destination and keeps it, since inclusive is false.
        if (actionResId == 0) {
            popBackStack()
        } else {
            findNavController().popBackStack(actionResId, false)
        }
    }

    override fun onResume() {

        super.onResume()
        // Runs when returning from the notification settings. The flag is cleared even if
        // notifications are still off, so the user must tap the button again.
        if (needCheckNotificationPermission) {
            context?.let {
                if (ReminderUtils.checkPushSwitchStatus(it)) {
                    checkHasReminder()
                }
            }
            needCheckNotificationPermission = false
        }
    }

}
