/*
 * Drives a plan-detail and purchase screen for a device's subscription plans. It uses one of three
 * layouts, chosen by args.pageType: "advanced" puts a preview of the treatment settings above the
 * plans and animates a header against the scroll, "proMode" puts the page in a draggable bottom
 * sheet with a sliding preview card, and any other value uses a collapsing toolbar. onViewCreated
 * sets the mode flags, builds the views, wires listeners and observers, then posts args.position
 * into the view model's planIndex. Every planIndex change rebuilds the plan-dependent views
 * through checkPlanAndShowRelevantElement. The continue button asks the view model for account
 * info, and the observers then open the pay dialog, whose success path shows a success sheet and
 * navigates back.
 */
package com.dorrefen.foreoapp.faqcare.presentation

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.util.Pair
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.dorrefen.common.model.DeviceType
import com.dorrefen.common.model.GetRecurlyAccountInfoData
import com.dorrefen.common.model.PlanItem
import com.dorrefen.common.model.PlanItemTreatment
import com.dorrefen.common.model.RqDoCreatePurchaseBean
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.customview.ChoosePlanCardView
import com.dorrefen.foreoapp.faqcare.customview.FaqCareNestedScrollView
import com.dorrefen.foreoapp.faqcare.customview.FaqCarePage
import com.dorrefen.foreoapp.faqcare.customview.FaqCareToolbar
import com.dorrefen.foreoapp.faqcare.customview.FaqCareTreatmentStepSettingsView
import com.dorrefen.foreoapp.faqcare.customview.PlanWelcomeLayout
import com.dorrefen.foreoapp.faqcare.customview.ProModeCardView
import com.dorrefen.foreoapp.faqcare.customview.getProModeTopDistance
import com.dorrefen.foreoapp.faqcare.customview.isBackVisible
import com.dorrefen.foreoapp.faqcare.customview.isCloseVisible
import com.dorrefen.foreoapp.faqcare.customview.setBackViewColor
import com.dorrefen.foreoapp.faqcare.customview.setBackVisible
import com.dorrefen.foreoapp.faqcare.customview.setCloseViewColor
import com.dorrefen.foreoapp.faqcare.customview.setCloseVisible
import com.dorrefen.foreoapp.faqcare.customview.setTitleText
import com.dorrefen.foreoapp.faqcare.customview.setTitleTextColor
import com.dorrefen.foreoapp.faqcare.domain.model.toPlan
import com.dorrefen.foreoapp.faqcare.presentation.pay.RecurlyPayDialogFragment
import com.dorrefen.foreoapp.faqcare.presentation.pay.RecurlyPaySuccessFragment
import com.dorrefen.foreoapp.faqcare.presentation.plan.widget.PlanLedLightsLayout
import com.dorrefen.foreoapp.faqcare.presentation.subscriptions.premiumdialog.children.PremiumAIAssistantPreviewFragment
import com.dorrefen.foreoapp.faqcare.presentation.subscriptions.premiumdialog.children.PremiumPreviewBean
import com.dorrefen.foreoapp.faqcare.utils.FragmentUtils
import com.dorrefen.foreoapp.faqcare.utils.setPlanIcon
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.visible
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceBaseFragment
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.customview.AppResourceToolbar
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.appresourcelib.presentation.AppResourceWebViewActivity
import com.dorrefen.foreoasianapp.appresourcelib.presentation.pdfreader.PdfReadFragment
import com.dorrefen.network.PreferencesUtil
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px
import com.dorrefen.foreoasianapp.appresourcelib.utils.getScreenHeight
import com.dorrefen.foreoasianapp.appresourcelib.utils.getThemeAttrDrawable
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import com.dorrefen.foreoasianapp.appresourcelib.utils.toast
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.TimeZone
import kotlin.math.max
import kotlin.math.min
import kotlinx.android.synthetic.main.global_device_faq_care_order_fragment.*

class FaqCareOrderFragment : AppResourceBaseFragment() {

    companion object {
        /**
         * Has the same value as the height literal passed to FaqCarePage.Order when either
         * treatment settings view is built.
         */
        const val ADVANCED_SETTING_VIEW_HEIGHT = 448f

        /**
         * Passed through dip2px in advancedSettingViewParallaxScrollUpdate, so it is added as a
         * density-scaled length to the icon and title heights to form stepHeightVisible.
         */
        const val FAQCARE_GUIDE_PROMPT_OFFSET_PX = 16.0f
    }

    // Read only by logEventPlanDetailSubscribeClick, where in pro mode it selects the event name
    // when eventArgs supplies none.
    private val targetIndex: String? by lazy {
        args.targetIndex
    }
    private val device by lazy { args.device }
    // When present, its eventName replaces the computed subscribe-click event name and its params
    // are copied into that event's bundle.
    private val eventArgs by lazy { args.eventArgs }
    // Assigned in onViewCreated before any listener or observer is registered; touching it earlier
    // throws UninitializedPropertyAccessException.
    internal lateinit var mViewModelGlobal: FaqCareOrderViewModel
    internal val args by navArgs<FaqCareOrderFragmentArgs>()

    // Parsed background color from the arguments, or null when absent or invalid
    internal val backgroundColor: Int? by lazy {
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse; the catch
        // turns that into null, so every caller falls back to the theme's appResourceBackground
        // attribute.
        try {
            args.backgroundColorString?.let { Color.parseColor(it) }
        } catch (e: Exception) {
            null
        }
    }
    // Becomes true only when the device has exactly two plans; set in initView and read by the
    // parallax math, the preview translation in initPreviewTreatmentSettingsView and the preview
    // card slide in proModeCardViewScrollUpdate.
    private var isChoosePlanCardVisible = true

    // In dp; after dip2px it is the gap added below the preview settings container, both for the
    // snap target and for the scroll view's stop slop.
    private var topSpaceHeight = 20f
    // ThemeStyle.fromIndex may yield null; the settings-view factories then fall back to
    // FaqCareConfig.getThemeStyle(), while the dialogs receive the nullable value as is.
    override fun getThemeStyle(): ThemeStyle? {
        return ThemeStyle.fromIndex(args.themeStyleIndex)
    }

    override fun initLayoutResId(): Int {
        return R.layout.global_device_faq_care_order_fragment
    }

    // Compared with zero when the scroll view goes idle: at zero or below, the pro-mode sheet is
    // forced to expanded and its dragging is switched off.
    internal var behaviorSlideOffset = 0f

    // When set, the custom toolbar's close button calls it with true and its back button with
    // false instead of running onBackPressed.
    var toolbarBackClick: ((Boolean) -> Unit)? = null
    // Starts from args.settingVisibleHeight; initView adds 105dp to it (after a post) when the
    // choose-plan card is hidden. A value of zero makes the parallax update return without moving
    // anything.
    private var treatmentSettingVisibleHeight: Int = 0
    private var fromAdvancedSetting: Boolean = false
    private var isProMode: Boolean = false
    private var behavior: BottomSheetBehavior<LinearLayoutCompat>? = null
    // Cached result of the account-info request; the address-book billing observer patches its
    // billing field or creates it before the pay dialog opens.
    private var accountInfoData: GetRecurlyAccountInfoData? = null
    // Kept so onDestroyView can dismiss a message dialog still on screen.
    private var popUpFragment: PopUpFragment? = null
    // The settings view inside treatmentSettingsContainer, rebuilt for each plan change and null
    // when the plan shows no treatment settings.
    private var treatmentStepSettingsView: FaqCareTreatmentStepSettingsView? = null
    // Advanced-mode copy shown in previewTreatmentSettingsContainer; its presence switches
    // initPreviewTreatmentSettingsView between its two layouts.
    private var previewTreatmentStepSettingsView: FaqCareTreatmentStepSettingsView? = null

    // One shared instance, attached to the main or preview choose-plan card depending on the mode
    // and on whether the preview card is visible.
    internal val choosePlanOnClickListener = FaqCareOrderFragmentChoosePlanOnClickListener(this)

    // True only for pages opened from registration with one of four device types. Luna4 is in this
    // list but not in getHidePlan, so it gets the welcome layout while keeping its plan content.
    private fun getShowPlanWelcome(): Boolean =
        args.isFromRegister && (device.deviceType == DeviceType.Faq401 || device.deviceType == DeviceType.Faq402 || device.deviceType == DeviceType.Faq411 || device.deviceType == DeviceType.Luna4)

    // When true, the pro mode card, LED lights layout and main treatment settings container are
    // hidden while the choose-plan card stays clickable.
    private fun getHidePlan(): Boolean =
        args.isFromRegister && (device.deviceType == DeviceType.Faq401 || device.deviceType == DeviceType.Faq402 || device.deviceType == DeviceType.Faq411)


