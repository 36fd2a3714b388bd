/*
 * Shows a device's treatments as swipeable pages, tracks each page's download state, and locks
 * membership treatments unless a subscription or testing flag allows them. onViewCreated reads the
 * navigation arguments and, only when both action values are present, runs init, then
 * setListeners, then setObservers. init starts the device connection, prepares the view model and
 * builds the pager. Page changes and view model events drive the background image, the lock
 * overlay and the start button. Pressing start passes a login check, then either downloads the
 * content or connects and opens the settings screen.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.bear_family

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.clj.fastble.BleManager
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.CommonTreatmentActionDataItem
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.DeviceType
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoapp.faqcare.presentation.navhost.FaqCareNavHostActivity
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.GetRecurlyListUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.GlobalBaseConnectDeviceFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.treatment.adapter.TreatmentAdapter
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.treatment.bean.CommonAdvancedViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.treatment.bean.ContentDataAndDownloadState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.treatment.bean.TreatmentBean
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getDownloadProgressString
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutate
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.android.synthetic.main.global_bear_family_advanced_fragment.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Screen for the bear family devices' advanced treatments, built on the shared connect-device base
 * fragment.
 */
class GlobalBearFamilyAdvancedFragment : GlobalBaseConnectDeviceFragment() {

    /**
     * Created in onViewCreated before any other setup, because every later step reads the view
     * model.
     */
    lateinit var mViewModelGlobal: GlobalBearFamilyAdvancedViewModel
    private lateinit var treatmentsAdapter: TreatmentAdapter
    private val args: GlobalBearFamilyAdvancedFragmentArgs by navArgs()

    /**
     * Read lazily and may be null; onViewCreated writes the action values into it, and
     * navigateToSettingsScreen passes it on to the settings screen.
     */
    private val bearArgs: BearNavArgs? by lazy {
        args.bearArgs
    }

    /**
     * Assigned only while still uninitialised, so when the view is recreated on the same fragment
     * instance the first device and action values are kept.
     */
    lateinit var device: Device
    var actionType: String? = null
    var actionData: String? = null
    /**
     * When true, back finishes the whole activity instead of popping the navigation stack, and
     * init adds the device to devicesList.
     */
    private var fromPush: Boolean = false
    private var devicesList: MutableList<Device>? = null

    // Navigation status
    private var hasNavigate: Boolean = false

    /**
     * Starting dialog; showMessage and showDisconnectedMessage replace it with a fresh instance
     * each time.
     */
    private var popUpFragment: PopUpFragment =
        PopUpFragment.newInstance(::onDialogButtonClick)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHandleBackPressedEnable(true)

        mViewModelGlobal =
            ViewModelProvider(this, viewModelFactory).get(GlobalBearFamilyAdvancedViewModel::class.java)

