package com.dorrefen.foreoapp.faqcare.presentation

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.dorrefen.common.model.DeviceType
import com.dorrefen.common.model.GetRecurlyAccountInfoData
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.customview.ChoosePlanCardView
import com.dorrefen.foreoapp.faqcare.customview.FaqCareNestedScrollView
import com.dorrefen.foreoapp.faqcare.customview.FaqCareTreatmentStepSettingsView
import com.dorrefen.foreoapp.faqcare.customview.PlanWelcomeLayout
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceBaseFragment
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.appresourcelib.utils.dip2px
import com.dorrefen.foreoasianapp.appresourcelib.utils.getScreenHeight
import com.dorrefen.foreoasianapp.appresourcelib.utils.setSafeOnClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior

class FaqCareOrderFragment : AppResourceBaseFragment() {

    companion object {
        const val ADVANCED_SETTING_VIEW_HEIGHT = 448f
    }

    private val targetIndex: String? by lazy {
        args.targetIndex
    }
    private val device by lazy { args.device }
    private val eventArgs by lazy { args.eventArgs }
    internal lateinit var mViewModelGlobal: FaqCareOrderViewModel
    private val args by navArgs<FaqCareOrderFragmentArgs>()

    // Parsed background color from the arguments, or null when absent or invalid
    private val backgroundColor: Int? by lazy {
        // Color.parseColor throws IllegalArgumentException on an unrecognised string, which
        // becomes null here.
        try {
            args.backgroundColorString?.let { Color.parseColor(it) }
        } catch (e: Exception) {
            null
        }
    }
    private var isChoosePlanCardVisible = true

    private var topSpaceHeight = 20f
    override fun getThemeStyle(): ThemeStyle? {
        return ThemeStyle.fromIndex(args.themeStyleIndex)
    }

    override fun initLayoutResId(): Int {
        return R.layout.global_device_faq_care_order_fragment
    }

    internal var behaviorSlideOffset = 0f

    var toolbarBackClick: ((Boolean) -> Unit)? = null
    private var treatmentSettingVisibleHeight: Int = 0
    private var fromAdvancedSetting: Boolean = false
    private var isProMode: Boolean = false
    private var behavior: BottomSheetBehavior<LinearLayoutCompat>? = null
    private var accountInfoData: GetRecurlyAccountInfoData? = null
    private var popUpFragment: PopUpFragment? = null
    private var treatmentStepSettingsView: FaqCareTreatmentStepSettingsView? = null
    private var previewTreatmentStepSettingsView: FaqCareTreatmentStepSettingsView? = null

    internal val choosePlanOnClickListener = FaqCareOrderFragmentChoosePlanOnClickListener(this)

    /**
     * Luna4 gets the welcome layout but is left out of getHidePlan.
     */
    private fun getShowPlanWelcome(): Boolean =
        args.isFromRegister && (device.deviceType == DeviceType.Faq401 || device.deviceType == DeviceType.Faq402 || device.deviceType == DeviceType.Faq411 || device.deviceType == DeviceType.Luna4)

