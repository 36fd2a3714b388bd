/*
 * Shows a pager of Luna treatments for one device, lets the user download each treatment's media
 * and then opens the massage screen for the selected one. onViewCreated must run before onStart:
 * it creates the view model and starts the device connection, while onStart loads and filters the
 * treatment list, pushes it into the view model and builds the pager, button and observers from
 * it. The view model's list, clickedPosition and mLuna3ClickedLuna3TreatmentInfo hold the
 * selection that page changes, the lock overlay, list refreshes and the start button all read and
 * update. Download progress arrives as a flow of per-file values; it is averaged, kept per page in
 * downloadProgressMap and drawn on the start button. A tap on a finished download either opens the
 * massage screen directly or connects first, with hasNavigate carrying the intent into the
 * connection-ready callback.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3telinktemp.treatment

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.clj.fastble.BleManager
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.Content
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.showPlanPurchaseEntrance
import com.dorrefen.common.model.luna3.Luna3Treatment
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoapp.faqcare.presentation.navhost.FaqCareNavHostActivity
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq.warning.CommonWarningTipsDialogFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.GetRecurlyListUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.GlobalBaseConnectDeviceFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.adapters.MassageAdapter
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.Luna3AdvancedViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.treatment.LunaNavArgs
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.treatment.GlobalLuna3TreatmentViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.utils.Luna3FamilyMassageData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3telinktemp.settings.Luna3PlusTempDataParseUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.utils.Luna3TreatmentDataParseUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.DeviceNavigateUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.int2Rgb
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getProductColor
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutate
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonPreferencesUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.android.synthetic.main.global_telink_luna3plus_treatment_fragment.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GlobalTelinkLuna3PlusTreatmentFragment : GlobalBaseConnectDeviceFragment() {
    private val args: GlobalTelinkLuna3PlusTreatmentFragmentArgs by navArgs()
    /**
     * Read lazily so the navigation arguments are resolved only on first use.
     */
    private val device: Device by lazy {
        args.device
    }

    /**
     * When null, fromPush is false, devicesList starts empty and no title filter is applied.
     */
    private val lunaArgs: LunaNavArgs? by lazy {
        args.lunaArgs
    }

    /**
     * Assigned in onViewCreated; everything called from onStart depends on it already being set.
     */
    internal lateinit var mViewModelGlobal: GlobalLuna3TreatmentViewModel

    /**
     * Set when start is tapped with media downloaded but the device not connected; the
     * connection-ready callback checks it, and openMassageScreen clears it so a later reconnect
     * does not navigate again.
     */
    private var hasNavigate = false

    /**
     * onStart can run several times per view, so this keeps observers from being registered twice;
     * onDestroyView resets it so the next view registers again.
     */
    private var observersSet = false

    /**
     * The running collection of download progress; it is cancelled before a new one starts, so
     * only one collector updates the button.
     */
    private var progressJob: Job? = null

    private var cautionDialog: CommonWarningTipsDialogFragment? = null

    /**
     * Single popup slot shared by the message methods; each replaces it only when the current one
     * is not added, so a second message is dropped while one is showing.
     */
    private var popUpFragment: PopUpFragment =
        PopUpFragment.newInstance(::onDialogButtonClick)
    private val massageAdapter: MassageAdapter by lazy { MassageAdapter() }

    /**
     * Devices passed in the arguments; used to decide whether any of them has an active
     * subscription.
     */
    private var devicesList: MutableList<Device>? = null

    private var fromPush = false

    private var deviceColor: Int = 0

    private var buttonColor: Int = 0
    private var treatmentList: List<Luna3Treatment>? = null
    /**
     * Unfiltered parse result; kept so filterTreatments can run again after subscription data
     * changes.
     */
    private var allTreatmentList: List<Luna3Treatment>? = null
    /**
     * Evaluated on every read, so it reflects the device's current data.
     */
    private val showPlanPurchaseEntrance: Boolean
        get() = device.showPlanPurchaseEntrance("premium treatment mode")

    /**
     * Parses the treatments page configuration; if either parse step returns null, both lists keep
     * their old values and nothing is pushed to the view model.
     */
    private fun initLuna3TreatmentData() {
        Luna3PlusTempDataParseUtils.getLuna4PlusData(
            requireContext(),
            DeviceNavigateUtils.PAGE_LUNA_TREATMENTS_V2
        )?.let { data ->
            Luna3TreatmentDataParseUtils.getTreatmentDataBeanNew(data.value, null)?.let {
                allTreatmentList = it.luna3Treatments
                filterTreatments()
            }
        }
    }

    private fun filterTreatments() {
        // A null or empty title key keeps every treatment; otherwise only treatments whose
        // titleKey matches remain.
        treatmentList = (if (lunaArgs?.treatmentTitleKey.isNullOrEmpty()) {
            allTreatmentList
        } else {
            allTreatmentList?.filter { it.titleKey == lunaArgs?.treatmentTitleKey }
        })?.filterNot {
            // A membership treatment is dropped only when the subscription is inactive and the
            // device cannot show a purchase path. Example: inactive subscription, subscription
            // supported and purchase entrance shown keeps it (shown locked); entrance hidden drops
            // it.
            it.isMembership() && !device.isSubscriptionActive() && !(device.isSupportSubscription() && showPlanPurchaseEntrance)
        }
        // The sorted copy goes to the view model and treatmentList itself stays unsorted, so pager
        // positions index the view model's list, not this field.
        treatmentList?.sortedBy { it.sort }?.let {
            mViewModelGlobal.setTreatmentList(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fromPush = lunaArgs?.fromPush ?: false

        devicesList = lunaArgs?.devicesList ?: mutableListOf()

        // Back presses are routed to this fragment's onBackPressed override below.
        setHandleBackPressedEnable(true)
        mViewModelGlobal =
            ViewModelProvider(this, viewModelFactory).get(GlobalLuna3TreatmentViewModel::class.java)
        // Opened from a push, the current device is added to the list before loading the cached
        // list for it.
        if (fromPush) {
            devicesList?.add(device)
            GetRecurlyListUseCase.loadCacheRecerlyList(this.devicesList)
        }

        // The callback marks the connection DeviceReady, which the connectionViewState observer
        // turns into remote control and a battery read; it then finishes a pending start tap.
        initDeviceConnect(device, DeviceNavigateUtils.PAGE_LUNA_TREATMENTS_V2, lunaArgs?.functionNameKey, devicesList) {
            mViewModelGlobal.connectionViewState.mutate {
                copy(connectionState = ConnectionState.DeviceReady)
            }
            if (hasNavigate) {
                openMassageScreen()
            }
        }
        mViewModelGlobal.initDevice(device)
    }

    override fun initLayoutResId(): Int = R.layout.global_telink_luna3plus_treatment_fragment
    /**
     * Runs again whenever the fragment becomes visible, so data, UI and media are reloaded each
     * time while observers stay registered once per view.
     */
    override fun onStart() {
        super.onStart()
        initLuna3TreatmentData()
        initUI()
        mViewModelGlobal.getMediaContent()
        setListeners()
        setObservers()
    }

    /**
     * Keeps the view model's selection in step with the visible page.
     */
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            setUpMassagesData(position)
            // Old download monitors are cleared before the selection moves, then the content list
            // is rebuilt for the new treatment.
            mViewModelGlobal.clearDownLoadMonitors()
            mViewModelGlobal.mLuna3ClickedLuna3TreatmentInfo = massageAdapter.getData()[position]
            mViewModelGlobal.clickedPosition = position
            // Restores the last known progress for this page; -1 means none recorded and is
            // handled like 0 by setButtonState.
            setButtonState(downloadProgressMap[position] ?: -1)
            mViewModelGlobal.addToContentListByDownloadReference()
        }
    }

    private fun refreshDevicesSubscription(devices: List<Device>?, device: Device) {
        devices?.let { deviceList ->
            deviceList.find {
                it.serialNumber == device.serialNumber
            }?.let {
                device.setSubscription(it.isSubscription())
                device.setSubscription(it.getSubscription())
                device.setPlans(it.getPlans())
            }
        }
    }

    private fun initUI() {
        toolbar.titleText.text =
            getUiStringText(lunaArgs?.functionNameKey)
        // Product color is looked up from the device's product id; the button itself uses a fixed
        // color.
        deviceColor = getProductColor(requireContext(), device.osProductId)
        buttonColor =
            ContextCompat.getColor(
                requireContext(),
                R.color.color_323F49
            )
        fillAdapter()
        val buttonProgressColor = buttonColor.int2Rgb()
        // The progress track is the button color at alpha 125 of 255, roughly half transparent.
        button_start_treatment.progressBackColor = (
            Color.argb(
                125,
                buttonProgressColor[0],
                buttonProgressColor[1],
                buttonProgressColor[2]
            )
        )
        button_start_treatment.progressColor = buttonColor
        button_start_treatment.buttonColor = buttonColor
        button_start_treatment.setSafeOnClickListener {
            onStartClicked()
        }
        // Remembers the id of the tapped treatment so parseRefreshView can reselect it after the
        // list is refiltered.
        rlLockTreatment.setSafeOnClickListener {
            mViewModelGlobal.clickTreatmentId =
                mViewModelGlobal.getTreatmentList()?.getOrNull(mViewModelGlobal.clickedPosition)?.id
            // A null subscription means it is not yet known, so it is fetched first; otherwise the
            // plan selection screen opens.
            if (device.isSubscription() == null) {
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
        // initUI runs on every onStart; removing the callback first prevents it being added twice
        // and handling each page change twice.
        view_pager_massage.unregisterOnPageChangeCallback(onPageChangeCallback)
        view_pager_massage.registerOnPageChangeCallback(onPageChangeCallback)
        setViews()
    }

    private fun fillAdapter() {
        // A single treatment hides the tabs while keeping their space; a null list counts as size
        // 0 and shows them.
        if ((mViewModelGlobal.getTreatmentList()?.size ?: 0) == 1) {
            tab_layout.isInvisible = true
        } else {
            tab_layout.isVisible = true
        }
        massageAdapter.setDevice(device = device)
        massageAdapter.setData(mViewModelGlobal.getTreatmentList())
        // Resets the selection to the first page whenever the adapter is refilled.
        mViewModelGlobal.mLuna3ClickedLuna3TreatmentInfo =
            mViewModelGlobal.getTreatmentList()?.firstOrNull()
        mViewModelGlobal.clickedPosition = 0
        setUpMassagesData(0)
        if (device.isSubscription() == null) {
            getRecurlyList()
        }
    }

    private fun getRecurlyList() {
        // Fetches only when the list contains a membership treatment; otherwise subscription data
        // does not affect this screen.
        mViewModelGlobal.getTreatmentList()?.firstOrNull { it.isMembership() }?.let {
            mViewModelGlobal.getRecurlyList(devicesList, {
                showFullScreenLoading()
            }, {
                // Waits until resumed so the refresh does not touch views while the fragment is in
                // the background.
                lifecycleScope.launchWhenResumed {
                    parseRefreshView()
                }
            })
        }
    }

    /**
     * Refilters with the updated subscription data and tries to keep the tapped treatment
     * selected.
     */
    internal fun parseRefreshView() {
        filterTreatments()
        val index =
            mViewModelGlobal.getTreatmentList()?.indexOfFirst { it.id == mViewModelGlobal.clickTreatmentId }
                ?: -1
        // Example: the remembered id at index 2 of four items selects page 2; if it was filtered
        // out, indexOfFirst gives -1 and selection falls back to 0. A null list uses an empty
        // range, also giving 0.
        mViewModelGlobal.clickedPosition = if (index in mViewModelGlobal.getTreatmentList()?.indices ?: IntRange.EMPTY ) index else 0
        mViewModelGlobal.mLuna3ClickedLuna3TreatmentInfo = mViewModelGlobal.getTreatmentList()?.getOrNull(mViewModelGlobal.clickedPosition)
        setUpMassagesData(mViewModelGlobal.clickedPosition)
        massageAdapter.setData(mViewModelGlobal.getTreatmentList())
        view_pager_massage.setCurrentItem(mViewModelGlobal.clickedPosition)
        mViewModelGlobal.getMediaContent()
    }

    private fun setUpMassagesData(index: Int = 0) {
        // The first matching model check picks the placeholder; any other device uses the Luna 3
        // plus image.
        val iconRes = when {
            device.isLuna4plus() -> {
                R.drawable.img_luna4_plus_treatment_bg
            }
            device.isLuna4Men() -> {
                R.drawable.img_luna4men_treatment_bg
            }
            device.isLuna4() -> {
                R.drawable.img_luna4_treatment_bg
            }
            device.isLuna3() -> {
                R.drawable.img_luna_3_treatment_bg
            }
            else -> {
                R.drawable.img_luna_3p_treatment_bg
            }
        }
        mViewModelGlobal.getTreatmentList()?.getOrNull(index)?.let {
            // Saves the selected treatment's EMS settings for other screens; a null switch is
            // stored as false.
            CommonPreferencesUtil.saveValue("LUNA_SHOW_EMS_SWITCH", (it.getEMSSwitch() ?: 0) == 1)
            CommonPreferencesUtil.saveValue("LUNA_EMS_STOP_CMD", it.getEMSStopCmd() ?: "")
            // The model image is used as placeholder, error and fallback, so the background is
            // never blank while loading or on failure.
            Glide.with(requireContext()).load(it.bgImage ?: "").placeholder(iconRes)
                .error(iconRes)
                .fallback(iconRes).into(iv_bg)
            setupMembershipTreatmentStyle(it)
        }
    }

    /**
     * Decides whether the start button or the lock overlay is shown for the selected treatment.
     */
    private fun setupMembershipTreatmentStyle(treatment: Luna3Treatment) {
        if (treatment.isMembership()) {
            // Any device in devicesList with an active subscription unlocks membership treatments;
            // with none, the current device is checked.
            val deviceIsSubscribe =
                devicesList?.firstOrNull { it.isSubscriptionActive() } ?: device
            if (deviceIsSubscribe.isSubscriptionActive() || deviceIsSubscribe.testing == 1) {
                button_start_treatment?.isVisible = true
                // isInvisible keeps the hidden view's layout space, so the two views swap without
                // shifting the layout.
                rlLockTreatment?.isInvisible = true
            } else {
                button_start_treatment?.isInvisible = true
                rlLockTreatment?.isVisible = true
            }
        } else {
            button_start_treatment?.isVisible = true
            rlLockTreatment?.isInvisible = true
        }
    }

    private fun setListeners() {

        toolbar.setClickListenersLeft {
            onBackPressed()
        }
    }

    /**
     * Observers are bound to the view lifecycle and stop with the view.
     */
    private fun setObservers() {
        if (observersSet) return
        observersSet = true

        mViewModelGlobal.viewState.observe(viewLifecycleOwner) {
            render(it)
        }

        mViewModelGlobal.errorMessageEvent.observe(viewLifecycleOwner) {
            Log.d(getString(R.string.popup_error), it)
        }
        mViewModelGlobal.noMediaContentEvent.observe(viewLifecycleOwner) {
            showMessage(
                getString(R.string.popup_error),
                getString(R.string.error_content_problem)
            )
        }
        mViewModelGlobal.connectionViewState.observe(viewLifecycleOwner) {
            render(state = it)
        }
        mViewModelGlobal.batteryViewState.observe(viewLifecycleOwner) {
            it.batteryLevel?.let { level -> render(level) }
        }
        // Each non-empty content list restarts progress collection for it.
        mViewModelGlobal.contentList.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                subscribeProgress(contentList = it)
            }
        }
    }

    /**
     * Unknown shows the not-available state; any other value is read as a Value, shown, and stored
     * in the shared static level for the devices screen.
     */
    private fun render(batteryLevel: BatteryLevel) = when (batteryLevel) {
        BatteryLevel.Unknown -> {
            toolbar.batteryView?.setNotAvailableState()
        }
        else -> {
            toolbar.batteryView
                ?.setBatteryLevel((batteryLevel as BatteryLevel.Value).batteryLevel)
            GlobalAllDevicesFragment.BATTERY_LEVEL = (batteryLevel as BatteryLevel.Value).batteryLevel
        }
    }

    /**
     * A progress of exactly 100 means the selected treatment's media is fully downloaded.
     */
    private fun onStartClicked() {
        val isDownloaded = button_start_treatment.getProgress() == 100
        if (isDownloaded) {
            hasNavigate = true
            // Connection is checked by MAC address; if disconnected, the massage screen opens from
            // the connection-ready callback instead of here.
            if (!BleManager.getInstance().isConnected(device.mac)) {
                doConnectDevice()
            } else {
                openMassageScreen()
            }
        } else {
            startDownload()
        }
        // Logged for both branches with the downloaded flag.
        mViewModelGlobal.firebaseLog(isDownloaded)
    }

    private fun startDownload() {
        mViewModelGlobal.startDownload()
    }

    /**
     * Clears hasNavigate first, so later ready callbacks do not navigate again.
     */
    private fun openMassageScreen() {
        hasNavigate = false
        val treatments = mViewModelGlobal.mLuna3ClickedLuna3TreatmentInfo?.toLuna3MassageInfo()
        val mediaContents = mViewModelGlobal.getMediaContentForClicked()
        val audioContents = mViewModelGlobal.getAudioContentForClicked()
        val subtitleContents = mViewModelGlobal.getSubTitleContentForClicked()
        val circularAudioContents = mViewModelGlobal.getCircularAudioContentForClicked()
        // Needs both the converted treatment and its media; audio, subtitle and circular audio
        // lists are passed as they are, even when null.
        if (treatments != null && mediaContents != null) {
            navigate(
                R.id.action_globalTelinkLuna3PlusTreatmentFragment_to_globalTelinkLuna3PlusMassageFragment,
                Luna3FamilyMassageData.createLuna3MassageBundleWithAudio(
                    device = device,
                    luna3ClickedMassageInfo = treatments,
                    mediaContent = mediaContents,
                    mediaAudioList = audioContents,
                    luna3Treatment = mViewModelGlobal.mLuna3ClickedLuna3TreatmentInfo!!,
                    subTitle = subtitleContents,
                    mediaCircularAudio = circularAudioContents,
                    lunaArgs = lunaArgs
                )
            )

        } else {
            // Dismissing this popup's OK goes back through onDialogButtonClick.
            showMessage(
                getString(R.string.popup_error),
                getString(R.string.error_app_problem)
            )
        }
    }

    /**
     * Only DeviceReady has an effect here; other states leave the screen unchanged.
     */
    private fun render(state: ConnectionViewState) {
        when (val connectionState = state.connectionState) {
            is ConnectionState.DeviceReady -> {
                mViewModelGlobal.setRemoteControl(true)
                mViewModelGlobal.readBatteryLevel()
            }
            is ConnectionState.Disconnected -> {
            }
            else -> {
            }
        }
    }

    private fun showDialogDisconnect() {
        if (popUpFragment.isAdded.not()) {
            popUpFragment = PopUpFragment.newInstance(::showDialogDisconnectButtonClick)
            popUpFragment.dialogBasic(
                getString(R.string.popup_error),
                getString(R.string.error_device_disconnected)
            )
            popUpFragment.show(childFragmentManager, "PopUpFragment")
        }
    }

    internal fun showDialogDisconnectButtonClick(dialog: DialogFragment, childTag: String) {
        if (childTag.compareTo("ok") == 0) {
            if (!dialog.isStateSaved) {
                dialog.dismissAllowingStateLoss()
            }else{
                dialog.dismissAllowingStateLoss()
            }
            navigateBack()
        }
    }

    /**
     * Content stores the fetched media and rebuilds the content list, which starts progress
     * tracking; Error shows a popup whose OK leaves the screen.
     */
    private fun render(state: Luna3AdvancedViewState) {
        when (state) {
            is Luna3AdvancedViewState.Loading -> {
            }
            is Luna3AdvancedViewState.Content -> {
                mViewModelGlobal.setLuna3MediaContent(state.mediaContent)
                mViewModelGlobal.addToContentListByDownloadReference()
            }
            is Luna3AdvancedViewState.Error -> {
                showMessage(
                    getString(R.string.popup_error),
                    getString(R.string.error_content_problem)
                )
            }
        }
    }

    /**
     * Maps page position to its last averaged download percentage; written under the selection
     * current when each progress value arrives.
     */
    val downloadProgressMap = mutableMapOf<Int, Int>()

    private fun setViews() {
        setMassageViews()
    }

    private fun setMassageViews() {
        setMassageView()
    }

    /**
     * Maps a percentage to button text and progress. Example: 37 while downloading shows the
     * downloading label at 37; 37 when not downloading resets to the download label with -1.
     */
    internal fun setButtonState(process: Int) {
        when (process) {
            -1, 0 -> {
                if (mViewModelGlobal.isDownLoadStatus()) {
                    button_start_treatment?.text =
                        getString(R.string.downloading_treatment)
                    button_start_treatment?.setProgress(0)
                } else {
                    button_start_treatment?.text =
                        getString(R.string.download_treatment)
                    button_start_treatment?.setProgress(-1)
                }
            }
            // Only this branch sets progress to 100, which onStartClicked treats as ready to
            // start.
            100 -> {
                button_start_treatment?.text =
                    getString(R.string.start_treatment1)
                button_start_treatment?.setProgress(100)
            }
            else -> {
                if (mViewModelGlobal.isDownLoadStatus()) {
                    button_start_treatment?.text =
                        getString(R.string.downloading_treatment)
                    button_start_treatment?.setProgress(process)
                } else {
                    button_start_treatment?.text =
                        getString(R.string.download_treatment)
                    button_start_treatment?.setProgress(-1)
                }
            }
        }
    }

    private fun setMassageView() {
        view_pager_massage?.adapter = massageAdapter
        // Keeps up to three pages on each side of the current one alive.
        view_pager_massage.offscreenPageLimit = 3

        // The empty tab callback creates one untitled tab per page.
        TabLayoutMediator(tab_layout, view_pager_massage) { _, _ ->
        }.attach()
    }

    private fun subscribeProgress(contentList: List<Content>) {
        progressJob?.cancel()
        // Launched in the view lifecycle scope, so the collection ends when the view is destroyed.
        progressJob = viewLifecycleOwner.lifecycleScope.launch {
            // Average the per-file progress and reflect it on the start button of the selected page
            mViewModelGlobal.downloadProgress(contentList).collect { progressMap ->
                val progress = getProgress(progressMap)
                downloadProgressMap[mViewModelGlobal.clickedPosition] = progress
                setButtonState(progress)
            }
        }
    }


    /**
     * Returns the arithmetic mean of the values, truncated. Example: 100, 50 and 0 give 150 / 3 =
     * 50. An empty map divides 0.0 by 0, giving NaN, which toInt turns into 0.
     */
    internal fun getProgress(map: Map<String, Long>): Int {
        var progress: Double = 0.0
        map.entries.forEach {
            progress += it.value
        }
        progress /= map.size
        return progress.toInt()
    }

    /**
     * Shows a non-cancelable error; its OK leaves the screen through onDialogButtonClick.
     */
    private fun showMessage(title: String, message: String) {
        if (popUpFragment.isAdded.not()) {
            popUpFragment = PopUpFragment.newInstance(::onDialogButtonClick)
            popUpFragment.dialogBasic(title, message)
            popUpFragment.show(childFragmentManager, "PopUpFragment")
            popUpFragment.isCancelable = false
        }
    }

    /**
     * Only the "ok" tag dismisses and navigates back; other tags leave the dialog open.
     */
    internal fun onDialogButtonClick(dialog: DialogFragment, childTag: String) {
        if (childTag.compareTo("ok") == 0) {
            popUpFragment.dismissAllowingStateLoss()
            dialog.dismissAllowingStateLoss()
            onBackPressed()
        }
    }

    private fun showWarningMessage(title: String, message: String) {
        if (popUpFragment.isAdded.not()) {
            popUpFragment = PopUpFragment.newInstance(::onWarningDialogButtonClick)
            popUpFragment.dialogBasic(title, message)
            popUpFragment.show(childFragmentManager, "PopUpFragment")
            popUpFragment.isCancelable = false
        }
    }

    internal fun onWarningDialogButtonClick(dialog: DialogFragment, childTag: String) {
        if (childTag.compareTo("ok") == 0) {
            popUpFragment.dismissAllowingStateLoss()
            dialog.dismissAllowingStateLoss()
        }
    }
    /**
     * A screen opened from a push is its own activity, so leaving it resets the shared battery
     * level, disconnects and finishes the activity; otherwise it pops the back stack.
     */
    private fun navigateBack() {
        if (fromPush) {
            GlobalAllDevicesFragment.BATTERY_LEVEL = 0
            disconnectDevice()
            activity?.finish()
        } else {
            findNavController().popBackStack()
        }
    }

    /**
     * Remote control is switched off before leaving.
     */
    override fun onBackPressed() {
        mViewModelGlobal.setRemoteControl(false)
        navigateBack()
    }

    /**
     * Releases view-bound work: monitors, page callback and battery notifications; observersSet is
     * reset so the next view registers observers again.
     */
    override fun onDestroyView() {
        mViewModelGlobal.unregisterMonitor()
        view_pager_massage.unregisterOnPageChangeCallback(onPageChangeCallback)
        mViewModelGlobal.stopBatteryLevelNotifications()
        observersSet = false
        progressJob = null


        if (popUpFragment.isAdded) {
            popUpFragment.dismissAllowingStateLoss()
        }
        super.onDestroyView()
    }

    companion object {
        const val MASSAGE_ARGUMENT = "massage"
        const val MEDIA_CONTENT_ARGUMENT = "media_content"
        const val MEDIA_CONTENT_AUDIO_ARGUMENT = "media_content_audio"
        const val TREATMENT = "treatment"
        const val MEDIA_CONTENT_CIRCULAR_AUDIO_ARGUMENT = "media_content_circular_audio"
    }
}
