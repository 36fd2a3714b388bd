/*
 * Shows the list of massage treatments for a connected device as swipeable pages and lets the user
 * download and then start the selected treatment. Arguments from navigation seed the device and
 * the treatment data, and the parsed list is filtered by title and subscription before it goes to
 * the view model. The pager, the tab strip and the start button all read that filtered list.
 * Download progress comes from the view model as a flow, is averaged per page and drives the
 * button's label and progress. When the device connects after Start was tapped, the screen moves
 * on to the massage screen for the treatment's page type.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.treatment

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.clj.fastble.BleManager
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.Content
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.isTesting
import com.dorrefen.common.model.showPlanPurchaseEntrance
import com.dorrefen.common.model.luna3.Luna3Treatment
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoapp.faqcare.presentation.navhost.FaqCareNavHostActivity
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq.warning.CommonWarningTipsDialogFragment
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq202.message.FAQ202MessageFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.GetRecurlyListUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.GlobalBaseConnectDeviceFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.adapters.MassageAdapter
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.Luna3AdvancedViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.utils.Luna3TreatmentDataParseUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.DeviceNavigateUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutate
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getProductColor
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.int2Rgb
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonPreferencesUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.android.synthetic.main.global_luna3_treatment_fragment.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GlobalLuna3TreatmentFragment :
    GlobalBaseConnectDeviceFragment() {
    /**
     * The action fields and the device are copied from the navigation arguments only on the first
     * view creation; after that the refreshed values are kept.
     */
    internal var actionData: String? = null
    internal var actionType: String? = null
    internal lateinit var device: Device
    internal var mViewModelGlobal: GlobalLuna3TreatmentViewModel? = null
    private var buttonColor = 0
    private var deviceColor = 0
    /**
     * Replaced by a new popup in showMessage and showDialogDisconnect, so each popup routes its
     * button to the handler it was created with.
     */
    private var popUpFragment = PopUpFragment.newInstance { dialog, tag -> onDialogButtonClick(dialog, tag) }

    private val args: GlobalLuna3TreatmentFragmentArgs by navArgs()

    private val lunaArgs by lazy {
        args.lunaArgs
    }

    /**
     * True when opened from a push, which makes back close the activity and disconnect instead of
     * popping the nav stack.
     */
    private var fromPush = false
    /**
     * Set when Start is tapped on a downloaded treatment while the device is disconnected, so the
     * connect callback in initData opens the massage screen once the device is ready.
     */
    private var hasNavigate = false

    private var treatmentList : List<Luna3Treatment>? = null
    private var allTreatmentList : List<Luna3Treatment>? = null
    private var devicesList : MutableList<Device>? = null
    private var cautionDialog: CommonWarningTipsDialogFragment ?= null
    private val massageAdapter by lazy { MassageAdapter() }
    /**
     * Keeps the view model's clicked treatment and position in step with the visible page and
     * restores that page's last known download progress on the button.
     */
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            setUpMassagesData(position)

            mViewModelGlobal?.clearDownLoadMonitors()
            mViewModelGlobal?.mLuna3ClickedLuna3TreatmentInfo =
                massageAdapter.getData()[position]
            mViewModelGlobal?.clickedPosition = position
            val process = downloadProgressMap.get(position)
            // A page with no recorded progress passes -1, which shows the download label, or the
            // downloading label at zero while a download is running.
            setButtonState(process ?: -1)
            mViewModelGlobal?.addToContentListByDownloadReference()
        }
    }
    /**
     * Maps a pager position to the last averaged download percent seen for it, so swiping back to
     * a page restores its button state.
     */
    val downloadProgressMap = mutableMapOf<Int,Int>()

    private val showPlanPurchaseEntrance: Boolean
        get() = device.showPlanPurchaseEntrance("premium treatment mode")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHandleBackPressedEnable(true)
        fromPush = lunaArgs?.fromPush == true
        devicesList = lunaArgs?.devicesList ?: ArrayList()
        // The fragment instance outlives its view, so on return from the massage screen the
        // device, which may already hold refreshed subscription fields, is not overwritten by the
        // original arguments.
        if (!::device.isInitialized) {
            device = args.device
            actionType = args.actionType
            actionData = args.actionData
            lunaArgs?.setTargetIndex(actionType)
            lunaArgs?.setTargetResourceValue(actionData)
        }
        Log.d("treatment.luna", "init-->productId:${device.osProductId} serialNumber:${device.serialNumber} isSubscription:${device.isSubscription}")

        // The view model must exist before initData, because filterTreatments and fillAdapter read
        // and write it.
        mViewModelGlobal =
            ViewModelProvider(this, viewModelFactory).get(GlobalLuna3TreatmentViewModel::class.java)

        initData()
        setListeners()
        setObservers()
    }

    internal fun initData() {
        // A push entry has no prepared device list, so the current device is added and the cached
        // subscription list is loaded for it.
        if (fromPush) {
            devicesList?.add(device)
            GetRecurlyListUseCase.loadCacheRecerlyList(devicesList)
        }

        // Runs when the connection is ready: it marks the state DeviceReady, which triggers remote
        // control and a battery read, and it finishes a start that was waiting for the connection.
        initDeviceConnect(device,actionType,lunaArgs?.functionNameKey,devicesList) {
            mViewModelGlobal?.connectionViewState?.mutate { copy(connectionState = ConnectionState.DeviceReady) }
            if (hasNavigate) openMassageScreen()
        }


        actionData?.let {
            // Parsing happens before initUI because fillAdapter reads the filtered list from the
            // view model; with no action data the list stays empty.
            val luna3TreatmentDataBean = Luna3TreatmentDataParseUtils.getLuna3TreatmentDataBean(device,actionType,lunaArgs?.targetResourceKey,actionData,lunaArgs?.softwareVersion)
            luna3TreatmentDataBean?.let {
                allTreatmentList = luna3TreatmentDataBean.luna3Treatments
                filterTreatments()
            }
        }
        mViewModelGlobal?.initDevice(device,lunaArgs)


        initUI()

        mViewModelGlobal?.getMediaContent()
    }

    private fun refreshDevicesSubscription(devices: List<Device>?, device: Device) {
        // Copies only the subscription state, subscription and plans from the matching entry,
        // matched by serial number, into this screen's device; with no match the device is left as
        // it is.
        devices?.find { it.serialNumber == device.serialNumber }?.let { refreshDevice ->
            device.isSubscription = refreshDevice.isSubscription
            device.subscription = refreshDevice.subscription
            device.plans = refreshDevice.plans
        }
    }

    private fun filterTreatments() {
        // A non-empty title key narrows the list to that one treatment title; otherwise all parsed
        // treatments are kept.
        treatmentList = if (lunaArgs?.treatmentTitleKey?.isNotEmpty() == true){
            allTreatmentList?.filter { it.titleKey == lunaArgs?.treatmentTitleKey }
        }else{
            allTreatmentList
        }
        // On a non-testing device a membership treatment stays only if the subscription is active,
        // or if the device supports subscriptions and the purchase entrance is shown, so that it
        // can be offered as locked.
        treatmentList = treatmentList?.filter {
            if (!device.isTesting) {
                if (it.isMembership()) {
                    if (!device.isSubscriptionActive && !(device.isSupportSubscription() && showPlanPurchaseEntrance)) return@filter false
                }
            }
            true
        }
        // Only the view model gets the sorted list; treatmentList keeps the parsed order, and
        // onStart searches that unsorted list.
        treatmentList?.sortedBy { it.sort }?.let { mViewModelGlobal?.setTreatmentList(it) }
    }

    override fun initLayoutResId(): Int = R.layout.global_luna3_treatment_fragment

    override fun onStart() {
        super.onStart()
        mViewModelGlobal?.getMediaContent()
        //Auto enter Massage page
        if (mViewModelGlobal?.autoNavigateMassageFragmentStatus == null) {
            val specialMark = lunaArgs?.specialMark
            if (!specialMark.isNullOrBlank() &&
                (args.actionType == DeviceNavigateUtils.PAGE_LUNA_TREATMENTS_V3 || args.actionType == DeviceNavigateUtils.PAGE_LUNA_TREATMENTS_V4 || args.actionType == "page_faq200_treatments")
            ) {
                // First choice is the treatment whose title key was saved under this device's MAC
                // as the last one used; the return skips the time-based match below.
                val lastTreatmentName = CommonPreferencesUtil.getString(args.device.mac + FAQ202MessageFragment.FAQ_202_LAST_TREATMENT_NAME)
                treatmentList?.firstOrNull { it.titleKey == lastTreatmentName }
                    ?.let { treatment ->
                        mViewModelGlobal?.autoNavigateMassageFragmentStatus = true
                        navigateFaq202MassageFragment(treatment)
                        return
                    }

                // Otherwise the first treatment whose time equals the special mark read as a
                // number is opened, for example a mark of "3" matches a time of 3.
                treatmentList?.run {
                    firstOrNull { treatment ->
                        lunaArgs?.specialMark?.let { treatment.time == it.toInt() } ?: false
                    }?.let { treatment ->
                        mViewModelGlobal?.autoNavigateMassageFragmentStatus = true
                        navigateFaq202MassageFragment(treatment)
                    }
                }
            }else{
                //stop treatment
                if(device.isFAQ2Series()==true){
                    // With no auto entry, a FAQ2-series device has any running treatment stopped
                    // when the list screen shows.
                    mViewModelGlobal?.stopAndClearTreatment()
                }
            }
        }
    }


    // Replaces TabLayout's private tab background resource via reflection
    private fun updatemTabBackground(tabLayout: TabLayout, tabDrawableResId: Int) {
        // If the field cannot be found or set, the exception is printed and the default tab
        // background stays; the ripple is turned off in either case.
        try {
            var f = tabLayout.javaClass.getDeclaredField("tabBackgroundResId")
            f.setAccessible(true)
            f.set(tabLayout, tabDrawableResId)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } finally {
            tabLayout.setUnboundedRipple(false)
        }
    }

    private fun initUI() {
        toolbar.titleText.text = getUiStringText(lunaArgs?.functionNameKey)
        // The global build uses dark text and button colours with its own tab selector; other
        // builds use white text, golden button text and the FAQ202 tab selector.
        if (CommonLibConfig.isGlobalType()){
            toolbar.titleText.setTextColor(resources.getColor(R.color.slate))
            toolbar.leftBtn.setColorFilter(resources.getColor(R.color.slate))
            buttonColor = ContextCompat.getColor(requireContext(), R.color.color_323F49)
            updatemTabBackground(tab_layout, R.drawable.luna_3_tab_selector)
            lockTextView.setTextColor(resources.getColor(R.color.color_425563))
        }else{
            toolbar.titleText.setTextColor(resources.getColor(R.color.white))
            toolbar.leftBtn.setColorFilter(resources.getColor(R.color.white))
            toolbar.leftBtn.background = resources.getDrawable(R.drawable.ic_back_shop)
            button_start_treatment.setTextColor(resources.getColor(R.color.font_golden))
            buttonColor = ContextCompat.getColor(requireContext(), R.color.bg_color_303030)
            updatemTabBackground(tab_layout, R.drawable.faq202_tab_selector)
            lockTextView.setTextColor(resources.getColor(R.color.color_ffffff))
        }
        deviceColor = getProductColor(requireContext(), device.osProductId)

        fillAdapter()
        val rgb = buttonColor.int2Rgb()
        // The progress track uses the button colour's RGB at alpha 125 of 255, about half opacity,
        // behind the full-colour progress fill.
        button_start_treatment.progressBackColor = Color.argb(125, rgb[0], rgb[1], rgb[2])
        button_start_treatment.progressColor = buttonColor
        button_start_treatment.buttonColor = buttonColor

        // Registered here and unregistered in onDestroyView, so each view instance adds only one
        // callback.
        view_pager_massage.registerOnPageChangeCallback(onPageChangeCallback)

        setMassageView()
    }

    private fun fillAdapter() {
        // INVISIBLE rather than GONE hides the tabs for a single treatment but keeps their space
        // in the layout.
        if (mViewModelGlobal?.getTreatmentList()?.size == 1) {
            tab_layout.visibility = View.INVISIBLE
        } else tab_layout.visibility = View.VISIBLE

        massageAdapter.setDevice(this.device)
        massageAdapter.setData(mViewModelGlobal?.getTreatmentList() ?: emptyList())
        // Selects the first page before the pager reports any page change, so the start button has
        // a treatment from the start.
        mViewModelGlobal?.mLuna3ClickedLuna3TreatmentInfo = mViewModelGlobal?.getTreatmentList()?.firstOrNull()
        mViewModelGlobal?.clickedPosition = 0
        setUpMassagesData(0)

        // An unknown subscription state on the argument device starts a subscription fetch, which
        // refreshes the list when done.
        if (args.device.isSubscription == null) {
            getRecurlyList()
        }
    }

    private fun getRecurlyList() {
        // Subscriptions are fetched only when a membership treatment is in the list, since no
        // other treatment depends on them.
        if (mViewModelGlobal?.getTreatmentList()
                ?.firstOrNull { it.isMembership() } != null
        ) {
            mViewModelGlobal?.getRecurlyList(
                devicesList,
                {
                    showFullScreenLoading()
                },
                {
                    // The refresh waits until the fragment is resumed, so a fetch that ends while
                    // the screen is in the background updates the views on return.
                    lifecycleScope.launchWhenResumed {
                        hideFullScreenLoading()
                        parseRefreshView()
                    }
                }
            )
        }
    }

    internal fun parseRefreshView() {
        // Filters again with the current subscription state, which can add or remove membership
        // pages.
        filterTreatments()
        mViewModelGlobal?.apply {
            val newList = getTreatmentList()
            val target = clickTreatmentId
            // Finds the treatment last tapped; if it is gone, for example the id was at index 2
            // and that page was filtered out, the position falls back to 0.
            val i = newList.indexOfFirst { it.id == target }.let { if (it < 0) -1 else it }
            val newPosition = if (i in newList.indices) i else 0
            clickedPosition = newPosition
            mLuna3ClickedLuna3TreatmentInfo = newList.getOrNull(newPosition)
            setUpMassagesData(newPosition)
            massageAdapter.setData(getTreatmentList())
            view_pager_massage?.setCurrentItem(newPosition)
        }
        mViewModelGlobal?.getMediaContent()
    }

    private fun setUpMassagesData(index: Int = 0) {
        // Glide.with would fail for a destroyed activity, so nothing is loaded then.
        if (activity?.isDestroyed == true) {
            return
        }
        // The first matching model check wins, so the order of these checks decides the fallback
        // background.
        val img = when {
            device.isLuna4plus() -> R.drawable.img_luna4_plus_treatment_bg
            device.isLuna4Men() -> R.drawable.img_luna4men_treatment_bg
            device.isLuna4() -> R.drawable.img_luna4_treatment_bg
            device.isLuna3() -> R.drawable.img_luna_3_treatment_bg
            device.isBear() ->  R.drawable.img_bear_treatment_bg
            device.isBearMini() -> R.drawable.img_bear_mini_treatment_bg
            device.isFAQ2Series() -> R.drawable.shape_gray_gradient_bg
            else -> R.drawable.img_luna_3p_treatment_bg
        }


        mViewModelGlobal?.getTreatmentList()?.getOrNull(index)?.run {
            // Stores the selected treatment's EMS switch flag and stop command in preferences for
            // later reads; a missing stop command is stored as an empty string.
            CommonPreferencesUtil.saveValue("LUNA_SHOW_EMS_SWITCH", getEMSSwitch() == 1)
            CommonPreferencesUtil.saveValue("LUNA_EMS_STOP_CMD", getEMSStopCmd() ?: "")
            // A null background URL is loaded as an empty string, and the model image is shown as
            // placeholder, error and fallback alike.
            iv_bg?.let { imageView ->
                Glide.with(requireContext())
                    .load(bgImage ?: "")
                    .placeholder(img)
                    .error(img)
                    .fallback(img)
                    .into(imageView)
            }
            setupMembershipTreatmentStyle(this)
        }
    }

    private fun setupMembershipTreatmentStyle(mode: Luna3Treatment) {
        if (mode.isMembership()){
            // Any device in the list with an active subscription unlocks membership treatments;
            // with none, this screen's device is checked.
            val findSub = devicesList?.firstOrNull { it.isSubscriptionActive } ?: device
            // A locked membership treatment hides the start button and shows the lock panel; a
            // device with testing set to 1 is never locked.
            if (!findSub.isSubscriptionActive && findSub.testing != 1){
                button_start_treatment?.visibility = View.INVISIBLE
                rlLockTreatment?.visibility = View.VISIBLE
            }else{
                button_start_treatment?.visibility = View.VISIBLE
                rlLockTreatment?.visibility = View.INVISIBLE
            }
        }else{
            button_start_treatment?.visibility = View.VISIBLE
            rlLockTreatment?.visibility = View.INVISIBLE
        }
    }

    private fun setListeners(){
        toolbar.setClickListenersLeft {
            onBackPressed()
        }

        // Both actions first pass the login check, which also records the current treatment id for
        // later refreshes.
        button_start_treatment.setSafeOnClickListener { loginCheckWhenStartClick { onStartClicked() } }
        rlLockTreatment.setSafeOnClickListener { loginCheckWhenStartClick { jumpToFaqCareOrder() } }
    }

    internal fun jumpToFaqCareOrder() {
        // With the subscription state unknown it is fetched first, and the user must tap again
        // once the refreshed view shows.
        if (device.isSubscription == null) {
            getRecurlyList()
        } else {
            FaqCareNavHostActivity.start(
                requireActivity(),
                com.dorrefen.foreoapp.faqcare.R.id.jump_to_faqcare_chooseYourPlan,
                bundleOf(
                    "device" to device,
                    "source" to "treatment",
                    "entranceSource" to "premium treatment mode"
                )
            )
        }
    }

    private fun loginCheckWhenStartClick(clickBlock: () -> Unit) {
        mViewModelGlobal?.let {
            // Remembers the current treatment's id so parseRefreshView can return to the same page
            // after login or a subscription change reloads the list.
            val currentClickedTreatment = it.getTreatmentList().getOrNull(it.clickedPosition)
            it.clickTreatmentId = currentClickedTreatment?.id
        }
        doLoginCheck2(
            {
                clickBlock()
            },
            {
                showFullScreenLoading()
            },
            {
                hideFullScreenLoading()
            }
        )
    }

    private fun setObservers(){
        // Media content states feed the view model and the content list that drives download
        // progress.
        mViewModelGlobal?.viewState?.observe(viewLifecycleOwner) { render(it) }

        mViewModelGlobal?.errorMessageEvent?.observe(viewLifecycleOwner) {
            Log.d(getString(R.string.popup_error), it)
        }

        mViewModelGlobal?.noMediaContentEvent?.observe(viewLifecycleOwner) {
            showMessage(getString(R.string.popup_error), getString(R.string.error_content_problem))
        }

        mViewModelGlobal?.connectionViewState?.observe(viewLifecycleOwner) { render(it) }

        mViewModelGlobal?.batteryViewState?.observe(viewLifecycleOwner) { viewState ->
            viewState.batteryLevel?.let { render(it) }
        }

        // Only a non-empty content list starts collecting download progress.
        mViewModelGlobal?.contentList?.observe(viewLifecycleOwner) { contents ->
            if (contents != null) {
                if (contents.isNotEmpty()) {
                    subscribeProgress(contents)
                }
            }
        }

        // Changes to the shared user device list carry subscription changes into this screen's
        // device and filtered list.
        CommonLibConfig.userDeviceList.observe(viewLifecycleOwner){ deviceList ->
            renderDeviceList(deviceList)
        }
    }

    private fun renderDeviceList(deviceList: List<Device>?) {
        // The device fields are updated and the views refreshed on Main, where they are read.
        lifecycleScope.launch(Dispatchers.Main) {
            refreshDevicesSubscription(deviceList, device)
            parseRefreshView()
        }
    }

    private fun render(batteryLevel: BatteryLevel) {
        when (batteryLevel) {
            is BatteryLevel.Value -> {
                toolbar?.batteryView?.setBatteryLevel(batteryLevel.batteryLevel)
                // The level is also stored in a shared static field for the device list screen;
                // navigateBack sets it to 0 on a push exit.
                GlobalAllDevicesFragment.BATTERY_LEVEL = batteryLevel.batteryLevel
            }
            else -> {
                toolbar?.batteryView?.setNotAvailableState()
            }
        }
    }

    internal fun onStartClicked() {
        var isOpenMassage = false
        // Progress 100 means the treatment is downloaded, so Start opens it; any other value
        // starts or continues the download.
        if (button_start_treatment.getProgress() == 100) {
            hasNavigate = true
            // A device that is not connected is reconnected first, and hasNavigate lets the
            // connect callback open the massage screen afterwards.
            if (!BleManager.getInstance().isConnected(device.mac)) {
                doConnectDevice()
            } else {
                openMassageScreen()
            }
            isOpenMassage = true
        } else {
            startDownload()
        }
        // Turns the treatment volume switch on in preferences on every Start tap.
        CommonPreferencesUtil.saveValue("faq202_treatment_volume_switch", true)
        mViewModelGlobal?.firebaseLog(isOpenMassage)
    }

    private fun startDownload() {
        mViewModelGlobal?.startDownload()
    }

    private fun openMassageScreen() {
        // Cleared first so a later connect callback does not navigate a second time.
        hasNavigate = false
        val treatment = mViewModelGlobal?.mLuna3ClickedLuna3TreatmentInfo

        // The page type from the navigation arguments picks the massage screen; an unknown type or
        // no selected treatment shows an error popup, whose OK leaves this screen.
        when {
            treatment == null -> {
                showMessage(getString(R.string.popup_error), getString(R.string.error_app_problem))
            }


            actionType == DeviceNavigateUtils.PAGE_LUNA_TREATMENTS || actionType == DeviceNavigateUtils.PAGE_LUNA_TREATMENTS_V2 -> {
                navigateLuna3MassageFragment(treatment)
            }
            (actionType == DeviceNavigateUtils.PAGE_LUNA_TREATMENTS_V3 || actionType == DeviceNavigateUtils.PAGE_LUNA_TREATMENTS_V4) || actionType == "page_faq200_treatments" -> {
                navigateFaq202MassageFragment(treatment)
            }
            else -> {
                showMessage(getString(R.string.popup_error), getString(R.string.error_app_problem))
            }
        }
    }

    private fun navigateLuna3MassageFragment(treatment: Luna3Treatment) {
        val massageInfo = treatment.toLuna3MassageInfo()

        val mediaContent = mViewModelGlobal?.getMediaContentForClicked()
        val audioContent = mViewModelGlobal?.getAudioContentForClicked()
        val subTitleContent = mViewModelGlobal?.getSubTitleContentForClicked()
        val circularAudioContent = mViewModelGlobal?.getCircularAudioContentForClicked()
        var result: Any? = null
        // Navigation happens only when media content exists for the selected treatment; result
        // stays null when it is missing or when navigate returns null, and then an error popup
        // shows.
        mediaContent?.let {
            result = navigate(
                R.id.action_luna3TreatmentFragment_to_luna3MassageFragment,
                bundleOf(
                    "device" to device,
                    MASSAGE_ARGUMENT to massageInfo,
                    MEDIA_CONTENT_ARGUMENT to mediaContent,
                    MEDIA_CONTENT_AUDIO_ARGUMENT to audioContent,
                    "media_content_subtitle" to subTitleContent,
                    MEDIA_CONTENT_CIRCULAR_AUDIO_ARGUMENT to circularAudioContent,
                    TREATMENT to treatment,
                    "lunaArgs" to lunaArgs?.copy(devicesList = null)
                )
            )
        }
        if (result == null) {
            showMessage(getString(R.string.popup_error), getString(R.string.error_app_problem))
        }
    }
    
    private fun navigateFaq202MassageFragment(treatment: Luna3Treatment) {
        // The special mark is passed on only for an auto entry from onStart; a manual start sends
        // null.
        val specialMark = if (mViewModelGlobal?.autoNavigateMassageFragmentStatus == true && lunaArgs != null) lunaArgs?.specialMark else null
        navigate(R.id.action_luna3TreatmentFragment_to_faq202MessageFragment, bundleOf(
            "device" to device,
            TREATMENT to treatment,
            "function_name_key" to treatment.titleKey,
            "specialMark" to specialMark,
            "lunaArgs" to lunaArgs?.copy(devicesList = null),
        ))
        mViewModelGlobal?.autoNavigateMassageFragmentStatus = false
    }
    
    private fun render (viewState: ConnectionViewState) {
        when (viewState.connectionState) {
            is ConnectionState.DeviceReady -> {
                // A ready connection turns remote control on and reads the battery, which updates
                // the toolbar through batteryViewState.
                mViewModelGlobal?.setRemoteControl(true)
                mViewModelGlobal?.readBatteryLevel()
            }
            is ConnectionState.Disconnected -> {
            }
            else -> {}
        }
    }

    private fun showDialogDisconnect() {
        // The isAdded check keeps a second popup from opening while one is showing; OK on this
        // popup goes back.
        if (!popUpFragment.isAdded) {
            popUpFragment = PopUpFragment.newInstance { dialog, tag -> showDialogDisconnectButtonClick(dialog, tag) }
            popUpFragment.dialogBasic(getString(R.string.popup_error), getString(R.string.error_device_disconnected))
            popUpFragment.show(childFragmentManager, "PopUpFragment")
        }
    }

    internal fun showDialogDisconnectButtonClick(dialog: DialogFragment, tag: String) {
        if (tag == "ok") {
            when {
                !dialog.isStateSaved -> dialog.dismissAllowingStateLoss()
                else -> dialog.dismissAllowingStateLoss()
            }
            navigateBack()
        }
    }

    private fun render (viewState: Luna3AdvancedViewState) {
        when (viewState) {
            is Luna3AdvancedViewState.Loading -> {
            }
            is Luna3AdvancedViewState.Content -> {
                // Stores the loaded media and adds its content to the download list, which the
                // contentList observer uses to track progress.
                mViewModelGlobal?.setLuna3MediaContent(viewState.mediaContent)
                mViewModelGlobal?.addToContentListByDownloadReference()
            }
            is Luna3AdvancedViewState.Error -> {
                showMessage(getString(R.string.popup_error), getString(R.string.error_content_problem))
            }
        }
    }

    internal fun setButtonState(process: Int) {
        when (process) {
            -1, 0 -> {
                when {
                    mViewModelGlobal?.isDownLoadStatus() == true -> {
                        button_start_treatment?.text = getString(R.string.downloading_treatment)
                        button_start_treatment?.setProgress(0)
                    }
                    else -> {
                        button_start_treatment?.text = getString(R.string.download_treatment)
                        button_start_treatment?.setProgress(-1)
                    }
                }
            }
            100 -> {
                button_start_treatment?.text = getString(R.string.start_treatment1)
                button_start_treatment?.setProgress(100)
            }
            else -> {
                // Partial progress is drawn only while a download is running; otherwise the button
                // returns to the download label.
                when {
                    mViewModelGlobal?.isDownLoadStatus() == true -> {
                        button_start_treatment?.text = getString(R.string.downloading_treatment)
                        button_start_treatment?.setProgress(process)
                    }
                    else -> {
                        button_start_treatment?.text = getString(R.string.download_treatment)
                        button_start_treatment?.setProgress(-1)
                    }
                }
            }
        }
    }

    private fun setMassageView() {
        view_pager_massage.adapter = massageAdapter
        // Keeps up to three pages on each side of the current one alive, so nearby pages are not
        // rebuilt while swiping.
        view_pager_massage.offscreenPageLimit = 3
        // The tab strip only follows the pager position, so the configuration callback sets no tab
        // text.
        TabLayoutMediator(tab_layout, view_pager_massage) { _, _ -> }.attach()
    }

    private fun subscribeProgress(contentList: List<Content>) {
        mViewModelGlobal?.viewModelScope?.launch {
            // The position is read once when collection starts, so every value from this flow is
            // stored for the page selected then, even after a swipe.
            val position = mViewModelGlobal?.clickedPosition ?: 0
            mViewModelGlobal?.downloadProgress(contentList)?.collect { progressMap ->
                val progress = getProgress(progressMap)
                downloadProgressMap[position] = progress
                setButtonState(progress)
            }
        }
    }

    /**
     * Averages the per-item values: for example {a=100, b=50} sums to 150.0 and gives 75. An empty
     * map gives 0.0 divided by 0, which is NaN, and NaN.toInt() is 0.
     */
    internal fun getProgress(progressMap: Map<String, Long>): Int {
        var progress = 0.0
        progressMap.forEach { (t, u) -> progress += u }
        return (progress / progressMap.size).toInt()
    }

    private fun showMessage(title: String, text: String) {
        if (!popUpFragment.isAdded) {
            popUpFragment = PopUpFragment.newInstance { dialog, tag -> onDialogButtonClick(dialog, tag) }
            popUpFragment.dialogBasic(title, text)
            popUpFragment.show(childFragmentManager, "PopUpFragment")
            // Not cancelable, so the popup closes only through its button, whose OK goes back.
            popUpFragment.isCancelable = false
        }
    }

    /**
     * OK on any message popup dismisses it and leaves the screen through onBackPressed.
     */
    internal fun onDialogButtonClick(dialog: DialogFragment, tag: String) {
        if (tag == "ok") {
            popUpFragment.dismissAllowingStateLoss()
            dialog.dismissAllowingStateLoss()
            onBackPressed()
        }
    }
    private fun navigateBack() {
        // A push exit resets the shared battery level, disconnects the device and ends the whole
        // activity instead of popping one screen.
        if (fromPush) {
            GlobalAllDevicesFragment.BATTERY_LEVEL = 0
            disconnectDevice()
            activity?.finish()
        } else {
            findNavController().popBackStack()
        }
    }

    override fun onBackPressed() {
        // Remote control is turned off before leaving, whichever way the screen is left.
        mViewModelGlobal?.setRemoteControl(false)
        navigateBack()
    }

    override fun onDestroyView() {
        // Download monitors and the page callback are tied to this view and are removed before it
        // is destroyed; an open popup is dismissed without saving state.
        mViewModelGlobal?.clearDownLoadMonitors()
        view_pager_massage.unregisterOnPageChangeCallback(onPageChangeCallback)
        if (popUpFragment.isAdded) popUpFragment.dismissAllowingStateLoss()
        super.onDestroyView()
    }

    /**
     * Bundle keys used when navigating to the massage screens.
     */
    companion object {
        const val MASSAGE_ARGUMENT = "massage"
        const val TREATMENT = "treatment"
        const val MEDIA_CONTENT_ARGUMENT = "media_content"
        const val MEDIA_CONTENT_AUDIO_ARGUMENT = "media_content_audio"
        const val MEDIA_CONTENT_CIRCULAR_AUDIO_ARGUMENT = "media_content_circular_audio"
    }
}