    // The mode flags and visible height are set first because initView, initBehavior and
    // setUpListeners all branch on them. The observers are registered before planIndex is posted,
    // and postValue delivers on a later main-thread pass, so the first plan render happens after
    // all views are configured.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        fromAdvancedSetting =
            args.pageType.equals("advanced", true)
        isProMode = args.pageType.equals("proMode", true)
        treatmentSettingVisibleHeight = args.settingVisibleHeight
        super.onViewCreated(view, savedInstanceState)
        handleBackPressedEnable = true
        // Scoped to this fragment, so the plan index and pending account requests last only as
        // long as this screen.
        mViewModelGlobal =
            ViewModelProvider(this, viewModelFactory)[FaqCareOrderViewModel::class.java]
        initView()
        initBehavior()
        setUpListeners()
        setupObserve()
        mViewModelGlobal.planIndex.postValue(args.position)
    }

    // In pro mode the sheet starts collapsed with a peek of 80 percent of the screen height (a
    // 2000 px screen gives 1600 px, and no context gives 0), can be dragged, and expands to the
    // very top. updateProModeView may later replace that peek with measured heights. Other modes
    // keep a fixed, fully expanded sheet.
    private fun initBehavior() {
        //region Initialize an instance of BottomSheetBehavior
        behavior =
            BottomSheetBehavior.from(requireView().findViewById<LinearLayoutCompat>(R.id.faqCareContainerView))
        behavior?.let {
            if (isProMode) {
                it.isHideable = false
                it.isDraggable = true
                val state = BottomSheetBehavior.STATE_COLLAPSED
                it.state = state
                val screenHeight = context?.let { context ->
                    context.getScreenHeight()
                } ?: 0
                it.peekHeight = (screenHeight * 0.8).toInt()
                it.expandedOffset = 0
                // The callback receives both the behavior and this fragment, so slide events can
                // reach fragment state such as behaviorSlideOffset.
                it.addBottomSheetCallback(FaqCareOrderBottomSheetCallback(it, this))
            } else {
                it.isHideable = false
                it.isDraggable = false
                it.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        //endregion
    }

    private fun initView() {
        // The welcome layout gets the device only when it is shown; otherwise it is just hidden.
        if (getShowPlanWelcome()) {
            requireView().findViewById<PlanWelcomeLayout>(R.id.planWelcome).visibility = View.VISIBLE
            requireView().findViewById<PlanWelcomeLayout>(R.id.planWelcome).setDevice(args.device)
        } else {
            requireView().findViewById<PlanWelcomeLayout>(R.id.planWelcome).visibility = View.GONE
        }
        initToolBar()
        initSettingView()
        // The choose-plan card appears only for exactly two plans, and its resulting visibility is
        // copied into isChoosePlanCardVisible for the scroll math.
        requireView().findViewById<ChoosePlanCardView>(R.id.choosePlanCardView).visibility =
            if (args.device.plans?.size == 2) View.VISIBLE else View.GONE
        isChoosePlanCardVisible =
            requireView().findViewById<ChoosePlanCardView>(R.id.choosePlanCardView).visibility == View.VISIBLE
        if (!isChoosePlanCardVisible) {
            // The addition runs on a later message-queue pass, so for example a 300 px setting
            // height at density 2 becomes 510 px; the parallax update reads zero or the base value
            // until then.
            requireView().findViewById<ChoosePlanCardView>(R.id.choosePlanCardView).post {
                treatmentSettingVisibleHeight += context?.let { it.dip2px(105f) } ?: 0
            }
        }
        // Advanced and pro modes label the button as a direct subscription; the default page uses
        // the continue label.
        requireView().findViewById<TextView>(R.id.button_continue).text =
            context?.getString(if (fromAdvancedSetting || isProMode) R.string.subscribe_now else R.string.faqcare_continue_button)
        if (args.device.plans?.size == 2) {
            requireView().findViewById<TextView>(R.id.tvSelectLayoutHint).gravity = Gravity.LEFT
        } else {
            requireView().findViewById<TextView>(R.id.tvSelectLayoutHint).gravity = Gravity.CENTER
        }
        requireView().findViewById<TextView>(R.id.tvFaqCareIcontvFaqCareHint1).paint.flags =
            Paint.UNDERLINE_TEXT_FLAG //下滑线
        requireView().findViewById<TextView>(R.id.tvFaqCareIcontvFaqCareHint1).paint.isAntiAlias =
            true//抗锯齿
        // The terms link goes through openWebViewFragment, which shows a PDF reader when the URL
        // ends in .pdf and a web view activity otherwise.
        requireView().findViewById<TextView>(R.id.tvFaqCareIcontvFaqCareHint1).setSafeOnClickListener {
            openWebViewFragment(
                resources.getString(R.string.faqCare_termsLink),
                resources.getString(R.string.faqcare_terms_and_conditions),
            )
        }

        // Both the main card and the pro-mode preview card get the same plan list so their
        // selections stay in step.
        requireView().findViewById<ChoosePlanCardView>(R.id.choosePlanCardView)
            .setPlanData(args.device.plans)
        requireView().findViewById<ChoosePlanCardView>(R.id.previewChoosePlanCardView)
            .setPlanData(args.device.plans)
        // onScrollState receives no position, so the listener stores the last scrollY and
        // direction from onScrollChange and forwards them; scrollUp is true when scrollY grew
        // since the previous event, and it starts as true.
        requireView().findViewById<FaqCareNestedScrollView>(R.id.scrollView).addScrollChangeListener(
            object : FaqCareNestedScrollView.AddScrollChangeListener {
                var currentScrollY = 0
                var scrollUp = true

                override fun onScrollChange(
                    scrollX: Int,
                    scrollY: Int,
                    oldScrollX: Int,
                    oldScrollY: Int
                ) {
                    currentScrollY = scrollY
                    scrollUp = scrollY > oldScrollY
                    dispatchOnScrollChanged(scrollY)
                }

                override fun onScrollState(state: FaqCareNestedScrollView.ScrollState) {
                    dispatchScrollState(state, currentScrollY, scrollUp)
                }

            })
    }

    // A plan flagged with isDeviceIntro == 1 supplies its own image and config-keyed title and
    // description, with _DeviceName_ and _PlanName_ placeholders, and the method returns early.
    // Otherwise the device photo and string resources are used, and the description depends on
    // whether planType is "care". The view lookups use !!, so this must run only while the
    // fragment's view exists.
    private fun updateDeviceIntroView(plan: PlanItem?) {
        plan?.let {
            if (it.isDeviceIntro == 1) {
                Glide.with(view?.findViewById<ImageView>(R.id.ivDevice)!!)
                    .load(it.deviceIntro?.image)
                    .into(view?.findViewById<ImageView>(R.id.ivDevice)!!)
                view?.findViewById<TextView>(R.id.ivDeviceTitle)!!.text =
                    FaqCareConfig.getTextByKey(
                        it.deviceIntro?.titleKey,
                        bundleOf(
                            "_DeviceName_" to args.device.showName,
                            "_PlanName_" to it.showName
                        )
                    )
                view?.findViewById<TextView>(R.id.ivDeviceDesc)!!.text =
                    FaqCareConfig.getTextByKey(
                        it.deviceIntro?.content,
                        bundleOf(
                            "_DeviceName_" to args.device.showName,
                            "_PlanName_" to it.showName
                        )
                    )
                return
            }
        }

        Glide.with(view?.findViewById<ImageView>(R.id.ivDevice)!!).load(args.device.photo)
            .into(view?.findViewById<ImageView>(R.id.ivDevice)!!)
        view?.findViewById<TextView>(R.id.ivDeviceTitle)!!.text =
            resources.getString(R.string.enjoy_faqcare_title_new)
                .replace("_PlanName_", plan?.showName.toString())
                .replace("_DeviceName_", args.device.showName.toString())
        // Any planType other than "care", including a null plan, gets the essentials description.
        if (plan?.planType == "care") {
            view?.findViewById<TextView>(R.id.ivDeviceDesc)!!.text =
                resources.getString(
                    R.string.enjoy_faqcare_desc,
                    args.device.showName,
                    plan.showName,
                    plan.showName
                )
        } else {
            view?.findViewById<TextView>(R.id.ivDeviceDesc)!!.text =
                resources.getString(R.string.enjoy_faqessentials_desc)
        }
    }

    // Configures the pro mode cards and decides which choose-plan card responds to taps. In pro
    // mode the toolbar title comes from the first proMode entry's titleKey. The preview card's
    // updateCardView returns a Boolean that decides whether the preview choose card may appear and
    // whether the sheet peek is resized.
    private fun updateProModeView(plan: PlanItem?) {
        if (getHidePlan()) {
            view?.findViewById<ProModeCardView>(R.id.proModeCardView)!!.visibility =
                View.GONE
            view?.findViewById<ChoosePlanCardView>(R.id.choosePlanCardView)!!
                .setPlanClickListener(choosePlanOnClickListener)
        } else {
            view?.findViewById<ProModeCardView>(R.id.proModeCardView)!!
                .setDevice(args.device)
            view?.findViewById<ProModeCardView>(R.id.proModeCardView)!!
                .updateCardView(
                    plan = plan,
                    appResourceBaseThemeResId = getThemeResId()
                )
            if (isProMode) {
                view?.findViewById<FaqCareToolbar>(R.id.fc_toolbar)!!
                    .setTitleText(
                        FaqCareConfig.getTextByKey(
                            plan?.proMode?.data?.firstOrNull()?.titleKey
                        )
                    )
                if (view?.findViewById<ConstraintLayout>(R.id.previewCardView)!!.isVisible) {
                    view?.findViewById<ProModeCardView>(R.id.previewProModeCardView)!!
                        .setDevice(args.device)
                    // preview card view
                    if (view?.findViewById<ProModeCardView>(R.id.previewProModeCardView)!!
                            .updateCardView(
                                plan = plan,
                                enableCheckBox = true,
                                appResourceBaseThemeResId = getThemeResId()
                            )
                    ) {
                        view?.findViewById<ChoosePlanCardView>(R.id.previewChoosePlanCardView)!!.visibility =
                            if (args.device.plans?.size == 2) View.VISIBLE else View.GONE

                        // Posting lets the three views finish layout so their measuredHeight
                        // values are current; the collapsed sheet then shows exactly toolbar plus
                        // preview card plus hint bar, for example 150 + 600 + 200 = 950 px.
                        view?.findViewById<ConstraintLayout>(R.id.faqCareRootView)?.post {
                            behavior?.peekHeight =
                                view?.findViewById<FaqCareToolbar>(R.id.fc_toolbar)!!.measuredHeight +
                                        view?.findViewById<ConstraintLayout>(R.id.previewCardView)!!.measuredHeight +
                                        view?.findViewById<ConstraintLayout>(R.id.button_hint_view)!!.measuredHeight
                        }
                    } else {
                        view?.findViewById<ChoosePlanCardView>(R.id.previewChoosePlanCardView)!!.visibility =
                            View.GONE
                    }
                }
                // plan card view
                view?.findViewById<ChoosePlanCardView>(R.id.choosePlanCardView)!!
                    .setPlanClickListener(
                        if (view?.findViewById<ConstraintLayout>(R.id.previewCardView)!!.isVisible) null
                        else choosePlanOnClickListener
                    )
            } else {
                view?.findViewById<ChoosePlanCardView>(R.id.choosePlanCardView)!!
                    .setPlanClickListener(choosePlanOnClickListener)
            }
        }
    }

    // Each scroll position first moves the header, then refreshes which treatment settings views
    // count as visible.
    private fun dispatchOnScrollChanged(scrollY: Int) {
        advancedSettingViewParallaxScrollUpdate(scrollY)
        updateTreatmentSettingsViewVisible()
    }

    // Takes a sheet slide offset; at 1 or above nothing changes. At 0.5 or above the sheet gets a
    // solid background and the back-style toolbar; below it gets the themed drawable and the
    // close-style toolbar. The preview card then moves by distanceEnd times the offset: with a
    // 2000 px screen, a 150 px toolbar, a 600 px card, a 200 px hint and a card top distance of
    // 1400, distanceStart is 1050 and distanceEnd is 1400 - 1050 - 150 = 200, so an offset of 0.5
    // moves it 100 px.
    fun proModeCardViewScrollUpdate(slideOffset: Float) {
        if (slideOffset >= 1.0) {
            return
        }
        if (slideOffset >= 0.5f) {
            // styleColor
            view?.findViewById<LinearLayoutCompat>(R.id.faqCareContainerView)
                ?.setBackgroundColor(
                    backgroundColor
                        ?: getThemeAttrColor(com.dorrefen.foreoasianapp.appresourcelib.R.attr.appResourceBackground)
                )
            updateToolBar(false)
        } else {
            view?.findViewById<LinearLayoutCompat>(R.id.faqCareContainerView)
                ?.background = context?.let {
                ContextCompat.getDrawable(
                    it,
                    requireContext().getThemeAttrDrawable(com.dorrefen.foreoasianapp.appresourcelib.R.attr.faqCareBackground, getThemeResId())
                )
            }
            updateToolBar(true)
        }
        // update preview view
        view?.findViewById<ProModeCardView>(R.id.previewProModeCardView)?.let {
            if (it.isVisible) {
                val screenHeight = context?.let { ctx -> ctx.getScreenHeight() } ?: 0
                val distanceToolBar =
                    view?.findViewById<FaqCareToolbar>(R.id.fc_toolbar)!!.measuredHeight
                val distancePreviewProModeCardView =
                    distanceToolBar + view?.findViewById<ConstraintLayout>(R.id.previewCardView)!!.measuredHeight
                val distanceHintView =
                    distancePreviewProModeCardView + view?.findViewById<ConstraintLayout>(R.id.button_hint_view)!!.measuredHeight
                val distanceStart = screenHeight - distanceHintView
                val distanceFaQCard =
                    getProModeTopDistance(view?.findViewById<ProModeCardView>(R.id.proModeCardView)!!)
                val translationDistance = distanceFaQCard - distanceStart
                val distanceEnd = translationDistance - distanceToolBar
                view?.findViewById<ProModeCardView>(R.id.previewProModeCardView)!!.translationY =
                    distanceEnd * slideOffset
                // tranlastationy preview condition view
                if (isChoosePlanCardVisible) {
                    if (view?.findViewById<ProModeCardView>(R.id.previewProModeCardView)!!.translationY >
                        view?.findViewById<ChoosePlanCardView>(R.id.previewChoosePlanCardView)!!.measuredHeight
                    ) {
                        view?.findViewById<ChoosePlanCardView>(R.id.previewChoosePlanCardView)!!.visibility =
                            View.INVISIBLE
                    } else {
                        view?.findViewById<ChoosePlanCardView>(R.id.previewChoosePlanCardView)!!.visibility =
                            View.VISIBLE
                        view?.findViewById<ChoosePlanCardView>(R.id.previewChoosePlanCardView)!!.translationY =
                            -(view?.findViewById<ChoosePlanCardView>(R.id.previewChoosePlanCardView)!!.measuredHeight.times(
                                slideOffset
                            ))
                    }
                }
            }
        }
    }

    // Each branch acts only when the toolbar is not already in the requested style, so repeated
    // slide events do not reset the tint on every frame. Close style tints the container with the
    // second card background colour; back style removes the tint.
    private fun updateToolBar(isCloseStyle: Boolean) {
        if (isCloseStyle) {
            if (view?.findViewById<FaqCareToolbar>(R.id.fc_toolbar)?.isCloseVisible() != true) {
                view?.findViewById<FaqCareToolbar>(R.id.fc_toolbar)?.setCloseVisible(true)

                view?.findViewById<FaqCareToolbar>(R.id.fc_toolbar)?.setBackVisible(false)
                view?.findViewById<LinearLayoutCompat>(R.id.faqCareContainerView)
                    ?.backgroundTintList = ColorStateList.valueOf(
                    getThemeAttrColor(
                        com.dorrefen.foreoasianapp.appresourcelib.R.attr.faqCareNormalCardBackgroundColor2
                    )
                )
            }
        } else {
            if (view?.findViewById<FaqCareToolbar>(R.id.fc_toolbar)?.isBackVisible() != true) {
                view?.findViewById<FaqCareToolbar>(R.id.fc_toolbar)?.setCloseVisible(false)
                view?.findViewById<FaqCareToolbar>(R.id.fc_toolbar)?.setBackVisible(true)
                view?.findViewById<LinearLayoutCompat>(R.id.faqCareContainerView)
                    ?.backgroundTintList = null
            }
        }
    }

    private fun dispatchScrollState(
        faqScrollState: FaqCareNestedScrollView.ScrollState,
        scrollY: Int,
        scrollUp: Boolean = true
    ) {
        // The treatment snap runs before the pro-mode sheet check on every state change.
        treatmentCardViewScrollStateUpdate(faqScrollState, scrollY, scrollUp)
        proModeCardViewScrollStateUpdate(faqScrollState, scrollY, scrollUp)
    }

    // Only when the preview pro card is visible and scrolling has stopped: if the sheet has no
    // positive slide offset, it is expanded and dragging is disabled, and nothing in this method
    // turns dragging back on.
    private fun proModeCardViewScrollStateUpdate(
        faqScrollState: FaqCareNestedScrollView.ScrollState,
        scrollY: Int,
        scrollUp: Boolean = true
    ) {
        view?.findViewById<ProModeCardView>(R.id.previewProModeCardView)?.let { previewProModeCardView ->
            if (previewProModeCardView.visibility == View.VISIBLE) {
                when (faqScrollState) {
                    FaqCareNestedScrollView.ScrollState.IDLE -> {
                        if (behaviorSlideOffset <= 0f) {

                            behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                            behavior?.isDraggable = false
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    // Makes the advanced preview settings area snap. On idle, finalScrollY is the container height
    // plus topSpaceHeight; a resting position short of it snaps forward to it after an upward
    // scroll or back to 0 otherwise. With a 900 px container at density 2, the target is 940:
    // resting at 500 after scrolling up goes to 940, after scrolling down goes to 0, and resting
    // at 1000 does not move. Any non-idle state marks both settings views as not visible.
    private fun treatmentCardViewScrollStateUpdate(
        faqScrollState: FaqCareNestedScrollView.ScrollState,
        scrollY: Int,
        scrollUp: Boolean = true
    ) {
        view?.findViewById<FrameLayout>(R.id.previewTreatmentSettingsContainer)
            ?.let { previewTreatmentSettingsContainer ->
                if (previewTreatmentSettingsContainer.visibility == View.VISIBLE) {
                    previewTreatmentStepSettingsView?.let {
                        when (faqScrollState) {
                            FaqCareNestedScrollView.ScrollState.IDLE -> {
                                updateTreatmentSettingsViewVisible()
                                context?.let { ctx ->
                                    val finalScrollY =
                                        previewTreatmentSettingsContainer.measuredHeight + ctx.dip2px(topSpaceHeight)
                                    if (scrollY < finalScrollY) {

                                        if (scrollUp) {
                                            // The enter-plan-detail event is logged only when the
                                            // snap moves forward past the settings preview.
                                            logEventPlanDetailEnter()
                                        }
                                        view?.findViewById<FaqCareNestedScrollView>(R.id.scrollView)
                                            ?.smoothScrollTo(
                                                0, if (scrollUp.not()) {
                                                    0
                                                } else {
                                                    finalScrollY
                                                }
                                            )
                                    }
                                }
                            }

                            else -> {

                                treatmentStepSettingsView?.onViewVisible(false)
                                previewTreatmentStepSettingsView?.onViewVisible(false)
                            }
                        }
                    }
                }
            }
    }

    // One Rect is reused: getHitRect fills it with the scroll view's bounds, then
    // getLocalVisibleRect overwrites it with the visible part of each container. A view counts as
    // visible once at least three quarters of its height shows (an 800 px container needs 600 px,
    // by integer division); a partly visible view below that threshold keeps its previous state.
    private fun updateTreatmentSettingsViewVisible() {
        val scrollBounds = Rect()
        view?.findViewById<FaqCareNestedScrollView>(R.id.scrollView)?.getHitRect(
            scrollBounds
        )

        view?.findViewById<FrameLayout>(R.id.treatmentSettingsContainer)
            ?.let { treatmentSettingsContainer ->
                if (treatmentSettingsContainer.visibility == View.VISIBLE && treatmentSettingsContainer.getLocalVisibleRect(
                        scrollBounds
                    )
                ) {
                    if (scrollBounds.height() >= treatmentSettingsContainer.height * 3 / 4) {

                        treatmentStepSettingsView?.onViewVisible(true)
                    }
                } else {

                    treatmentStepSettingsView?.onViewVisible(false)
                }
            }

        view?.findViewById<FrameLayout>(R.id.previewTreatmentSettingsContainer)
            ?.let { previewTreatmentSettingsContainer ->
                if (previewTreatmentSettingsContainer.visibility == View.VISIBLE) {
                    // A hidden preview container is skipped entirely, so its view keeps whatever
                    // visibility state it last had.
                    if (previewTreatmentSettingsContainer.getLocalVisibleRect(scrollBounds)) {
                        if (scrollBounds.height() >= previewTreatmentSettingsContainer.height * 3 / 4) {

                            previewTreatmentStepSettingsView?.onViewVisible(true)
                        }
                    } else {

                        previewTreatmentStepSettingsView?.onViewVisible(false)
                    }
                }
            }
    }

    // Moves the faqCare view, plan icon and title together against the scroll and fades the icon
    // and title in. Any zero measurement or visible height aborts, since layout has not finished.
    // In all three branches the translation reaches stepHeightVisible + space when scrollY reaches
    // targetScrollY + space, so the header comes to rest at the same offset; beyond that scrollY
    // no branch writes a new value.
    private fun advancedSettingViewParallaxScrollUpdate(scrollY: Int) {
        context?.let { ctx ->
            view?.findViewById<FrameLayout>(R.id.previewTreatmentSettingsContainer)
                ?.let { previewTreatmentSettingsContainer ->
                    if (previewTreatmentSettingsContainer.visibility == View.VISIBLE) {
                        previewTreatmentStepSettingsView?.let {
                            val space = ctx.dip2px(topSpaceHeight)
                            val treatmentSettingMeasuredHeight =
                                previewTreatmentSettingsContainer.measuredHeight
                            if (treatmentSettingMeasuredHeight == 0) {
                                return
                            }
                            val choosePlanIconMeasuredHeight =
                                requireView().findViewById<ImageView>(R.id.choosePlanIconView).measuredHeight
                            if (choosePlanIconMeasuredHeight == 0) {
                                return
                            }
                            val choosePlanTitleMeasuredHeight =
                                requireView().findViewById<TextView>(R.id.choosePlanTitleView).measuredHeight
                            if (choosePlanTitleMeasuredHeight == 0) {
                                return
                            }
                            if (treatmentSettingVisibleHeight == 0) {
                                return
                            }


                            val targetScrollY = treatmentSettingMeasuredHeight
                            val stepHeightVisible =
                                choosePlanIconMeasuredHeight + choosePlanTitleMeasuredHeight + ctx.dip2px(FAQCARE_GUIDE_PROMPT_OFFSET_PX)


                            if (isChoosePlanCardVisible) {
                                // Tall-preview case, measured height M at least V: the header
                                // first moves one-for-one from V - M up to 0 while scrollY grows
                                // to M - V, then shrinks toward the rest offset. With M 1000, V
                                // 600, S 100, space 40: at scrollY 400 it is 0, and at 1040 it is
                                // 640 - 640 * 500 / 640 = 140.
                                if (treatmentSettingMeasuredHeight >= treatmentSettingVisibleHeight) {
                                    val translateY =
                                        (treatmentSettingVisibleHeight - treatmentSettingMeasuredHeight).toFloat()
                                    if (scrollY <= targetScrollY - treatmentSettingVisibleHeight) {



                                        requireView().findViewById<ConstraintLayout>(R.id.faqCareView).translationY =
                                            translateY + scrollY
                                        requireView().findViewById<ImageView>(R.id.choosePlanIconView).translationY =
                                            translateY + scrollY
                                        requireView().findViewById<TextView>(R.id.choosePlanTitleView).translationY =
                                            translateY + scrollY
                                    } else if (scrollY <= targetScrollY + space) {


                                        requireView().findViewById<ConstraintLayout>(R.id.faqCareView).translationY =
                                            translateY + scrollY - (translateY + scrollY) * (treatmentSettingVisibleHeight - stepHeightVisible) / (treatmentSettingVisibleHeight + space)

                                        requireView().findViewById<ImageView>(R.id.choosePlanIconView).translationY =
                                            translateY + scrollY - (translateY + scrollY) * (treatmentSettingVisibleHeight - stepHeightVisible) / (treatmentSettingVisibleHeight + space)

                                        requireView().findViewById<TextView>(R.id.choosePlanTitleView).translationY =
                                            translateY + scrollY - (translateY + scrollY) * (treatmentSettingVisibleHeight - stepHeightVisible) / (treatmentSettingVisibleHeight + space)
                                    }
                                } else {
                                    // Short-preview case, M below V: the offset starts at V - M
                                    // and moves linearly to the rest offset. With M 500, V 600, S
                                    // 100, space 40: at scrollY 0 it is 100, and at 540 it is 100
                                    // + 540 - 500 * 540 / 540 = 140; translateY is a Float, so the
                                    // division is not truncated.
                                    if (scrollY <= targetScrollY + space) {
                                        val translateY =
                                            (treatmentSettingVisibleHeight - treatmentSettingMeasuredHeight).toFloat()


                                        requireView().findViewById<ConstraintLayout>(R.id.faqCareView).translationY =
                                            translateY + scrollY - (targetScrollY + translateY - stepHeightVisible) * scrollY / (targetScrollY + space)

                                        requireView().findViewById<ImageView>(R.id.choosePlanIconView).translationY =
                                            translateY + scrollY - (targetScrollY + translateY - stepHeightVisible) * scrollY / (targetScrollY + space)

                                        requireView().findViewById<TextView>(R.id.choosePlanTitleView).translationY =
                                            translateY + scrollY - (targetScrollY + translateY - stepHeightVisible) * scrollY / (targetScrollY + space)
                                    }
                                }
                            } else {
                                // Without the choose-plan card the header starts at 0. With M
                                // 1000, S 100, space 40, at scrollY 1040 it is 1040 - 900 * 1040 /
                                // 1040 = 140; the product is Int before the Float division.
                                if (scrollY <= targetScrollY + space) {

                                    requireView().findViewById<ConstraintLayout>(R.id.faqCareView).translationY =
                                        scrollY - (targetScrollY - stepHeightVisible) * scrollY / (targetScrollY + space).toFloat()

                                    requireView().findViewById<ImageView>(R.id.choosePlanIconView).translationY =
                                        scrollY - (targetScrollY - stepHeightVisible) * scrollY / (targetScrollY + space).toFloat()

                                    requireView().findViewById<TextView>(R.id.choosePlanTitleView).translationY =
                                        scrollY - (targetScrollY - stepHeightVisible) * scrollY / (targetScrollY + space).toFloat()
                                }
                            }

                            // Fades in linearly over the preview height and is clamped to 0..1;
                            // with a 1000 px preview, scrollY 250 gives 0.25.
                            val alpha = max(
                                0f,
                                min(1f, scrollY.toFloat() / targetScrollY.toFloat())
                            )
                            requireView().findViewById<ImageView>(R.id.choosePlanIconView).alpha =
                                alpha
                            requireView().findViewById<TextView>(R.id.choosePlanTitleView).alpha =
                                alpha
                        }
                    }
                }
        }
    }

    // Advanced mode hides the app bar and turns off system-window fitting; pro mode shows the
    // custom toolbar tinted with the title colour and starts in close style; the default page
    // shows the collapsing app bar titled with the choose-plan string.
    private fun initToolBar() {
        if (fromAdvancedSetting) {
            requireView().findViewById<ConstraintLayout>(R.id.faqCareRootView).fitsSystemWindows = false
            requireView().findViewById<AppBarLayout>(R.id.appbar_layout).visible(false)
        } else {
            if (isProMode) {
                requireView().findViewById<AppBarLayout>(R.id.appbar_layout).visible(false)
                requireView().findViewById<FaqCareToolbar>(R.id.fc_toolbar)
                    .visibility = View.VISIBLE

                val mainColor =
                    getThemeAttrColor(com.dorrefen.foreoasianapp.appresourcelib.R.attr.faqCareNormalTitleColor)

                requireView().findViewById<FaqCareToolbar>(R.id.fc_toolbar).setTitleTextColor(mainColor)
                requireView().findViewById<FaqCareToolbar>(R.id.fc_toolbar).setBackViewColor(ColorStateList.valueOf(mainColor))
                requireView().findViewById<FaqCareToolbar>(R.id.fc_toolbar).setCloseViewColor(ColorStateList.valueOf(mainColor))

                updateToolBar(true)
            } else {
                requireView().findViewById<AppBarLayout>(R.id.appbar_layout).visible(true)
                requireView().findViewById<AppResourceToolbar>(R.id.toolbar).visible(true)

                requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar_layout).title =
                    resources.getString(R.string.choose_plan)
                requireView().findViewById<TextView>(R.id.choosePlanTitleView).text = resources.getString(R.string.choose_plan)


                requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar_layout).setCollapsedTitleTextColor(
                    ColorStateList.valueOf(
                        getThemeAttrColor(
                            com.dorrefen.foreoasianapp.appresourcelib.R.attr.faqCareNormalTitleColor
                        )
                    )
                )
                requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar_layout).setExpandedTitleTextColor(
                    ColorStateList.valueOf(
                        getThemeAttrColor(
                            com.dorrefen.foreoasianapp.appresourcelib.R.attr.faqCareNormalTitleColor
                        )
                    )
                )
                // The visible title comes from the collapsing layout, so the toolbar's own title
                // text is emptied; its right-side action is mapped to onBackPressed.
                requireView().findViewById<AppResourceToolbar>(R.id.toolbar).titleText.text = ""
                requireView().findViewById<AppResourceToolbar>(R.id.toolbar).titleText.isAllCaps =
                    true
                requireView().findViewById<AppResourceToolbar>(R.id.toolbar).setClickListenersRight {
                    onBackPressed()
                }
            }
        }
    }


    // Sets the fixed visibility and colours for each mode. Advanced mode shows the title group and
    // preview settings area and paints the root, container tint and hint bar with backgroundColor
    // or the theme background. Pro mode makes the root transparent and shows the preview cards.
    // The default page hides the title group and the preview settings area.
    private fun initSettingView() {
        if (fromAdvancedSetting) {
            requireView().findViewById<Group>(R.id.choosePlanTitleGroup).visibility = View.VISIBLE
            requireView().findViewById<FrameLayout>(R.id.previewTreatmentSettingsContainer).visibility =
                View.VISIBLE

            requireView().findViewById<ConstraintLayout>(R.id.faqCareRootView).setBackgroundColor(
                backgroundColor ?: getThemeAttrColor(com.dorrefen.foreoasianapp.appresourcelib.R.attr.appResourceBackground)
            )
            requireView().findViewById<LinearLayoutCompat>(R.id.faqCareContainerView).backgroundTintList =
                ColorStateList.valueOf(
                    backgroundColor ?: getThemeAttrColor(com.dorrefen.foreoasianapp.appresourcelib.R.attr.appResourceBackground)
                )
            requireView().findViewById<ConstraintLayout>(R.id.button_hint_view).setBackgroundColor(
                backgroundColor ?: getThemeAttrColor(com.dorrefen.foreoasianapp.appresourcelib.R.attr.appResourceBackground)
            )
        } else {
            if (isProMode) {
                requireView().findViewById<ConstraintLayout>(R.id.faqCareRootView).setBackgroundColor(Color.TRANSPARENT)
                requireView().findViewById<Group>(R.id.choosePlanTitleGroup).visibility = View.VISIBLE

                requireView().findViewById<ProModeCardView>(R.id.proModeCardView).visibility =
                    View.VISIBLE

                requireView().findViewById<ConstraintLayout>(R.id.previewCardView).visibility =
                    View.VISIBLE

                requireView().findViewById<ChoosePlanCardView>(R.id.previewChoosePlanCardView).visibility =
                 if (args.device.plans != null && args.device.plans!!.size == 2) View.VISIBLE else View.GONE

                requireView().findViewById<ProModeCardView>(R.id.previewProModeCardView).visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<Group>(R.id.choosePlanTitleGroup).visibility = View.GONE

                requireView().findViewById<FrameLayout>(R.id.previewTreatmentSettingsContainer).visibility =
                    View.GONE

            }
        }
    }

    // Replaces the main settings view for the given plan. A view is built only when the plan has
    // showTreatmentSettings == 1 and the factory returns one; the container is shown only if a
    // view results. When the factory leaves layoutParams unset, match-parent by wrap-content
    // defaults are supplied. The page's second argument is true unless the plan's isAiAssistant
    // equals 1, and a null flag counts as true.
    private fun createFaqCareTreatmentSettingsView(planIndex: Int) {
        // The outer label lets the factory receive the Context, because inside the nested run this
        // refers to the FrameLayout.
        context?.run outer@{
            requireView().findViewById<FrameLayout>(R.id.treatmentSettingsContainer)?.run {
                this.removeAllViews()

                treatmentStepSettingsView = args.device.plans?.getOrNull(planIndex)
                    ?.takeIf { it.showTreatmentSettings == 1 }?.let {
                        FaqCareConfig.createFaqCareTreatmentStepSettingsView(
                            this@outer,
                            args.device, planIndex = planIndex, themeStyle = getThemeStyle() ?: FaqCareConfig.getThemeStyle()
                        )?.also { view ->

                            if (view.layoutParams == null) {
                                view.layoutParams = ViewGroup.MarginLayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            }

                            view.setFaqCarePage(
                                FaqCarePage.Order(
                                    it.showName,
                                    args.device.plans?.getOrNull(planIndex)?.isAiAssistant?.let { isAssistant ->  isAssistant != 1 } ?: true,
                                    height = 448f,
                                    fromAdvancedSetting = fromAdvancedSetting,
                                    treatmentKey = args.treatmentKey
                                )
                            )
                        }
                    }

                visibility = if (treatmentStepSettingsView != null) View.VISIBLE else View.GONE

                treatmentStepSettingsView?.let {
                    addView(it)
                }
            }
        }
    }

    // Runs only in advanced mode. The old preview view is marked not visible before it is removed,
    // the new one always passes false as the page's second argument, and
    // initPreviewTreatmentSettingsView runs whether or not a new view was created.
    private fun createFaqCarePreviewTreatmentSettingsView(planIndex: Int) {
        if (!fromAdvancedSetting) return
        previewTreatmentStepSettingsView?.onViewVisible(false)
        context?.let {
            val treatmentView = view?.findViewById<FrameLayout>(R.id.previewTreatmentSettingsContainer)
            if (treatmentView != null) {
                treatmentView.removeAllViews()
                previewTreatmentStepSettingsView = args.device.plans?.getOrNull(planIndex)?.let { plan ->
                    if ((plan.showTreatmentSettings == 1)) {
                        val view = FaqCareConfig.createFaqCareTreatmentStepSettingsView(
                            it,
                            device = args.device,
                            planIndex = planIndex,
                            themeStyle = getThemeStyle() ?: FaqCareConfig.getThemeStyle()
                        )
                        view?.also { treatmentStepSettingsView ->
                            if (treatmentStepSettingsView.layoutParams == null) {
                                treatmentStepSettingsView.layoutParams =
                                    ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            }
                            treatmentStepSettingsView.setFaqCarePage(
                                FaqCarePage.Order(
                                    plan.showName,
                                    false,
                                    448f,
                                    fromAdvancedSetting,
                                    args.treatmentKey
                                )
                            )
                        }
                    } else {
                        null
                    }
                }
                previewTreatmentStepSettingsView?.let { treatmentView.addView(it) }
            }
            initPreviewTreatmentSettingsView()
        }
    }

    // Without a preview view, the container is hidden, the header is reset to fully shown and
    // untranslated, the bottom space shrinks to 40dp, the stop slop is cleared and the enter event
    // is logged. With one, the header starts transparent and, after layout, is offset to match the
    // parallax start. Both paths return the scroll view to the top.
    private fun initPreviewTreatmentSettingsView() {
        context?.let {
            val treatmentView = view?.findViewById<FrameLayout>(R.id.previewTreatmentSettingsContainer)
            if (treatmentView != null) {
                if (previewTreatmentStepSettingsView == null) {
                    requireView().findViewById<FaqCareNestedScrollView>(R.id.scrollView).setStopScrollSlop(0)
                    treatmentView.visible(false)
                    requireView().findViewById<ImageView>(R.id.choosePlanIconView).alpha = 1f
                    requireView().findViewById<TextView>(R.id.choosePlanTitleView).alpha = 1f
                    requireView().findViewById<ConstraintLayout>(R.id.faqCareView).translationY = 0f
                    requireView().findViewById<ImageView>(R.id.choosePlanIconView).translationY = 0f
                    requireView().findViewById<TextView>(R.id.choosePlanTitleView).translationY = 0f
                    requireView().findViewById<Space>(R.id.bottomSpace).updateLayoutParams {
                        height = it.dip2px(40f)
                    }
                    treatmentView.setOnClickListener(null)
                    logEventPlanDetailEnter()
                } else {
                    previewTreatmentStepSettingsView?.onViewVisible(true)
                    treatmentView.visible(true)
                    requireView().findViewById<ImageView>(R.id.choosePlanIconView).alpha = 0f
                    requireView().findViewById<TextView>(R.id.choosePlanTitleView).alpha = 0f
                    // 获取定制区域高度
                    treatmentView.post {
                        // The posted block can run after the view is destroyed, so it checks that
                        // the fragment is still added and has a view before calling requireView.
                        if (isAdded && getView() != null) {
                            val height = treatmentView.measuredHeight
                            // Equals the parallax formulas at scrollY 0: with V 600 and a 1000 px
                            // preview it is -400, and with a 500 px preview it is 100.
                            val translationHeight = if (isChoosePlanCardVisible) {
                                (treatmentSettingVisibleHeight - height).toFloat()
                            } else {
                                0f
                            }
                            requireView().findViewById<ConstraintLayout>(R.id.faqCareView).translationY = translationHeight
                            requireView().findViewById<ImageView>(R.id.choosePlanIconView).translationY = translationHeight
                            requireView().findViewById<TextView>(R.id.choosePlanTitleView).translationY = translationHeight
                            // 设置底部空白区域最小高度
                            requireView().findViewById<Space>(R.id.bottomSpace).updateLayoutParams {
                                this.height = it.dip2px(40f) +
                                    requireView().findViewById<ImageView>(R.id.choosePlanIconView).measuredHeight +
                                    requireView().findViewById<TextView>(R.id.choosePlanTitleView).measuredHeight +
                                    it.dip2px(16f)
                            }
                            // The slop equals the snap target used by
                            // treatmentCardViewScrollStateUpdate and by the tap handler below.
                            requireView().findViewById<FaqCareNestedScrollView>(R.id.scrollView).setStopScrollSlop(
                                height + it.dip2px(topSpaceHeight)
                            )
                        }
                    }
                    treatmentView.setSafeOnClickListener { _ ->
                        getView()?.findViewById<FaqCareNestedScrollView>(R.id.scrollView)?.let { view ->
                            view.smoothScrollTo(
                                0,
                                treatmentView.measuredHeight + it.dip2px(topSpaceHeight)
                            )
                        }
                    }
                }
                view?.findViewById<FaqCareNestedScrollView>(R.id.scrollView)?.smoothScrollTo(0, 0)
            }
        }
    }

    // Adds the AI assistant preview only for plans with isAiAssistant == 1, using the plan's name,
    // care image, type and assistant texts. The layout is shown only when a fragment was created;
    // otherwise it is hidden and no child fragment is replaced.
    private fun createFaqCareTreatmentAIAssistantView(planIndex: Int) {
        context?.let {
            val treatmentAIAssistantView = args.device.plans?.getOrNull(planIndex)?.let { plan ->
                if (plan.isAiAssistant == 1) {
                    val bean = PremiumPreviewBean(
                        titleKey = plan.showName,
                        imageUrl = plan.tips?.careImage,
                        planType = plan.planType,
                        previewImageUrl = plan.aiAssistant?.image,
                        tips = plan.aiAssistant?.subTitle,
                        content = plan.aiAssistant?.content
                    )
                    PremiumAIAssistantPreviewFragment.newInstance(getThemeStyle(), bean)
                } else {
                    null
                }
            }
            requireView().findViewById<LinearLayout>(R.id.llTreatmentAIAssistantLayout).visible(treatmentAIAssistantView != null)
            treatmentAIAssistantView?.let { fragment ->
                FragmentUtils.replace(
                    childFragmentManager,
                    fragment,
                    R.id.treatmentAIAssistantContainer
                )
            }
        }
    }

    // Refreshes the plan-related views for the selected plan, or resets them when the device has no plans.
    private fun checkPlanAndShowRelevantElement(
        planIndex: Int?,
        planList: List<PlanItem>?
    ) {

        // An empty or null list clears the hint and all three lists and renders the cards and
        // intro with a null plan.
        if (planList.isNullOrEmpty()) {
            requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar_layout)
                .title = resources.getString(R.string.choose_plan)
            requireView().findViewById<TextView>(R.id.choosePlanTitleView).text =
                resources.getString(R.string.choose_plan)
            requireView().findViewById<TextView>(R.id.tvFaqCareHint0).text = ""
            setupTretamentRecycleview(null)
            setupBenefitsSpecialRecycleview(null)
            setupBenefitsRecycleview(null)
            updateProModeView(null)
            updateDeviceIntroView(null)
            requireView().findViewById<PlanLedLightsLayout>(R.id.ledLightsLayout)
                .plan = null
        } else {
            // A non-empty list with a null index throws IllegalStateException here.
            checkNotNull(planIndex)
            requireView().findViewById<ChoosePlanCardView>(
                R.id.choosePlanCardView
            )
                .setCardBackground(planIndex, getThemeResId())

            requireView().findViewById<ChoosePlanCardView>(
                R.id.previewChoosePlanCardView
            )
                .setCardBackground(planIndex, getThemeResId())
            // This local replaces the parameter, so the argument only decides between the empty
            // and non-empty branches; a planIndex outside the list makes get throw
            // IndexOutOfBoundsException.
            val planList = args.device.plans?.toList()
            val plan = planList?.get(planIndex)

            // add event tracking
            logEventPlanDetailDisplay(
                args.source, plan?.showName, args.device.showName
            )

            // The pro mode card comes first because it can change the preview card visibility that
            // the later views read.
            updateProModeView(plan)
            updateDeviceIntroView(plan)

            if (getHidePlan()) {
                requireView().findViewById<PlanLedLightsLayout>(
                    R.id.ledLightsLayout
                ).visibility = View.GONE
            } else {
                requireView().findViewById<PlanLedLightsLayout>(
                    R.id.ledLightsLayout
                )
                    .plan = plan.toPlan
            }

            createFaqCareTreatmentAIAssistantView(planIndex)
            if (getHidePlan()) {
                requireView().findViewById<FrameLayout>(
                    R.id.treatmentSettingsContainer
                ).visibility = View.GONE
            } else {
                createFaqCareTreatmentSettingsView(planIndex)
            }
            // The preview settings view is rebuilt after the main one and only in advanced mode,
            // which also resets the scroll position.
            createFaqCarePreviewTreatmentSettingsView(planIndex)

            requireView().findViewById<TextView>(R.id.tvSelectLayoutHint).text =
                FaqCareConfig.getTextByKey(plan?.description)

            requireView().findViewById<TextView>(R.id.tvFaqCareHint0).text =
                getString(R.string.faqcare_payment_instructions,plan?.showPrice.toString())

            setupTretamentRecycleview(plan)
            setupBenefitsSpecialRecycleview(plan)
            setupBenefitsRecycleview(plan)

            // The !! holds because the non-empty branch is reached with the same args list;
            // several plans show the generic choose-plan title, a single plan shows its own name.
            if (planList!!.size > 1) {
                requireView().findViewById<CollapsingToolbarLayout>(
                    R.id.collapsing_toolbar_layout
                ).title = resources.getString(R.string.choose_plan)
                requireView().findViewById<TextView>(R.id.choosePlanTitleView).text =
                    resources.getString(R.string.choose_plan)
            } else {
                requireView().findViewById<CollapsingToolbarLayout>(
                    R.id.collapsing_toolbar_layout
                ).title = plan?.showName
                requireView().findViewById<TextView>(R.id.choosePlanTitleView).text =
                    plan?.showName
            }
            requireView().findViewById<ImageView>(R.id.ivFaqCareIcon).setPlanIcon(
                plan?.tips?.careImage, plan?.planType
            )

            requireView().findViewById<ImageView>(R.id.choosePlanIconView)
                .setPlanIcon(plan?.tips?.careImage, plan?.planType)
        }
    }

    // The continue button's request fills getRecurlyAccountInfo. Without a saved payment method,
    // the address-book billing is requested next and the loading indicator stays up until that
    // event; otherwise the pay dialog opens at once.
    private fun setupObserve() {

        mViewModelGlobal.getRecurlyAccountInfo.observe(viewLifecycleOwner) {
            accountInfoData = it
            val billing = it?.billing
            if (billing?.paymentMethod == null) {
                mViewModelGlobal.getRecurlyAccountInfoBillingFromAddressBook(null)
            } else {
                hideFullScreenLoading()
                showRecurlyPayDialog(it)
            }
        }

        // A non-null billing is merged into the cached data, or becomes new data with only billing
        // set. The dialog opens even when billing is null, using whatever was cached.
        mViewModelGlobal.getAccountInfoBillingEvent.observe(viewLifecycleOwner) { accountInfoBilling ->
            hideFullScreenLoading()
            if (accountInfoBilling != null) {
                val data = accountInfoData
                if (data != null) {
                    data.billing = accountInfoBilling
                } else {
                    accountInfoData = GetRecurlyAccountInfoData(accountInfoBilling, null, null, null, null)
                }
            }
            showRecurlyPayDialog(accountInfoData)
        }


        mViewModelGlobal.errorMessageEvent.observe(viewLifecycleOwner) {
            hideFullScreenLoading()
            // Only this exact message string triggers the expired-login toast, after which the
            // activity finishes once the toast is hidden.
            if (it == "Login Expire") {
                toast(getString(R.string.login_expired), onHidden = { requireActivity().finish() })
            } else {
                toast(it)
            }
        }

        // Fires for the position posted in onViewCreated and for every later plan selection.
        mViewModelGlobal.planIndex.observe(viewLifecycleOwner) { index ->
            checkPlanAndShowRelevantElement(index, args.device.plans?.toList())
        }
    }

    // The plan is captured when the dialog is built from the current planIndex (0 if unset), so
    // the success fragment describes that plan even if the selection changes later. The country
    // code comes from preferences with "US" as default, and the current account data is passed so
    // the dialog can update its payment method.
    private fun showRecurlyPayDialog(accountInfoData: GetRecurlyAccountInfoData?) {
        val plan = args.device.plans?.toList()?.get(mViewModelGlobal.planIndex.value ?: 0)
        // On an expired login only a toast is shown and the screen stays open; otherwise the
        // success sheet appears.
        val fragment = RecurlyPayDialogFragment(themeStyle = getThemeStyle(), successCallback = { isLoginExpired, _ ->
            if (isLoginExpired) {
                val msg = getString(R.string.login_expired)
                toast(msg, onHidden = {})
            } else {
                showRecurlyPaySuccessFragment(plan)
            }
        })
        fragment.arguments = RecurlyPayDialogFragment.createBundle(
            args.source,
            productPlanName = plan?.showName,
            productName = args.device.showName,
            displayPrice = plan?.showPrice,
            currency = plan?.currency,
            unitAmount = plan?.unitAmount,
            purchaseData = RqDoCreatePurchaseBean(
                null,
                countryCode = PreferencesUtil.getString("Lfi_Geo_Country", "US"),
                mac = args.device.mac,
                planId = plan?.productPlanId,
                productId = args.device.osProductId,
                purchaseDate = args.device.purchaseDate.toString(),
                serialNumber = args.device.serialNumber,
                token = null,
                userId = AppResourceConfig.handle.appResourceUserProvider?.uuid(),
                timeZone = TimeZone.getDefault().id,
            ),
            updatePaymentMethodAccount = accountInfoData,
        )
        fragment.show(childFragmentManager, "recurlyPayDialogFragment")
    }

    private fun showRecurlyPaySuccessFragment(plan: PlanItem? = null) {

        // Tells the success sheet whether navigation was handled: false when no positive
        // navActionId was passed, true after navigating.
        val callback: () -> Boolean = {
            if (args.navActionId <= 0) {
                false
            } else {
                doPaySuccessActionBack(args.navActionId)
                true
            }
        }
        activity?.run {
            val fragment = RecurlyPaySuccessFragment(
                device = args.device,
                source = args.source,
                deviceName = args.device.showName,
                planName = plan?.showName,
                finishFlag = args.finishFlag,
                paymentMethod = "card",
                descriptionTextKey = plan?.tips?.subscriptionSuccessTips,
                finishHostActivity = !fromAdvancedSetting,
                themeStyle = getThemeStyle(),
                continueBlock = callback
            )
            fragment.show(supportFragmentManager)
        }
    }

    // For the subscription list destination the list is refreshed through the view model and the
    // back stack is popped to it, keeping it. If it is not on the stack, popBackStack returns
    // false and the activity finishes. Other ids pop to their destination; an id of zero or less
    // pops one entry.
    private fun doPaySuccessActionBack(actionId: Int = 0) {
        val navController = findNavController()
        if (actionId > 0) {
            if (actionId == R.id.subscriptionListFragment) {
                mViewModelGlobal.refreshDeviceSubscriptionList()
                if (navController.popBackStack(actionId, false)) {
                    // Notify the subscription list page to refresh its data
                    LiveEventBus.get("is_refresh_subscription_list", Boolean::class.java).post(true)
                } else {
                    activity?.finish()
                }
            } else {
                navController.popBackStack(actionId, inclusive = false)
            }
        } else {
            navController.popBackStack()
        }
    }

    // Only benefits with isSpecial == 1 are listed, and their card is hidden when there are none.
    // A new layout manager and adapter are set on each call, so switching plans replaces the
    // contents.
    private fun setupBenefitsSpecialRecycleview(plan: PlanItem? = null) {
        val list =
            plan?.benefits?.toMutableList()?.filter { it.isSpecial == 1 }?.toMutableList()
                ?: mutableListOf()
        cvPlusTreatmentTitleRecyclerView.setVisible(list.isNotEmpty())
        plusTreatmentTitleRecyclerView.apply {
            isNestedScrollingEnabled = false

            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = SpecialBenefitsAdapter(list, this, plan, R.layout.item_device_faq_care_faqcare_plus_treatment_title)
        }

    }

    // Lists every benefit, special ones included. The header uses the benefits text for
    // "essentials" plans and the premium-protection text for any other type.
    private fun setupBenefitsRecycleview(plan: PlanItem? = null) {
        val planType = plan?.planType
        val list = plan?.benefits?.toMutableList() ?: mutableListOf()
        tvRecyclerViewHead.setVisible(list.isNotEmpty())
        tvRecyclerViewHead.text = if (planType.equals("essentials", true)) {
            resources.getString(R.string.faq_care_benefits)
        } else {
            resources.getString(R.string.premium_protection_plan)
        }

        benefitsRecycleview.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = BenefitsAdapter(list, planType, this, plan, R.layout.item_device_faq_care_desc_list)
        }
    }

    private fun setupTretamentRecycleview(plan: PlanItem?) {
        val planType = plan?.planType

        val list: MutableList<PlanItemTreatment?> =
            plan?.treatments?.toMutableList<PlanItemTreatment?>() ?: mutableListOf()
        // An empty list still shows the header when the plan offers treatment settings, since the
        // settings view stands in for the list.
        tvTreatmentRecyclerViewHead.isVisible = if (list.isEmpty()) plan?.showTreatmentSettings == 1 else true
        tvTreatmentRecyclerViewSubHead.setVisible(list.isNotEmpty())
        tvTreatmentRecyclerViewFoot.setVisible(list.isNotEmpty())

        // Foot text depends on planType, compared case-insensitively; other types get an empty
        // foot.
        tvTreatmentRecyclerViewFoot.text = when {
            planType.equals("care", true) -> {
                resources.getString(R.string.unlock_exclusive_treatments_desc)
            }
            planType.equals("essentials", true) -> {
                resources.getString(R.string.unlock_exclusive_treatments_desc_2)
            }
            else -> ""
        }
        treatmentRecyclerView.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }

            // A single treatment is padded with an empty slot
            if (list.size == 1) {
                list.add(null)
            }

            adapter = FaqCareOrderTreatmentAdapter(list, planType, this, this@FaqCareOrderFragment, plan, R.layout.item_device_faq_care_treatment_list)
        }
    }

    // Logs the close event, then either resets to the all-devices page and finishes when
    // finishFlag is set, finishes with a slide-down animation in pro mode, or pops this fragment.
    override fun onBackPressed() {
        firebaseLogEvent(
            "planDetail_close", bundleOf(
                "device_name" to args.device.showName,
            )
        )

        if (args.finishFlag) {
            FaqCareConfig.handle.jumpToGlobalAllDevice(requireActivity(), args.device, reSetStack = true)
            activity?.finish()
        } else {
            if (isProMode) {
                activity?.finish()
                activity?.overridePendingTransition(
                    com.dorrefen.foreoasianapp.appresourcelib.R.anim.slide_in_bottom,
                    com.dorrefen.foreoasianapp.appresourcelib.R.anim.slide_out_down
                )
            } else {
                popBackStack()
            }

        }
    }

    private fun setUpListeners() {
        // The continue flow only logs and requests account info; the observers in setupObserve
        // carry it on to the pay dialog.
        val btnContinue = requireView().findViewById<TextView>(R.id.button_continue)
        btnContinue.setSafeOnClickListener {
            // Uses planIndex, or 0 if unset, and get throws when the device has no plan at that
            // index.
            val plan = args.device.plans?.get(mViewModelGlobal.planIndex.value ?: 0)
            // Advanced and pro modes log the subscribe event; the default page logs the continue
            // event with source and names.
            if (fromAdvancedSetting) {
                logEventPlanDetailSubscribeClick(plan?.showName)
            } else if (isProMode){
                logEventPlanDetailSubscribeClick(plan?.showName)
            } else {
                logEventPlanDetailContinueClick(
                    args.source,
                    plan?.showName,
                    args.device.showName
                )
            }


            showFullScreenLoading()
            mViewModelGlobal.getRecurlyAccountInfo()
        }

        val tvContactUs = requireView().findViewById<TextView>(R.id.tvContactUs)
        tvContactUs.setSafeOnClickListener {
            FaqCareConfig.handle.toContactUs(requireActivity())
            FbAnalyzeUtils.logEvent("contactSupport_click",
                Pair("source", "FAQ Care plan detail bottom"))
        }

        // Close and back share one override hook and differ only in the Boolean passed to it.
        requireView().findViewById<FaqCareToolbar>(R.id.fc_toolbar).setCloseListener {
            if (toolbarBackClick != null) toolbarBackClick?.invoke(true)
            else onBackPressed()
        }
        requireView().findViewById<FaqCareToolbar>(R.id.fc_toolbar).setOnBackListener {
            if (toolbarBackClick != null) toolbarBackClick?.invoke(false)
            else onBackPressed()
        }

        // In pro mode a tap outside the sheet closes the page, and the preview choose card takes
        // plan taps because the main card's listener is withheld while the preview is visible.
        if (isProMode) {
            requireView().findViewById<View>(R.id.touch_outside).setSafeOnClickListener {
                onBackPressed()
            }
            requireView().findViewById<ChoosePlanCardView>(R.id.previewChoosePlanCardView).setPlanClickListener(choosePlanOnClickListener)
        }
    }


    // Marks both settings views not visible before the view hierarchy is torn down; the dialog is
    // dismissed allowing state loss so this also works after state has been saved.
    override fun onDestroyView() {
        popUpFragment?.dismissAllowingStateLoss()

        treatmentStepSettingsView?.onViewVisible(false)
        previewTreatmentStepSettingsView?.onViewVisible(false)
        super.onDestroyView()
    }


    private fun openWebViewFragment(link: String, title: String? = null) {
        // The extension check ignores case, so ".PDF" also opens the in-app PDF reader.
        if (link.endsWith(".pdf",true)){
            PdfReadFragment().apply {
                arguments = PdfReadFragment.createBundle(title, link, getThemeStyle())
            }.show(childFragmentManager,"PdfReadActivity")
        } else{
            AppResourceWebViewActivity.start(requireContext(), title, link,false, themeStyle = getThemeStyle())
        }
    }


    // The dialog is stored so onDestroyView can dismiss it, and its OK button dismisses it through
    // showErrorDialogButtonOKClick.
    private fun showMessage(title: String, msg: String) {
        popUpFragment = PopUpFragment.newInstance(this::showErrorDialogButtonOKClick).apply {
            dialogBasic(title, msg)
        }
        popUpFragment?.show(childFragmentManager,"PopUpFragment")
    }

    private fun showErrorDialogButtonOKClick(dialog: DialogFragment, tag: String) {
        dialog.dismissAllowingStateLoss()
    }



    override fun onLoginCallback(loginSuccess: Boolean) {
//        this is callback of AppResourceBaseFragment login
    }

    private fun logEventPlanDetailDisplay(source:String?, planName: String?,deviceName: String?){
//        FAQ Care Plan detail display埋点
//        Event Name：planDetail_display
//        参数：source   plan_name   device_name
        FbAnalyzeUtils.logEvent(
            "planDetail_display",
            Pair.create("source", source),
            Pair.create("plan_name", planName),
            Pair.create("device_name", deviceName)
        )
    }

    internal fun logEventPlanDetailTreamentClick(source:String?, planName: String?, deviceName: String?){
//        FAQ Care treament功能列表点击 埋点
//        Event Name ：planDetail_treament_click
//        参数 ：source  plan_name    device_name
        FbAnalyzeUtils.logEvent(
            "planDetail_treament_click",
            Pair.create("source", source),
            Pair.create("plan_name", planName),
            Pair.create("device_name", deviceName)
        )
    }

    internal fun logEventPlanDetailContinueClick(source:String?, planName: String?, deviceName: String?){
//        FAQ Care continue按钮点击 埋点
//        Event Name :planDetail_continue_click
//        参数 ：source  plan_name  device_name
        FbAnalyzeUtils.logEvent(
            "planDetail_continue_click",
            Pair.create("source", source),
            Pair.create("plan_name", planName),
            Pair.create("device_name", deviceName)
        )
    }


    private fun logEventPlanDetailSubscribeClick(planName: String? = null) {
        // Event name precedence: a name from eventArgs wins. Otherwise pro mode maps the target
        // index, and the non-pro case uses the advanced-setting name.
        val eventName = eventArgs?.eventName ?: if (isProMode) {
            // Both listed settings pages log the same smart-control event; any other target index,
            // including null, logs the pro settings event.
            when (targetIndex) {
                "page_settings_Luna4Hair" ->  "settings_smartControl_subscribeClick"
                "page_settings_faq300" -> "settings_smartControl_subscribeClick"
                else -> "peach2SettingsPro_subscribeClick"
            }
        }
        else "treatmentAdvancedSetting_subscribeClick"


        // The base keys are written first and eventArgs params afterwards, so a param with the
        // same key overwrites them. Inside this initializer eventArgs still refers to the
        // navigation argument, because the local name is not in scope until the statement ends.
        val eventArgs = Bundle().apply {
            putString("device_name", args.device.showName)
            putString("SN", args.device.serialNumber)
            putString("plan_name", planName)
        }.apply {
            eventArgs?.params?.forEach { entry ->
                putString(entry.key, entry.value)
            }
        }
        FbAnalyzeUtils.logEvent(
            eventName,
            eventArgs
        )


    }

    // Sent when the preview snap moves forward, and when an advanced page has no preview settings
    // to scroll past.
    private fun logEventPlanDetailEnter() {
        FbAnalyzeUtils.logEvent(
            "treatmentAdvancedSetting_enterPlanDetail",
            Bundle().apply {
                putString("device_name", args.device.showName)
                putString("SN", args.device.serialNumber)
            })
    }

    private fun firebaseLogEvent(eventName: String, bundle: Bundle = Bundle()) =
        FbAnalyzeUtils.logEvent(eventName, bundle)


    override val isShowFakeStatusBar: Boolean get() {
        return false
    }
}
