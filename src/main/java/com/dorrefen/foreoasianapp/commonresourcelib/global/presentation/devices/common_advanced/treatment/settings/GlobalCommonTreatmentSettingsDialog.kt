/*
 * Shows a device's treatment settings as a dialog: either a bottom sheet or a full-screen page
 * anchored at the top, with one or two tabs in a ViewPager2 tied to a MagicIndicator tab strip.
 * Constructor values are stored in the fragment arguments and read back through getters.
 * onViewCreated builds the view model from the device and looks up the treatment, then sets up
 * views, listeners and observers in that order. The device's subscription, its testing flag and
 * the treatment's advanceSettingAvailable decide which tabs appear, and a locked premium tab opens
 * a preview or plan screen instead of switching pages. Presses from child pages all go through one
 * callback, which logs an event, forwards the press to the caller and closes the dialog.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.settings

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.Treatment
import com.dorrefen.common.model.getPlanIconUrl
import com.dorrefen.common.model.getPlanType
import com.dorrefen.common.model.planIndexOfFirst
import com.dorrefen.common.model.showPlanPurchaseEntrance
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.presentation.FaqCareOrderFragment
import com.dorrefen.foreoapp.faqcare.presentation.dialog.PremiumTreatmentModePreviewDialogFragment
import com.dorrefen.foreoapp.faqcare.presentation.navhost.FaqCareNavHostActivity
import com.dorrefen.foreoasianapp.appresourcelib.utils.StatusBarUtils
import com.dorrefen.foreoasianapp.appresourcelib.base.BaseDialogFragment
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.appresourcelib.ktext.textAppendImage
import com.dorrefen.foreoasianapp.appresourcelib.utils.getScreenHeight
import com.dorrefen.foreoasianapp.appresourcelib.utils.getStatusBarHeight
import com.dorrefen.foreoasianapp.appresourcelib.utils.immersive
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.setWidthAndHeight
import com.dorrefen.foreoasianapp.appresourcelib.utils.systembars.navigationBar
import com.dorrefen.foreoasianapp.appresourcelib.utils.systembars.statusBar
import com.dorrefen.foreoasianapp.appresourcelib.utils.systembars.systemBars
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.settings.basic.CommonBasicTreatmentSettingFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.utils.ViewPager2Helper
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonEvent
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonRxBus
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.MySubscriber
import com.dorrefen.foreoasianapp.commonresourcelib.utils.putSpValue
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class GlobalCommonTreatmentSettingsDialog @JvmOverloads constructor(
    device: Device? = null,
    deviceList: List<Device>? = null,
    targetIndex: String? = null,
    treatmentTitleKey: String? = null,
    currentStep: Int? = null,
    source: String? = null,
    fullScreen: Boolean = false,
    requiredTransitionAnim: Boolean = false,
    private val dialogButtonClick: ((GlobalCommonTreatmentSettingsDialog, ButtonClickState) -> Unit)? = null
) :
    BaseDialogFragment() {

    // The plain values live in the arguments, so they survive a recreation through the
    // no-argument constructor. The click callback cannot, and is null after one.
    init {
        // The list is copied into an ArrayList so bundleOf stores it as a Serializable, which is
        // the form the deviceList getter casts back. Device itself must be Serializable for the
        // same reason.
        arguments = bundleOf(
            "device" to device,
            "deviceList" to deviceList?.let { ArrayList(it) },
            "targetIndex" to targetIndex,
            "treatmentTitleKey" to treatmentTitleKey,
            "currentStep" to currentStep,
            "source" to source,
            "fullScreen" to fullScreen,
            "requiredTransitionAnim" to requiredTransitionAnim
        )
    }

    /**
     * The setter writes into the arguments, so a replacement made by refreshDevicesSubscription is
     * what later tab building and analytics read. If arguments is null, the write does nothing.
     */
    var device: Device?
        get() = arguments?.getSerializable("device") as? Device
        set(value) {
            arguments?.putSerializable("device", value)
        }
    @Suppress("UNCHECKED_CAST")
    val deviceList: List<Device>?
        get() = arguments?.getSerializable("deviceList") as? List<Device>
    val targetIndex: String? get() = arguments?.getString("targetIndex")
    val treatmentTitleKey: String? get() = arguments?.getString("treatmentTitleKey")
    /**
     * Read with get and a safe cast rather than getInt, so a missing or null step gives null
     * instead of 0.
     */
    val currentStep: Int? get() = arguments?.get("currentStep") as? Int
    val source: String? get() = arguments?.getString("source")
    /**
     * getBoolean returns false for a missing key, and the elvis covers null arguments, so both
     * flags default to false.
     */
    val fullScreen: Boolean get() = arguments?.getBoolean("fullScreen") ?: false
    val requiredTransitionAnim: Boolean get() = arguments?.getBoolean("requiredTransitionAnim") ?: false

    /**
     * Set from the view model once init has run. When no treatment is found it stays null, and
     * every rule that reads advanceSettingAvailable then sees null.
     */
    private var treatment: Treatment? = null
    private var isApplyStatusBar = false
    /**
     * pagerTitleList and fragments are parallel lists that initTabData rebuilds together: entry i
     * of the titles labels page i. The navigator adapter and the pager adapter read them live.
     */
    private val pagerTitleList = mutableListOf<String>()
    internal val fragments = mutableListOf<Fragment>()

    private var viewModel: GlobalCommonTreatmentSettingsViewModel? = null

    companion object {
        const val sp_key_index = "key_treatment_setting_tab_index"

        /**
         * Used both as the preference file name and as the key prefix, with treatmentTitleKey
         * appended to the prefix when a full-screen Start saves the don't-remind flag.
         */
        const val START_NOT_SHOW_AGAIN_SETTINGS = "start_not_show_again_settings"
    }

    override fun isApplyStatusBar() = isApplyStatusBar

    override fun initLayoutResId() = R.layout.global_common_treatment_settings_dialog
    /**
     * Picks the dark or light dialog style from the same isDark check that onStart uses for dim,
     * bar colors and bar text.
     */
    override fun getTheme(): Int =
        when {
            isDark() -> R.style.CommonDialogStyleFaqStyle
            else -> R.style.CommonDialogGlobalStyle
        }

    /**
     * Both helpers ask the device about the same entrance name. The tab rules and the tab click
     * handler must agree on it to decide whether a locked premium tab is offered.
     */
    private fun getShowPlanPurchaseEntrance() =
        device.showPlanPurchaseEntrance("premium treatment mode")

    private fun getPlanIndexOfFirst() = device.planIndexOfFirst("premium treatment mode")

    /**
     * Returns quietly instead of committing a transaction on a destroyed manager, which would
     * throw.
     */
    fun show(manager: FragmentManager) {
        if (manager.isDestroyed) return
        show(manager, "GlobalCommonTreatmentSettingsDialog")
    }

    /**
     * false before the dialog exists and after it is dismissed. The delayed close animation and
     * dismissDialog both rely on this.
     */
    fun isShowing() = dialog?.isShowing ?: false

    private fun isDark() = isDarkTheme()

    /**
     * Runs on every start, so the window layout, dim, animation style and gravity are reapplied
     * after the dialog returns from the background.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            if (fullScreen) {
                setDimAmount(0.0f)
                setWindowAnimations(R.style.CommonDialogSlideAnimator)
                setGravity(Gravity.TOP)
            } else {
                // The sheet dims what is behind it, 0.8 in dark mode and 0.75 in light mode. Full
                // screen uses no dim because it covers the whole window.
                setDimAmount(if (isDark()) 0.8f else 0.75f)
                setWindowAnimations(R.style.CommonDialogBottomAnimator)
                setGravity(Gravity.BOTTOM)
            }

            // The transparent window background lets the rounded dialogView shape show through in
            // sheet mode.
            setBackgroundDrawableResource(android.R.color.transparent)
            StatusBarUtils.setTextDark(this, isDark())

            immersive(0, null)

            // Only the sheet recolors the bars: a transparent status bar above the empty top area,
            // and a navigation bar that matches the sheet color (color_202020 in dark mode, white
            // otherwise).
            if (!fullScreen) {
                statusBar().color(Color.TRANSPARENT)
                navigationBar().color(
                    if (isDark()) resources.getColor(
                        R.color.color_202020,
                        this@GlobalCommonTreatmentSettingsDialog.context?.theme
                    ) else Color.WHITE
                )
            }
            systemBars().light(!isDark())
        }

        // With cancel disabled the framework never dismisses on its own. The close view, the top
        // empty area and the toolbar back button all go through onBackPressed, so every close is
        // logged and reported to the caller.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewModelFactory comes from the base class. The view model is scoped to this dialog, so
        // it is kept across view recreation within the fragment's life.
        viewModel = ViewModelProvider(this, viewModelFactory)[GlobalCommonTreatmentSettingsViewModel::class.java]
        // Order matters here: init must run before findTreatment, and initView must build the tabs
        // before setObverse registers the observer that rebuilds them. Without a device, only the
        // error popup appears, and its OK button closes the dialog.
        device?.let {
            viewModel?.init(it, targetIndex, treatmentTitleKey)
            treatment = viewModel?.findTreatment()
            logDevice()
            initView()
            setListener()
            setObverse()
        } ?: showMessage(
            getString(R.string.popup_error),
            getString(R.string.error_app_problem)
        )
    }

    private var popUpFragment: PopUpFragment? = null
    /**
     * Called when a page is selected and on bus event type 44. Before logging, it refreshes an
     * inactive device from the shared device list, so the membership field reflects the latest
     * subscription state.
     */
    private fun displayEvent() {
        device?.let {
            if (!it.isSubscriptionActive) {
                refreshDevicesSubscription(CommonLibConfig.userDeviceList.value)
            }
            firebaseEvent(
                "treatmentSettings_display",
                bundleOf(
                    "source" to source,
                    "device_name" to it.showName,
                    "SN" to it.serialNumber,
                    "tab_title" to getCurrentTabTitle(),
                    "membership" to if (it.isSubscriptionActive) 1 else 0
                )
            )
        }
    }

    /**
     * Unbinds the pager callbacks and removes the bus callback under the same hashCode key that
     * setObverse registered it with, so nothing runs against the released view.
     */
    override fun onDestroyView() {
        ViewPager2Helper.unBind(requireView().findViewById<ViewPager2>(R.id.pagerView))
        CommonRxBus.removeCallback(hashCode())
        super.onDestroyView()
    }

    private fun initView() {
        setThemeStyle()
        context?.let { context ->
            setFakeStatusBarPadding(fullScreen)
            // In sheet mode the tappable gap above the sheet is 70dp plus the status bar height.
            // For example, if dip2px(70f) returns 210 and the status bar height is 72, the gap is
            // 282 tall. In full screen the gap is 0.
            val viewHeight =
                if (fullScreen) 0 else context.dip2px(70f) + requireContext().getStatusBarHeight()
            requireView().findViewById<View>(R.id.topEmptyView).setWidthAndHeight(
                ViewGroup.LayoutParams.MATCH_PARENT,
                viewHeight
            )
            // Global type uses white backgrounds and other types use black or color_202020. The
            // sheet reuses one rounded shape and recolors it by tint rather than switching
            // drawables.
            if (CommonLibConfig.isGlobalType()) {
                if (fullScreen) {
                    requireView().findViewById<ConstraintLayout>(R.id.dialogView)
                        .setBackgroundColor(context.getColor(R.color.white))
                } else {
                    requireView().findViewById<ConstraintLayout>(R.id.dialogView)
                        .setBackgroundResource(R.drawable.shape_rect_radius_20_bg_write)
                    requireView().findViewById<ConstraintLayout>(R.id.dialogView)
                        .backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.white))
                }
            } else {
                if (fullScreen) {
                    requireView().findViewById<ConstraintLayout>(R.id.dialogView)
                        .setBackgroundColor(context.getColor(R.color.black))
                } else {
                    requireView().findViewById<ConstraintLayout>(R.id.dialogView)
                        .setBackgroundResource(R.drawable.shape_rect_radius_20_bg_write)
                    requireView().findViewById<ConstraintLayout>(R.id.dialogView)
                        .backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.color_202020))
                }
            }
        }
        initTabView()
        initToolbar()
    }

    /**
     * Full screen swaps the sheet's title and close view for the toolbar. The toolbar's right
     * button shows only with requiredTransitionAnim, because runCloseAnimator shrinks the dialog
     * toward that button. This runs again after a subscription change.
     */
    private fun initToolbar() {
        if (fullScreen) {
            requireView().findViewById<GlobalToolbar>(R.id.toolbar).setVisibility(View.VISIBLE)
            requireView().findViewById<GlobalToolbar>(R.id.toolbar).rightBtn?.let {
                it.setVisible(requiredTransitionAnim)
            }
            requireView().findViewById<AppCompatTextView>(R.id.titleView).setVisibility(View.GONE)
            requireView().findViewById<AppCompatImageView>(R.id.closeView).setVisibility(View.GONE)
            if (CommonLibConfig.isFaqType()) {
                requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText
                    .setTextColor(resources.getColor(R.color.white))
                requireView().findViewById<GlobalToolbar>(R.id.toolbar).leftBtn
                    .backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.white))
                requireView().findViewById<GlobalToolbar>(R.id.toolbar).rightBtn?.backgroundTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.white))
            } else {
                requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText
                    .setTextColor(resources.getColor(R.color.color_425563))
                requireView().findViewById<GlobalToolbar>(R.id.toolbar).leftBtn
                    .backgroundTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.color_425563))
                requireView().findViewById<GlobalToolbar>(R.id.toolbar).rightBtn?.backgroundTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.color_425563))
            }
        } else {
            requireView().findViewById<GlobalToolbar>(R.id.toolbar).setVisibility(View.GONE)
            requireView().findViewById<AppCompatTextView>(R.id.titleView).setVisibility(View.VISIBLE)
            requireView().findViewById<AppCompatImageView>(R.id.closeView)
                .setVisibility(View.VISIBLE)
        }
    }

    /**
     * Returns early without a context. Otherwise it picks the close icon by app type.
     */
    private fun setThemeStyle() {
        val context = context ?: return

        if (CommonLibConfig.isGlobalType()) {
            requireView().findViewById<AppCompatImageView>(R.id.closeView).setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_close_treatment_setting
                )
            )
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.closeView).setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_close_faq
                )
            )
        }
    }

    /**
     * Observes the shared device list only while this device is unsubscribed. Each emission
     * refreshes subscription data and, if the dialog is showing, rebuilds the tabs and toolbar, so
     * a purchase made elsewhere can unlock the premium tab in place.
     */
    private fun setObverse() {
        if (device?.isSubscriptionActive != true) {
            CommonLibConfig.userDeviceList.observe(viewLifecycleOwner, Observer {
                refreshDevicesSubscription(it)
                if (dialog?.isShowing == true) {
                    // The let runs the rebuild only while the view still exists, because
                    // initTabView and initToolbar call requireView.
                    view?.findViewById<ConstraintLayout>(R.id.dialogView)?.let {
                        initTabView()
                        initToolbar()
                    }
                }
            })
        }
        // Registered under hashCode so onDestroyView can remove exactly this callback. Only event
        // type 44 is handled; all other types are ignored.
        CommonRxBus.addCallback(hashCode(), object : MySubscriber<CommonEvent>() {
            override fun invoke(commonEvent: CommonEvent) {
                when (commonEvent.eventType) {
                    44 -> {
                        displayEvent()
                    }
                    else -> {
                    }
                }
            }

        })
    }

    /**
     * First copies fresh subscription fields into each listed device and into the current device,
     * then switches to the first subscribed device in deviceList. For example, with deviceList [A
     * inactive, B now active] and device A, device becomes B. If none is active, device is kept.
     * Refreshing first lets a new subscription count in that search.
     */
    private fun refreshDevicesSubscription(devices: List<Device>?) {
        deviceList?.forEach {
            refreshDevicesSubscription(devices, it)
        }
        device?.let {
            refreshDevicesSubscription(devices, it)
        }
        device = deviceList?.find { it.isSubscriptionActive } ?: device
        logDevice("Refresh Device Info")
    }

    /**
     * Matches by serial number and mutates the given device in place, copying isSubscription,
     * subscription and plans. Devices with no match, or a null list, are left unchanged.
     */
    private fun refreshDevicesSubscription(list: List<Device>?, it: Device) {
        list?.find { device -> device.serialNumber == it.serialNumber }?.let { newDevice ->
            it.isSubscription = newDevice.isSubscription
            it.subscription = newDevice.subscription
            it.plans = newDevice.plans
        }
    }

    private fun initTabData() {
        // Falls back to the English labels when there is no context.
        val basicStr = context?.getString(R.string.advanced_setting_basic) ?: "Basic"
        val premiumStr = context?.getString(R.string.advanced_setting_premium) ?: "Premium"
        // The visible height is the screen height minus 342dp minus the top part (12dp in full
        // screen, otherwise 44dp plus the status bar). For example, with 2400 screen, 1026 for
        // 342dp, 132 for 44dp and a 72 status bar: 2400 − 1026 − 204 = 1170. It is 0 without a
        // context.
        val dialogHeight =
            context?.run {
                val topHeight =
                    if (fullScreen) this.dip2px(12f) else this.dip2px(44f) + requireContext().getStatusBarHeight()
                this.getScreenHeight() - this.dip2px(342f) - topHeight
            } ?: 0
        // Both lists are cleared because this runs again on each subscription update, and the tabs
        // would otherwise duplicate.
        pagerTitleList.clear()
        fragments.clear()
        val dataBundle = bundleOf(
            "device" to device,
            "treatmentKey" to treatmentTitleKey,
            "actionType" to targetIndex,
            "currentStep" to currentStep,
            "source" to source,
            "isFullScreen" to fullScreen
        )
        // An empty or null regularList selects GlobalBasicTreatmentSettingFragment. Otherwise the
        // common basic page is used. Both get the same arguments and the shared buttonClick.
        val basicSettingFragment: BaseFragment =
            if (treatment?.regularList.isNullOrEmpty()) GlobalBasicTreatmentSettingFragment()
                .apply {
                    arguments = dataBundle
                    onButtonClick = buttonClick
                }
            else CommonBasicTreatmentSettingFragment.newInstance()
                .apply {
                    arguments = dataBundle
                    onButtonClick = buttonClick
                }
        FaqCareOrderFragment()
            .apply {
                arguments = bundleOf(
                    "device" to device,
                    "source" to "treatment advanced setting",
                    "pageType" to TabType.Advanced.name,
                    "treatmentKey" to treatmentTitleKey,
                    "settingVisibleHeight" to dialogHeight,
                    "backgroundColorString" to if (CommonLibConfig.isFaqType() && !fullScreen) "#202020" else null
                )
            }
        val advanceSettingFragment = GlobalAdvancedTreatmentSettingFragment().apply {
            arguments = bundleOf(
                "device" to device,
                "treatmentKey" to treatmentTitleKey,
                "currentStep" to currentStep,
                "targetIndex" to targetIndex,
                "source" to source,
                "isFullScreen" to fullScreen
            )
        }
        // The premium page takes its callback through a setter rather than the onButtonClick
        // property used by the basic pages.
        advanceSettingFragment.setOnButtonClick(buttonClick)

        // An unlocked device (subscribed, testing 1, or advanceSettingAvailable 1) gets one
        // Premium tab with the real page. Otherwise Basic comes first, followed by a Premium tab
        // holding an empty placeholder Fragment only if the purchase entrance is shown,
        // subscription is supported, and advanceSettingAvailable is null or 2. For example, a
        // value of 0 yields Basic alone.
        when {
            device?.isSubscriptionActive == true ||
                    device?.testing == 1 ||
                    treatment?.advanceSettingAvailable == 1 -> {
                pagerTitleList.add(premiumStr)
                fragments.add(advanceSettingFragment)
            }
            else -> {
                pagerTitleList.add(basicStr)
                fragments.add(basicSettingFragment)
                if (getShowPlanPurchaseEntrance() && device?.isSupportSubscription == true && (treatment?.advanceSettingAvailable == null || treatment?.advanceSettingAvailable == 2)) {
                    pagerTitleList.add(premiumStr)
                    fragments.add(Fragment())
                }
            }
        }
    }

    /**
     * With requiredTransitionAnim, the window animation is turned off, and after 300 ms the dialog
     * shrinks and fades over 500 ms before being dismissed. Without it, the dialog is dismissed at
     * once with its window animation.
     */
    fun runCloseAnimator() {
        if (requiredTransitionAnim) {
            dialog?.window?.setWindowAnimations(0)
            view?.findViewById<ConstraintLayout>(R.id.dialogView)?.postDelayed({
                view?.findViewById<ConstraintLayout>(R.id.dialogView)?.let {
                    // The view and showing state are checked again inside the delayed block, since
                    // the dialog may have closed during the 300 ms wait.
                    if (isShowing()) {
                        rootView.setBackgroundColor(
                            requireContext().getColor(
                                if (CommonLibConfig.isGlobalType()) R.color.white else R.color.black
                            )
                        )
                        // The pivot is the top-right corner of the toolbar's right button. For
                        // example, a button at screen (960, 100) that is 96 wide gives pivot
                        // (1056, 100), so the root shrinks into that button.
                        val location = intArrayOf(0, 0)
                        requireView().findViewById<GlobalToolbar>(R.id.toolbar)?.rightBtn?.getLocationOnScreen(
                            location
                        )
                        rootView.pivotX =
                            location[0] + (requireView().findViewById<GlobalToolbar>(R.id.toolbar)?.rightBtn?.measuredWidth
                                ?: 0).toFloat()
                        rootView.pivotY = location[1].toFloat()
                        val animatorSet = AnimatorSet()
                        val setScaleX = ObjectAnimator.ofFloat(rootView, "ScaleX", 1.0f, 0.0f);

                        val setScaleY = ObjectAnimator.ofFloat(rootView, "ScaleY", 1.0f, 0.0f);
                        val fadeObjAnim =
                            ObjectAnimator.ofFloat(
                                requireView().findViewById<ConstraintLayout>(R.id.dialogView),
                                "Alpha",
                                1f,
                                0f
                            )
                        animatorSet.playTogether(setScaleX, setScaleY, fadeObjAnim)
                        animatorSet.duration = 500
                        animatorSet.interpolator =
                            DecelerateInterpolator();
                        animatorSet.doOnEnd {
                            dismissDialog()
                        }
                        animatorSet.start()
                    }
                }
            }, 300)
        } else {
            dismissDialog()
        }
    }

    /**
     * Reports Advanced when the device is unlocked or the pager is off the first page. Otherwise
     * it reports Regular. For example, a locked device on page 0 reports Regular.
     */
    private fun getCurrentTabTitle() =
        if (device?.isSubscriptionActive == true ||
            device?.testing == 1 ||
            treatment?.advanceSettingAvailable == 1 ||
            currentIndex != 0
        ) TabType.Advanced.name
        else TabType.Regular.name

    /**
     * Tab data and the pager are rebuilt first, because the navigator adapter reads the fresh
     * pagerTitleList when it is set on the indicator.
     */
    private fun initTabView() {
        initTabData()
        initViewPager()
        val commonNavigator = CommonNavigator(context)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = pagerTitleList.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                return object : SimplePagerTitleView(context) {}.apply {
                    selectedColor = if (CommonLibConfig.isFaqType()) resources.getColor(R.color.white) else resources.getColor(
                        R.color.color_445461
                    )
                    normalColor = if (CommonLibConfig.isFaqType()) resources.getColor(R.color.color_8e8e8e) else resources.getColor(
                        R.color.color_445461
                    )
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                    text = pagerTitleList.getOrNull(index) ?: ""
                    // The tab at TabType.Advanced.index gets the plan icon for the device's first
                    // premium plan appended to its text, drawn at 15 by 15.
                    if (index == TabType.Advanced.index) {
                        text.toString().let {
                            device.getPlanIconUrl(getPlanIndexOfFirst()).let { planIconUrl ->
                                FaqCareConfig
                                    .getPlanIconResId(
                                        device.getPlanType(getPlanIndexOfFirst())
                                    ).let { iconResId ->
                                        this.textAppendImage(
                                            it,
                                            iconResId,
                                            planIconUrl,
                                            15,
                                            15,
                                            false
                                        )
                                    }
                            }
                        }
                    }
                    // The Regular index always switches. An unlocked device switches, and so does
                    // one with no purchase entrance or no subscription support. Otherwise
                    // advanceSettingAvailable null or 2 opens the premium preview instead, so the
                    // empty placeholder page is never shown. Any other value switches.
                    setOnClickListener {
                        if (index == TabType.Regular.index) {
                            requireView().findViewById<ViewPager2>(R.id.pagerView).currentItem =
                                index
                        } else if (device?.isSubscriptionActive == true || device?.testing == 1 || treatment?.advanceSettingAvailable == 1) {
                            requireView().findViewById<ViewPager2>(R.id.pagerView).currentItem =
                                index
                        } else if (!getShowPlanPurchaseEntrance() || device?.isSupportSubscription != true) {
                            requireView().findViewById<ViewPager2>(R.id.pagerView).currentItem =
                                index
                        } else {
                            when (treatment?.advanceSettingAvailable) {
                                null ->
                                    showPremiumTreatmentModePreviewDialogFragment()
                                2 -> {
                                    showPremiumTreatmentModePreviewDialogFragment()
                                }
                                else -> {
                                    requireView().findViewById<ViewPager2>(R.id.pagerView).currentItem =
                                        index
                                }
                            }
                        }
                    }
                }
            }

            // The indicator is a rounded line whose color depends on app type and, for the FAQ
            // type, on full screen.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return LinePagerIndicator(context).apply {
                    lineHeight =
                        context.resources.getDimension(com.dorrefen.foreoasianapp.appresourcelib.R.dimen.dp_32)
                    roundRadius =
                        context.resources.getDimension(R.dimen.spacing_3)
                    setColors(
                        if (CommonLibConfig.isFaqType()) if (fullScreen) this@GlobalCommonTreatmentSettingsDialog.resources.getColor(
                            com.dorrefen.foreoasianapp.appresourcelib.R.color.color_333333
                        ) else this@GlobalCommonTreatmentSettingsDialog.resources.getColor(
                            R.color.color_393939
                        ) else this@GlobalCommonTreatmentSettingsDialog.resources.getColor(R.color.white)
                    )
                }
            }
        }
        requireView().findViewById<MagicIndicator>(R.id.magicIndicator)
            .setNavigator(commonNavigator)

        // Restores the previously selected tab after a rebuild, as long as that index still exists
        // in the new list.
        if (currentIndex in 0 until pagerTitleList.size) {
            requireView().findViewById<MagicIndicator>(R.id.magicIndicator)
                .onPageSelected(currentIndex)
        }
        // Binding keeps indicator and pager in sync. Each page change records currentIndex, which
        // getCurrentTabTitle reads, and logs a display event.
        ViewPager2Helper.bind(
            requireView().findViewById<MagicIndicator>(R.id.magicIndicator),
            requireView().findViewById<ViewPager2>(R.id.pagerView),
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    currentIndex = position
                    displayEvent()
                }
            }
        )

        // With a single tab the strip is hidden, so only the page shows.
        requireView().findViewById<MagicIndicator>(R.id.magicIndicator).setVisibility(
            if (fragments.size > 1) View.VISIBLE else View.GONE
        )
        if (CommonLibConfig.isFaqType()) {
            requireView().findViewById<MagicIndicator>(R.id.magicIndicator).backgroundTintList =
                if (fullScreen) ColorStateList.valueOf(resources.getColor(R.color.color_202020))
                else ColorStateList.valueOf(resources.getColor(com.dorrefen.foreoasianapp.appresourcelib.R.color.color_303030))
        }
    }

    /**
     * All three close controls use onBackPressed, which reports a Close press and dismisses the
     * dialog.
     */
    private fun setListener() {
        requireView().findViewById<View>(R.id.topEmptyView).setSafeOnClickListener {
            onBackPressed()
        }
        requireView().findViewById<AppCompatImageView>(R.id.closeView).setSafeOnClickListener {
            onBackPressed()
        }
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).setClickListenersLeft {
            onBackPressed()
        }
    }

    /**
     * Shared by every settings page. The caller's callback is invoked first, with this dialog, for
     * both Start and Close. A Start logs either a start or an apply event, chosen by comparing the
     * button text to "start" ignoring case.
     */
    private val buttonClick: (ButtonClickState, Boolean) -> Unit = { buttonState, dontRemind ->
        dialogButtonClick?.invoke(this@GlobalCommonTreatmentSettingsDialog, buttonState)
        when (buttonState) {
            is ButtonClickState.Start -> {
                firebaseEvent(
                    if (buttonState.text.equals(
                            "start",
                            ignoreCase = true
                        )
                    ) "treatmentSettings_start" else "treatmentSettings_apply",
                    bundleOf(
                        "device_name" to device?.showName,
                        "tab_title" to getCurrentTabTitle()
                    )
                )
                // Only full screen saves the don't-remind flag, under the key
                // START_NOT_SHOW_AGAIN_SETTINGS followed by treatmentTitleKey. For example, a key
                // "abc" gives "start_not_show_again_settingsabc".
                if (fullScreen) {
                    putSpValue(
                        START_NOT_SHOW_AGAIN_SETTINGS,
                        key = START_NOT_SHOW_AGAIN_SETTINGS + treatmentTitleKey,
                        value = dontRemind
                    )
                }
                // runCloseAnimator calls requireContext and requireView, which throw once the
                // fragment is detached. The catch then falls back to a plain dismiss.
                try {
                    runCloseAnimator()
                } catch (e: Throwable) {
                    dismissDialog()
                }
            }
            is ButtonClickState.Close -> {
                if (buttonState.isStopButtonClick) {
                    firebaseEvent(
                        "treatmentSettings_stop",
                        bundleOf(
                            "device_name" to device?.showName,
                            "tab_title" to getCurrentTabTitle()
                        )
                    )
                }
                // The dismiss is posted to the main dispatcher, so it runs after the page's click
                // handling returns.
                GlobalScope.launch(Dispatchers.Main) {
                    closeTreatmentSettings(this@GlobalCommonTreatmentSettingsDialog)
                }
            }
        }
    }

    /**
     * A close from a settings page (stop, back, close or outside tap) dismisses the dialog.
     */
    private fun closeTreatmentSettings(dialog: GlobalCommonTreatmentSettingsDialog) {
        dialog.dismissDialog()
    }

    /**
     * Records the event through FbAnalyzeUtils.logEvent, with an empty bundle when no parameters
     * are given.
     */
    private fun firebaseEvent(name: String, bundle: Bundle = bundleOf()) {
        FbAnalyzeUtils.logEvent(name, bundle)
    }

    /**
     * Old pager callbacks are unbound before the new adapter is attached. The adapter is owned by
     * this dialog, so its pages live in the child fragment manager. Setting the offscreen limit to
     * the page count keeps every page alive. createFragment falls back to a blank Fragment for an
     * index outside the list.
     */
    private fun initViewPager() {
        ViewPager2Helper.unBind(requireView().findViewById<ViewPager2>(R.id.pagerView))
        object : FragmentStateAdapter(this@GlobalCommonTreatmentSettingsDialog) {
            override fun getItemCount() = fragments.size
            override fun createFragment(position: Int) = fragments.getOrNull(position) ?: Fragment()
        }.apply {
            requireView().findViewById<ViewPager2>(R.id.pagerView).offscreenPageLimit =
                fragments.size
            requireView().findViewById<ViewPager2>(R.id.pagerView).adapter = this
            if (currentIndex in 0 until fragments.size) {
                requireView().findViewById<ViewPager2>(R.id.pagerView)
                    .setCurrentItem(currentIndex, false)
            }
            // Swiping is turned off because tab clicks are the only path that applies the premium
            // lock. A swipe would reach the placeholder page directly.
            requireView().findViewById<ViewPager2>(R.id.pagerView).isUserInputEnabled =
                false // current viewpager not support slide
        }
    }

    /**
     * Holds the selected page across tab rebuilds within one view. It starts at 0, and the pager
     * callback updates it.
     */
    private var currentIndex: Int = 0

    /**
     * Looks for the first plan marked showTreatmentSettings 1. If there is none, the user goes
     * straight to plan selection. Otherwise a preview dialog opens, and its subscribe action logs
     * a click and then navigates to the same plan screen.
     */
    private fun showPremiumTreatmentModePreviewDialogFragment() {
        val latestPlan =
            device?.plans?.firstOrNull {
                it.showTreatmentSettings == 1
            }
        when {
            latestPlan == null ->
                navigateToChooseYourPlan()
            else ->
                PremiumTreatmentModePreviewDialogFragment.newInstance(
                    resources.getString(R.string.premium_treatments_setting_title),
                    device,
                    source ?: "treatment",
                    "premium treatment mode",
                    false,
                    if (CommonLibConfig.isGlobalType()) ThemeStyle.DORREFEN else ThemeStyle.FAQ
                ) {
                    reportSubscribeClick()
                    navigateToChooseYourPlan()
                }.showDialog(
                    childFragmentManager,
                    "PremiumModePreviewDialogFragment"
                )
        }
    }

    /**
     * Opens the plan-selection destination in FaqCareNavHostActivity, passing the device and
     * targetIndex along with a fixed source and entrance name.
     */
    private fun navigateToChooseYourPlan() {
        FaqCareNavHostActivity.start(
            requireActivity(),
            com.dorrefen.foreoapp.faqcare.R.id.jump_to_faqcare_chooseYourPlan,
            bundleOf(
                "device" to device,
                "source" to "treatment advanced setting",
                "targetIndex" to targetIndex,
                "entranceSource" to "premium treatment mode"
            )
        )
    }

    /**
     * The plan name comes from the active subscription when there is one, otherwise from the
     * device's first plan.
     */
    private fun reportSubscribeClick() {
        device?.run {
            FbAnalyzeUtils.logEvent(
                "treatment_premiumMode_subscribeClick",
                bundleOf(
                    "SN" to serialNumber,
                    "plan_name" to if (isSubscriptionActive == true) subscription?.showName else plans?.firstOrNull()?.showName,
                    "device_name" to showName
                )
            )
        }
    }

    /**
     * Treated like a Close press without the stop flag, so the caller's callback also sees Close
     * and no stop event is logged.
     */
    override fun onBackPressed() {
        buttonClick(ButtonClickState.Close(), false)
    }

    /**
     * The close event is logged on every call, even when the dialog is no longer showing.
     * hasAnimator false clears the window animation for an instant close. dismissAllowingStateLoss
     * lets a delayed close, such as the end of the close animation, succeed after state is saved.
     */
    fun dismissDialog(hasAnimator: Boolean = true) {
        firebaseEvent("treatmentSettings_close")
        if (isShowing()) {
            if (!hasAnimator) dialog?.window?.setWindowAnimations(0)
            dismissAllowingStateLoss()
        }
    }

    /**
     * The popUpFragment field limits this to one popup. The popup cannot be cancelled, so its
     * button is the only way out of it.
     */
    private fun showMessage(title: String, message: String) {
        if (popUpFragment == null) {
            PopUpFragment
                .newInstance(::onDialogButtonClick)
                .apply {
                    dialogBasic(
                        title,
                        message
                    )
                    isCancelable = false
                    show(this@GlobalCommonTreatmentSettingsDialog.childFragmentManager, "PopUpFragment")
                    popUpFragment = this
                }
        }
    }

    /**
     * Only the "ok" tag acts, and it closes this whole dialog through onBackPressed. Other tags
     * are ignored.
     */
    internal fun onDialogButtonClick(dialog: DialogFragment, tag: String) {

        when (tag) {
            "ok" -> {
                onBackPressed()
            }
            else -> {
            }
        }
    }

    private fun logDevice(tag: String = "Device Info") {
    }
}
