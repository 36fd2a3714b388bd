/*
 * Shows a device's treatments in a swipeable pager with tabs, tracks which page is selected and
 * whether that treatment's data is downloaded, and routes the start button to a download, a
 * reconnect, a settings dialog or a treatment screen. onViewCreated needs a targetIndex in the nav
 * args: with one it runs init, then setListeners, then setObservers, and without one it only shows
 * an error popup. The view model holds the shared state (selectPosition, treatmentList,
 * dataAndDownloadStateList), and the page-change callback and notifyUpdateView keep selectPosition
 * in step with the pager. Live data for connection state, button state and view state drives the
 * UI, and a device-list observer copies subscription fields onto the local device. Leaving either
 * pops the nav stack or, when opened from a push, disconnects and finishes the activity.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.clj.fastble.BleManager
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.Treatment
import com.dorrefen.common.model.isSupportAIMode
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.common.utils.htmlFromSafe
import com.dorrefen.foreoapp.faqcare.presentation.dialog.PremiumTreatmentModePreviewDialogFragment
import com.dorrefen.foreoapp.faqcare.presentation.navhost.FaqCareNavHostActivity
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.GetRecurlyListUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.GlobalBaseConnectDeviceFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.ProgressButton
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.treatmentbutton.ModeSwitcherLayout
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.GlobalCommonAdvancedViewModel.Companion.commonTreatments
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.settings.ButtonClickState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.settings.GlobalCommonTreatmentSettingsDialog
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatmentinfo.CommonTreatmentInfoFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatmentinfo.CommonTreatmentInfoViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.treatment.adapter.TreatmentAdapter
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.treatment.bean.CommonAdvancedViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.PermissionsHelperUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.int2Rgb
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutate
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonPreferencesUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.getSpValue
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shared treatment start page: lists the treatments of a device, handles downloading
 * of treatment data and navigates to the matching treatment screen.
 */
class GlobalCommonAdvancedFragment : GlobalBaseConnectDeviceFragment() {


    /**
     * Devices passed in through commonArgs, or an empty mutable list when none were passed, so the
     * push path in init can always append the current device.
     */
    var devicesList: MutableList<Device>? = null
    /**
     * When true, the disconnected popup is suppressed and navigateBack finishes the activity
     * instead of popping the nav stack.
     */
    private var fromPush: Boolean = false

    /**
     * Set by checkStart when the data is downloaded but the device is not connected; the connect
     * callback in init reads it to open the settings dialog once connected, and
     * navigateToTreatment clears it on a successful start.
     */
    private var isNavigateToStartTreatment = false
    /**
     * Kept so showSettingDialog can return early while a dialog is still showing, and so the
     * disconnect popup's ok button can dismiss it.
     */
    private var globalCommonTreatmentSettingsDialog: GlobalCommonTreatmentSettingsDialog? = null
    private val args: GlobalCommonAdvancedFragmentArgs by navArgs()
    val commonArgs: CommonNavArgs? by lazy { args.commonArgs }
    /**
     * Read only by noTreatmentSettings; the other checks read commonArgs?.targetIndex directly.
     */
    private val targetIndex by lazy { commonArgs?.targetIndex }
    /**
     * Assigned from args only when not yet initialized, so a device replaced by the connect
     * callback survives view recreation while this fragment instance lives.
     */
    lateinit var device: Device


    /**
     * Both view models are created in onViewCreated with this fragment as owner; any member that
     * touches them earlier throws for an uninitialized lateinit.
     */
    lateinit var mViewModelGlobal: GlobalCommonAdvancedViewModel
    lateinit var commonTreatmentInfoViewModel: CommonTreatmentInfoViewModel

    /**
     * Default popup whose ok button runs onDialogButtonClick; showMessage and
     * showDisconnectedMessage each replace it with a new instance after dismissing the old one if
     * it is added.
     */
    private var popUpFragment = PopUpFragment.newInstance { dialog, tag ->
        onDialogButtonClick(dialog, tag)
    }

    override fun initLayoutResId(): Int = R.layout.global_common_advanced_fragment

    /**
     * Used to pick the fallback background in setTreatmentPageChange and the theme style handed to
     * the premium preview dialog.
     */
    private fun isLightTheme(): Boolean {
        // Without an explicit theme, the global build uses DORREFEN and others use FAQ. Only DORREFEN
        // and CNFOREO count as light.
        return (this.themeStyle ?: if (CommonLibConfig.isGlobalType()) {
            ThemeStyle.DORREFEN
        } else {
            ThemeStyle.FAQ
        }).let {
            it == ThemeStyle.DORREFEN || it == ThemeStyle.CNFOREO
        }
    }

    private lateinit var treatmentsAdapter: TreatmentAdapter