        // open treatment
        arguments?.let {
            // Any flag value other than true, including a missing bearArgs, counts as not from
            // push.
            fromPush = bearArgs?.fromPush == true

            devicesList = bearArgs?.devicesList ?: mutableListOf()
            // On a recreated view the device is already set, so the action values are not read
            // from the arguments again.
            if (!this::device.isInitialized) {
                device = args.device
                actionType = it.getSerializable("actionType") as? String
                actionData = it.getSerializable("actionData") as? String
                // Mirrors the action values into bearArgs, which later travels to the settings
                // screen.
                bearArgs?.targetIndex = actionType
                bearArgs?.targetResourceValue = actionData
            }
            val productId = device.osProductId
            val serialNumber = device.serialNumber
            Log.d(
                "treatment.bear",
                "init-->productId:$productId serialNumber:$serialNumber isSubscription:${device.isSubscription}"
            )
            // If either action value is missing, this block yields null, so the elvis branch below
            // shows the error popup; for example, actionType present but actionData null leads to
            // the popup. A null arguments bundle leads there too.
            if (actionType != null && actionData != null) {
                init()
                setListeners()
                setObservers()
                // A non-null result keeps the error branch from running.
                Unit
            } else {
                null
            }
        } ?: run {
            // Missing launch data: show an error popup
            showMessage(getString(R.string.popup_error), getString(R.string.error_app_problem))
        }
    }


    internal fun init() {
        // From push, the device is added to the list before the cached subscription list is
        // loaded.
        if (fromPush) {
            devicesList?.add(device)
            GetRecurlyListUseCase.loadCacheRecerlyList(devicesList)
        }
        // The callback marks the connection DeviceReady, which the observer turns into opening
        // remote control and reading the battery; a start press that arrived before the connection
        // then completes its navigation here.
        initDeviceConnect(device, actionType, bearArgs?.functionNameKey, devicesList) {
            mViewModelGlobal.connectionStateLiveData.mutate {
                ConnectionState.DeviceReady
            }

            if (hasNavigate) {
                navigateToSettingsScreen()
            }
        }


        // initUI reads treatmentList and the download states from the view model, so it runs after
        // initDevice.
        mViewModelGlobal.initDevice(device, bearArgs, actionData)

        initUI(device)
    }

    override fun initLayoutResId(): Int {
        return R.layout.global_bear_family_advanced_fragment
    }
    /**
     * Order matters: monitors for the old page are cleared, selectPosition is updated, and only
     * then is the new page's button state shown and its download checked. The position indexes
     * dataAndDownloadStateList directly, so that list needs an entry for every treatment page.
     */
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            setTreatmentPageChange(position)
            mViewModelGlobal.clearDownLoadMonitors()
            mViewModelGlobal.selectPosition = position
            val state = mViewModelGlobal.dataAndDownloadStateList[position]
            setButtonState(state.state)
            mViewModelGlobal.checkDataIsDownloaded(position)
        }
    }

    private fun initUI(device: Device) {
        // Shows page 0's background and lock state before the adapter is attached.
        setTreatmentPageChange()

        treatmentsAdapter = TreatmentAdapter(requireContext(), mViewModelGlobal.treatmentList)
        treatmentsAdapter.updateDevice(device)
        view_pager_treatments.let { vp ->
            vp.adapter = treatmentsAdapter
            vp.registerOnPageChangeCallback(onPageChangeCallback)
        }

        // The empty configure lambda leaves the tabs unlabeled, so they only mirror the pager
        // position.
        TabLayoutMediator(tab_layout, view_pager_treatments) { _, _ -> }
            .attach()

        // A null isSubscription means the subscription status is unknown, so it is fetched.
        if (device.isSubscription == null) {
            getRecurlyList()
        }
    }

    private fun getRecurlyList() {
        // The subscription list is fetched only when some treatment is a membership treatment.
        val membershipTreatment = mViewModelGlobal.treatmentList.find { it.isMembership }
        if (membershipTreatment != null) {
            mViewModelGlobal.getRecurlyList(
                devicesList,
                {
                    showFullScreenLoading()
                },
                {
                    // View updates wait until the fragment is resumed, and the loading overlay is
                    // hidden even when no membership treatment remains.
                    lifecycleScope.launchWhenResumed {
                        refreshDevicesSubscription(devicesList, device)
                        mViewModelGlobal.treatmentList.find { treatment -> treatment.isMembership }
                            ?.let { treatmentBean ->
                                parseRefreshView()
                                setupMembershipTreatmentStyle(treatmentBean)
                            }
                        hideFullScreenLoading()
                    }
                }
            )
        }
    }

    private fun refreshDevicesSubscription(devices: List<Device>?, device: Device) {
        // Matched by serial number; with no match the device keeps its current subscription
        // fields.
        val foundDevice = devices?.find {
            it.serialNumber == device.serialNumber
        }
        foundDevice?.let {
            device.isSubscription = it.isSubscription
            device.subscription = it.subscription
            device.plans = it.plans
        }
    }

    internal fun parseRefreshView() {
        mViewModelGlobal.parseActionData()
        // Returns to the page of the treatment last clicked. If that id is not in the list,
        // indexOfFirst gives -1 and the page falls back to 0; the upper bound check always passes
        // because indexOfFirst never exceeds size minus one.
        val position = mViewModelGlobal.treatmentList.indexOfFirst {
            it.id == mViewModelGlobal.clickTreatmentId
        }.takeIf {
            it >= 0 && it < mViewModelGlobal.treatmentList.size
        } ?: 0
        mViewModelGlobal.selectPosition = position
        setTreatmentPageChange(position)
        // The adapter list is replaced before the current item is set, so the position refers to
        // the new list.
        treatmentsAdapter.setList(mViewModelGlobal.treatmentList)
        view_pager_treatments.setCurrentItem(position)
        mViewModelGlobal.checkDataIsDownloaded(position)
    }

    private fun setTreatmentPageChange(index: Int = 0) {
        // Bear devices get their own default background; every other device type gets the mini
        // one.
        val defaultBgImg =
            if (device.deviceType == DeviceType.Bear) R.drawable.img_bear_treatment_bg else R.drawable.img_bear_mini_treatment_bg
        // An out-of-range index, such as 0 on an empty list, leaves the page untouched.
        val treatment = mViewModelGlobal.treatmentList.getOrNull(index) ?: return
        mViewModelGlobal.preflightEMSLevels = treatment.preflightEMSLevels
        view_image_bg_treatment?.let {
            // Placeholder, fallback and error all use the default background, and a missing image
            // URL is passed as an empty string.
            Glide.with(requireContext())
                .load(treatment.bgImage ?: "")
                .placeholder(defaultBgImg)
                .fallback(defaultBgImg)
                .error(defaultBgImg)
                .into(it)
        }
        // Each page change also re-applies the lock overlay for that treatment.
        setupMembershipTreatmentStyle(treatment)
    }

    private fun setupMembershipTreatmentStyle(treatment: TreatmentBean) {
        if (treatment.isMembership) {
            // Prefer any device with an active subscription
            val device = devicesList?.find { it.isSubscriptionActive } ?: device
            // A testing value of 1 unlocks the treatment even without an active subscription.
            if (device.isSubscriptionActive || device.testing == 1) {
                button_start_treatment?.visibility = View.VISIBLE
                rlLockTreatment?.visibility = View.INVISIBLE
            } else {
                button_start_treatment?.visibility = View.INVISIBLE
                rlLockTreatment?.visibility = View.VISIBLE
            }
        } else {
            button_start_treatment?.visibility = View.VISIBLE
            rlLockTreatment?.visibility = View.INVISIBLE
        }
    }

    /**
     * available takes precedence over downloading; when neither holds, the button offers the
     * download. Progress -1 is used for both non-downloading states.
     */
    private fun setButtonState(state: ContentDataAndDownloadState.TreatmentDownloadState) {
        when {
            state.available -> {
                button_start_treatment?.isClickable = true
                button_start_treatment?.setProgress(-1)
                button_start_treatment?.text = getString(R.string.start_treatment1)
            }
            state.downloading -> {
                button_start_treatment?.isClickable = false
                // The button is reset before the progress value is applied.
                button_start_treatment?.reset()
                button_start_treatment?.setProgress(state.downloadProgress)

                button_start_treatment?.text =
                    getDownloadProgressString(requireContext(), state.downloadProgress)
            }
            else -> {
                button_start_treatment?.isClickable = true
                button_start_treatment?.setProgress(-1)
                button_start_treatment?.text = getString(R.string.download_treatment)
            }
        }
    }

    private fun setListeners() {
        toolbar.titleText.setText(getUiStringText(bearArgs?.functionNameKey))
        toolbar.titleText.isAllCaps = true
        toolbar.setClickListenersLeft { navigateBack() }

        // Both buttons go through the login check, which first records the selected treatment id.
        button_start_treatment.setSafeOnClickListener {
            loginCheckWhenStartClick {
                onStartTreatmentClicked()
            }
        }


        rlLockTreatment.setSafeOnClickListener {
            loginCheckWhenStartClick {
               jumpToFaqCareOrder()
            }
        }
    }

    internal fun jumpToFaqCareOrder() {
        // While the subscription status is unknown, it is fetched instead of opening the plan
        // chooser.
        if (device.isSubscription == null){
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

    private fun loginCheckWhenStartClick(clickBlock:()->Unit) {
        // Storing the clicked id lets parseRefreshView return to this page after a refresh; an
        // out-of-range selectPosition stores null.
        val clickTreatment =
            mViewModelGlobal.treatmentList.getOrNull(mViewModelGlobal.selectPosition)
        mViewModelGlobal.clickTreatmentId = clickTreatment?.id
        // The lambdas are, in order, the action to run after the check, then showing and hiding
        // the loading overlay.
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

    private fun setObservers() {
        mViewModelGlobal.run {
            connectionStateLiveData.observe(viewLifecycleOwner) {
                // Only DeviceReady triggers work; Disconnected and every other state are ignored
                // here.
                when (it) {
                    ConnectionState.Disconnected -> {
                    }
                    ConnectionState.DeviceReady -> {
                        openRemoteControl()
                        readBatteryLevel()
                    }
                    else -> {
                    }
                }
            }


            // The emitted value is not used; the button is redrawn from the current page's stored
            // state.
            updateButtonStateLiveData.observe(viewLifecycleOwner) {
                val state = dataAndDownloadStateList[selectPosition]
                setButtonState(state.state)
            }

            stateLiveData.observe(viewLifecycleOwner) {
                render(it)
            }
        }

        // A null device list is treated as empty.
        CommonLibConfig.userDeviceList.observe(viewLifecycleOwner){
            renderDeviceList(it.orEmpty())
        }
    }

    private fun renderDeviceList(deviceList: List<Device>) {
        // The search runs on the IO dispatcher, while every change to device and the views happens
        // on Main.
        lifecycleScope.launch(Dispatchers.IO) {
            deviceList.find { it.serialNumber == device.serialNumber }?.apply {
                withContext(Dispatchers.Main) {
                    // Only fills a missing subscription and never overwrites an existing one.
                    if (device.subscription == null && this@apply.subscription != null) {
                        device.subscription = this@apply.subscription
                    }
                }
                // A full refresh happens only when the subscription flag differs from the list's
                // copy.
                if (isSubscription != device.isSubscription) {
                    withContext(Dispatchers.Main){
                        // When a membership treatment exists and the device is already active, the
                        // condition is false and the message lambda returns from withContext
                        // before require can throw, so the refresh is skipped. For example, a
                        // membership treatment at index 2 on an active device keeps its current
                        // state.
                        require(mViewModelGlobal.treatmentList.indexOfFirst {
                            it.isMembership
                        }.let { index ->
                            !(index != -1 && device.isSubscriptionActive)
                        }) {
                            return@withContext
                        }
                        device.isSubscription = this@apply.isSubscription
                        device.subscription = this@apply.subscription
                        device.plans = this@apply.plans
                        parseRefreshView()
                    }
                }
            }
        }
    }

    private fun render(state: CommonAdvancedViewState) {
        // Any level other than Unknown is cast to Value; the level is also stored in the shared
        // BATTERY_LEVEL field.
        if (state.batteryLevel == BatteryLevel.Unknown) {
            toolbar.batteryView?.setNotAvailableState()
        } else {
            toolbar.batteryView?.setBatteryLevel((state.batteryLevel as BatteryLevel.Value).batteryLevel)
            GlobalAllDevicesFragment.BATTERY_LEVEL =
                (state.batteryLevel as BatteryLevel.Value).batteryLevel
        }
    }

    internal fun onStartTreatmentClicked() {
        val selectedIndex = mViewModelGlobal.selectPosition
        // Returns without logging when the selection has no download state entry.
        if (selectedIndex < 0 || selectedIndex >= mViewModelGlobal.dataAndDownloadStateList.size) {
            return
        }
        val currentState = mViewModelGlobal.dataAndDownloadStateList[selectedIndex].state
        val isAvailable = currentState.available

        // Content not yet available is downloaded first; otherwise the device is connected if
        // needed, and the connect callback finishes the navigation using hasNavigate.
        if (!isAvailable) {
            startDownload()
        } else {
            hasNavigate = true
            if (!BleManager.getInstance().isConnected(device.mac)) {
                doConnectDevice()
            } else {
                navigateToSettingsScreen()
            }
        }

        // Logs the press for both branches, with the availability as the argument.
        mViewModelGlobal.firebaseLog(isAvailable)
    }

    private fun startDownload() {
        button_start_treatment?.isClickable = false
        mViewModelGlobal.startDownloading()
    }

    private fun navigateToSettingsScreen() {
        // The pending flag is cleared first, so a later connect callback does not navigate a
        // second time.
        hasNavigate = false
        if (mViewModelGlobal.isDeviceConnectedAndReady()) {
            // Navigation waits for the resumed state and stops silently when no media content or
            // preflight EMS levels are available.
            lifecycleScope.launchWhenResumed {
                val state = mViewModelGlobal.dataAndDownloadStateList[mViewModelGlobal.selectPosition]
                // The selected state's action item is cast to CommonTreatmentActionDataItem; its
                // title and video URL default to empty strings when null.
                val item = state.actionDataItem as CommonTreatmentActionDataItem
                val mediaContent = mViewModelGlobal.getMediaContent(item.video?.url ?: "") ?: return@launchWhenResumed
                val preflightEMSLevels = mViewModelGlobal.preflightEMSLevels ?: return@launchWhenResumed
                navigate(
                    GlobalBearFamilyAdvancedFragmentDirections.actionBearFamilyAdvancedFragmentToBearFamilySettingsFragment(
                        mViewModelGlobal.device, item.title ?: "", mediaContent,item,
                        preflightEMSLevels, bearArgs
                    )
                )
            }
        } else {
            // Show a popup
            showDisconnectedMessage(
                getString(R.string.popup_error),
                getString(R.string.error_device_disconnected)
            )
        }
    }

    private fun navigateBack() {
        // From push, the shared battery level is reset to 0 and the device is disconnected before
        // the activity closes.
        if (fromPush) {
            GlobalAllDevicesFragment.BATTERY_LEVEL = 0
            disconnectDevice()
            activity?.finish()
        } else {
            findNavController().popBackStack()
        }
    }

    override fun onBackPressed() {
        navigateBack()
    }

    override fun onDestroyView() {
        // Download monitors and the page callback are released with the view, and any open dialog
        // is dismissed without needing saved state.
        mViewModelGlobal.unregisterMonitor()
        if (popUpFragment.isAdded) {
            popUpFragment.dismissAllowingStateLoss()
        }
        view_pager_treatments.unregisterOnPageChangeCallback(onPageChangeCallback)
        super.onDestroyView()
    }

    /**
     * Any showing popup is dismissed first, so one popup is shown at a time; it cannot be
     * cancelled, leaving its ok button as the way out.
     */
    private fun showDisconnectedMessage(title: String, message: String) {
        if (popUpFragment.isAdded) {
            popUpFragment.dismissAllowingStateLoss()
        }
        popUpFragment =
            PopUpFragment.newInstance(::onDialogDisconnectedButtonClick)
        popUpFragment.dialogBasic(title, message)
        popUpFragment.isCancelable = false
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    /**
     * Only the "ok" tag is handled; it closes the dialog and leaves the screen through
     * navigateBack.
     */
    internal fun onDialogDisconnectedButtonClick(dialog: DialogFragment, tag: String) {
        when (tag) {
            "ok" -> {
                dialog.dismissAllowingStateLoss()
                navigateBack()
            }
        }
    }

    /**
     * Same single-popup handling as the disconnected message, but with the general click handler.
     */
    private fun showMessage(title: String, message: String) {
        if (popUpFragment.isAdded) {
            popUpFragment.dismissAllowingStateLoss()
        }
        popUpFragment = PopUpFragment.newInstance(::onDialogButtonClick)
        popUpFragment.dialogBasic(title, message)
        popUpFragment.isCancelable = false
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    /**
     * Behaves like the disconnected handler; any tag other than "ok" is ignored.
     */
    internal fun onDialogButtonClick(dialog: DialogFragment, tag: String) {
        when (tag) {
            "ok" -> {
                dialog.dismissAllowingStateLoss()
                navigateBack()
            }
        }
    }


}