    private fun getHidePlan(): Boolean =
        args.isFromRegister && (device.deviceType == DeviceType.Faq401 || device.deviceType == DeviceType.Faq402 || device.deviceType == DeviceType.Faq411)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // These flags and the height are read by initView and initBehavior below, so they must be
        // set before those calls; pageType matching ignores case.
        fromAdvancedSetting =
            args.pageType.equals("advanced", true)
        isProMode = args.pageType.equals("proMode", true)
        treatmentSettingVisibleHeight = args.settingVisibleHeight
        super.onViewCreated(view, savedInstanceState)
        setHandleBackPressedEnable(true)
        mViewModelGlobal =
            ViewModelProvider(this, viewModelFactory)[FaqCareOrderViewModel::class.java]
        initView()
        initBehavior()
        setUpListeners()
        setupObserve()
        // postValue delivers on the main thread later, after setupObserve has registered the
        // observers.
        mViewModelGlobal.planIndex.postValue(args.position)
    }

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
                    getScreenHeight(context)
                } ?: 0
                // Pro mode collapses to 80% of the screen, e.g. 2000 px gives a 1600 px peek; with
                // no context the height falls back to 0, so the peek is 0.
                it.peekHeight = (screenHeight * 0.8).toInt()
                it.expandedOffset = 0
                it.addBottomSheetCallback(FaqCareOrderFragmentInitBehaviorCallback(it, this))
            } else {
                it.isHideable = false
                it.isDraggable = false
                it.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        //endregion
    }

    private fun initView() {
        if (getShowPlanWelcome()) {
            requireView().findViewById<PlanWelcomeLayout>(R.id.planWelcome).visibility = View.VISIBLE
            requireView().findViewById<PlanWelcomeLayout>(R.id.planWelcome).setDevice(args.device)
        } else {
            requireView().findViewById<PlanWelcomeLayout>(R.id.planWelcome).visibility = View.GONE
        }
        initToolBar()
        initSettingView()
        // The card is shown only for exactly two plans; null or any other count hides it.
        requireView().findViewById<ChoosePlanCardView>(R.id.choosePlanCardView).visibility =
            if (args.device.plans?.size == 2) View.VISIBLE else View.GONE
        isChoosePlanCardVisible =
            requireView().findViewById<ChoosePlanCardView>(R.id.choosePlanCardView).visibility == View.VISIBLE
        if (!isChoosePlanCardVisible) {
            requireView().findViewById<ChoosePlanCardView>(R.id.choosePlanCardView).post {
                // With the plan card hidden, 105 dp converted to pixels is added to the visible
                // height; this runs in a posted callback, so it applies after this method returns,
                // and a missing context adds 0.
                treatmentSettingVisibleHeight += context?.let { dip2px(it, 105f) } ?: 0
            }
        }
        requireView().findViewById<TextView>(R.id.button_continue).text =
            context?.getString(if (fromAdvancedSetting || isProMode) R.string.subscribe_now else R.string.faqcare_continue_button)
        // Hint text aligns left beside the two plan cards and is centred otherwise.
        if (args.device.plans?.size == 2) {
            requireView().findViewById<TextView>(R.id.tvSelectLayoutHint).gravity = Gravity.LEFT
        } else {
            requireView().findViewById<TextView>(R.id.tvSelectLayoutHint).gravity = Gravity.CENTER
        }
        requireView().findViewById<TextView>(R.id.tvFaqCareIcontvFaqCareHint1).paint.flags =
            Paint.UNDERLINE_TEXT_FLAG //下滑线
        requireView().findViewById<TextView>(R.id.tvFaqCareIcontvFaqCareHint1).paint.isAntiAlias =
            true//抗锯齿
        requireView().findViewById<TextView>(R.id.tvFaqCareIcontvFaqCareHint1).setSafeOnClickListener {
            openWebViewFragment(
                resources.getString(R.string.faqCare_termsLink),
                resources.getString(R.string.faqcare_terms_and_conditions),
            )
        }

        requireView().findViewById<ChoosePlanCardView>(R.id.choosePlanCardView)
            .setPlanData(args.device.plans)
        requireView().findViewById<ChoosePlanCardView>(R.id.previewChoosePlanCardView)
            .setPlanData(args.device.plans)
        requireView().findViewById<FaqCareNestedScrollView>(R.id.scrollView).addScrollChangeListener(
            object : FaqCareNestedScrollView.AddScrollChangeListener {
                // Holds the last offset and direction so onScrollState, which receives neither,
                // can pass them on.
                var currentScrollY = 0
                var scrollUp = true

                override fun onScrollChange(
                    scrollX: Int,
                    scrollY: Int,
                    oldScrollX: Int,
                    oldScrollY: Int
                ) {
                    currentScrollY = scrollY
                    // True only when scrollY grew; an unchanged offset counts as not scrolling up.
                    scrollUp = scrollY > oldScrollY
                    dispatchOnScrollChanged(scrollY)
                }

                override fun onScrollState(state: FaqCareNestedScrollView.ScrollState) {
                    dispatchScrollState(state, currentScrollY, scrollUp)
                }

            })
    }

}
