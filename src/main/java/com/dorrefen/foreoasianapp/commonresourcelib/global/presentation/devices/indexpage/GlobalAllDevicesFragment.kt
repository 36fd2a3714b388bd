package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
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

class GlobalAllDevicesFragment : GlobalBaseBluetoothFragment() {
    private val TAG = GlobalAllDevicesFragment::class.simpleName
    lateinit var device : Device
    private var bottomSheetDialog: IOSBottomSheetMassage? = null
    private var mGlobalDeviceOtaFragment: GlobalDeviceOtaFragment? = null
    private var mGlobalDeviceTelinkOtaFragment: GlobalDeviceTelinkOtaFragment? = null
    private var mAutoGlobalOtaNewInstance: GlobalOtaStatusFragment?=null
    private var productProperty: Ppc? = null
    private var propertyTypeFunctions: List<NewProductFunctions>?=null
    private var productTypeBean: ProductTypeBean? = null
    var behavior : BottomSheetBehavior<View>? = null
    lateinit var mViewModelGlobal : GlobalAllDevicesViewModel
    lateinit var mFaqAllDevicesViewModel : FaqAllDevicesViewModel
    private var recommendTitleLayouSlidetRange = 0 //recommendTittle滑动的y轴的位移
    private var deviceButtonAdapter: DeviceButtonsAdapter?=null
    private var onDeviceButtonsClickListener: OnDeviceButtonsClickListener?=null
    var newConnectingDialog: ConnectDeviceDialog?=null
    var connectingDialog: BLEConnectingDialog? = null
    private var isFromRegister = false //是否是注册时进入的标识
    var deviceIndices: List<NewProductFunctions>? = null
    var selectFunction: NewProductFunctions? = null  //被点击的产品功能
    var actionType: String = ""                      //点击的目标动作
    var functionName: String = ""                      //点击的产品功能名字
    var functionNameKey: String = ""                      //点击的产品功能名字Key
    var actionData: Any? = null                      //点击的目标动作的数据
    var targetResourceKey: String? = null            //点击的目标资源Key
    var isReadTreatmenting = false

    /**
     * The callback matches the action code against PopUpFragmentAction. A code that matches no
     * entry is ignored.
     */
    private var popUpFragment: PopUpFragment = PopUpFragment.newInstance { action, result ->
        PopUpFragmentAction.values().firstOrNull { it.code == action }?.onAction(this, result)
    }

    var cautionDialog: DialogFragment? = null
    private var bleConnectFailedDialog: DialogFragment? = null

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            lifecycleScope.launchWhenResumed {
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {

            // BottomSheetBehavior reports offsets from -1 to 0 while the sheet moves between
            // hidden and collapsed. Returning here keeps the title from being pushed down and its
            // alpha from going above 1.
            if (slideOffset < 0) {
                return
            }
            animSideView(slideOffset)
            // The synthetic lookup can return null when the fragment's view is gone, but the
            // callback may still fire then.
            val recommendTittle: View? = recommend_title_layout
            if (recommendTittle != null) {
                // The title moves up in proportion to the slide and fades out. For example, with a
                // range of 120 and an offset of 0.5 it sits 60 px higher at alpha 0.5. When fully
                // expanded it is the whole range higher and invisible. While the range is still 0
                // it only fades.
                recommendTittle.translationY = recommendTitleLayouSlidetRange * slideOffset * -1.0f
                recommendTittle.alpha = 1 - slideOffset
            }
        }
    }
    private val recommendAdapter: AllDeviceProductAdapter = AllDeviceProductAdapter(ArrayList())
        .apply {
            animationEnable = true
        }

    // 设备下第一个同时展示购买入口和计划的计划
    private val plan: PlanItem?
        get() = device.plans?.firstOrNull {
            // Both checks must pass for the same plan. A plan that shows only one of them is
            // skipped, and null plans give null.
            it.showPurchaseEntrance("device index") && it.showPlan("device index")
        }

    /**
     * This reads the lateinit device, so it throws if called before device is set.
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

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs before the branch below, which asks Fragment2Builder for its anim attributes.
        Fragment2Builder.inject(this, savedInstanceState)
        // Outside registration, the first-use check always runs. Inside registration it runs only
        // when there are no anim attributes. FAQ1 series devices show the warning dialog instead.
        if (!isFromRegister) {
            checkIsFirstUseDevice()
        } else if (!Fragment2Builder.containAnimAttrs()) {
            if (device.isFAQ1Series) {
                val dialog: DialogFragment? = CommonWarningTipsDialogFragment.newInstance(
                    device,
                    {
                        // Confirming the warning clears the first-use flag before the OTA check.
                        // Dismissing it leaves the page and does not touch the flag.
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

    companion object {
        private var BATTERY_LEVEL = 0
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
         * Companion vars are shared by every instance and outlive a single fragment, so this flag
         * carries over between pages.
         */
        private var isConnectedNeedOTAFlag = false //是否有连接成功后需要OTA的标识
        private var isReadUsageLog = true
        /**
         * This is one lock for all instances, guarding isReadUsageLog.
         */
        private val usageLogLock = Any()

        // LUNA系列默认的 Start Cleansing 功能配置
        private var LUNA_FAMILY_START_CLEANSING_FUNCTION = "{\n    \"id\": \"4028b25f7666c214017670153ba80925\",\n    \"functionName\": \"Start Cleansing\",\n    \"functionNameKey\": \"devices_start_cleansing\",\n    \"functionIcon\": \"https://cdn.example/5650270e-481f-4e4a-99d4-d4d18d818747.png\",\n    \"isBluetooth\": \"1\",\n    \"appVersionStartFromIos\": \"1.0\",\n    \"appVersionStartFromAndroid\": \"1.0\",\n    \"targetPageIndexIos\": \"" +
                "${DeviceNavigateUtils.PAGE_START_CLEANSING}\",\n    \"targetPageIndexAndroid\": \"" +
                "${DeviceNavigateUtils.PAGE_START_CLEANSING}" +
                "\",\n    \"targetPageTypeNative\": \"1\",\n    \"targetPageTypeH5\": \"0\",\n    \"createTime\": 1608198208000,\n    \"isDeleted\": 1,\n    \"targetPageResources\": [\n      {}\n    ]\n  }"

        // UFO2默认的 Smart Control 功能配置
        private var UFO2_SmartControl_FUNCTION = "{\n    \"id\": \"4028c3f4764bfd0e01765068227a00a4\",\n    \"functionName\": \"UFO Smart Control\",\n    \"functionNameKey\": \"devices_smart_control\",\n    \"functionIcon\": \"https://cdn.example/1beb2692-a661-4fec-89a3-f0e2a118cb9f.png\",\n    \"isBluetooth\": \"1\",\n    \"appVersionStartFromIos\": \"1.0\",\n    \"appVersionStartFromAndroid\": \"1.0\",\n    \"targetPageIndexIos\": \"page_smart_control\",\n    \"targetPageIndexAndroid\": \"page_smart_control\",\n    \"targetPageTypeNative\": \"1\",\n    \"targetPageTypeH5\": \"0\",\n    \"createTime\": 1608011692000,\n    \"isDeleted\": 1,\n    \"targetPageResources\": []\n  }"
        private var isReadFAQUsageLog = true
        /**
         * This is one lock for all instances, guarding isReadFAQUsageLog.
         */
        private val faqUsageLogLock = Any()
    }
}
