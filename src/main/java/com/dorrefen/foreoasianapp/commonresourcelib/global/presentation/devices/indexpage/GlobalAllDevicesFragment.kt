/*
 * Drives the index page for one registered device: its image and name, a column of function
 * buttons, a plan card, battery and connection indicators, and a bottom sheet of recommended
 * products that slides over the page. The function list is read from local storage by osProductId,
 * cut down by filterFunctions and shown through DeviceButtonsAdapter. A button click stores its
 * details in the click fields (selectFunction, actionType, actionData, functionNameKey,
 * targetResourceKey). Bluetooth functions then go through createConnection, the connecting
 * dialogs, scanning and OTA checks before actionByFunctionClick or actionConnectSuccess reads
 * those fields. ViewModel LiveData events (viewState, recommendedDataEvent, readUsageLogEvent,
 * navigateConnectDevicesEvent) drive each next step, so a function clicked before connecting
 * finishes once the connection reports ready.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.NewProductFunctions
import com.dorrefen.common.model.PlanItem
import com.dorrefen.common.model.Ppc
import com.dorrefen.common.model.ProductTypeBean
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.showPlan
import com.dorrefen.common.model.showPurchaseEntrance
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq.warning.CommonWarningTipsDialogFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.GlobalBaseBluetoothFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.bleconnectdialog.BLEConnectingDialog
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.iossheet.IOSBottomSheetMassage
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.GlobalDeviceOtaFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.GlobalDeviceTelinkOtaFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.GlobalOtaStatusFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.DeviceNavigateUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.shareanim.Fragment2Builder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.android.synthetic.main.global_all_devices_fragment.recommend_title_layout
import java.util.ArrayList
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import com.airbnb.lottie.LottieAnimationView
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.util.Pair
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import com.bumptech.glide.Glide
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleNotifyCallback
import com.dorrefen.bluetooth.BaseDevice
import com.dorrefen.bluetooth.utils.UUIDUtils
import com.clj.fastble.data.BleDevice
import com.clj.fastble.scan.GlobalBleScanner
import com.dorrefen.bluetooth.data.BaseResult
import com.dorrefen.common.constants.GlobalEventValue
import com.dorrefen.common.model.DeviceType
import com.dorrefen.common.model.How2UseVideoModel
import com.dorrefen.common.model.HowToUseDataBean
import com.dorrefen.common.model.KeyValueModel
import com.dorrefen.common.model.ManualNew
import com.dorrefen.common.model.TargetPageResource
import com.dorrefen.common.model.TargetPageSourcesData
import com.dorrefen.common.model.TargetPageSourcesItemV2
import com.dorrefen.common.model.TargetPageSourcesItemV3
import com.dorrefen.common.model.dataSize
import com.dorrefen.common.model.toPlanType
import com.dorrefen.common.model.hasData
import com.dorrefen.common.model.hasManualNew
import com.dorrefen.common.model.isH5
import com.dorrefen.common.model.isPdf
import com.dorrefen.common.model.subscription.PlanType
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.state.ScanState
import com.dorrefen.common.utils.DensityUtils
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.common.utils.joinToHexadecimalString
import com.dorrefen.foreoapp.faqcare.R as FaqCareR
import com.dorrefen.foreoapp.faqcare.presentation.navhost.FaqCareNavHostActivity
import com.dorrefen.foreoapp.faqcare.utils.setPlanIcon
import com.dorrefen.foreoasianapp.appresourcelib.utils.AppResourcePhilologyUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventInterface
import com.dorrefen.foreoasianapp.commonresourcelib.bean.DeviceBatteryInfo
import com.dorrefen.foreoasianapp.commonresourcelib.bean.JumpToProductDetailEntity
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.utils.PreventFastClickUtil
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.RecordErrLogUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.authentication.terms.GlobalWebViewFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.BatteryInfoView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.IndexSearchingDeviceAnimView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.bleconnectdialog.BLEConnectFailedDialog
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.connection.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.howtouse.HowToUseV2Fragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.utils.FaqTreatmentDataParseUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.utils.DefaultSettingUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.videoplay.VideoType
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.AnimatorUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.VersionUtil
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getGlobalVisibleRect
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getScreenSize
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonEvent
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.EventType
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonRxBus
import com.dorrefen.foreoasianapp.commonresourcelib.ui.blewebview.BleWebViewActivity
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductFunctionsListFromLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductPropertyFromLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductTypeBeanFromLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setMargin
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.writeProductFunctionsListLocal
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.android.synthetic.main.global_fragment_all_devices.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GlobalAllDevicesFragment : GlobalBaseBluetoothFragment() {
    private val TAG = GlobalAllDevicesFragment::class.simpleName
    /**
     * Assigned in onViewCreated from the "device" argument, and possibly replaced by the user's
     * stored copy after registration. Most methods use it without checking, so the lifecycle
     * callbacks that can run without it (onActivityCreated, onResume) test ::device.isInitialized
     * first.
     */
    lateinit var device : Device
    /**
     * Only dismissed in onDestroyView when it is attached; nothing in this class assigns it.
     */
    private var bottomSheetDialog: IOSBottomSheetMassage? = null
    /**
     * Kept so showDeviceOtaFragment can dismiss a previous instance before showing a new one, and
     * so render and disconnectedOtaDialog can tell whether it is on screen when the device
     * disconnects.
     */
    private var mGlobalDeviceOtaFragment: GlobalDeviceOtaFragment? = null
    /**
     * Shown by showDevicDeOtaFragmentV2 after a firmware check; disconnectedOtaDialog dismisses it
     * and sets it back to null.
     */
    private var mGlobalDeviceTelinkOtaFragment: GlobalDeviceTelinkOtaFragment? = null
    /**
     * Holds the automatic OTA status dialog opened by startOtaActionView; each call replaces it
     * with a new instance.
     */
    private var mAutoGlobalOtaNewInstance: GlobalOtaStatusFragment?=null
    /**
     * Read from local storage by osProductId in onViewCreated; null when nothing is stored. It
     * supplies the product image, the connecting animation name and the ids used to fetch
     * recommendations.
     */
    private var productProperty: Ppc? = null
    /**
     * Raw function list for this product, stored locally under osProductId; setUpDeviceViews
     * passes it through filterFunctions to build deviceIndices.
     */
    private var propertyTypeFunctions: List<NewProductFunctions>?=null
    /**
     * Local product type data; the click handler uses it to find an eventName,
     * showConnectingDialog uses it to find the firmware entry for battery parsing, and both are
     * null-safe when it is missing.
     */
    private var productTypeBean: ProductTypeBean? = null
    /**
     * Stays null until setSideAnimationListener attaches it to the bottom_sheet view.
     * onBackPressed and expandedRecommendListView behave differently while it is null.
     */
    var behavior : BottomSheetBehavior<View>? = null
    lateinit var mViewModelGlobal : GlobalAllDevicesViewModel
    lateinit var mFaqAllDevicesViewModel : FaqAllDevicesViewModel
    /**
     * Set in setSideAnimationListener to the title's bottom edge minus the toolbar height. onSlide
     * scales it by slideOffset, so a range of 300 px at offset 0.5 moves the title up 150 px and
     * sets its alpha to 0.5.
     */
    private var recommendTitleLayouSlidetRange = 0 //recommendTittle滑动的y轴的位移
    /**
     * Built in setUpListeners from deviceIndices; animSideView calls setFlags on it once the
     * buttons reach their maximum shift.
     */
    private var deviceButtonAdapter: DeviceButtonsAdapter?=null
    /**
     * Created once in setOnTouchListener and then reused, so calling it again swaps the same
     * listener instead of stacking new ones.
     */
    var onDeviceButtonsClickListener: OnDeviceButtonsClickListener? = null
    /**
     * The animated connecting dialog, used when the product has a connecting animation file;
     * dismissConnectingDialog sets it to null.
     */
    var newConnectingDialog: ConnectDeviceDialog?=null
    /**
     * The fallback connecting dialog. It is created once and kept after dismissal so later
     * connection attempts show the same instance again.
     */
    var connectingDialog: BLEConnectingDialog? = null
    /**
     * Read from the "from_register" argument. When true, onActivityCreated takes the register path
     * and getRecommendViewAdapterData fetches nothing.
     */
    private var isFromRegister = false //是否是注册时进入的标识
    /**
     * The filtered functions shown as buttons; parsingActionData also searches it for a LUNA 4
     * settings function.
     */
    var deviceIndices: List<NewProductFunctions>? = null
    /**
     * These click fields are written by the button listener and read later by
     * actionByFunctionClick, actionConnectSuccess and the connection flow, possibly after a scan
     * and connect round trip. Each new click overwrites them.
     */
    var selectFunction: NewProductFunctions? = null  //被点击的产品功能
    var actionType: String = ""                      //点击的目标动作
    var functionName: String = ""                      //点击的产品功能名字
    var functionNameKey: String = ""                      //点击的产品功能名字Key
    var actionData: Any? = null                      //点击的目标动作的数据
    var targetResourceKey: String? = null            //点击的目标资源Key
    /**
     * True only while checkTreatmentStatus waits for readTreatment; the button listener ignores
     * clicks in that window, and onViewCreated resets it.
     */
    var isReadTreatmenting = false // Whether to read the Treatment is written.

    /**
     * Replaced with a new instance by showMessage and showDisconnectedMessage, so this field
     * always points at the most recent popup.
     */
    private var popUpFragment: PopUpFragment =
        PopUpFragment.newInstance(::onDialogButtonClick)

    /**
     * The first-use warning dialog; checkIsFirstUseDevice dismisses the old one before making a
     * new one, and onDestroyView dismisses it if it is still attached.
     */
    var cautionDialog: DialogFragment? = null
    private var bleConnectFailedDialog: DialogFragment? = null

    /**
     * Registered on the bottom sheet by setSideAnimationListener. Only onSlide does any work.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            lifecycleScope.launchWhenResumed {
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {

            // Offsets below zero lie between collapsed and hidden. Ignoring them limits the
            // animation to the range from collapsed (0) to expanded (1).
            if (slideOffset < 0) {
                return
            }
            animSideView(slideOffset)
            // Read through a nullable View because the synthetic lookup can yield nothing once the
            // view is gone.
            val recommendTittle: View? = recommend_title_layout
            if (recommendTittle != null) {
                // Multiplying by -1 moves the title up as the sheet rises. With a range of 400 px
                // and offset 0.25 it moves up 100 px and its alpha becomes 0.75.
                recommendTittle.translationY = recommendTitleLayouSlidetRange * slideOffset * -1.0f
                recommendTittle.alpha = 1 - slideOffset
            }
        }
    }
    /**
     * Starts with an empty list; the recommendedDataEvent observer fills it, and
     * setOnRecommendAdapterClick switches its listeners with the sheet state.
     */
    private val recommendAdapter: AllDeviceProductAdapter = AllDeviceProductAdapter(ArrayList())
        .apply {
            animationEnable = true
        }

    // 设备下第一个同时展示购买入口和计划的计划
    private val plan: PlanItem?
        get() = device.plans?.firstOrNull {
            it.showPurchaseEntrance("device index") && it.showPlan("device index")
        }

    /**
     * Controls the visibility of the plan card cv_faq_layout in setupFaqCareUI.
     */
    val showPlanEntrance: Boolean
        get() = plan != null

    override fun initLayoutResId(): Int = R.layout.global_all_devices_fragment

    // 按当前设备类型选择主题：1为FAQ，2为LELO，其余为FOREO
    override val themeStyle: ThemeStyle?
        get() = when (CommonLibConfig.currentDeviceType) {
            1 -> ThemeStyle.FAQ
            2 -> ThemeStyle.LELO
            else -> ThemeStyle.DORREFEN
        }

    /**
     * Used only by setFaqView, which shifts the device image 120 dp to the left when this is true.
     */
    private fun isLightTheme(): Boolean {
        return when (themeStyle) {
            // A null theme falls back to the global-type flag. Every theme except DORREFEN and
            // CNFOREO counts as dark.
            null -> CommonLibConfig.isGlobalType()

            ThemeStyle.DORREFEN -> true

            ThemeStyle.CNFOREO -> true

            else -> false
        }
    }

    /**
     * Runs after onViewCreated, which may have left device unset when the argument was missing;
     * the guard below then skips the first-use and OTA checks entirely.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Injection happens before the device guard, so the shared-element state is restored even
        // when the method returns early.
        Fragment2Builder.inject(this, savedInstanceState)
        if (!::device.isInitialized) return
        // Normal entry runs the first-use check. After registration it only runs when
        // Fragment2Builder holds no animation attributes; with animation attributes nothing
        // further happens here.
        if (!isFromRegister) {
            checkIsFirstUseDevice()
        } else if (!Fragment2Builder.containAnimAttrs()) {
            // On the register path, FAQ1-series devices get the warning dialog without the
            // first-use check. Confirming clears the first-use flag and checks OTA. Cancelling
            // calls onBackPressed, which disconnects and finishes the activity unless the sheet is
            // expanded.
            if (device.isFAQ1Series) {
                val dialog: DialogFragment? = CommonWarningTipsDialogFragment.newInstance(
                    device,
                    {
                        mViewModelGlobal.setIsFirstTimeUsingDevice(device, false)
                        checkOTAFlag()
                    },
                    {
                        onBackPressed()
                    }
                )
                cautionDialog = dialog
                dialog?.show(childFragmentManager, "CommonWarningTipsDialogFragment")
            } else {
                checkIsFirstUseDevice()
            }
        }
    }

    /**
     * Companion members are shared by every instance of the fragment and keep their values across
     * screens.
     */
    companion object {
        /**
         * Written by the notification callback in subscribeBLEnotification and read by
         * initBatteryView. Zero means no reading is available, which is why onBackPressed resets
         * it to 0.
         */
        var BATTERY_LEVEL = 0
        const val DEVICE = "device"
        const val DEVICE_NAME = "name"
        const val DEVICE_SET = 2
        const val FIND_DEVICE = 1
        const val KEY_DEVICE_CARE_TARGET_PAGE_SOURCE = "android_device_care"
        const val KEY_HOW_TO_USE_TARGET_PAGE_SOURCE = "android_how_to_use"
        const val PAGER_TYPE = "pager"
        const val REMOTE_CONTROL = 3
        const val SEARCH_DEVICE = 0
        const val SPECIAL_MARK = "specialMark"
        const val TREATMENT = "treatment"
        /**
         * Consumed by checkOTAFlag, which clears it every time it runs, whether or not a firmware
         * check followed.
         */
        var isConnectedNeedOTAFlag = false //是否有连接成功后需要OTA的标识
        var isReadUsageLog = true

        // Subscribes to the battery level notifications (characteristic 2a19) of the connected
        // device with this mac; each reported level goes to BATTERY_LEVEL.
        fun subscribeBLEnotification(mac: String?) {
            // Returns without subscribing when no connected device has this mac or the device has
            // no service carrying the characteristic.
            val bleDevice = BleManager.getInstance().allConnectedDevice.find { it.mac == mac } ?: return
            val characteristic = UUIDUtils.characteristicUuid("2a19").toString()
            val service = BaseDevice.getServiceUUID(bleDevice, characteristic) ?: return
            BleManager.getInstance().notify(bleDevice, service, characteristic, object : BleNotifyCallback() {
                override fun onCharacteristicChanged(data: ByteArray?) {
                    // Only the first byte is used. Masking with 0xFF keeps bytes above 0x7F from
                    // turning negative, so 0x64 gives 100 and 0xFF gives 255. An empty or null
                    // payload leaves the old value in place.
                    data?.firstOrNull()?.let { BATTERY_LEVEL = it.toInt() and 0xFF }
                }
            })
        }
        val usageLogLock = Any()

        // LUNA系列默认的 Start Cleansing 功能配置
        private var LUNA_FAMILY_START_CLEANSING_FUNCTION = "{\n    \"id\": \"4028b25f7666c214017670153ba80925\",\n    \"functionName\": \"Start Cleansing\",\n    \"functionNameKey\": \"devices_start_cleansing\",\n    \"functionIcon\": \"https://cdn.example/5650270e-481f-4e4a-99d4-d4d18d818747.png\",\n    \"isBluetooth\": \"1\",\n    \"appVersionStartFromIos\": \"1.0\",\n    \"appVersionStartFromAndroid\": \"1.0\",\n    \"targetPageIndexIos\": \"" +
                "${DeviceNavigateUtils.PAGE_START_CLEANSING}\",\n    \"targetPageIndexAndroid\": \"" +
                "${DeviceNavigateUtils.PAGE_START_CLEANSING}" +
                "\",\n    \"targetPageTypeNative\": \"1\",\n    \"targetPageTypeH5\": \"0\",\n    \"createTime\": 1608198208000,\n    \"isDeleted\": 1,\n    \"targetPageResources\": [\n      {}\n    ]\n  }"

        // UFO2默认的 Smart Control 功能配置
        private var UFO2_SmartControl_FUNCTION = "{\n    \"id\": \"4028c3f4764bfd0e01765068227a00a4\",\n    \"functionName\": \"UFO Smart Control\",\n    \"functionNameKey\": \"devices_smart_control\",\n    \"functionIcon\": \"https://cdn.example/1beb2692-a661-4fec-89a3-f0e2a118cb9f.png\",\n    \"isBluetooth\": \"1\",\n    \"appVersionStartFromIos\": \"1.0\",\n    \"appVersionStartFromAndroid\": \"1.0\",\n    \"targetPageIndexIos\": \"page_smart_control\",\n    \"targetPageIndexAndroid\": \"page_smart_control\",\n    \"targetPageTypeNative\": \"1\",\n    \"targetPageTypeH5\": \"0\",\n    \"createTime\": 1608011692000,\n    \"isDeleted\": 1,\n    \"targetPageResources\": []\n  }"
        var isReadFAQUsageLog = true
        val faqUsageLogLock = Any()

        /**
         * Two passes. First, exact repeats of the same functionNameKey and
         * appVersionStartFromAndroid pair are dropped, keeping the first one in list order. Then
         * every pair of entries with the same key but different versions is compared, and the
         * lower version is marked for removal. For example, keys A "1.0", A "2.0", B "1.0" give A
         * "2.0" and B "1.0". Entries with a unique key are never touched, and the order of the
         * survivors is kept.
         */
        fun filterFunctions(functions: List<NewProductFunctions>): List<NewProductFunctions> {

            // 用來保存唯一的 functionNameKey、appVersionStartFromAndroid 組合
            val uniqueEntries = mutableSetOf<Pair<String?, String?>>()

            // 過濾出唯一的 functionNameKey 與 appVersionStartFromAndroid 組合
            val filteredFunctions = functions.filter { function ->
                uniqueEntries.add(Pair(function.functionNameKey, function.appVersionStartFromAndroid))
            }.toMutableList()



            // 定義一個新的列表來儲存最終需要刪除的 NewProductFunctions
            val itemsToRemove = mutableListOf<NewProductFunctions>()

// 對 filteredFunctions 進行兩兩比較
            for (function1 in filteredFunctions) {
                // Collected fresh for each function1, so comparisons never carry over from one
                // outer entry to the next.
                val sameKeyFunctions = mutableListOf<NewProductFunctions>()

                // 查找所有與 function1 具有相同 function_name_key 的 function
                for (function2 in filteredFunctions) {

                    // Equal versions are skipped here because the first pass already removed
                    // same-key, same-version repeats.
                    if (function2.functionNameKey == function1.functionNameKey && function2.appVersionStartFromAndroid != function1.appVersionStartFromAndroid) {
                        sameKeyFunctions.add(function2)
                    }
                }


                // 比較 appVersionStartFromAndroid 的版本號，確定需要刪除的項目
                for (sameKeyFunction in sameKeyFunctions) {

                    // A positive compareVersion means sameKeyFunction is newer, so function1 goes.
                    // Otherwise sameKeyFunction goes. Comparing "1.2" with "1.10" marks whichever
                    // one VersionUtil ranks lower.
                    val firstToRemove=    if (VersionUtil.compareVersion(sameKeyFunction.appVersionStartFromAndroid, function1.appVersionStartFromAndroid) > 0) {
                            function1
                        } else {
                            sameKeyFunction
                        }
                    // If not already in itemsToRemove, add it
                    if (!itemsToRemove.contains(firstToRemove)) {
                        // Each pair is seen twice, once from each side, so this check stops the
                        // same entry from being listed twice.
                        itemsToRemove.add(firstToRemove)
                    }
                }
            }

            // 最後移除這些不需要的項目
            if(!itemsToRemove.isEmpty()) {
                // removeAll runs after both loops so that filteredFunctions is not changed while
                // the loops above are still iterating over it.
                filteredFunctions.removeAll(itemsToRemove)
            }

            return filteredFunctions
        }
    }

    private fun initView() {
        // Builds that are not of the global type switch the page to a black background with a
        // transparent toolbar, white texts and dark-grey card colours.
        if (!CommonLibConfig.isGlobalType()) {
            // Dark colour scheme for non-global builds
            cl_root_view.setBackgroundColor(resources.getColor(R.color.black))
            toolbar.setBackgroundColor(resources.getColor(R.color.transparent))
            toolbar.leftBtn.background = resources.getDrawable(R.drawable.ic_back_shop)
            toolbar.logoView.background = null
            device_name_text.setTextColor(resources.getColor(R.color.white))
            toolbar.titleText.setTextColor(resources.getColor(R.color.white))
            iv_arrow_right.imageTintList =
                ColorStateList.valueOf(resources.getColor(R.color.color_aaaaaa))
            (cv_faq_layout as CardView).setCardBackgroundColor(resources.getColor(R.color.color_2b2b2b))
            tvFaqCareName.setTextColor(resources.getColor(R.color.white))
            tvRightTitle1.setTextColor(resources.getColor(R.color.color_aaaaaa))
            tvRightTitle2.setTextColor(resources.getColor(R.color.color_da242d))
        }
        // Set here for every build type, so the toolbar title is always shown in capitals.
        toolbar.titleText.setAllCaps(true)
        // Each group gets its own image bias and name margin. Only "dorrefen_app_global" passes
        // goneTopMargin (66 dp); the others fall back to topMargin plus 40 dp, for example 40 dp
        // gives 80 dp and 50 dp gives 90 dp.
        when (CommonLibConfig.groupVersion.value) {
            "dorrefen_app_global" -> {
                adjustRecommendUi(
                    0.4f, DensityUtils.dp2px(22), DensityUtils.dp2px(66)
                )
            }

            "dorrefen_app_china" -> {
                adjustRecommendUi(
                    0.55f,
                    DensityUtils.dp2px(40)
                )
            }

            "faq_app_global" -> {
                adjustRecommendUi(
                    0.65f,
                    DensityUtils.dp2px(50)
                )
            }

            else -> {
                // Any unrecognised groupVersion value gets the same ratio and size as the
                // "dorrefen_app_china" branch.
                adjustRecommendUi(
                    0.55f, DensityUtils.dp2px(40)
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView only restyles views, so it can run before the device is known; everything below
        // needs device or the view models.
        initView()
        // Sends back presses to onBackPressed, so the bottom sheet can collapse before the screen
        // closes.
        setHandleBackPressedEnable(true)
        isReadTreatmenting = false
        // Both view models are tied to this fragment and built by the inherited viewModelFactory,
        // so they outlive view recreation but not the fragment.
        mFaqAllDevicesViewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[FaqAllDevicesViewModel::class.java]
        mViewModelGlobal =
            ViewModelProvider(this, viewModelFactory)[GlobalAllDevicesViewModel::class.java]
        // The view model is given the fragment's resources before any device work starts.
        mViewModelGlobal.setMResources(resources)
        (arguments?.getSerializable("device") as? Device)?.let {
            device = it
            // The monitor starts with the device from the arguments, before the register branch
            // below may replace it with the stored copy.
            mViewModelGlobal.initDeviceMonitor(device)

            // Defaults to false when the argument is absent, which is also the case after
            // onDestroyView removes it.
            isFromRegister = arguments?.getBoolean("from_register", false) ?: false
            if (isFromRegister) {
                // Prefer the user's stored copy of the freshly registered device
                val newNiyoId = CommonLibConfig.userDeviceList.value?.find { device ->
                    it.serialNumber == device?.serialNumber
                }
                newNiyoId?.let {
                    device = it
                    arguments?.putSerializable("device", it)
                }
            }
            // Saves default settings for this device into local preferences before its functions
            // and views are set up.
            setDefaultData(view.context)
            // The three reads below are keyed by osProductId. Each may be null, and context?.run
            // also yields null when the fragment is detached.
            propertyTypeFunctions = context?.run {
                readProductFunctionsListFromLocal(
                    device.osProductId
                )
            }
            productProperty =
                context?.run { readProductPropertyFromLocal(device.osProductId) }
            productTypeBean =
                context?.run { readProductTypeBeanFromLocal(device.osProductId) }
            // Must follow the three reads: it builds deviceIndices from propertyTypeFunctions and
            // loads the image from productProperty.
            setUpDeviceViews()
            // Missing product data is reported through recordLogUseFun together with the device as
            // JSON; the page still shows, with an empty function list.
            if (propertyTypeFunctions == null || productProperty == null) {
                mViewModelGlobal.recordLogUseFun(
                    device,
                    "device error",
                    "[propertyTypeFunctions==null||propertyTypeFunctions==null] ${
                        GsonUtil.toJsonString(
                            device
                        )
                    }"
                )
            }
            device.osProductId?.run {
                mViewModelGlobal.saveProductRecommendInfo(this)
                // Ending the block with Unit keeps the enclosing let result non-null, so the ?:
                // run error branch below is skipped whenever this line runs.
                Unit
            }
        } ?: run {
            // The error dialog depends on the build type. The return then fires only if device was
            // never set, which leaves every observer below unregistered.
            if (CommonLibConfig.isGlobalType()) showErrorDialog() else showFaqErrorDialog()
            if (!::device.isInitialized) return
        }

        // The display event is tagged with source "register" only for the register entry; normal
        // entries log nothing here.
        if (isFromRegister) FbAnalyzeUtils.logEvent("deviceindex_display",bundleOf("source" to "register"))
        // Connection observers are registered before the data observers, so scan errors and
        // connect navigation are already handled when later steps fire.
        observeConnectBle()

        // Receives the recommended products. The list is empty while loading or when there are
        // none; a non-empty list sets mHasRecommended, stops the spinner and fills the adapter.
        mViewModelGlobal.recommendedDataEvent.observe(viewLifecycleOwner) { list ->
            mHasRecommended = list.isNullOrEmpty().not()
            setupBottomView(false)
            recommendAdapter.setList(list)
            if (list.isNullOrEmpty().not()) {
                if (CommonLibConfig.groupVersion.value == "dorrefen_app_global") {
                    // For the global group the static footer shows only with fewer than four
                    // items. From four up, it is hidden and a single footer is added to the
                    // adapter instead; removeAllFooterView stops repeated events from stacking
                    // footers.
                    val isScrollity = (list?.size
                        ?: 4) < 4
                    val footView = requireView().findViewById<View>(R.id.bottom_sheet_foot_textview_dorrefen_com)
                    footView.setVisible(isScrollity)
                    if (!isScrollity) {
                        recommendAdapter.removeAllFooterView()
                        val foot = View.inflate(requireContext(), R.layout.common_foot_textview_dorrefen_com, null)
                        recommendAdapter.addFooterView(foot)
                    }
                } else {
                    val footView = requireView().findViewById<View>(R.id.bottom_sheet_foot_textview_dorrefen_com)
                    // Other groups never show the static footer while recommendations exist.
                    footView.visibility = View.GONE
                }
                val recommendTitleLayout = requireView().findViewById<View>(R.id.recommend_title_layout)
                recommendTitleLayout.visibility = View.VISIBLE

                val subtitle = requireView().findViewById<View>(R.id.recommend_title_layout)
                    .findViewById<TextView>(R.id.subtitle)
                // The subtitle template has the placeholder "_DeviceName_" replaced by the
                // device's showName, or by an empty string when there is none.
                subtitle.text = context?.getString(R.string.device_index_recommend_subTitle)
                    ?.run {
                        replace(
                            "_DeviceName_",
                            device.showName ?: ""
                        )
                    }
                // The refresh is launched on viewModelScope, which runs on the main dispatcher as
                // adapter updates require.
                mViewModelGlobal.viewModelScope.launch {
                    recommendAdapter.notifyDataSetChanged()
                }
            }
        }

        // Each ConnectionViewState change goes to render, which drives the charging, OTA and ready
        // steps.
        mViewModelGlobal.viewState.observe(viewLifecycleOwner, ::render)
        // Every connection change refreshes the connected indicator; a disconnect also resets the
        // battery view to cached or unavailable.
        mViewModelGlobal.uiConnectionState.observe(viewLifecycleOwner) {
            showDeviceConnectStatusView()
            if (it == ConnectionState.Disconnected) {
                initBatteryView()
            }
        }
        // Fires after readUsageLog once the device is ready. The indicator switches to CONNECTED
        // and default settings are checked. If a function click was waiting for the connection,
        // takeFunctionAwaitingConnection consumes that and posts navigateConnectDevicesEvent to
        // finish it.
        mViewModelGlobal.readUsageLogEvent.observe(viewLifecycleOwner) {
            requireView().findViewById<IndexSearchingDeviceAnimView>(R.id.index_searching_device).setDeviceStatus("CONNECTED")

            val searchingView =
                requireView().findViewById<IndexSearchingDeviceAnimView>(R.id.index_searching_device)
            searchingView.setVisible(true)
            mViewModelGlobal.checkDeviceDefaultSetings(device) {
                if (mViewModelGlobal.takeFunctionAwaitingConnection()) mViewModelGlobal.navigateConnectDevicesEvent.postValue(null)
                showDeviceConnectStatusView()
            }
        }

        // A successful device info update continues straight to the connect navigation.
        mViewModelGlobal.updateDeviceInfoSuccessEvent.observe(viewLifecycleOwner) {
            mViewModelGlobal.navigateConnectDevicesEvent.postValue(null)
        }
        // A failed update closes the connecting dialog and drops every Bluetooth connection before
        // showing the error text.
        mViewModelGlobal.updateDeviceInfoerrorEvent.observe(viewLifecycleOwner) {
            dismissConnectingDialog()
            BleManager.getInstance().disconnectAllDevice()
            showMessage(getString(R.string.popup_error), it)
        }
        // Generic errors hide the full-screen loading that checkFirmwareVersionAndBatteryLevel may
        // have shown.
        mViewModelGlobal.errorMessageEvent.observe(viewLifecycleOwner) {
            hideFullScreenLoading()
            showMessage(getString(R.string.popup_error), it)
        }
        initBatteryView()
        // Only the three UFO series get their initial treatments checked when the page opens.
        if (device.isUFO1Series() || device.isUFO2Series() || device.isUFO3Series()) {
            mViewModelGlobal.checkUfoInitTreatments(device)
        }
        mViewModelGlobal.refreshDeviceBatteryInfo.observe(viewLifecycleOwner) {
            // Deferred until resumed, so a refresh posted while the page is in the background
            // applies when it returns.
            lifecycleScope.launchWhenResumed {
                initBatteryView()
            }
        }
        setFaqObserver()
    }

    /**
     * Called from onResume, so plan changes made on other screens show up when the user comes
     * back. Subscription and plan data are first copied from the user's device list entry with the
     * same serial number.
     */
    private fun setupFaqCareUI() {
        val faqCareDeviceList = CommonLibConfig.userDeviceList.value
        if (faqCareDeviceList != null && faqCareDeviceList.isNotEmpty()) {
            faqCareDeviceList.firstOrNull { it.serialNumber == device.serialNumber }
                ?.let { faqCareDevice ->
                    device.apply {
                        isSubscription = faqCareDevice.isSubscription
                        subscription = faqCareDevice.subscription
                        plans = faqCareDevice.plans
                    }
                }
        }
        // Read once after the copy, so every line below works with the same plan.
        val planItem = plan

        val title = requireView().findViewById<View>(R.id.recommend_title_layout)
            .findViewById<TextView>(R.id.subtitle)
        title.isVisible = !device.plans.isNullOrEmpty()
        // The plan card is hidden while the sheet is expanded, and always when no plan qualifies
        // for the device index.
        requireView().findViewById<View>(R.id.cv_faq_layout).isVisible =
            behavior?.state != BottomSheetBehavior.STATE_EXPANDED && showPlanEntrance
        // With no plans at all, the texts, icon and click handler keep what the layout or an
        // earlier resume gave them.
        if (!device.plans.isNullOrEmpty()) {
            firebaseLogEvent(
                "deviceIndex_planDisplay",
                bundleOf(
                    "device_name" to device.showName,
                    "plan_name" to planItem?.showName
                )
            )
            requireView().findViewById<TextView>(R.id.tvFaqCareName).text =
                planItem?.showName
            val planType = planItem.toPlanType
            requireView().findViewById<ImageView>(R.id.iv_faq_logo)
                .setPlanIcon(planItem?.tips?.careImage, planType)
            // Right-hand text by plan type. Care and CarePlus with 1 to 30 days left show the days
            // remaining in the medium font; any other day count shows the upgrade text in the
            // heavy font; no day count hides it. Essentials always shows the upgrade text, and
            // every other type hides both texts.
            when (planType) {
                is PlanType.Care, is PlanType.CarePlus -> {
                    //若Care CarePlus计划剩余小于1月显示剩余天数
                    planItem?.remainDay?.let { day ->
                        if (day in 1..30) {
                            requireView().findViewById<TextView>(R.id.tvRightTitle2).setVisible(true)
                            requireView().findViewById<TextView>(R.id.tvRightTitle2).typeface =
                                context?.let {
                                    ResourcesCompat.getFont(
                                        it,
                                        R.font.avenir_medium
                                    )
                                }
                            requireView().findViewById<TextView>(R.id.tvRightTitle2).text =
                                resources.getString(R.string.days_remaining, day.toString())
                        } else {
                            requireView().findViewById<TextView>(R.id.tvRightTitle1).setVisible(false)
                            requireView().findViewById<TextView>(R.id.tvRightTitle2).typeface =
                                context?.let {
                                    ResourcesCompat.getFont(
                                        it,
                                        R.font.avenir_heavy
                                    )
                                }
                            requireView().findViewById<TextView>(R.id.tvRightTitle2).text =
                                resources.getString(R.string.faq_care_essentials_upgrade_now)
                        }
                    } ?: run {
                        requireView().findViewById<TextView>(R.id.tvRightTitle1)
                            .setTextColor(resources.getColor(R.color.slate))
                        requireView().findViewById<TextView>(R.id.tvRightTitle2).setVisible(false)
                    }
                }
                is PlanType.Essentials -> {
                    //若为Essentials 显示立即升级
                    requireView().findViewById<TextView>(R.id.tvRightTitle1).setVisible(false)
                    requireView().findViewById<TextView>(R.id.tvRightTitle2).typeface =
                        context?.let {
                            ResourcesCompat.getFont(
                                it,
                                R.font.avenir_heavy
                            )
                        }
                    requireView().findViewById<TextView>(R.id.tvRightTitle2).text =
                        resources.getString(R.string.faq_care_essentials_upgrade_now)
                }
                else -> {
                    requireView().findViewById<TextView>(R.id.tvRightTitle1).setVisible(false)
                    requireView().findViewById<TextView>(R.id.tvRightTitle2).setVisible(false)
                }
            }
            // Opens the plan chooser with the index of the chosen plan in device.plans, which is
            // -1 when no plan qualified.
            requireView().findViewById<View>(R.id.cv_faq_layout).setSafeOnClickListener {
                FaqCareNavHostActivity.start(
                    requireActivity(),
                    FaqCareR.id.jump_to_faqcare_chooseYourPlan,
                    bundleOf(
                        "device" to device,
                        "position" to device.plans?.indexOf(planItem),
                        "source" to "device index",
                        "themeStyleIndex" to themeStyle?.index,
                        "entranceSource" to "device index"
                    )
                )
            }
        }
    }

    /**
     * The warning is shown only on a device's first use and only when it has a mac. It is deferred
     * until resumed, and any earlier warning is dismissed first. Confirming runs the OTA check;
     * cancelling just closes the dialog, without it. In every other case the OTA check runs at
     * once.
     */
    fun checkIsFirstUseDevice(){
        //首次使用设备时弹出注意事项弹框
        if (mViewModelGlobal.checkIsFirstUseDevice(device) && !device.mac.isNullOrBlank()) {
            lifecycleScope.launchWhenResumed {
                cautionDialog?.dismiss()
                cautionDialog = CommonWarningTipsDialogFragment.newInstance(
                    mDevice = device,
                    finishJobAction = { checkOTAFlag() },
                    cancelAction = { cautionDialog?.dismiss() }
                )
                cautionDialog?.show(childFragmentManager, "CommonWarningTipsDialogFragment")
            }
        } else {
            checkOTAFlag()
        }
    }

    /**
     * While disconnected, shows the cached battery entry for this mac from devicesBatteryInfoMap.
     * A "NO_BATTERY_INFO" status or a missing entry hides the view, and a null map or mac leaves
     * it unchanged. While connected it only stops the LE scan.
     */
    fun refreshBatteryView() {
        if (!BleManager.getInstance().isConnected(device.mac)) {
            CommonLibConfig.devicesBatteryInfoMap?.let { listMap ->
                device.mac?.let { mac ->
                    listMap[mac]?.let { battery ->
                        if (battery.status == "NO_BATTERY_INFO") {
                            view?.findViewById<BatteryInfoView>(R.id.iv_battery_info)
                                ?.let {
                                    it.setVisible(false)
                                }
                        } else {
                            view?.findViewById<BatteryInfoView>(R.id.iv_battery_info)
                                ?.let { batteryInfo ->
                                    batteryInfo.setBatteryPercent(
                                        battery.status, battery.batteryPercent
                                    )
                                }
                            view?.findViewById<BatteryInfoView>(R.id.iv_battery_info)
                                ?.let { batteryInfo ->
                                    batteryInfo.setVisible(true)
                                }

                        }
                    } ?: run {
                        view?.findViewById<BatteryInfoView>(R.id.iv_battery_info)?.let {
                            it.setVisible(false)
                        }
                    }
                }
            }
        } else {
            GlobalBleScanner.getInstance().stopLeScan()
        }
    }

    private fun setDefaultData(context: Context) {
        DefaultSettingUtils.saveLocalSpDefaultValue(context, device)
    }

    /**
     * The device guard is needed because onViewCreated can return early without a device.
     */
    override fun onResume() {
        super.onResume()
        if (!::device.isInitialized) return
        showDeviceConnectStatusView()
        // Stops any video players left running by a screen the user came back from.
        Jzvd.releaseAllVideos()
        setupFaqCareUI()
    }

    /**
     * The connected indicator shows only for a Bluetooth device whose mac is currently connected;
     * every other case hides it.
     */
    fun showDeviceConnectStatusView(){
        if (device.isBluetoothDevice){
            if (BleManager.getInstance().isConnected(device.mac)){
                index_searching_device.setDeviceStatus("CONNECTED")
                index_searching_device.setVisible(true)
            }else{
                index_searching_device.setVisible(false)
            }
        }else{
            index_searching_device.setVisible(false)
        }
    }


    fun startEnterAnim(){
        startShareEnterAnim()
    }

    /**
     * Sets the device name to 30 sp with the given top margin. goneTopMargin applies when the view
     * it is constrained to is gone, and defaults to topMargin plus 40 dp. bias moves the device
     * image vertically when the image exists.
     */
    private fun adjustRecommendUi(bias: Float, topMargin: Int, goneTopMargin: Int? = null) {
        device_name_text.textSize = 30f
        val nameParams = device_name_text.layoutParams as ConstraintLayout.LayoutParams
        nameParams.topMargin = topMargin

        (device_name_text.layoutParams as ConstraintLayout.LayoutParams).goneTopMargin = goneTopMargin ?: (topMargin + DensityUtils.dp2px(40))
        my_device_image?.let {
            (it.layoutParams as ConstraintLayout.LayoutParams).verticalBias = bias
        }
    }

    /**
     * Searches resources whose key matches and whose value is non-empty. Each value is parsed as a
     * JSON list of TargetPageSourcesData, and the first entry whose language matches is returned.
     * For key "android_how_to_use" and language "en", the first "en" entry of the first matching
     * resource wins; null means no match.
     */
    private fun getTargetPageSourcesData(
        bean: NewProductFunctions?,
        key: String,
        language: String
    ): TargetPageSourcesData? {
        bean?.targetPageResources?.takeIf { it.isNotEmpty() }?.forEach { resource ->
            if (resource.key == key && resource.value.isNotEmpty()) {
                GsonUtil.jsonToList(resource.value, TargetPageSourcesData::class.java)
                    .takeIf { it.isNotEmpty() }?.forEach { its ->
                        if (its.language == language) {
                            return its
                        }
                    }
            }
        }
        return null
    }

    /**
     * Only the first resource with key "data" counts. When it holds data, more than one entry
     * opens the list page with the raw JSON, and exactly one opens that entry directly. Otherwise
     * a manualNew opens as a PDF or web page, and failing that the old manual key goes to the PDF
     * page. Without a "data" resource nothing happens.
     */
    private fun onHowToUseV3ButtonClicked(productFunctions: NewProductFunctions?) {
        productFunctions?.targetPageResources?.find {
            it.key == "data"
        }?.let {
            val v3 = GsonUtil.jsonToBean(it.value, TargetPageSourcesItemV3::class.java)
            when {
                v3.hasData ->
                    if (v3.dataSize > 1)
                        navigate(
                            GlobalAllDevicesFragmentDirections.actionAllDevicesFragmentToHowToUseV2Fragment(
                                device, productFunctions.targetPageIndexAndroid, it.value, functionNameKey,
                                v3?.manual, v3?.manualNew
                            )
                        )
                    else jumpHowToUseDataFirst(v3?.data ?: arrayListOf(), v3?.manual, v3?.manualNew)
                v3.hasManualNew -> {
                    if (v3?.manualNew.isPdf()) {
                        navigate(
                            R.id.action_alldevicesfragment_to_howtouse_pdffragment,
                            bundleOf(
                                "data" to v3?.manualNew?.key,
                                "function_name_key" to null
                            )
                        )
                    } else if (v3?.manualNew.isH5()) {
                        openWebViewFragment(getUiStringText(v3?.manualNew?.key))
                    }
                }
                else -> navigate(R.id.action_alldevicesfragment_to_howtouse_pdffragment, bundleOf("data" to v3?.manual, "function_name_key" to null))
            }

        }
    }

    private fun onHowToUseV2ButtonClicked(productFunctions: NewProductFunctions?) {
        productFunctions?.targetPageResources?.takeIf { it.isNotEmpty() }
            ?.filter { it.key == "data" }?.forEach {
                val data: List<TargetPageSourcesItemV2>
                val manualUrl: String?
                if (productFunctions.targetPageIndexAndroid == DeviceNavigateUtils.PAGE_HOW_TO_USE_VIDEO_V2) {
                    data = GsonUtil.jsonToList(it.value, TargetPageSourcesItemV2::class.java)
                    manualUrl = null
                } else {
                    val value = it.value
                    val v3 = GsonUtil.jsonToBean(it.value, TargetPageSourcesItemV3::class.java)
                    manualUrl = v3?.manual
                    data = v3?.data ?: arrayListOf()
                }

                // An empty list leads nowhere; more than one entry opens the list page, a single
                // one opens it directly.
                if (data.isNotEmpty()) {
                    if (data.size > 1) {
                        navigate(
                            GlobalAllDevicesFragmentDirections.actionAllDevicesFragmentToHowToUseV2Fragment(
                                device, productFunctions.targetPageIndexAndroid, it.value, functionNameKey, manualUrl, null
                            )
                        )
                    } else {
                        jumpHowToUseDataFirst(data, manualUrl)
                    }
                }
            }
    }

    /**
     * Only the first entry's type matters: gallery entries open the gallery start page, picture
     * entries open the picture page with their picList as JSON, and any other type plays it as a
     * how-to-use video. The list must not be empty, because first() throws on an empty list.
     */
    private fun jumpHowToUseDataFirst(
        targetPageSourcesList: List<TargetPageSourcesItemV2>,
        manualKey: String?,
        manualNew: ManualNew? = null
    ) {
        when {
            targetPageSourcesList.first().type == HowToUseV2Fragment.TYPE_GALLERY -> {
                navigate(
                    R.id.action_allDevicesFragment_to_galleryHowToUseStartFragment,
                    bundleOf(
                        "arg_device" to device,
                        "from_register" to false,
                        "arg_target_page_item" to targetPageSourcesList[0]
                    )
                )
            }
            targetPageSourcesList.first().type == HowToUseV2Fragment.TYPE_PIC -> {
                navigate(GlobalAllDevicesFragmentDirections.actionAllDevicesFragmentToHowtousepicfragment(
                    GsonUtil.toJsonString(targetPageSourcesList[0].picList) ?: "",
                    targetPageSourcesList[0].title, manualKey, manualNew
                ))
            }
            else -> {
                navigate(
                    GlobalAllDevicesFragmentDirections.actionAllDevicesFragmentToGlobalVideoPlayFragment(
                        device,
                        "come_from_how_to_use",
                        VideoType.HOW_TO_USE.value,
                        functionNameKey,
                        targetPageSourcesList[0]
                    )
                )
            }
        }
    }

    /**
     * Uses the app language, or "en" when none is set, to pick localized how-to-use data. When
     * there is no data, or navigate returns null, it falls back to the bundled raw video, which
     * exists only for Faq101 to Faq103.
     */
    private fun onHowToUseButtonClicked(productFunctions: NewProductFunctions?) {
        val language =
            CommonEventDisposeUtils.languageInterface?.languageCode ?: "en"
        val targetPageSourcesData = getTargetPageSourcesData(
            productFunctions,
            "android_how_to_use",
            language
        )
        if (targetPageSourcesData == null
            || navigate(
                GlobalAllDevicesFragmentDirections.actionAllDevicesFragmentToZhHowToUseFragment(
                    device,
                    targetPageSourcesData,
                    functionNameKey,
                    null
                )
            ) == null) {
            //navigate not successful
            getHow2useVideo()?.let {
                navigate(
                    GlobalAllDevicesFragmentDirections.actionAllDevicesFragmentToLocalvideotutorialfragment(
                        it,
                        null
                    )
                )
            }
        }
    }

    /**
     * Looks up localized device care data in the same way. A non-empty list plays its first video,
     * and an empty one does nothing. When no data is found at all, the plain device care page
     * opens.
     */
    private fun actionAllDevicesFragmentToDeviceCareFragment(productFunctions: NewProductFunctions?) {
        val language =
            CommonEventDisposeUtils.languageInterface?.languageCode ?: "en"
        val targetPageSourcesData = getTargetPageSourcesData(productFunctions, "android_device_care", language)
        targetPageSourcesData?.data?.let {
            if (it.isNotEmpty()) {
                navigate(
                    GlobalAllDevicesFragmentDirections.actionAllDevicesFragmentToFaqVideoPlayFragment(
                        device,
                        "come_from_device_care",
                        VideoType.DEVICE_CARE.value,
                        functionNameKey,
                        it[0]
                    )
                )
            }
        } ?: kotlin.run {
            navigate(GlobalAllDevicesFragmentDirections.actionAllDevicesFragmentToDeviceCareFragment())
        }

    }

    /**
     * Returns a raw resource id for Faq101, Faq102 and Faq103 only, and null for other types.
     * getIdentifier gives 0 rather than null when the file is absent, so a 0 can reach the caller.
     */
    private fun getHow2useVideo(): Int?{
        var imageId: Int? = null
        when{
            device.deviceType == DeviceType.Faq101 -> {
                imageId = resources.getIdentifier(
                    "how2use_faq101",
                    "raw",
                    context?.packageName
                )
            }
            device.deviceType == DeviceType.Faq102 -> {
                imageId = resources.getIdentifier(
                    "how2use_faq102",
                    "raw",
                    context?.packageName
                )
            }
            device.deviceType == DeviceType.Faq103 -> {
                imageId = resources.getIdentifier(
                    "how2use_faq103",
                    "raw",
                    context?.packageName
                )
            }
        }
        return imageId
    }

    /**
     * Four product ids load images bundled with the app. Any other id loads the registration image
     * from productProperty and, in a light theme, shifts it 120 dp to the left; with no
     * productProperty the image is left unchanged.
     */
    private fun setFaqView() {
        when (device.osProductId) {
            "F0037" -> {
                Glide.with(requireView().findViewById<ImageView>(R.id.my_device_image).context)
                    .load(R.drawable.faq101_index_icon_no_alpha)
                    .into(requireView().findViewById(R.id.my_device_image))
            }
            "F0044" -> {
                Glide.with(requireView().findViewById<ImageView>(R.id.my_device_image).context)
                    .load(R.drawable.faq102_index_red_icon_no_alpha)
                    .into(requireView().findViewById(R.id.my_device_image))
            }
            "F005B" -> {
                Glide.with(requireView().findViewById<ImageView>(R.id.my_device_image).context)
                    .load(R.drawable.faq103_index_icon_no_alpha)
                    .into(requireView().findViewById(R.id.my_device_image))
            }
            "F0112" -> {
                Glide.with(requireView().findViewById<ImageView>(R.id.my_device_image).context)
                    .load(R.drawable.faq102_index_icon_no_alpha)
                    .into(requireView().findViewById(R.id.my_device_image))
            }
            else -> {
                productProperty?.apply {
                    Glide.with(requireView().findViewById<ImageView>(R.id.my_device_image).context)
                        .load(productSucceedRegistrationImage)
                        .into(requireView().findViewById(R.id.my_device_image))
                    if (isLightTheme()) {
                        requireView().findViewById<ImageView>(R.id.my_device_image)
                            .setMargin(-DensityUtils.dp2px(120), 0, 0, 0)
                    }
                }
            }
        }
    }

    private fun setUpDeviceViews() {
        // 格式数据
        deviceIndices = propertyTypeFunctions?.let {
            filterFunctions(it)
        } ?: ArrayList()

        // Global builds always load the remote registration image; the bundled FAQ images are only
        // checked in other builds.
        if (CommonLibConfig.isGlobalType()) {
            Glide.with(requireView().findViewById<ImageView>(R.id.my_device_image).context)
                .load(productProperty?.productSucceedRegistrationImage)
                .into(requireView().findViewById(R.id.my_device_image))
        } else {
            setFaqView()
        }
        //点选效果
        when (CommonLibConfig.groupVersion.value) {
            "dorrefen_app_global", "faq_app_global" -> {
                GlobalEventValue.topentry = "device index"

                requireView().findViewById<RecyclerView>(R.id.bottom_sheet_recycler_view).layoutManager =
                    LinearLayoutManager(requireContext())

                requireView().findViewById<RecyclerView>(R.id.bottom_sheet_recycler_view)
                    .addItemDecoration(object : RecyclerView.ItemDecoration() {
                        override fun getItemOffsets(
                            outRect: Rect,
                            view: View,
                            parent: RecyclerView,
                            state: RecyclerView.State
                        ) {
                            // Only the first row gets a 20 dp top gap, spacing the list from the
                            // sheet title.
                            val layoutParams = view.layoutParams as RecyclerView.LayoutParams
                            outRect.top =
                                if (layoutParams.viewLayoutPosition == 0) dip2px(20) else 0
                        }
                    })
                requireView().findViewById<RecyclerView>(R.id.bottom_sheet_recycler_view).adapter =
                    recommendAdapter

                // The sheet starts collapsed, so its item and buy listeners stay off until it is
                // expanded.
                setOnRecommendAdapterClick(false)
                getRecommendViewAdapterData()
            }
        }

        requireView().findViewById<AppCompatTextView>(R.id.device_name_text).text =
            device.showName
        // The toolbar battery stays hidden until initBatteryView has a level to show.
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).batteryView?.setVisible(false)

        setUpListeners()
    }

    // 去获取推荐商品信息
    private fun getRecommendViewAdapterData() {

        // Entries after registration never request recommendations, so the sheet stays without
        // them.
        if (isFromRegister) return

        // The ViewModel outlives the view, so an existing list is posted again to make the new
        // observer render it, and no new request is made.
        if (!mViewModelGlobal.recommendedDataEvent.value.isNullOrEmpty()) {
            setupBottomView(false)
            mViewModelGlobal.recommendedDataEvent.postValue(mViewModelGlobal.recommendedDataEvent.value)

        } else {
            val productId = productProperty?.productId
            val productTypeId = productProperty?.productTypeId
            // Without both ids there is no request, so the sheet never leaves its initial state.
            if (productId != null && productTypeId != null) {
                mViewModelGlobal.viewModelScope.launch(Dispatchers.IO) {
                    // The spinner starts before the request; the result comes back through
                    // recommendedDataEvent, whose observer stops it again.
                    setupBottomView(true)
                    mViewModelGlobal.getProductRecommendedListFunctionsCase(
                        productId,
                        productTypeId
                    )
                }

            }

        }
    }

    private fun setupBottomView(showLoading: Boolean) {
        // Deferred until resumed, and binding does nothing once the view is gone, so late calls
        // have no effect.
        lifecycleScope.launchWhenResumed {
            binding {
                refreshView.isRefreshing = showLoading
                // Stays false while loading, even when a list is cached; for example
                // setupBottomView(true) hides the recommendation title until the next false call.
                mHasRecommended = !showLoading && !mViewModelGlobal.recommendedDataEvent.value.isNullOrEmpty()
                renderBottomSheet()
                setNaviBarColor()
            }
        }
    }

    // Whether the bottom sheet currently shows recommended products.
    private var mHasRecommended = false

    // The bottom sheet's loading state is the lottie spinner in its footer.
    private class BottomSheetLoading(private val lottie: LottieAnimationView) {
        /**
         * Reports whether the animation is running, which can differ from the last value set if
         * the animation ends on its own.
         */
        var isRefreshing: Boolean
            get() = lottie.isAnimating
            set(value) {
                lottie.setVisible(value)
                if (value) lottie.playAnimation() else lottie.cancelAnimation()
            }
    }

    // Views of the bottom sheet that setupBottomView works on.
    private class BottomSheetBinding(root: View) {
        /**
         * A new wrapper is made on every binding call, so it holds no state between calls.
         */
        val refreshView = BottomSheetLoading(root.findViewById(R.id.bottom_lottie_loading))
    }

    // Runs block on the bottom sheet's views; does nothing once the view is gone.
    private inline fun binding(block: BottomSheetBinding.() -> Unit) {
        view?.let { BottomSheetBinding(it).block() }
    }

    // The recommendation title shows only while products are recommended.
    private fun renderBottomSheet() {
        view?.findViewById<View>(R.id.recommend_title_layout)?.setVisible(mHasRecommended)
    }

    // The navigation bar takes the sheet's white while it shows recommendations.
    private fun setNaviBarColor() {
        activity?.window?.navigationBarColor = if (mHasRecommended) Color.WHITE else Color.TRANSPARENT
    }

    // Setup listeners.
    private fun setUpListeners() {

        // Listener: header navigation bar.
        toolbar.setClickListenersLeft {
            // The toolbar's back button goes through the same handling as the system back press.
            onBackPressed()
        }

        deviceButtonAdapter = deviceIndices?.let {
            val buttonsAdapter = DeviceButtonsAdapter(
                device = device,
                buttonsIndices = it
            ) .apply {
                animationEnable = true
            }

            device_buttons_recycler_view.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            // Clicks are dropped while a treatment read is in progress, on a fast double tap, and
            // while the button list is disabled.
            buttonsAdapter.setOnItemClickListener { adapter, _, position ->
                if (isReadTreatmenting || PreventFastClickUtil.isFastDoubleClick()) {
                    return@setOnItemClickListener
                }
                if (!device_buttons_recycler_view.isEnabled) {
                    return@setOnItemClickListener
                }
                // Get element data based on click event.
                val item = adapter.data[position] as NewProductFunctions
                functionNameKey = item.functionNameKey
                // The analytics eventName comes from the product type entry with the same id;
                // without a match, functionName keeps the value of the previous click.
                val productFunctions = productTypeBean?.productFunctions?.find {
                    it.productFunctionId == item.id
                }

                if (productFunctions != null) {
                    functionName = productFunctions.eventName
                }
                context?.let {
                    // The clicked function alone is written to local storage as a one-item list.
                    writeProductFunctionsListLocal(
                        it,
                        listOf<NewProductFunctions>(item)
                    )
                }

                mViewModelGlobal.logEvent(productTypeBean, item, buttonsAdapter.device)

                selectFunction = item
                actionType = item.targetPageIndexAndroid

                // Action data is parsed before connecting, so it is ready when
                // actionConnectSuccess runs after the connection. The two find-my-device pages are
                // parsed even when they are not Bluetooth functions.
                if (item.isBluetooth == "1" || actionType == DeviceNavigateUtils.PAGE_FAQ_FIND_MY_DEVICE_NEW || actionType == DeviceNavigateUtils.PAGE_FIND_MY_DEVICE_NEW) {
                    parsingActionData(item)
                }

                // Determine whether it is bluetooth.
                if (item.isBluetooth == "1") {
                    // Judge the Bluetooth connection status
                    createConnection()
                } else {
                    actionByFunctionClick(item)
                }

            }
            buttonsAdapter
        }

        device_buttons_recycler_view.adapter = deviceButtonAdapter
        // Tapping the empty area below the buttons expands the sheet; setOnRecommendAdapterClick
        // turns this off while the sheet is expanded.
        bottom_space_layout?.setSafeOnClickListener {
            expandedRecommendListView()
        }
    }


    /**
     * Chooses the target from targetPageIndexAndroid. Where resources are copied into actionData,
     * the last one wins: with two resources actionData ends as the second value. Unlisted page
     * types, and a null item, fall through to actionConnectSuccess, which uses the stored
     * actionType and actionData.
     */
    private fun actionByFunctionClick(item: NewProductFunctions?) {
        if (item?.targetPageIndexAndroid == "page_pdf") {
            item.targetPageResources?.forEach {
                actionData = it.value
            }
            // For the "dorrefen_app_china" group the PDF is not opened here; a CommonEvent with code
            // 35 carries the text looked up for the value, and a non-String actionData sends
            // nothing.
            if (CommonLibConfig.groupVersion.value == "dorrefen_app_china") {
                (actionData as? String)?.let {
                    CommonRxBus.send(CommonEvent(EventType.JUMP_PDF_READ_PAGE, CommonEventDisposeUtils.languageInterface?.getText(it)))
                }
            } else {
                openPdfFragment()
            }
        } else if (item?.targetPageIndexAndroid == "page_url") {
            item.targetPageResources?.forEach {
                actionData = it.value
            }
            // Online videos take the same route as web pages, through openWebFragment and the same
            // key and value parsing.
            openWebFragment()
        } else if (item?.targetPageIndexAndroid == "page_ble_url") {
            item.targetPageResources?.forEach {
                actionData = it.value
            }
            // BLE web pages open in their own activity, which is given the device and theme.
            openBleWebFragment()
        } else if (item?.targetPageIndexAndroid == "page_online_video") {
            item.targetPageResources?.forEach {
                actionData = it.value
            }
            openWebFragment()
        } else if (item?.targetPageIndexAndroid == "page_offline_video") {
            // Offline video has no action.
        } else if (item?.targetPageIndexAndroid == DeviceNavigateUtils.PAGE_DEVICE_INFO) {
            onDeviceInfoButtonClicked()
        } else if (item?.targetPageIndexAndroid == DeviceNavigateUtils.PAGE_HOW_TO_USE) {
            onHowToUseButtonClicked(item)
        } else if (item?.targetPageIndexAndroid == DeviceNavigateUtils.PAGE_HOW_TO_USE_VIDEO_V3 || item?.targetPageIndexAndroid == DeviceNavigateUtils.page_how_to_use_faq) {
            onHowToUseV3ButtonClicked(item)
        }  else if (item?.targetPageIndexAndroid == DeviceNavigateUtils.PAGE_HOW_TO_USE_VIDEO_V2) {
            onHowToUseV2ButtonClicked(item)
        } else if (item?.targetPageIndexAndroid == DeviceNavigateUtils.PAGE_HOW_TO_USE_PIC || item?.targetPageIndexAndroid == DeviceNavigateUtils.PAGE_HOW_TO_USE_PIC_V2 || item?.targetPageIndexAndroid == DeviceNavigateUtils.PAGE_HOW_TO_USE_PIC_V3) {
            // Navigation to the how-to-use picture page.
            if (item.targetPageTypeH5 == "1") {
                onHowToUseButtonClicked()
            } else if (item.targetPageTypeNative == "1") {
                // For PIC_V3 each resource is parsed as HowToUseDataBean and, when it holds data,
                // its value is overwritten in place with the data JSON alone, so the item keeps
                // the reduced value. Only a "data" resource then navigates; a manualNew or plain
                // manual opens for every resource parsed.
                item.targetPageResources?.forEach { s: TargetPageResource ->
                    if (item.targetPageIndexAndroid == DeviceNavigateUtils.PAGE_HOW_TO_USE_PIC_V3) {
                        val howtouseDataBean = GsonUtil.jsonToBean(s.value, HowToUseDataBean::class.java)
                        if(howtouseDataBean.hasData) {
                            s.value = GsonUtil.toJsonString(howtouseDataBean?.data) ?: ""
                            if (s.key == "data") {
                                navigate(
                                    GlobalAllDevicesFragmentDirections.actionAllDevicesFragmentToHowtousepicfragment(
                                        s.value, functionNameKey, howtouseDataBean?.manual, howtouseDataBean?.manualNew))
                            }
                        } else if (howtouseDataBean.hasManualNew) {
                            if(howtouseDataBean?.manualNew.isPdf()) {
                                navigate(
                                    R.id.action_alldevicesfragment_to_howtouse_pdffragment,
                                    bundleOf("data" to howtouseDataBean?.manualNew?.key, "function_name_key" to null)
                                )
                            } else if(howtouseDataBean?.manualNew.isH5()) {
                                openWebViewFragment(getUiStringText(howtouseDataBean?.manualNew?.key))
                            }
                        } else {
                            navigate(
                                R.id.action_alldevicesfragment_to_howtouse_pdffragment,
                                bundleOf("data" to howtouseDataBean?.manual, "function_name_key" to null)
                            )
                        }
                    } else {
                        // PIC_V2 reads its pictures from the "data" resource; the older picture
                        // page reads them from "android_how_to_use_pic".
                        if (if(item.targetPageIndexAndroid == DeviceNavigateUtils.PAGE_HOW_TO_USE_PIC_V2) s.key == "data" else s.key == "android_how_to_use_pic") {
                            navigate(GlobalAllDevicesFragmentDirections.actionAllDevicesFragmentToHowtousepicfragment(s.value, functionNameKey, null, null))
                        }
                    }
                }
            }
        } else if (item?.targetPageIndexAndroid == DeviceNavigateUtils.PAGE_HOW_TO_USE_VIDEO) {
            if (item.targetPageTypeH5 == "1") {
                onHowToUseButtonClicked()
            } else if (item.targetPageTypeNative == "1") {
                item.targetPageResources?.forEach { s: TargetPageResource ->
                    if (s.key == "android_how_to_use_video") {
                        // A parse error, or an empty list where videoModels[0] fails, is only
                        // logged and the click does nothing.
                        try {
                            //decode
                            val videoModels = GsonUtil.jsonToList(s.value, How2UseVideoModel::class.java)
                            navigate(
                                GlobalAllDevicesFragmentDirections.actionAllDevicesFragmentToHowtousevideofragment(
                                    videoModels[0] as How2UseVideoModel,
                                    functionNameKey
                                )
                            )
                        } catch (e: Exception) {
                            Log.d(TAG, "ex$e")
                        }
                    }
                }
            }
        } else if (item?.targetPageIndexAndroid == DeviceNavigateUtils.PAGE_HOW_TO_USE_PDF) {
            if (item.targetPageTypeH5 == "1") {
                onHowToUseButtonClicked()
            } else if (item.targetPageTypeNative == "1") {
                // With no resources, the native PDF page falls back to the URL in
                // R.string.dorrefen_sweden_link, opened in a web view.
                if (item.targetPageResources.isNullOrEmpty()) {
                    val defaultPdfUrl = getString(R.string.dorrefen_sweden_link)
                    openWebViewFragment(defaultPdfUrl)
                } else {
                    item.targetPageResources?.forEach { s: TargetPageResource ->
                        if (s.key == "android_how_to_use_pdf") {
                            try {
                                // Only the entry whose key is "android_how_to_use_pdf_key" is
                                // used. The "dorrefen_app_china" group posts the looked-up text as
                                // an event, and other groups open the PDF page with the raw value.
                                val pdf_models = GsonUtil.jsonToList(s.value, KeyValueModel::class.java)
                                pdf_models.forEach { keyValueModel: KeyValueModel ->
                                    if (keyValueModel.key == "android_how_to_use_pdf_key") {
                                        if (CommonLibConfig.groupVersion.value == "dorrefen_app_china") {
                                            CommonRxBus.send(CommonEvent(EventType.JUMP_PDF_READ_PAGE, CommonEventDisposeUtils.languageInterface?.getText(keyValueModel.value)))
                                        } else {
                                            navigate(
                                                GlobalAllDevicesFragmentDirections.actionAlldevicesfragmentToHowtousePdffragment(
                                                    keyValueModel.value,
                                                    functionNameKey
                                                )
                                            )
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                Log.d(TAG, "ex$e")
                            }
                        }
                    }
                }
            }
        } else if (item?.targetPageIndexAndroid == DeviceNavigateUtils.PAGE_DEVICE_CARE || item?.targetPageIndexAndroid == DeviceNavigateUtils.PAGE_DEVICE_CARE_V2) {
            // FAQ1-series devices use the localized device care lookup; other devices read the
            // native resource under a key that depends on the page version.
            if (device.isFAQ1Series()) {
                actionAllDevicesFragmentToDeviceCareFragment(item);
            } else {
                if (item.targetPageTypeH5 == "1") {
                    onHowToUseButtonClicked()
                } else if (item.targetPageTypeNative == "1") {
                    item.targetPageResources?.forEach { s: TargetPageResource ->
                        if (if(item.targetPageIndexAndroid == DeviceNavigateUtils.PAGE_DEVICE_CARE_V2) s.key == "data" else s.key == "android_device_care") {
                            try {
                                navigate(
                                    GlobalAllDevicesFragmentDirections.actionAllDevicesFragmentToGlobalDeviceCareFragment(
                                        s.value,
                                        functionNameKey
                                    )
                                )
                            } catch (e: Exception) {
                                Log.d(TAG, "ex$e")
                            }
                        }
                    }
                }
            }
        } else {
            // Settings, treatment and similar pages go to the common navigation helper with the
            // data parsed at click time.
            actionConnectSuccess();
        }
    }

    private fun parsingActionData(selectedFunction: NewProductFunctions) {
        // Start-cleansing pages of LUNA 4 devices take their action data from the device's settings function
        val modifiedSelect = if (
                            selectedFunction.targetPageIndexAndroid == DeviceNavigateUtils.PAGE_START_CLEANSING ||
                            selectedFunction.targetPageIndexAndroid == "page_luna4_start_cleansing" ||
                            selectedFunction.targetPageIndexAndroid == "page_luna4Plus_start_cleansing" ||
                            selectedFunction.targetPageIndexAndroid == "page_luna4Mini_start_cleansing" ||
                            selectedFunction.targetPageIndexAndroid == "page_luna4Men_start_cleansing") {
            when {
                // Luna4 is checked before LunaMini4 and Luna4plus, and the first match wins. When
                // deviceIndices has no settings function for that model, the clicked function
                // itself is parsed.
                device.isLuna4() -> deviceIndices?.find { it.targetPageIndexAndroid == DeviceNavigateUtils.PAGE_SETTINGS_LUNA_4 } ?: selectedFunction
                device.isLunaMini4() -> deviceIndices?.find { it.targetPageIndexAndroid == DeviceNavigateUtils.PAGE_SETTINGS_LUNA_4_MINI } ?: selectedFunction
                device.isLuna4plus() -> deviceIndices?.find { it.targetPageIndexAndroid == DeviceNavigateUtils.PAGE_SETTINGS_LUNA_4_PLUS } ?: selectedFunction
                else -> selectedFunction
            }
        } else {
            selectedFunction
        }

        // Call parseActionData with the modified or original selectedFunction
        parseActionData(modifiedSelect)
    }

    /**
     * Only native pages carry action data. Of the five accepted keys, the last matching resource
     * wins; when none match, actionData and targetResourceKey keep their previous values.
     */
    fun parseActionData(selectedFunction: NewProductFunctions){
        if (selectedFunction.targetPageTypeNative == "1") {
            for (resource in selectedFunction.targetPageResources.orEmpty()) {
                if (resource.key == "android_start_massage" ||  resource.key == "android_treatments" || resource.key == "android_setting" || resource.key == "data" || resource.key == "treatments") {
                    actionData = resource.value
                    targetResourceKey = resource.key
                }
            }
        }
    }

    private fun openPdfFragment() {
        // Any value that is not a String opens nothing.
        if (actionData is String) {
            val data: String = actionData as String
            navigate(R.id.action_alldevicesfragment_to_howtouse_pdffragment, bundleOf("data" to data, "function_name_key" to functionNameKey))
        }
    }

    /**
     * The value must be a JSON list whose first element has key "key", compared without case. Its
     * value is looked up as localized text, and when that is empty the string resource
     * "video_or_pdf_or_web_url" is used if it exists. With no URL in the end, nothing opens.
     */
    private fun openWebFragment() {
        val data: String? = if (actionData is String) actionData as String? else null
        if (data != null) {
            GsonUtil.jsonToList(
                data,
                KeyValueModel::class.java
            )?.takeIf { it.isNotEmpty() }?.get(0)?.let { keyValueModel ->
                // The web page URL is looked up by language key
                if ("key".equals(keyValueModel.key, ignoreCase = true)) {
                    var url = CommonEventDisposeUtils.languageInterface?.getText(keyValueModel.value)
                    if (TextUtils.isEmpty(url)) {
                        val id = resources.getIdentifier("video_or_pdf_or_web_url", "string", context?.packageName)
                        if (id != 0) {
                            url = getString(id)
                        }
                    }
                    if (!TextUtils.isEmpty(url)) {
                        val bmdjBundle = GlobalWebViewFragment.createBundle(functionNameKey, url.toString())
                        navigate(R.id.action_allDevicesFragment_to_webViewFragment, bmdjBundle)
                    }
                }
            }
        }
    }

    private fun openBleWebFragment() {
        val title = AppResourcePhilologyUtils.getTextByKey(functionNameKey)
        // actionData is turned into text as it is, so a null value becomes "null".
        val localUrl = actionData.toString()
        BleWebViewActivity.start(requireContext(),title,localUrl,device,themeStyle)
    }

    private fun openVideoFragment() {
        val data: String? = if (actionData is String) actionData as String? else null
        if (data != null) {
            val videoData = How2UseVideoModel(null,null, data)
            val action = GlobalAllDevicesFragmentDirections.actionAllDevicesFragmentToHowtousevideofragment(videoData,functionNameKey)
            navigate(action)
        }
    }

    /**
     * Cannot be dismissed by tapping outside. The "positive" button closes the activity and the
     * cancel button only closes the popup.
     */
    private fun showErrorDialog() {
        val popup = PopUpFragment.newInstance(::onDialog1ButtonClick)
        popup.title = getString(R.string.popup_error)
        popup.line = true
        popup.message = getString(R.string.error_an_issue_with_device)
        popup.addButton1("positive", getString(R.string.popup_ok))
        popup.addButton3("cancel", getString(R.string.popup_cancel))
        popup.isCancelable = false
        popup.show(
            childFragmentManager,
            "PopUpFragment"
        )
    }

    /**
     * The version for non-global builds has only an OK button, which closes the activity.
     */
    private fun showFaqErrorDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setBackground(ResourcesCompat.getDrawable(requireContext().resources, R.drawable.background_shape_loading, null))
            .setCancelable(false)
            .setTitle(getString(R.string.popup_error))
            .setMessage(getString(R.string.error_an_issue_with_device))
            .setPositiveButton(getString(R.string.popup_ok)) { _, _ ->
                activity?.finish()
            }.setCancelable(false).show()
    }

    internal fun onDialog1ButtonClick(dialog: DialogFragment, tag: String) {
        // Only the "positive" tag closes the activity; the dialog is dismissed for any tag.
        if (tag.compareTo("positive") == 0) {
            activity?.finish()
        }
        dialog.dismissAllowingStateLoss()
    }

    private fun onDeviceInfoButtonClicked() {
        // Opens the registration details page for the device with the clicked function's key.
        val action = GlobalAllDevicesFragmentDirections.actionAllDevicesFragmentToGlobalRegistrationDetailsFragment(
            device, functionNameKey
        )
        navigate(action)
    }

    fun showMessage(title: String, message: String) {
        // A new popup is made on each call, so earlier ones stay open until they are dismissed.
        popUpFragment = PopUpFragment.newInstance(::onDialogButtonClick)
        popUpFragment.dialogBasic(title, message)
        popUpFragment.show(
            childFragmentManager,
            "PopUpFragment"
        )
    }

    internal fun onDialogButtonClick(dialog: DialogFragment, tag: String) {
        // Any tag other than "ok" leaves the dialog open.
        if (tag.compareTo("ok") == 0) {
            dialog.dismissAllowingStateLoss()
        }
    }

    /**
     * When the device is already connected, it checks for an OTA in progress before dispatching; a
     * null result counts as not in OTA. When it is not connected, the connecting dialog starts a
     * scan and connection instead.
     */
    internal fun connectDevice() {
        if (BleManager.getInstance().isConnected(device.mac)) {
            mViewModelGlobal.viewModelScope.launch {
                val isInOTAStatus = mViewModelGlobal.inOTAStatus(device)
                if (isInOTAStatus == true) {
                    showDeviceOtaFragment()
                } else {
                    navigateToTargetIndex()
                }
            }
        } else {
            showConnectingDialog()
        }
    }

    internal fun navigateToTargetIndex() {
        // These four device types read the treatment state before the click is dispatched; all
        // other types dispatch straight away.
        when(device.deviceType) {
            DeviceType.LUNA4hair,
            DeviceType.UfoAdvancedLedPanel,
            DeviceType.UfoLedPanel,
            DeviceType.UfoPanelPalm -> {
                checkTreatmentStatus()
            }
            else -> {
                actionByFunctionClick(selectFunction)
            }
        }
    }

    private fun checkTreatmentStatus() {
        mViewModelGlobal.viewModelScope.launch {
            // Set before the read and cleared after it, so button clicks are ignored while the
            // reply is awaited.
            isReadTreatmenting = true
            val result = mViewModelGlobal.readTreatment(device)
            isReadTreatmenting = false
            when (result) {
                is BaseResult.Success -> {
                    val byteArray = result.value as ByteArray
                    val hexString = byteArray.joinToHexadecimalString()
                    Log.d("TreatmentStatus", hexString)
                    // A blank reply, or one whose hex text starts with "0000", skips parsing and
                    // dispatches the click directly.
                    if(hexString.startsWith("0000") || hexString.isBlank()){
                        functionsOffAfterActionByFunctionClick()
                    } else {
                        val model = FaqTreatmentDataParseUtils.parsingReadcanRecoverableTreatmentData(
                            requireContext(),
                            device,
                            hexString
                        )
                        if (model != null) {
                            // Only devices where canRecoverableTreatmentType2 is true can offer to
                            // continue; currentState 0 dispatches directly, and any other state
                            // asks the user first.
                            if (device.canRecoverableTreatmentType2()) {
                                when (model.currentState) {
                                    0 -> {
                                        functionsOffAfterActionByFunctionClick()
                                    }
                                    else -> {
                                        showAskContinueTreatmentDialog(model)
                                    }
                                }
                            } else {
                                functionsOffAfterActionByFunctionClick()
                            }
                        } else {
                            functionsOffAfterActionByFunctionClick()
                        }
                    }
                }
                else -> {
                    functionsOffAfterActionByFunctionClick()
                }
            }
        }
    }

    /**
     * set function to off after  action click
     */
    private suspend fun functionsOffAfterActionByFunctionClick() {
        // Only the UFO LED panel series gets the all-functions-off command. It runs in the same
        // coroutine before the click is dispatched.
        if (device.isUfoLedPanelSeries) {
            mViewModelGlobal.writeAllFunctionsOffCmd(device)
        }
        actionByFunctionClick(selectFunction)
    }


    /**
     * show device connecting dialog
     */
    private fun showConnectingDialog() {
        // Marks a function as waiting, so readUsageLogEvent can continue it once the device is
        // ready; the monitor is unregistered while this flow scans and connects.
        mViewModelGlobal.functionAwaitsConnection = true
        mViewModelGlobal.unregisterMonitor()
        //判断是否需要文件动画
        val connectingAnimation = productProperty?.connectingAnimation
        // The animated dialog is used only when the product names an animation and its file can be
        // found; otherwise the fallback dialog is shown.
        if (!connectingAnimation.isNullOrEmpty() && mViewModelGlobal.getDeviceConnectingAnimFile(connectingAnimation) != null) {
            // A detached fragment returns here before any scan or connection starts.
            val ctx = context ?: return
            val file = mViewModelGlobal.getDeviceConnectingAnimFile(connectingAnimation)!!
            newConnectingDialog = ConnectDeviceDialog.show(ctx, device, file).apply {
                // Closing either dialog cancels scanning in both view models.
                setOnDismissListener {
                    mViewModelGlobal.cancelScan()
                    mFaqAllDevicesViewModel?.cancelScan()
                }
            }
            // When the animated dialog reports it cannot connect, the connect-failed dialog opens.
            newConnectingDialog?.canNotConnectCallback = {
                showConnectFailedDialog()
            }
        } else {
            //旧的连接动画
            if (connectingDialog == null) {
                connectingDialog = BLEConnectingDialog.newInstance {
                    mViewModelGlobal.cancelScan()
                    mFaqAllDevicesViewModel?.cancelScan()
                }.apply {
                    isCancelable = true
                    dialog?.setOnDismissListener {
                        mFaqAllDevicesViewModel?.cancelScan()
                        mViewModelGlobal.cancelScan()
                    }
                }
            }

            // Showing is skipped when the reused dialog is still attached, so the fragment manager
            // never gets it twice.
            if (connectingDialog != null && !connectingDialog!!.isAdded) {
                connectingDialog?.show(childFragmentManager, "BLEConnectingDialog")
            }
        }
        // FAQ builds connect directly; other builds scan first and decide in the scan callback.
        if (CommonLibConfig.isFaqType()) {
            establishConnection()
        } else {
            mViewModelGlobal.scanDevice(functionNameKey, device) { status ->
                if (status) {
                    mViewModelGlobal.needConnectDevice?.let { bleDevice ->
                        val batteryInfo = DeviceBatteryInfo(bleDevice)
                        // Battery data is parsed with the firmware entry whose softwareVersion
                        // equals the device firmware, or with null when none matches.
                        batteryInfo.parseBatteryInfo(productTypeBean?.productFirmwareVersionList?.find {
                            it.softwareVersion == device.firmware
                        })

                        // A charging device is not connected: both dialogs show the charging state
                        // and the scan is cancelled.
                        if (batteryInfo.status == "CHARGING") {
                            newConnectingDialog?.setConnectStatus("CONNECT_STATUS_CHARGING")
                            connectingDialog?.setChargingStatus()
                            mViewModelGlobal.cancelScan()
                        } else {
                            mViewModelGlobal.needConnect(functionNameKey, device)
                        }
                    } ?: dismissConnectingDialog()
                }
            }
        }
    }

    private fun showConnectFailedDialog() {
        try {
            bleConnectFailedDialog =
                BLEConnectFailedDialog.newInstance(false, device) as? DialogFragment
            bleConnectFailedDialog?.isCancelable = false
            bleConnectFailedDialog?.show(parentFragmentManager, "BLEConnectFailedDialog")
        } catch (e: Exception) {
            Log.d("BLEConnectingDialog", e.toString())
        }
    }

    /**
     * The fallback dialog is only dismissed and kept for reuse, while the animated one is also set
     * to null.
     */
    fun dismissConnectingDialog() {
        connectingDialog?.apply {
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }
        connectingDialog?.bleConnectFailedDialog?.apply {
            if (isAdded) dismissAllowingStateLoss()
        }
        newConnectingDialog?.dismiss()
        newConnectingDialog = null
    }

    /**
     * Runs the selected function if the device is already connected,
     * otherwise opens the connection page.
     */
    fun actionDevicesFragmentToConnectionDevicesFragment() {
        // Reads productTypeBean fresh from storage rather than using the field, so the videos come
        // from the current stored copy.
        val productTypeBean = context?.readProductTypeBeanFromLocal(device.osProductId)
        device.powerOnVideo = productTypeBean?.powerOnVideo
        device.activeVideo = productTypeBean?.activeVideo
        val mBleManager = BleManager.getInstance()
        if (!mBleManager.isConnected(device.mac)) {
            navigate(
                GlobalAllDevicesFragmentDirections.actionAllDevicesFragmentToGlobalConnectionDevicesFragment(
                    device, actionType, functionName, functionNameKey
                )
            )
        } else {
            // Resets the error-log flag to 0 before dispatching on an existing connection.
            RecordErrLogUseCase.setErrLogFlag(0)
            actionByFunctionClick(selectFunction)
        }
    }

    fun actionConnectSuccess() {
        // Passes the stored click state and the device software version to the shared navigation
        // helper; the helper's error callback shows a popup with the text "Error".
        DeviceNavigateUtils.actionOnConnectSuccess(
            this,
            actionType,
            actionData,
            null,
            functionName,
            device,
            mViewModelGlobal.readSoftwareVersion(device),
            functionNameKey,
            targetResourceKey
        ) {
            showMessage(getString(R.string.popup_error), "Error")
        }
    }


    /**
     * Charging shows an alert, and ConnectedNeedOTA starts the firmware check. DeviceReady checks
     * for an OTA in progress and otherwise sends the hotfix or reads the usage log. Disconnected
     * closes any open OTA dialog with a message, restarts the scan when a mac is known and resets
     * the battery view. All other states are ignored.
     */
    private fun render(viewState: ConnectionViewState) {
        when (viewState.connectionState) {
            is ConnectionState.Charging -> {
                showMessage(
                    getString(R.string.Alert),
                    getString(R.string.device_charging_desc)
                )
            }
            //此设备当前需要升级
            is ConnectionState.ConnectedNeedOTA -> {
                checkFirmwareVersionAndBatteryLevel()
            }

            is ConnectionState.DeviceReady -> {//在异步中判断OTA状态

                mViewModelGlobal.viewModelScope.launch {
                    // 判断当前设备是否在OTA升级状态，是则跳转页面
                    val isOtaStatus = mViewModelGlobal.inOTAStatus(device)
                    Log.d("OtaStatusFragment", "isOtaStatus == $isOtaStatus ")
                    if (isOtaStatus == true) {
                        showDeviceOtaFragment()
                    } else {
                        RecordErrLogUseCase.setErrLogFlag(0)
                        // Devices with the FQC problem get the hotfix instead of the usage log
                        // read, so readUsageLogEvent does not follow on this path.
                        if (device.isFQCProblemDevice) {//设备存在FQC问题时，直接发送hotfix指令
                            val bleDevice = getConnectDevice()
                            val mydeviceSn = device.serialNumber
                            if (bleDevice != null && mydeviceSn != null) {
                                // device.mac is overwritten with the mac of the first connected
                                // device before the hotfix runs.
                                device.mac = bleDevice.mac
                                mViewModelGlobal.fqcHotfix(device, mydeviceSn)
                            }
                        } else {
                            mViewModelGlobal.readUsageLog(device)
                        }
                    }
                }
            }
            is ConnectionState.Disconnected -> {
                if (mGlobalDeviceOtaFragment?.isVisible == true) {
                    disconnectedOtaDialog()
                } else if (mGlobalDeviceTelinkOtaFragment?.isVisible == true) {
                    disconnectedOtaDialog()
                } else if (faqDeviceOtaFragment?.isVisible == true) {
                    disconnectedOtaDialog()
                }
                // The scan restarts only when the device has a mac to search for.
                if (!TextUtils.isEmpty(device.mac)) {
                    mViewModelGlobal.startGlobalScan()
                }
                initBatteryView()
            }
            else -> {
                //do nothing
            }
        }
    }

    /**
     * The level shows only while connected and after a non-zero reading. Otherwise the cached
     * status is shown and the toolbar battery is set to not available; requireView in that branch
     * throws if there is no view.
     */
    fun initBatteryView() {
        if (BleManager.getInstance().isConnected(device.mac) && GlobalAllDevicesFragment.BATTERY_LEVEL != 0)
        {
            // Only set BatteryView as visible if BATTERY_LEVEL is valid
            view?.findViewById<GlobalToolbar>(R.id.toolbar)?.batteryView?.setVisible(true)
            view?.findViewById<GlobalToolbar>(R.id.toolbar)?.batteryView?.setBatteryLevel(GlobalAllDevicesFragment.BATTERY_LEVEL)
        } else {
            // Retry refreshing battery data if not available
            refreshBatteryView()
            requireView().findViewById<GlobalToolbar>(R.id.toolbar)?.batteryView?.setNotAvailableState()
        }
    }




    private fun showDisconnectedMessage(title: String, message: String) {
        // Any earlier popup is closed first, so only one is left on screen.
        if (popUpFragment.isAdded) {
            popUpFragment.dismissAllowingStateLoss()
        }
        popUpFragment = PopUpFragment.newInstance(DisconnectedMessageDialogHandler(this))
        popUpFragment.dialogBasic(title, message)
        // The disconnect notice cannot be dismissed by tapping outside; its handler decides what
        // happens next.
        popUpFragment.isCancelable = false
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    private fun showDeviceOtaFragment() {
        // The connecting dialog is closed first so it does not sit above the OTA dialog.
        dismissConnectingDialog()

        mGlobalDeviceOtaFragment?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
        // The 0 and true arguments configure the dialog; confirming starts the OTA status flow,
        // and cancelling clears all Bluetooth devices.
        mGlobalDeviceOtaFragment = GlobalDeviceOtaFragment.newInstance(0, device, true)
        mGlobalDeviceOtaFragment?.show(childFragmentManager, "DeviceOtaFragment")
        mGlobalDeviceOtaFragment?.setOnConfirmListener(object :
            GlobalDeviceOtaFragment.OnConfirmListener {
            override fun onClickConfirm() {
                startOtaActionView()
            }

            override fun onClickCancel() {
                popBackDisConnectDevice()
            }
        })
    }

    private fun getConnectDevice(): BleDevice? {
        // Returns the first connected device, whatever its mac, or null when none is connected.
        val bleDevices = BleManager.getInstance().allConnectedDevice
        if (bleDevices.size > 0) return bleDevices[0]
        return null
    }


    private fun openWebViewFragment(url: String) {
        GlobalWebViewFragment.createBundle(functionNameKey, url).also {
            navigate(R.id.action_allDevicesFragment_to_webViewFragment, it)

        }
    }
    override fun onBackPressed() {
        // When the sheet is expanded, back scrolls the list to the top and collapses it. In every
        // other case, including before behavior exists, it disconnects all devices and finishes
        // the activity.
        if (null != behavior && behavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            // collapse bottom sheet
            requireView().findViewById<RecyclerView>(R.id.bottom_sheet_recycler_view)?.scrollToPosition(
                0
            )
            behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            // disconnect
            disconnectAllDevices()
        }
        // reset
        BATTERY_LEVEL = 0
    }

    private fun disconnectAllDevices() {
        mViewModelGlobal.disconnectAllDevice()
        activity?.finish()
    }


    override fun onDestroyView() {
        // Resets the shared usage log flag so the next page instance reads the log again.
        isReadUsageLog = true
        dismissConnectingDialog()
        bottomSheetDialog?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
        cautionDialog?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
        Log.d("tesetset", "onDestroyView: ")
        mViewModelGlobal.removeEventCallback()
        // Removing "from_register" makes a recreated view start as a normal entry rather than a
        // register entry.
        arguments?.remove("heroImage")
        arguments?.remove("from_register")
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Unregistering here rather than in onDestroyView keeps the monitor running while only the
        // view is recreated.
        mViewModelGlobal.unregisterMonitor()
        super.onDestroy()
    }

    internal fun startOtaActionView() {
        // The status dialog is given the clicked actionType and the device; when it reports an OTA
        // status, all Bluetooth devices are cleared.
        mAutoGlobalOtaNewInstance = GlobalOtaStatusFragment.autoOtaNewInstance(actionType, device)
        mAutoGlobalOtaNewInstance?.show(childFragmentManager, "GlobalOtaStatusFragment")
        // listen ota status
        mAutoGlobalOtaNewInstance?.setOtaStatusListener {
            // goto scan ble
            popBackDisConnectDevice()
        }
    }

    private fun popBackDisConnectDevice() {
        mViewModelGlobal.clearAllBleDevices()
    }


    private fun observeConnectBle() {
        // Monitor scan status
        mViewModelGlobal.scanState.observe(viewLifecycleOwner) {
            // Every scan error closes the connecting dialog; only error code 2 also shows a
            // message.
            if (it is ScanState.Error) {
                // dismiss progress dialog
                dismissConnectingDialog()
                when (it.error) {
                    2 -> {
                        showMessage(
                            getString(R.string.popup_error),
                            getString(R.string.scan_failed_application_registration_failed)
                        )
                        return@observe
                    }
                }
            }
        }

        mViewModelGlobal.navigateConnectDevicesEvent.observe(viewLifecycleOwner) {
            // These four types run the connection check again before navigating; all other types
            // finish the connection once resumed.
            if (
                device.deviceType == DeviceType.LunaFofo ||
                device.deviceType == DeviceType.Ufo ||
                device.deviceType == DeviceType.UfoMini ||
                device.deviceType == DeviceType.LunaSmart2
            ) {
                // dismiss progress dialog
                dismissConnectingDialog()
                hideFullScreenLoading()
                doConnectCheck(GlobalAllDevicesFragmentObserveConnectBleToConnection(this@GlobalAllDevicesFragment))
            } else {
                lifecycleScope.launchWhenResumed { finishConnectBle() }
            }
        }
    }

    private fun createConnection() {
        // Ufo, UfoMini and LunaFofo share the check used by the navigate observer, the listed Faq
        // types use the FAQ check, and every other type uses the general device check.
        if (device.deviceType == DeviceType.Ufo || device.deviceType == DeviceType.UfoMini || device.deviceType == DeviceType.LunaFofo) {
            doConnectCheck(GlobalAllDevicesFragmentObserveConnectBleToConnection(this@GlobalAllDevicesFragment))
        } else if (
            device.deviceType == DeviceType.Faq101 ||
            device.deviceType == DeviceType.Faq102 ||
            device.deviceType == DeviceType.Faq103 ||
            device.deviceType == DeviceType.Faq202 ||
            device.deviceType == DeviceType.Faq211 ||
            device.deviceType == DeviceType.Faq221 ||
            device.deviceType == DeviceType.Faq301 ||
            device.deviceType == DeviceType.Faq302 ||
            device.deviceType == DeviceType.FaqLedPanel ||
            device.deviceType == DeviceType.FaqDualLedPanel ||
            device.deviceType == DeviceType.Faq202G2 ||
            device.deviceType == DeviceType.Faq201G2 ||
            device.deviceType == DeviceType.Faq202Plus
        ) {
            doConnectCheck(GlobalAllDevicesFragmentCreateConnectionFaq(this@GlobalAllDevicesFragment))
        } else {
            doConnectCheck(GlobalAllDevicesFragmentCreateConnectionDevice(this@GlobalAllDevicesFragment))
        }


    }
    /**
     * When already connected, the FAQ navigation runs at once; otherwise the connecting dialog
     * starts a new connection.
     */
    internal fun connectFaqDevice() {
        if (BleManager.getInstance().isConnected(device.mac)) {
            actionFAQConnectSuccessNavigate()
        } else {

            showConnectingDialog()
        }
    }

    private fun expandedRecommendListView() {
        // A null behavior passes this test too, but then the state change below has no effect.
        if (null == behavior || behavior?.state != BottomSheetBehavior.STATE_EXPANDED) {
            // scroll to top
            view?.findViewById<RecyclerView>(R.id.bottom_sheet_recycler_view)?.scrollToPosition(
                0
            )
            behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Needs laid-out views, because it reads bottoms and measured heights. Example: root bottom
     * 2000, image bottom 1200, title 150 and toolbar 160 give a peek height of 2000 - 1200 - 150 +
     * 160 = 810 and a slide range of 1200 + 150 - 160 = 1190.
     */
    internal fun setSideAnimationListener() {
        val bottomSheet = rootView.findViewById<ConstraintLayout>(R.id.bottom_sheet)
        if (bottomSheet != null) {
            val imgBottom = rootView.findViewById<ConstraintLayout>(R.id.cl_img).bottom
            val recommendTitleHeight =
                imgBottom + rootView.findViewById<View>(R.id.recommend_title_layout).measuredHeight
            val toolbarHeight = rootView.findViewById<GlobalToolbar>(R.id.toolbar).height
            recommendTitleLayouSlidetRange = recommendTitleHeight - toolbarHeight
            // The display event is logged only the first time, while behavior is still null; later
            // calls reuse the existing callback setup.
            if (behavior == null) {
                reportDisplayRecommend(false)
            }
            behavior = BottomSheetBehavior.from(bottomSheet)
            // Each call adds the callback again, and behavior stays the same instance for the same
            // sheet view.
            behavior?.addBottomSheetCallback(bottomSheetCallback)
            val rootViewBottom = rootView.findViewById<CoordinatorLayout>(R.id.cl_root_view).bottom
            val titleTop =
                rootViewBottom - rootView.findViewById<ConstraintLayout>(R.id.cl_img).bottom
            val titleLayoutTop =
                titleTop - rootView.findViewById<View>(R.id.recommend_title_layout).measuredHeight
            val peekHeight =
                titleLayoutTop + rootView.findViewById<GlobalToolbar>(R.id.toolbar).measuredHeight
            behavior?.peekHeight = peekHeight
            // A sheet found expanded is collapsed and scrolled back to the top, so every setup
            // starts from the collapsed state.
            if (behavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                rootView.findViewById<RecyclerView>(R.id.bottom_sheet_recycler_view)
                    ?.scrollToPosition(0)
                behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            }
            setOnTouchListener()
        }
    }

    internal fun setOnRecommendAdapterClick(isEXPANDED: Boolean) {
        // An empty id is used when productProperty is missing; the attribute lookups below then
        // receive "".
        val productId: String = productProperty?.productId ?: ""
        // Expanded: item taps open product details and buy taps go to
        // RecommendVariationClickHandler, while the empty area below the buttons stops taking
        // clicks. Collapsed: both listeners are removed and that area can be tapped to expand the
        // sheet again.
        if (isEXPANDED) {
            rootView.findViewById<View>(R.id.bottom_space_layout)?.isClickable = false
            recommendAdapter.listener = OnItemClickListener { _, view, position ->
                val variationId =
                    (recommendAdapter.data[position] as AllDeviceProductEntity).variation
                // Items without a variation, or whose attributeId is null, ignore the tap.
                if (variationId != null) {
                    variationId.attributeId?.toLong()?.let {
                        val bundle = bundleOf(
                            "ProductID" to device.osProductId.toString(),
                            "SN" to device.serialNumber.toString(),
                            "rec_ProductId" to it.toString(),
                            "rec_ProductVaraintId" to variationId.id.toString()
                        )
                        FbAnalyzeUtils.logEvent("product_shop_rec", bundle)
                        reportClickRecommend(variationId.attributeId.toString())
                        GlobalEventValue.setSecondentry("device recommend")
                        // Event code 24 carries the product id, the entry source, the matching
                        // attribute and a shared-element bundle for the detail screen.
                        CommonRxBus.send(
                            CommonEvent(
                                24,
                                JumpToProductDetailEntity(
                                    it.toString(),
                                    "device recommend",
                                    CommonEventInterface.findAttribute(productId, variationId),
                                    CommonEventInterface.attributeMap[productId],
                                    getSceneTransitionBundle(view)
                                )
                            )
                        )
                    }

                }
            }
            recommendAdapter.buyListener = RecommendVariationClickHandler(productId, this)
        } else {
            recommendAdapter.listener = null
            recommendAdapter.buyListener = null
            rootView.findViewById<View>(R.id.bottom_space_layout)?.isClickable = true
        }
    }
    private fun reportClickRecommend(productId: String) {
        val bundle = bundleOf(
            "device_name" to device.showName,
            "ProductID" to productId
        )
        FbAnalyzeUtils.logEvent("device_recommendList_click", bundle)
    }

    internal fun reportAddRecommend(productId: String) {
        val bundle = bundleOf(
            "device_name" to device.showName,
            "ProductID" to productId
        )
        FbAnalyzeUtils.logEvent("device_recommendList_add", bundle)
    }

    /**
     * Separate event names for the collapsed sheet ("device_recommend_display") and the list
     * ("device_recommendList_display").
     */
    internal fun reportDisplayRecommend(isList: Boolean) {
        val bundle = bundleOf(
            "device_name" to device.showName
        )
        FbAnalyzeUtils.logEvent(
            if (isList) "device_recommendList_display" else "device_recommend_display",
            bundle
        )
    }

    private fun getSceneTransitionBundle(itemView: View): Bundle? {
        // Uses the item's iv_device_img as the shared element; returns null when the item has no
        // such view. The item's context must be an Activity.
        return itemView.findViewById<View>(R.id.iv_device_img)?.let {
            ActivityOptionsCompat.makeSceneTransitionAnimation(
                itemView.context as Activity, Pair<View, String>(
                    it,
                    it.context.getString(R.string.transition_name_image)
                )
            )
        }?.toBundle()
    }

    internal fun setOnTouchListener() {
        // The first value passed on is the screen height minus 180 dp minus the toolbar height.
        // For example, 2400 px - 540 px - 168 px = 1692 px at 3x density.
        val screenSize = getScreenSize(activity)
        val height = screenSize[1] - DensityUtils.dp2px(180)
        val toolbarHeight = (height - rootView.findViewById<GlobalToolbar>(R.id.toolbar).height)
        // Touches on the device area are always consumed and passed to the bottom sheet, scaled by
        // the full screen height.
        rootView.findViewById<ConstraintLayout>(R.id.rl_device_layout).setOnTouchListener { _, event ->
            handSlideEvent(toolbarHeight, event, screenSize[1])
            true
        }

        if (onDeviceButtonsClickListener == null) {
            onDeviceButtonsClickListener =
                object : OnDeviceButtonsClickListener(rootView.findViewById(R.id.device_buttons_recycler_view)) {
                    override fun onTouchEvent(event: MotionEvent) {
                        handSlideEvent(
                            toolbarHeight, event, rootView.findViewById<RecyclerView>(
                                R.id.device_buttons_recycler_view
                            ).height
                        )
                    }

                    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

                    }
                }
        }
        onDeviceButtonsClickListener?.let {
            // Removing before adding keeps the listener from being registered twice when this runs
            // again.
            rootView.findViewById<RecyclerView>(R.id.device_buttons_recycler_view)
                .removeOnItemTouchListener(it)
            rootView.findViewById<RecyclerView>(R.id.device_buttons_recycler_view)
                .addOnItemTouchListener(it)
        }
    }

    // Maps a touch on the source view onto the bottom sheet and forwards it there
    private fun handSlideEvent(toolbarHeight: Int, event: MotionEvent, height: Int) {
        try {
            // Maps the touch's share of the source height onto the sheet's visible height and adds
            // the offset. Example: offset 1692, y 300 of 2400, visible sheet height 800 gives 1692
            // + 0.125 × 800 = 1792.
            val phoneH = (toolbarHeight
                    + (event.y / height
                    * (getGlobalVisibleRect(rootView.findViewById<ConstraintLayout>(R.id.bottom_sheet)).bottom
                    - getGlobalVisibleRect(rootView.findViewById<ConstraintLayout>(R.id.bottom_sheet)).top)))
            rootView.findViewById<ConstraintLayout>(R.id.bottom_sheet).dispatchTouchEvent(
                MotionEvent.obtain(
                    event.downTime,
                    event.eventTime,
                    event.action,
                    event.x,
                    phoneH,
                    event.metaState
                )
            )
        } catch (e: Exception) {
            // Failures, such as a missing view, are only logged and that touch is dropped.
            Log.d("ex", "${e.message}")
        }
    }

    /**
     * 点击选择设备弹出按钮列表时视图变化动画
     */
    private fun animSideView(slideOffset: Float) {

        // Each slide step launches a coroutine that animates only while resumed, so steps made in
        // the background are not animated.
        lifecycleScope.launchWhenResumed {

            val screenWidth = getScreenSize(activity)[0]

            /**
             * 侧边栏长度
             */
            val sideViewLength = screenWidth * 0.68f

            /**
             * 设备图片偏移长度
             */
            val deviceImageTranslationX = screenWidth * 0.7f * slideOffset

            val deviceButtonsTranslationX = sideViewLength * slideOffset

            // The buttons shift at most 65 dp less than the side length. Example: width 1080 px at
            // 3x density gives a cap of 734.4 - 195 = 539.4 px, while the image moves 756 px left
            // at offset 1.
            val maxButtonTranXLength = sideViewLength - DensityUtils.dp2px(65)

            // Tells the adapter whether the buttons have reached their cap, which happens before
            // the sheet is fully expanded.
            deviceButtonAdapter?.setFlags(deviceButtonsTranslationX > maxButtonTranXLength)
            val realDeviceButtonsTranslationX =
                if (deviceButtonsTranslationX > maxButtonTranXLength) maxButtonTranXLength else deviceButtonsTranslationX

            // The name text rises toward the toolbar's centre line and shrinks with 1 -
            // slideOffset, never below 0.65. The logo, connected indicator and plan card fade to 0
            // as the sheet expands.
            AnimatorUtils.createAnimator()
                .play(my_device_image, "TranslationX", null, 0, 0, -deviceImageTranslationX)
                .with(
                    AnimatorUtils.createAnimator().play(
                        device_buttons_recycler_view,
                        "TranslationX",
                        null,
                        0,
                        0,
                        realDeviceButtonsTranslationX
                    )
                )
                .with(
                    AnimatorUtils.createAnimator().play(
                        device_name_text,
                        "TranslationY",
                        null,
                        0,
                        0,
                        -(((device_name_text.bottom - device_name_text.measuredHeight / 2)
                                - toolbar.top - toolbar.measuredHeight / 2) * slideOffset)
                    )
                )
                .with(
                    AnimatorUtils.createAnimator().play(
                        device_name_text,
                        "ScaleX",
                        null,
                        0,
                        0,
                        if (1 - slideOffset < 0.65f) 0.65f else 1 - slideOffset
                    )
                )
                .with(
                    AnimatorUtils.createAnimator().play(
                        device_name_text,
                        "ScaleY",
                        null,
                        0,
                        0,
                        if (1 - slideOffset < 0.65f) 0.65f else 1 - slideOffset
                    )
                )
                .with(
                    AnimatorUtils.createAnimator()
                        .play(toolbar.logoView, "Alpha", null, 0, 0, 1 - slideOffset)
                )
                .with(
                    AnimatorUtils.createAnimator()
                        .play(
                            index_searching_device,
                            "Alpha",
                            null,
                            0,
                            0,
                            1 - slideOffset
                        )
                )
                .with(
                    AnimatorUtils.createAnimator().play(cv_faq_layout, "Alpha", null, 0, 0, 1 - slideOffset)
                )
                .playAnim()
        }
    }

    /**
     * 检查设备固件版本
     */
    fun checkFirmwareVersionAndBatteryLevel() {
        // The connecting dialog closes and a full-screen loading view shows on the UI thread while
        // firmware and battery are checked.
        dismissConnectingDialog()
        activity?.runOnUiThread {
            showFullScreenLoading()
        }
        mViewModelGlobal.checkDeviceFirmwareVersionAndBatteryLevel(
            device
        ) {

            hideFullScreenLoading()

            // A non-null first value opens the firmware update dialog. Otherwise the state is
            // moved forward only if it is still ConnectedNeedOTA and the device is still
            // connected.
            if (it?.first != null) {
                showDevicDeOtaFragmentV2()
            } else {
                /**通过版本号接口确认当前设备是需要进行连接的设备**/
                if (mViewModelGlobal.viewState.value?.connectionState == ConnectionState.ConnectedNeedOTA) {
                    if (BleManager.getInstance().isConnected(device.mac)) {
                        // If the state is already ConnectedNeedOTA and the device is still
                        // connected, the state moves on to DeviceReady.
                        mViewModelGlobal.viewState.mutatePost {
                            copy(connectionState = ConnectionState.DeviceReady)
                        }
                    }
                }
            }
        }
    }

    private fun showDevicDeOtaFragmentV2() {
        // A previous update dialog is dismissed first, so only one is shown.
        if (mGlobalDeviceTelinkOtaFragment != null && mGlobalDeviceTelinkOtaFragment?.isAdded == true) {
            mGlobalDeviceTelinkOtaFragment?.dismissAllowingStateLoss()
        }
        mViewModelGlobal.viewModelScope.launch(Dispatchers.Main) {
            val log =
                mViewModelGlobal.getDeviceFirmwareUpgradeLog(device.mac.toString())
            // The log is fetched asynchronously, so the fragment may have been detached meanwhile;
            // nothing is shown then.
            if (!isAdded) return@launch
            // canUpgrade falls back to 0 when no log is returned; confirming only dismisses the
            // dialog.
            mGlobalDeviceTelinkOtaFragment = GlobalDeviceTelinkOtaFragment.newInstance(
                log?.canUpgrade ?: 0,
                device,
                log?.releaseNotes,
                false

            )
            mGlobalDeviceTelinkOtaFragment?.show(
                childFragmentManager,
                "DeviceOtaFragment"
            )
            mGlobalDeviceTelinkOtaFragment?.setOnConfirmListener(object :
                GlobalDeviceTelinkOtaFragment.OnConfirmListener {
                override fun onClickConfirm() {
                    this@GlobalAllDevicesFragment.mGlobalDeviceTelinkOtaFragment?.dismissAllowingStateLoss()
                }
            })
        }
    }

    fun checkOTAFlag() {
        // Runs once resumed. The firmware check runs only when the shared flag is set and the
        // device is connected, using the global or FAQ check by build type. The flag is cleared
        // every time, so it triggers at most one check.
        this@GlobalAllDevicesFragment.lifecycleScope.launchWhenResumed {
            if (isConnectedNeedOTAFlag && BleManager.getInstance()
                    .isConnected(device.mac)
            ) {
                if (CommonLibConfig.isGlobalType()) {
                    checkFirmwareVersionAndBatteryLevel()
                } else if (CommonLibConfig.isFaqType()) {
                    checkFaqFirmwareVersionAndBatteryLevel()
                }
            }
            isConnectedNeedOTAFlag = false
        }
    }

    // Dismisses whichever OTA dialog is visible, then reports the disconnect
    fun disconnectedOtaDialog() {
        // Checked in this order: update dialog, FAQ OTA dialog, then the global OTA dialog. Only
        // the first visible one is closed and set to null, and the disconnect message shows in
        // every branch, even when none was visible.
        if (mGlobalDeviceTelinkOtaFragment != null && mGlobalDeviceTelinkOtaFragment!!.isVisible) {
            mGlobalDeviceTelinkOtaFragment?.dismissAllowingStateLoss()
            mGlobalDeviceTelinkOtaFragment = null
            showDisconnectedMessage(
                getString(R.string.popup_error),
                getString(R.string.error_device_disconnected)
            )

        } else if (faqDeviceOtaFragment != null && faqDeviceOtaFragment!!.isVisible) {

            faqDeviceOtaFragment?.dismissAllowingStateLoss()
            faqDeviceOtaFragment = null
            showDisconnectedMessage(
                getString(R.string.popup_error),
                getString(R.string.error_device_disconnected)
            )

        } else if (mGlobalDeviceOtaFragment != null && mGlobalDeviceOtaFragment!!.isVisible) {
            mGlobalDeviceOtaFragment?.dismissAllowingStateLoss()
            mGlobalDeviceOtaFragment = null
            showDisconnectedMessage(
                getString(R.string.popup_error),
                getString(R.string.error_device_disconnected)
            )

        } else {
            showDisconnectedMessage(
                getString(R.string.popup_error),
                getString(R.string.error_device_disconnected)
            )
        }
    }



    /**
     * The bundle defaults to an empty one, so callers can log events without parameters.
     */
    private fun firebaseLogEvent(eventName: String, bundle: Bundle = bundleOf()) {

        FbAnalyzeUtils.logEvent(
            eventName,
            bundle
        )
    }

    private fun onHowToUseButtonClicked() {
    }
}