    /**
     * Saved in onSaveInstanceState and restored in onViewCreated, so executeIfFirstTime runs its
     * action at most once across recreation of this fragment.
     */
    private var isFirstTime = true
    private var isFirstSet = true
    /**
     * A scope of its own on the main dispatcher, separate from lifecycleScope; only updateState
     * launches into it and cancels its children.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Latest state requested through updateState; the delayed coroutine reads this field instead
     * of its argument, so whichever state was set last is applied.
     */
    var pendingState: ModeSwitcherLayout.State = ModeSwitcherLayout.State.BOTH
    /**
     * Runs on each page switch: old download monitors are cleared before selectPosition moves,
     * then the background and membership style follow the new page, then its download state is
     * checked.
     */
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            mViewModelGlobal.clearDownLoadMonitors()
            mViewModelGlobal.selectPosition = position
            setTreatmentPageChange(position)
            // The second argument is the one notifyUpdateView passes as isCacheMemory; page swipes
            // pass false, while the initial loop in init passes true.
            mViewModelGlobal.checkDataIsDownloaded(position, false)
            // The analytics event fires only for treatments that have a phasesNum; the adapter's
            // data is indexed directly, so position must be within it.
            if (treatmentsAdapter.data.get(position).phasesNum != null) {
                getSelectTreatment()?.let { selectTreatment ->
                    FbAnalyzeUtils.logEvent(
                        "treatment_routineDisplay", bundleOf(
                            "treatment_name" to selectTreatment.titleKey,
                            "device_name" to device.showName,
                        )
                    )
                }
            }
        }
    }

    // Switches the mode layout after a short delay; a newer call cancels a pending one
    fun updateState(newState: ModeSwitcherLayout.State) {
        // Example: calls with state A and then B within 50 ms; the call with B cancels A's
        // coroutine, and only B is applied after the delay.
        pendingState = newState
        coroutineScope.coroutineContext[Job]?.cancelChildren()
        coroutineScope.launch {
            delay(50)
            // view is null once the view is destroyed, in which case the delayed switch does
            // nothing.
            view?.findViewById<ModeSwitcherLayout>(R.id.llTreatmentModeSelect)?.switchToState(pendingState)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHandleBackPressedEnable(true)
        mViewModelGlobal = ViewModelProvider(
            this,
            viewModelFactory
        ).get(GlobalCommonAdvancedViewModel::class.java)
        commonTreatmentInfoViewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(CommonTreatmentInfoViewModel::class.java)

        // Missing arguments or a missing targetIndex both fall through to the error popup below,
        // whose ok button goes back.
        arguments?.let {
            savedInstanceState?.apply {
                isFirstTime = getBoolean("isFirstTime", true)
            }
            devicesList = commonArgs?.devicesList ?: mutableListOf()
            fromPush = commonArgs?.fromPush == true
            // Keeps a device that the connect callback already replaced instead of resetting it to
            // the nav argument.
            if (!::device.isInitialized) {
                device = args.device
            }
            logDevice()
            // Setup runs only with a targetIndex; the early return skips the error popup.
            if (commonArgs?.targetIndex != null) {
                init()
                setListeners()
                setObservers()
                return
            }
        }

        // Reached when arguments are absent or carry no targetIndex; none of the listeners,
        // observers or the adapter are set up in that case.
        showMessage(getString(R.string.popup_error), getString(R.string.error_app_problem))
    }

    internal fun executeIfFirstTime(action: () -> Unit) {
        // The flag is cleared only after the action returns, so an action that throws leaves it
        // true and runs again next time.
        if (isFirstTime) {
            action()
            isFirstTime = false
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isFirstTime", isFirstTime)
    }

    private fun init() {
        // Hands the ModeSwitcherLayout references to the sibling layouts it shows and hides: the
        // download and regular container, the start button, the regular and premium rows with
        // their descriptions, the unlock row and the spacer.
        requireView().apply {
            //Initialize download status button
            findViewById<ModeSwitcherLayout>(R.id.llTreatmentModeSelect)
                .setDownloadAndRegularModeLayout(findViewById<ViewGroup>(R.id.flDownloadRegularModeLayout))
            findViewById<ModeSwitcherLayout>(R.id.llTreatmentModeSelect).setDownloadLayout(
                findViewById(
                    R.id.button_start_treatment
                )
            )
            findViewById<ModeSwitcherLayout>(R.id.llTreatmentModeSelect)
                .setRegularModeLayout(
                    findViewById<ViewGroup>(R.id.llRegularModeLayout),
                    findViewById<View>(R.id.tvRegularModeDesc)
                )
            findViewById<ModeSwitcherLayout>(R.id.llTreatmentModeSelect)
                .setPremiumModeLayout(
                    findViewById<ViewGroup>(R.id.llPremiumModeLayout),
                    findViewById<View>(R.id.tvPremiumModeDesc)
                )
            findViewById<ModeSwitcherLayout>(R.id.llTreatmentModeSelect)
                .setUnlockLayout(
                    findViewById<ViewGroup>(R.id.rlUnlockTreatmentLayout)
                )
            findViewById<ModeSwitcherLayout>(R.id.llTreatmentModeSelect)
                .setSpaceViewLayout((findViewById<View>(R.id.spaceView)))
            // Animation is switched on one second later; the layout is looked up again through the
            // fragment's current view, so nothing happens if the view is gone by then.
            findViewById<ModeSwitcherLayout>(R.id.llTreatmentModeSelect).postDelayed({
                this@GlobalCommonAdvancedFragment.view
                    ?.findViewById<ModeSwitcherLayout>(R.id.llTreatmentModeSelect)
                    ?.setHasAnimate(true)
            }, 1000)
        }
        // A push can open a device that is not in the passed list, so it is appended before the
        // cached plan lists are loaded for every listed device.
        if (fromPush) {
            //From the push message, switch directly to the corresponding device.
            // (At this point, the current device may not be in the list)
            // Manually add the current device to the list
            devicesList?.add(device)

            // Load the cached Recurly lists of the devices
            GetRecurlyListUseCase.loadCacheRecerlyList(devicesList)
        }

        // The callback may replace device, then refreshes the page only if the pager is still in
        // the view, re-emits the current connection state so its observer runs again, and opens
        // the settings dialog if a start was waiting on this connection.
        initDeviceConnect(
            device,
            commonArgs?.targetIndex,
            commonArgs?.functionNameKey,
            devicesList
        ) { device1 ->
            device1?.let {
                device = it
                if (view?.findViewById<ViewPager2>(R.id.view_pager_treatments) != null) {
                    notifyUpdateView(false)
                }
            }
            //Trigger the update of the connection status and the obser UI is updated again
            mViewModelGlobal.connectionStateLiveData.mutate { this }
            if (isNavigateToStartTreatment) {
                showSettingDialog()
            }
        }



        // Must run before the loop below, which reads treatmentList from the view model.
        mViewModelGlobal.initDevice(device, commonArgs)
        setThemeStyle()

        mViewModelGlobal.let { mViewModel ->

            mViewModel.treatmentList.forEachIndexed { index, treatment ->
                mViewModel.checkDataIsDownloaded(index, true)
            }
            //Page data display
            treatmentsAdapter = TreatmentAdapter(requireContext(),
                mViewModel.treatmentList,
                onLooKInfoClick = {
                    getSelectTreatment()?.let { selectTreatment ->
                        FbAnalyzeUtils.logEvent(
                            "treatment_routineClick", bundleOf(
                                "treatment_name" to selectTreatment.titleKey,
                                "device_name" to device.showName,
                            )
                        )
                        CommonTreatmentInfoFragment(
                            commonTreatmentInfoViewModel,
                            args.device,
                            args.commonArgs?.targetIndex,
                            selectTreatment.titleKey
                        ).show(this.childFragmentManager, "CommonTreatmentInfoFragment")
                    }
                })
            treatmentsAdapter.updateDevice(device)

            // The adapter is set before TabLayoutMediator.attach, which throws when the ViewPager2
            // has no adapter.
            requireView().findViewById<ViewPager2>(R.id.view_pager_treatments).adapter = treatmentsAdapter
            requireView().findViewById<ViewPager2>(R.id.view_pager_treatments)
                .registerOnPageChangeCallback(onPageChangeCallback)
            // The tab configuration block is empty, so tabs carry no text and act only as page
            // indicators.
            TabLayoutMediator(
                requireView().findViewById<TabLayout>(R.id.tab_layout),
                requireView().findViewById<ViewPager2>(R.id.view_pager_treatments)
            ) { tab, position -> }.attach()
            setupView()
            // Checks page 0 right after setup, matching the index setupView just used.
            mViewModelGlobal.checkDataIsDownloaded(0, false)
        }

        // A null isSubscription means plan data has not been loaded for this device yet.
        if (device.isSubscription == null) getRecurlyList()
    }

    /**
     * Runs only when specialMark is non-blank and targetIndex is one of the progress-display
     * targets. Example: specialMark "3" with treatment modeFlags [1, 3] gives index 1; with no
     * match indexOfFirst gives -1, getSelectTreatment then returns null and navigateToFAQTreatment
     * launches nothing.
     */
    internal fun checkTreatmentStatusAutoNavigate() {
        if (isQualifiedInspection()) {
            commonTreatments?.let { treatments ->
                val index = treatments.indexOfFirst {
                    it.modeFlag.toString() == commonArgs?.specialMark
                }
                mViewModelGlobal.selectPosition = index
                requireView().findViewById<ViewPager2>(R.id.view_pager_treatments)
                    .setCurrentItem(index)
                navigateToFAQTreatment()
                return
            }
            // The last-used flag is stored per device under its MAC followed by a fixed suffix,
            // and is matched against modeFlag the same way as specialMark.
            val lastTreatmentFlag = CommonPreferencesUtil.getString(
                device.mac + "faq_301_last_treatment_flag"
            )
            commonTreatments?.let { treatments ->
                val index2 = treatments.indexOfFirst {
                    it.modeFlag.toString() == lastTreatmentFlag
                }
                mViewModelGlobal.selectPosition = index2
                requireView().findViewById<ViewPager2>(R.id.view_pager_treatments)
                    .setCurrentItem(index2)
                navigateToFAQTreatment()
                return
            }
        }
    }


    /**
     * With one treatment the tabs are made INVISIBLE rather than GONE, so they keep their space in
     * the layout.
     */
    private fun setupView(index: Int = 0) {
        setTreatmentPageChange(index)
        requireView().findViewById<TabLayout>(R.id.tab_layout).visibility =
            if (mViewModelGlobal.treatmentList.size > 1) View.VISIBLE else View.INVISIBLE
    }

    private fun getRecurlyList() {
        // showLoading covers the screen while the plans load; the refresh callback waits until the
        // fragment is resumed and the pager still exists.
        mViewModelGlobal.getRecurlyList(
            devicesList, showLoading = {
                showFullScreenLoading()
            }
        ) {
            lifecycleScope.launchWhenResumed {
                if (view?.findViewById<ViewPager2>(R.id.view_pager_treatments) != null) {
                    notifyUpdateView(false)
                }
            }
        }
    }

    /**
     * Restores the page the user last acted on. Example: titleKeys [a, b, c] with clickTitleKey b
     * give index 1; a null or missing key gives -1, which falls back to page 0.
     */
    internal fun notifyUpdateView(isCacheMemory: Boolean = false) {
        logDevice("Refresh Device Info")
        // Both the view model and the adapter get the current device before the list is re-set, so
        // the rebound pages see its new subscription data.
        mViewModelGlobal.updateDevice(device)
        treatmentsAdapter.updateDevice(device)

        val index = mViewModelGlobal.treatmentList.indexOfFirst {
            it.titleKey == mViewModelGlobal.clickTitleKey
        }
        val currentItem = if (index in mViewModelGlobal.treatmentList.indices) {
            index
        } else {
            0
        }
        // selectPosition is set before the pager moves, so code that reads it during the page
        // change sees the restored page.
        mViewModelGlobal.selectPosition = currentItem
        setupView(currentItem)
        treatmentsAdapter.setList(mViewModelGlobal.treatmentList)
        requireView().findViewById<ViewPager2>(R.id.view_pager_treatments).currentItem = currentItem
        mViewModelGlobal.checkDataIsDownloaded(currentItem, isCacheMemory)
    }

    /**
     * Picks a placeholder drawable from the device flags, where the first matching check wins;
     * devices matching none get a theme-dependent drawable.
     */
    private fun setTreatmentPageChange(index: Int = 0) {
        val imgBg = run {
            if (device.isLuna4plus) {
                R.drawable.img_luna4_plus_treatment_bg
            } else if (device.isLuna4Men) {
                R.drawable.img_luna4men_treatment_bg
            } else if (device.isLuna4) {
                R.drawable.img_luna4_treatment_bg
            } else if (device.isLuna3) {
                R.drawable.img_luna_3_treatment_bg
            } else if (device.isBear) {
                R.drawable.img_bear_treatment_bg
            } else if (device.isBearMini) {
                R.drawable.img_bear_mini_treatment_bg
            } else if (device.isFAQ2Series || device.isFAQ3Series) {
                R.drawable.shape_gray_gradient_bg
            } else if (device.isLuna3plus) {
                R.drawable.img_luna_3p_treatment_bg
            } else if (device.isBear) {
                R.drawable.img_bg_treatment_bear
            } else if (device.isBearMini) {
                R.drawable.img_bg_treatment_bear_mini
            } else if (device.isBear2) {
                R.drawable.img_bg_treatment_bear2
            } else if (device.isBear2Body) {
                R.drawable.img_bg_treatment_bear2_body
            } else if (device.isBear2Go) {
                R.drawable.img_bg_treatment_bear2_go
            } else if (device.isBear2Eyes) {
                R.drawable.img_bg_treatment_bear2_eyes
            } else if (device.isFAQ1Series) {
                R.drawable.bg_faq_treatment_default
            } else if (device.isLuna4HairSeries) {
                R.drawable.img_luna4hair_treatment_bg
            } else {
                if (isLightTheme()) {
                    R.drawable.img_luna4hair_treatment_bg
                } else {
                    R.drawable.shape_gray_gradient_bg
                }
            }
        }
        // getOrNull makes an out-of-range index skip both the image and the membership style.
        mViewModelGlobal.treatmentList.getOrNull(index)?.also { data ->
            view?.findViewById<AppCompatImageView>(R.id.view_image_bg_treatment)?.also {
                // The chosen drawable shows while loading and also when bgImage is null or fails
                // to load.
                Glide.with(requireContext()).load(data.bgImage ?: "").placeholder(imgBg)
                    .fallback(imgBg).error(imgBg).into(it)
            }
            setupMembershipTreatmentStyle(data)
        }
    }


    private fun setListeners() {
        //init Toolbar
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.text =
            getUiStringText(commonArgs?.functionNameKey)
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.isAllCaps = true
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).setClickListenersLeft {
            onBackPressed()
        }

        requireView().findViewById<GlobalToolbar>(R.id.toolbar).rightBtn?.setVisible(false)

        requireView().findViewById<ProgressButton>(R.id.button_start_treatment).setSafeOnClickListener {
            onStartTreatmentButtonClick()
        }

        // The unlock row logs its tap, then runs the login check before opening plan selection.
        requireView().findViewById<RelativeLayout>(R.id.rlUnlockTreatmentLayout)
            .setSafeOnClickListener {
                firebaseLogEvent(
                    "treatmentExlusive_unlockClick", bundleOf(
                        "device_name" to args.device.showName,
                        "SN" to args.device.serialNumber
                    )
                )
                loginCheckWhenStartClick {
                    navigateToChooseYourPlan()
                }
            }
    }

    /*
      * Dynamically set the theme color
      * Include font color, background color, picture
      */
    private fun setThemeStyle() {
        val color: Int
        if (CommonLibConfig.isGlobalType()) {
            color = ContextCompat.getColor(requireContext(), R.color.color_323F49)
            requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText
                .setTextColor(resources.getColor(R.color.slate))
            requireView().findViewById<GlobalToolbar>(R.id.toolbar).leftBtn.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.slate))
            requireView().findViewById<GlobalToolbar>(R.id.toolbar).rightBtn?.backgroundTintList =
                ColorStateList.valueOf(
                    resources.getColor(R.color.slate)
                )
            requireView().findViewById<TabLayout>(R.id.tab_layout)
                .updatemTabBackground(R.drawable.luna_3_tab_selector)

            requireView().findViewById<ProgressButton>(R.id.button_start_treatment)
                .setTextColor(resources.getColor(R.color.color_ffffff))
            requireView().findViewById<TextView>(R.id.lockTextView)
                .setTextColor(resources.getColor(R.color.color_425563))
            requireView().findViewById<RelativeLayout>(R.id.rlUnlockTreatmentLayout).background =
                ContextCompat.getDrawable(requireContext(), R.drawable.shape_white_99ffffff_bg)
        } else {
            color = ContextCompat.getColor(requireContext(), R.color.bg_color_303030)
            requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText
                .setTextColor(resources.getColor(R.color.white))
            requireView().findViewById<GlobalToolbar>(R.id.toolbar).leftBtn.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.white))
            requireView().findViewById<GlobalToolbar>(R.id.toolbar).rightBtn?.backgroundTintList =
                ColorStateList.valueOf(
                    resources.getColor(R.color.white)
                )
            requireView().findViewById<TabLayout>(R.id.tab_layout)
                .updatemTabBackground(R.drawable.faq_tab_selector)

            requireView().findViewById<ProgressButton>(R.id.button_start_treatment)
                .setTextColor(resources.getColor(R.color.color_F7F0D6))
            requireView().findViewById<TextView>(R.id.lockTextView)
                .setTextColor(resources.getColor(R.color.color_ffffff))
            requireView().findViewById<RelativeLayout>(R.id.rlUnlockTreatmentLayout).background =
                ContextCompat.getDrawable(requireContext(), R.drawable.shape_white_33ffffff_bg)
        }
        // Red, green and blue are read from indexes 0 to 2 of the converted color.
        val colorArray = color.int2Rgb()
        requireView().findViewById<ProgressButton>(R.id.button_start_treatment).progressBackColor =
            Color.argb(125, colorArray[0], colorArray[1], colorArray[2])
        requireView().findViewById<ProgressButton>(R.id.button_start_treatment).progressColor =
            color
        requireView().findViewById<ProgressButton>(R.id.button_start_treatment).buttonColor = color
    }

    /**
     * Sets TabLayout's private tabBackgroundResId through reflection; getDeclaredField looks only
     * in the runtime class itself. Only the two caught exceptions are printed, others propagate,
     * and the ripple is set to bounded in every case.
     */
    private fun TabLayout.updatemTabBackground(tabDrawableResId: Int) {
        try {
            javaClass.getDeclaredField("tabBackgroundResId").run {
                isAccessible = true
                set(this@updatemTabBackground, tabDrawableResId)
            }
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } finally {
            setUnboundedRipple(false)
        }
    }


    internal fun jumpToFaqCareOrder(isShowPremiumMode: Boolean) {
        // Without plan data this only starts loading it and returns; the user has to tap again
        // once it arrives.
        if (device.isSubscription == null) {
            getRecurlyList()
        } else {
            if (isShowPremiumMode) {
                // Premium path: a plan with showTreatmentSettings 1 or an AI assistant plan opens
                // the preview dialog, and with neither the user goes straight to plan selection.
                // An AI plan sets the source to "treatment premium mode", otherwise "treatment".
                val premiumSubscription =
                    device.plans?.firstOrNull { it.showTreatmentSettings == 1 }
                val aitTag = device.plans?.firstOrNull {
                    it.isAiAssistant == 1 && it.aiAssistant != null
                }
                val source = if (aitTag != null) "treatment premium mode" else null
                if (premiumSubscription == null && aitTag == null) {
                    navigateToChooseYourPlan()
                } else {
                    PremiumTreatmentModePreviewDialogFragment.newInstance(
                        resources.getString(R.string.prenium_treatment_mode_title),
                        device,
                        eventSource = source ?: "treatment",
                        entranceSource = "premium treatment mode",
                        themeStyle = if (isLightTheme()) ThemeStyle.DORREFEN else ThemeStyle.FAQ,
                        subscribeCallback = {
                            reportSubscribeClick()
                            navigateToChooseYourPlan(source)
                        }).showDialog(childFragmentManager, "PremiumModePreviewDialogFragment")
                }
            } else {
                navigateToChooseYourPlan()
            }
        }
    }


    /**
     * During subscription to the membership, increase the entry point for shopping identification
     * source: Sources of subscribed membership
     */
    private fun navigateToChooseYourPlan(source: String? = null) {
        FaqCareNavHostActivity.start(
            requireActivity(),
            com.dorrefen.foreoapp.faqcare.R.id.jump_to_faqcare_chooseYourPlan,
            bundleOf(
                "device" to device,
                "source" to (source ?: "treatment"),
                "entranceSource" to "premium treatment mode"
            )
        )
    }

    /**
     * Records the titleKey of the selected page before the login check, so notifyUpdateView can
     * return to that page after a refresh.
     */
    fun loginCheckWhenStartClick(clickBlock: () -> Unit) {
        mViewModelGlobal.run {
            clickTitleKey =
                treatmentList.getOrNull(selectPosition)?.titleKey
        }
        // The three blocks run the action on success and show or hide the full-screen loading
        // around the check.
        doLoginCheck2({ clickBlock() }, { showFullScreenLoading() }, { hideFullScreenLoading() })
    }

    /**
     * The premium branch applies only when the selected data is downloaded and the nav args ask
     * for premium mode. An inactive subscription on a device whose testing is not 1, with a
     * treatment lacking premiumModeAvailable 1, leads to the subscription offer; otherwise the
     * camera check and login check come before checkStart.
     */
    fun GlobalCommonAdvancedFragment.onStartTreatmentButtonClick() {
        if (this@onStartTreatmentButtonClick.hasDownload() && (commonArgs?.isPremiumMode == true)) {
            this@onStartTreatmentButtonClick.reportPremiummodeClick()
            val isPremiumMode = getSelectTreatment()?.premiumModeAvailable == 1
            if (!device
                    .isSubscriptionActive && (device.testing != 1) && !isPremiumMode
            ) {
                jumpToFaqCareOrder(true)
            } else {
                beforeCheckNavigateToAITreatment {
                    loginCheckWhenStartClick {
                        checkStart()
                    }
                }
            }
        } else {
            loginCheckWhenStartClick {
                checkStart()
            }
        }
    }


    /**
     * A setting to start treatment dialog box
     */
    private fun showSettingDialog() {
        // Returns while a settings dialog is already showing, so repeated taps or the connect
        // callback do not stack dialogs.
        if (globalCommonTreatmentSettingsDialog?.isShowing() == true) {
            return
        }

        // Targets without treatment settings skip the dialog and navigate with the slide
        // animation.
        if (noTreatmentSettings()) {
            navigateToTreatment(true)
        } else {
            commonTreatments?.get(mViewModelGlobal.selectPosition)?.titleKey.let {
                // A stored "don't show again" flag for this treatment's titleKey skips the dialog
                // and navigates directly.
                if (getSpValue(
                        "start_not_show_again_settings",
                        null,
                        "start_not_show_again_settings" + it,
                        false
                    ) == true
                ) {
                    navigateToTreatment(true)
                } else {
                    activity?.let { am ->
                        globalCommonTreatmentSettingsDialog = GlobalCommonTreatmentSettingsDialog(
                            device,
                            devicesList,
                            commonArgs?.targetIndex,
                            getSelectTreatment()?.titleKey,
                            source = "treatment start page",
                            dialogButtonClick = { settingsDialog, buttonState ->
                                if (buttonState is ButtonClickState.Start) {
                                    // Start with an edited treatment replaces the shared entry at
                                    // selectPosition and collapses its steps before navigating
                                    // without the enter animation.
                                    buttonState.treatment?.let {
                                        commonTreatments?.set(
                                            mViewModelGlobal.selectPosition,
                                            it
                                        )
                                        it.steps?.forEach { step ->
                                            step.isExpand = false
                                        }
                                    }
                                    navigateToTreatment(false)
                                }
                            }
                        ).apply {
                            show(am.supportFragmentManager)
                        }
                    }
                }
            }
        }
    }

    /**
     * True for either LED panel device series or for either LED panel targetIndex value.
     */
    private fun noTreatmentSettings(): Boolean {
        return device.isFaqLedPanelSeries || device.isUfoLedPanelSeries || (when (targetIndex) {
            "page_treatments_UFOLedPanel", "page_treatments_faqLedPanel" -> true
            else -> false
        })
    }

    //Check the camera permission before entering a treatment that needs the camera
    fun beforeCheckNavigateToAITreatment(requestCompleted: () -> Unit) {
        // Only treatments with needCameraOn 1 go through the camera check; the rest continue at
        // once.
        if (commonTreatments?.get(mViewModelGlobal.selectPosition)?.needCameraOn == 1) {
            if (hasCameraPermission()) {
                requestCompleted()
            } else {
                // The callback runs after allow, disable or cancel; a denial opens the app
                // settings instead of continuing.
                showPermissionRationaleDiaglog(callback = {
                    requestCompleted()
                })
            }
        } else {
            requestCompleted()
        }
    }

    private fun setObservers() {
        // Disconnected shows a popup whose ok closes the settings dialog and goes back;
        // DeviceReady starts one sync.
        mViewModelGlobal.connectionStateLiveData.observe(this.viewLifecycleOwner) {
            when (it) {
                ConnectionState.Disconnected -> {
                    if (!fromPush) {
                        showDisconnectedMessage(
                            getString(R.string.error_device_disconnected),
                            getString(R.string.connection_losst)
                        )
                    }
                }

                ConnectionState.DeviceReady -> {
                    // readInProgress is checked and set before the sync, so repeated DeviceReady
                    // emissions while it stays set do not start a second read; the coroutine runs
                    // in the view model's scope rather than the view's.
                    mViewModelGlobal.viewModelScope.launch {
                        if (!mViewModelGlobal.readInProgress) {
                            mViewModelGlobal.readInProgress = true
                            mViewModelGlobal.getAllAndSyncStatus()
                            GlobalAllDevicesFragment.subscribeBLEnotification(device.mac)
                        }
                    }
                }

                else -> {}
            }
        }

        mViewModelGlobal.updateButtonStateLiveData.observe(
            this.viewLifecycleOwner
        ) {
            // Renders the download state of the selected page only; a position outside the list
            // renders nothing.
            mViewModelGlobal.dataAndDownloadStateList.getOrNull(mViewModelGlobal.selectPosition)
                ?.state?.also { treatment ->
                    renderTreatmentDownloadState(treatment)
                }
        }
        mViewModelGlobal.stateLiveData.observe(viewLifecycleOwner) { state ->
            render(state)
        }
        // Observed only when the subscription was inactive at view creation. The list is matched
        // on the main thread, so a later purchase reaches this device.
        if (!device.isSubscriptionActive)
            CommonLibConfig.userDeviceList.observe(viewLifecycleOwner) { devices ->
                lifecycleScope.launch {
                    refreshDevicesSubscription(devices, device)
                }
            }
    }

    /**
     * Finds the device with the same serialNumber and copies its subscription flag, subscription
     * and plans onto the passed object in place; a null list or no match leaves it unchanged.
     */
    internal fun refreshDevicesSubscription(devices: List<Device>?, device: Device) {
        devices?.firstOrNull { it.serialNumber == device.serialNumber }?.let {
            device.isSubscription = it.isSubscription
            device.subscription = it.subscription
            device.plans = it.plans
        }
    }

    /**
     *
     * update data when state change
     */
    internal fun render(state: CommonAdvancedViewState) {
        // A known level is also stored in the shared BATTERY_LEVEL, which navigateBack resets to 0
        // on the push path.
        if (state.batteryLevel == BatteryLevel.Unknown) {
            requireView().findViewById<GlobalToolbar>(R.id.toolbar).batteryView?.setNotAvailableState()
        } else {
            requireView().findViewById<GlobalToolbar>(R.id.toolbar).batteryView?.setBatteryLevel(
                (state.batteryLevel as BatteryLevel.Value).batteryLevel)
            GlobalAllDevicesFragment.BATTERY_LEVEL = (state.batteryLevel as BatteryLevel.Value).batteryLevel
        }
    }

    /*
      * Check whether the data of the selected treatment has been downloaded
      *  true-download completed; false otherwise
      */
    fun hasDownload(): Boolean {
        return if (mViewModelGlobal.dataAndDownloadStateList.size == 0 ||
            mViewModelGlobal.selectPosition < 0 ||
            mViewModelGlobal.selectPosition >= mViewModelGlobal.dataAndDownloadStateList.size
        ) {
            false
        } else {
            val data = mViewModelGlobal.dataAndDownloadStateList.get(mViewModelGlobal.selectPosition)
            data.state?.isDownloadCompleted ?: false
        }
    }

    fun checkStart() {
        // Same bounds guard as hasDownload, so nothing is done or logged for an invalid position.
        if (mViewModelGlobal.dataAndDownloadStateList.size == 0 ||
            mViewModelGlobal.selectPosition < 0 ||
            mViewModelGlobal.selectPosition >= mViewModelGlobal.dataAndDownloadStateList.size
        ) {
            return
        }
        val hasDownload = hasDownload()
        // Downloaded and disconnected: connect first and let the connect callback open the dialog;
        // downloaded and connected: open it now; not downloaded: start the download.
        if (hasDownload) {
            if (!BleManager.getInstance().isConnected(device.mac)) {
                isNavigateToStartTreatment = true
                doConnectDevice()
            } else {
                showSettingDialog()
            }
        } else {
            startDownload()
        }
        // Logged after whichever branch ran, with whether the data was already downloaded.
        mViewModelGlobal.firebaseLog(hasDownload)
    }

    private fun startDownload() {
        // Clicks on the start button and both mode rows are turned off here; turning them back on
        // is left to other code.
        requireView().findViewById<ProgressButton>(R.id.button_start_treatment)?.isClickable =
            false
        requireView().findViewById<LinearLayout>(R.id.llRegularModeLayout)?.isClickable =
            false
        requireView().findViewById<LinearLayout>(R.id.llPremiumModeLayout)?.isClickable =
            false
        mViewModelGlobal.startDownloading()
    }

    /**
     * hasPageTranslateAnimation:Whether there is a page translation animation
     */
    private fun navigateToTreatment(hasPageTranslateAnimation: Boolean) {
        // Returns early when the fragment is no longer attached, since the calls below need a
        // context.
        if (!isAdded) {
            Log.e("GlobalCommonAdvancedFragment", "Fragment not attached to context.")
            return // Exit if not attached to a context.
        }
        // The route is chosen only when the device is connected and ready; otherwise an error
        // popup is shown and isNavigateToStartTreatment stays as it was.
        if (mViewModelGlobal.isDeviceConnectedAndReady()) {
            isNavigateToStartTreatment = false
            if (isProgressDisplayTypeFunction()) {
                navigateToFAQTreatment()
            } else {
                navigateToGlobalTreatment(hasPageTranslateAnimation)
            }
        } else {
            context?.apply {
                showDisconnectedMessage(
                    getString(R.string.popup_error), getString(
                        R.string.error_device_disconnected
                    )
                )
            }
        }
    }

    /**
     * Reads the companion list commonTreatments, which is the list the settings dialog edits, not
     * treatmentList; getOrNull returns null for a position outside it.
     */
    fun getSelectTreatment(): Treatment? {
        return commonTreatments?.getOrNull(mViewModelGlobal.selectPosition)
    }

    private fun navigateToFAQTreatment() {
        // launchWhenResumed holds the navigation until the fragment is resumed, so it does not run
        // while the dialog host is paused.
        lifecycleScope.launchWhenResumed {
            getSelectTreatment()?.let { data ->
                val result = bundleOf(
                    "device" to device,
                    "commonArgs" to commonArgs,
                    "treatmentKey" to data.titleKey,
                    "actionType" to commonArgs?.targetIndex,
                )
                // Either LED panel target goes to the panel treatment screen; other targets go to
                // the common treatment screen.
                val actionId = if (isFaqLedPanelFunction()) {
                    R.id.action_globalCommonAdvancedFragment_to_faqPanelCommonTreatmentFragment
                } else {
                    R.id.action_globalCommonAdvancedFragment_to_faqCommonTreatmentFragment
                }
                navigate(actionId, result)
            }
        }
    }


    private fun navigateToGlobalTreatment(hasPageTranslateAnimation: Boolean) {
        lifecycleScope.launchWhenResumed {
            commonTreatments?.get(mViewModelGlobal.selectPosition)?.let { data ->
                val result = bundleOf(
                    "device" to device,
                    "commonArgs" to commonArgs,
                    "isPremiumMode" to (commonArgs?.isPremiumMode ?: false),
                    "treatmentKey" to data.titleKey,
                    "actionType" to commonArgs?.targetIndex,
                )
                // Treatments that support AI mode open the AI screen, all others the regular one.
                val actionId = if (data.isSupportAIMode()) {
                    R.id.action_globalCommonAdvancedFragment_to_globalAICommonTreatmentFragment
                } else {
                    R.id.action_globalCommonAdvancedFragment_to_globalCommonTreatmentFragment
                }
                // Enter and exit slides are used only when asked for; the pop slides are set in
                // both cases so going back always animates.
                val navOptions = if (hasPageTranslateAnimation) {
                    NavOptions.Builder()
                        .setEnterAnim(R.anim.slide_in_right)
                        .setExitAnim(R.anim.slide_out_left)
                        .setPopEnterAnim(R.anim.slide_in_left)
                        .setPopExitAnim(R.anim.slide_out_right)
                        .build()
                } else {
                    NavOptions.Builder()
                        .setPopEnterAnim(R.anim.slide_in_left)
                        .setPopExitAnim(R.anim.slide_out_right)
                        .build()
                }
                navigate(actionId, result, navOptions)
            }
        }
    }

    private fun navigateBack() {
        // A push-opened page owns its own activity, so leaving it resets the shared battery level,
        // disconnects and finishes that activity.
        if (fromPush) {
            GlobalAllDevicesFragment.BATTERY_LEVEL = 0
            disconnectDevice()
            activity?.finish()
        } else {

            findNavController().popBackStack()
        }
    }

    override fun onBackPressed() {
        // Progress-display targets call allFunctions on the view model for this device before
        // leaving.
        if (isProgressDisplayTypeFunction()) {
            mViewModelGlobal.allFunctions(device)
        }
        navigateBack()
    }

    override fun onDestroyView() {
        // Monitors and the page callback are released before super.onDestroyView, while
        // requireView can still return the view.
        mViewModelGlobal.unregisterMonitor()
        if (popUpFragment.isAdded) popUpFragment.dismissAllowingStateLoss()
        requireView().findViewById<ViewPager2>(R.id.view_pager_treatments)
            .unregisterOnPageChangeCallback(onPageChangeCallback)
        super.onDestroyView()
    }

    private fun showDisconnectedMessage(title: String, message: String) {
        // The old popup is dismissed and a new one made, so its ok button goes to
        // onDialogDisconnectedButtonClick.
        if (popUpFragment.isAdded) popUpFragment.dismissAllowingStateLoss()
        popUpFragment =
            PopUpFragment.newInstance { dialog, tag ->
                onDialogDisconnectedButtonClick(dialog, tag)
            }
        popUpFragment.dialogBasic(title, message)
        popUpFragment.isCancelable = false
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    internal fun onDialogDisconnectedButtonClick(
        dialog: DialogFragment, tag: String
    ) {
        when (tag) {
            "ok" -> {
                dialog.dismissAllowingStateLoss()
                // Closes an open settings dialog before going back.
                globalCommonTreatmentSettingsDialog?.dismissDialog(false)
                onBackPressed()
            }
        }
    }

    private fun showMessage(title: String, message: String) {
        // A new popup is made each time, so its ok button runs onDialogButtonClick.
        if (popUpFragment.isAdded) popUpFragment.dismissAllowingStateLoss()
        popUpFragment = PopUpFragment.newInstance { dialog, tag ->
            onDialogButtonClick(dialog, tag)
        }
        popUpFragment.dialogBasic(title, message)
        popUpFragment.isCancelable = false
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    fun firebaseLogEvent(eventName: String, bundle: Bundle) {
        FbAnalyzeUtils.logEvent(eventName, bundle)
    }

    internal fun onDialogButtonClick(
        dialog: DialogFragment, tag: String
    ) {
        when (tag) {
            "ok" -> {
                dialog.dismissAllowingStateLoss()
                onBackPressed()
            }
        }
    }

    private fun reportPremiummodeClick() {
        // membership is 1 or 0 from the active subscription; plan_name is the active
        // subscription's name, or the first plan's name when there is no active subscription.
        FbAnalyzeUtils.logEvent(
            "treatment_premiumModeClick", bundleOf(
                "membership" to if (device.isSubscriptionActive) 1 else 0,
                "SN" to device.serialNumber,
                "plan_name" to if (device.isSubscriptionActive) device.subscription?.showName else device.plans?.firstOrNull()?.showName,
                "device_name" to device.showName,
            )
        )
    }

    /**
     * Same fields as the premium mode event, under the regular mode event name.
     */
    fun reportRegularModeClick() {
        FbAnalyzeUtils.logEvent(
            "treatment_regularModeClick", bundleOf(
                "membership" to if (device.isSubscriptionActive) 1 else 0,
                "SN" to device.serialNumber,
                "plan_name" to if (device.isSubscriptionActive) device.subscription?.showName else device.plans?.firstOrNull()?.showName,
                "device_name" to device.showName,
            )
        )
    }

    /**
     * Same plan_name rule as the mode events, without the membership field.
     */
    private fun reportSubscribeClick() {
        FbAnalyzeUtils.logEvent(
            "treatment_premiumMode_subscribeClick", bundleOf(
                "SN" to device.serialNumber,
                "plan_name" to if (device.isSubscriptionActive) device.subscription?.showName else device.plans?.firstOrNull()?.showName,
                "device_name" to device.showName,
            )
        )
    }

    /**
     * With no context the result is null, which never equals PERMISSION_GRANTED, so this returns
     * false.
     */
    private fun hasCameraPermission(): Boolean =
        context?.let {
            ContextCompat.checkSelfPermission(
                it,
                Manifest.permission.CAMERA
            )
        } == PackageManager.PERMISSION_GRANTED

    /**
     * Each button of the permission dialog logs its own event with the same source and device
     * name; the permission request goes through requestPermissionLauncher.
     */
    fun showPermissionRationaleDiaglog(callback: () -> Unit) {
        firebaseLogEvent(
            "AIT_enableCamera_popUp", bundleOf(
                "source" to "treatment start page",
                "device_name" to device.showName,
            )
        )
        PermissionsHelperUtils.createPermissionsDialog(
            R.drawable.icon_camera_permissions,
            resources.getString(R.string.permission_enable_camera_title),
            getString(R.string.ai_activating_camera_content).htmlFromSafe().toString(),
            resources.getString(R.string.ai_activating_turn_on),
            allowButtonClick = {
                firebaseLogEvent(
                    "AIT_enableCamera_turnOn", bundleOf(
                        "source" to "treatment start page",
                        "device_name" to device.showName,
                    )
                )
            },
            resources.getString(R.string.ai_activating_not_allow),
            cancelButtonClick = {
                firebaseLogEvent(
                    "AIT_enableCamera_refuse", bundleOf(
                        "source" to "treatment start page",
                        "device_name" to device.showName,
                    )
                )
            },
            outsideOfPopupClick = {
                firebaseLogEvent(
                    "AIT_enableCamera_close", bundleOf(
                        "source" to "treatment start page",
                        "device_name" to device.showName,
                    )
                )
            },
            Manifest.permission.CAMERA, childFragmentManager,
            launcher = requestPermissionLauncher,
            allowBlock = { callback() },
            disableBlock = {
                callback()
            },
            onDeniedBlock = {
                PermissionsHelperUtils.goToApplicationSettings(requireActivity())
            }, onCancel = { callback() }
        )
    }

    private fun isQualifiedInspection(): Boolean {
        // Requires both a non-blank specialMark and a progress-display target.
        return !commonArgs?.specialMark.isNullOrBlank() && isProgressDisplayTypeFunction()
    }

    private fun isProgressDisplayTypeFunction(): Boolean {
        // Returns true only for the six listed targetIndex values; any other value, or a missing
        // one, returns false.
        commonArgs?.targetIndex?.let {
            when (it) {
                "page_treatments_UFOLedPanel",
                "page_treatments_faqLedPanel",
                "page_treatments_luna4hair",
                "page_treatments_faq300",
                "page_treatments_faq301",
                "page_treatments_faq302" -> {

                }

                else -> {
                    return false
                }
            }
            return true
        }
        return false
    }

    private fun isFaqLedPanelFunction(): Boolean {
        // True only for the two LED panel targets, which also count as progress-display targets
        // above.
        val target = commonArgs?.targetIndex
        return target == "page_treatments_faqLedPanel" || target == "page_treatments_UFOLedPanel"
    }

    private fun logDevice(tag: String = "Device Info") {
    }

}
