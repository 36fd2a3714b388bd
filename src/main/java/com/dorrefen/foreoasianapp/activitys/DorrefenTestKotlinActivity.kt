/*
 * Runs a debug screen that lists test entries in a RecyclerView, where each entry's lambda opens a
 * screen, shows a dialog, sends a request or starts a payment. onCreate first writes a fixed BLE
 * device into mDevice, UserManager and DeviceManager, then builds the title bar and the list, and
 * finally installs a FaqCareHelperHandler whose methods do nothing or return empty values. The
 * member purchase runs gmhy → createPay → aliPay, and every Alipay outcome ends on the
 * order-details screen. The image upload runs from the picker dialog through a permission check
 * and the camera launcher into uploadImage(File). Choosing base URLs restarts the process, and
 * payV2 returns its result through mHandler.
 */
package com.dorrefen.foreoasianapp.activitys

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.PermissionChecker
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.alipay.sdk.app.PayTask
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.data.ProductDeviceListBean
import com.clj.fastble.exception.BleException
import com.dorrefen.bleforeo.utils.Utils
import com.dorrefen.common.Result
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.GetRecurlyAccountInfoBilling
import com.dorrefen.common.model.GetRecurlyListEntityData
import com.dorrefen.common.model.Ppc
import com.dorrefen.common.model.RqGetRegisterPlanListBean
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.subscription.SubscriptionInfo
import com.dorrefen.common.state.LoginTarget
import com.dorrefen.common.utils.htmlFromSafe
import com.dorrefen.common.utils.isFileExists
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.FaqCareHelperHandler
import com.dorrefen.foreoapp.faqcare.base.BasePlanTreatmentStepSettingsLayout
import com.dorrefen.foreoapp.faqcare.customview.FaqCareTreatmentStepSettingsView
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.activitys.main.view.MainActivity
import com.dorrefen.foreoasianapp.activitys.member.MemberSuccessfullyJoinedActivity
import com.dorrefen.foreoasianapp.activitys.member.cardrecord.view.act.CardPurchaseRecordActivity
import com.dorrefen.foreoasianapp.activitys.member.membercenter.MemberCenterActivity
import com.dorrefen.foreoasianapp.activitys.member.rights.view.act.MemberRightsActivity
import com.dorrefen.foreoasianapp.activitys.member.userecord.view.act.MemberUseRecordActivity
import com.dorrefen.foreoasianapp.activitys.prodwarranty.PWApprovalProcessActivity
import com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.view.WarrantyStatusFragment
import com.dorrefen.foreoasianapp.activitys.shop.EShopGoodsdetailsActivity
import com.dorrefen.foreoasianapp.activitys.shop.LogisticsInformationActivity
import com.dorrefen.foreoasianapp.activitys.shop.orderdetail.EShopOrderDetailsActivity
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.appresourcelib.utils.toast
import com.dorrefen.foreoasianapp.bean.DorrefenTestBean
import com.dorrefen.foreoasianapp.bean.UploadImageResponseEntity
import com.dorrefen.foreoasianapp.bean.UserManager
import com.dorrefen.foreoasianapp.bean.V2CreateIntegralMemberOrderEntity
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz
import com.dorrefen.foreoasianapp.biz.member.MemberBiz
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.BluetoothHelperUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.PermissionsHelperUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.PickUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.launcher.CameratLauncher
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.launcher.RequestPermissionLauncher
import com.dorrefen.foreoasianapp.commonresourcelib.ui.deviceregistration.RegisterListActivity
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil
import com.dorrefen.foreoasianapp.download.DownloaderManageActivity
import com.dorrefen.foreoasianapp.helper.DeviceManager
import com.dorrefen.foreoasianapp.helper.ZhiChiHelper
import com.dorrefen.foreoasianapp.listener.OnSurePressListener
import com.dorrefen.foreoasianapp.services.LogWindowService
import com.dorrefen.foreoasianapp.shop.bean.CreatePayEntity
import com.dorrefen.foreoasianapp.shop.bean.ExpressInfoByCodeAndNoEntity
import com.dorrefen.foreoasianapp.shop.bean.GetWarrantyImgListBean
import com.dorrefen.foreoasianapp.shop.bean.QueryMallOrderHistoriesEntity
import com.dorrefen.foreoasianapp.shop.coupon.ggk.GGKScanActivity
import com.dorrefen.foreoasianapp.shop.mclassify.MShopBannerFragment
import com.dorrefen.foreoasianapp.shop.orderpay.newfragment.NewPayOrderFragment
import com.dorrefen.foreoasianapp.shop.seckillallshop.SeckillAllShopActivity
import com.dorrefen.foreoasianapp.shop.shopcarv1.ShopCarFragmentV1
import com.dorrefen.foreoasianapp.shop.testmodel.TestModelFragment
import com.dorrefen.foreoasianapp.shop.warranty.view.WriteWarrantyFragment
import com.dorrefen.foreoasianapp.utils.Alipay
import com.dorrefen.foreoasianapp.utils.CommonModuleRequestUtils
import com.dorrefen.foreoasianapp.utils.DToast
import com.dorrefen.foreoasianapp.utils.FileUtils
import com.dorrefen.foreoasianapp.utils.ImageToast
import com.dorrefen.foreoasianapp.utils.JumpUtils
import com.dorrefen.bleforeo.utils.Logger
import com.dorrefen.foreoasianapp.utils.StrUtil
import com.dorrefen.foreoasianapp.utils.TopBarManager
import com.dorrefen.foreoasianapp.widget.FiristLoginForCharmDialog
import com.dorrefen.foreoasianapp.widget.dialog.DialogLogisticsProcess
import com.dorrefen.foreoasianapp.widget.dialog.DialogOrderHistoryProcess
import com.dorrefen.foreoasianapp.widget.dialog.ThankLetterDialog
import com.dorrefen.kotlin.base.KBaseActivity
import com.dorrefen.kotlin.ui.skincareplan.SkinCarePlanJoinFragment
import com.dorrefen.kotlin.ui.useguidance.UseGuidanceFragment
import com.lljjcoder.Interface.OnCityItemClickListener
import com.lljjcoder.bean.CityBean
import com.lljjcoder.bean.DistrictBean
import com.lljjcoder.bean.ProvinceBean
import com.lljjcoder.style.cityjd.JDCityPicker
import com.logan.multiurlmanager.library.BaseUrlManagerActivity
import com.dorrefen.common.utils.GsonUtil
import com.tbruyelle.rxpermissions.RxPermissions

import java.io.File

import kotlin.system.exitProcess

import kotlinx.android.synthetic.main.activity_dorrefen_test_kotlin.*

import rx.Observer
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers

/**
 * Debug activity built on KBaseActivity; it overrides two of that class's switches below and calls
 * the helpers used throughout (loading, container activities, activity).
 */
class DorrefenTestKotlinActivity : KBaseActivity() {

    companion object {
        private const val TAG = "DorrefenTestKotlinActivity"
        /**
         * The three ACTION tags are given to PopUpFragment as button tags, and the click listener
         * in showImgChannelSelectDialog compares the returned tag against them.
         */
        private const val ACTION_CAMERA = "option1"//拍摄照片
        private const val ACTION_OPEN_GALLERY = "option2"//从相册中选取
        private const val ACTION_CANCEL = "cancel"//取消
        private const val ACTION_OPEN_SETTINGS = "settings"//设置

        /**
         * payV2 puts this value in Message.what, and mHandler acts only on messages carrying it.
         */
        private const val SDK_PAY_FLAG = 1//支付宝支付
        private const val SDK_AUTH_FLAG = 2//支付宝认证
    }

    /**
     * The adapter binds only the title of each DorrefenTestBean into item_dorrefen_test_layout.
     */
    val mAdapter: BaseQuickAdapter<DorrefenTestBean, BaseViewHolder> =
        object : BaseQuickAdapter<DorrefenTestBean, BaseViewHolder>(R.layout.item_dorrefen_test_layout) {
            override fun convert(holder: BaseViewHolder, item: DorrefenTestBean) {
                holder.setText(R.id.tv_title, item.title)
            }
        }
    /**
     * Request code given to BaseUrlManagerActivity; onActivityResult matches it to parse the
     * chosen URLs and restart the app.
     */
    val SET_BASE_URL_REQUEST_CODE  = 1

    /**
     * setContentView must run before initTitle and initRecycleView, because those look up views in
     * the inflated layout. initDeviceInfo runs first, so the device singletons are filled before
     * any list entry can be clicked.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dorrefen_test_kotlin)
        initDeviceInfo()
        initTitle()
        initRecycleView()
        loadFunction()
        // All three price views receive the same literal string.
        specialPriceView1.setPriceText("1999.02")
        specialPriceView2.setPriceText("1999.02")
        specialPriceView3.setPriceText("1999.02")
        // Every override in this handler is a no-op or returns null, an empty list, an empty
        // string or a failure. The only exception is getApplicationContext, so FaqCare code
        // calling through it gets no navigation and no data.
        FaqCareConfig.setFaqCareHelperHandler(object : FaqCareHelperHandler{
            override suspend fun getOrdersInfoView(
                activity: Activity?,
                orderId: Long,
                backgroundColor: Int?,
                dividerColor: Int?,
                onItemClick: (() -> Unit)?
            ): View? {
                // A null view means no order-info view is supplied for any orderId.
                return null;
            }

            override fun jumpToTreatmentFragment(
                context: Context,
                device: Device,
                treatmentTitleKey: String?,
            ) {
            }

            override fun navigateToTreatment(
                context: Context,
                device: Device?,
                treatmentTitleKey: String?,
                productTypeName: String?,
            ) {
            }

            override fun jumpToGlobalAllDevice(
                activity: Activity,
                device: Device,
                fromRegister: Boolean,
            ) {
            }

            override fun jumpToMemberShipActivity(
                context: Context,
                info: SubscriptionInfo,
                source: String?,
            ) {
            }

            override fun onBackActionCheck(callback: () -> Unit) {
            }

            override fun refreshDevicesSubscription(bean: GetRecurlyListEntityData) {
            }

            // Always an empty device list, whatever the account state.
            override suspend fun refreshDevicesSubscriptionUseCase(): List<Device> {
                return listOf()
            }

            override suspend fun getRegisterPlanListUseCase(rqBean: RqGetRegisterPlanListBean?): Result.Failure {
                // Always a failure wrapping TimeOutError with an empty message; no request is
                // made.
                return Result.Failure(com.dorrefen.common.Error.TimeOutError(""))
            }

            override fun getProductProperties(context: Context, productId: String?): Ppc? {
                return null
            }

            override fun sendCommonRxBusEvent(eventType: Int?) {
            }

            override fun getCommonRxBusEvent(tag: String): Int? {
                return null
            }

            override fun getDeviceList(): List<Device> {
                return listOf()
            }

            override fun getRecurlyAccountInfoBillingFromAddressBook(
                addressId: Int?,
                callback: (
                    bean: GetRecurlyAccountInfoBilling?,
                    isFromFirst: Boolean
                ) -> Unit
            ) {
            }

            override fun toAddressBook(activity: FragmentActivity, themeStyle: ThemeStyle?) {
            }

            override fun toNewAddress(activity: FragmentActivity, themeStyle: ThemeStyle?) {
            }

            override fun mapGetRecurlyAccountInfoBilling(
                accountInfoBilling: GetRecurlyAccountInfoBilling?,
                addressList: List<*>?,
                addressId: Int?
            ): GetRecurlyAccountInfoBilling? {
                return null
            }

            override fun navigateToViewOrderDetail(context: Context, orderId: String?) {
            }

            override fun toContactUs(activity: FragmentActivity) {
            }

            override fun getApplicationContext(): Application {
                // Inside the anonymous object, activity resolves to the enclosing activity, so the
                // real Application is returned.
                return activity.application
            }

            // The declared type Nothing? admits only null, so no other value can be returned here.
            override fun getHttpProxyCacheServer(): Nothing? {
                return null
            }

            override fun openLoginActivity(
                activity: AppCompatActivity,
                loginTarget: LoginTarget?,
                source: String?,
                requestCode: Int
            ) {
            }

            override fun getMainActivityClassName(): String {
                // An empty class name is returned, not a real MainActivity name.
                return ""
            }

            override fun createFaqCareTreatmentStepSettingsView(
                context: Context,
                device: Device?,
                productTypeId: String?,
                treatmentTitleKey: String?,
                planIndex: Int?,
                themeStyle: ThemeStyle?,
            ): FaqCareTreatmentStepSettingsView? {
                return null
            }

            override fun getPlanTreatmentStepSettingsLayout(
                context: Context,
                themeStyle: ThemeStyle?
            ): BasePlanTreatmentStepSettingsLayout? {
                return null
            }
        })
    }
    /**
     * Returning false tells KBaseActivity not to apply its fast-double-click check on this screen.
     */
    override fun isNeedFastDoubleClick(): Boolean {
        return false
    }

    /**
     * Returning true asks KBaseActivity for a transparent status bar.
     */
    override fun isStateBarTransparent(): Boolean {
        return true
    }

    private fun loadFunction() {
        // The list order here is the display order. The lambdas treat their first string as the
        // text typed for the first hint, and the two-hint warranty entry also uses the second. The
        // executeTreatment entry has an empty lambda, so tapping it does nothing.
        mAdapter.setNewData(arrayListOf(
            DorrefenTestBean("域名管理") { s, s1 ->
                BaseUrlManagerActivity.startBaseUrlManager(this, SET_BASE_URL_REQUEST_CODE)
            },
            DorrefenTestBean("设备注册") { s, s1 ->
                RegisterListActivity.start(activity, intArrayOf(0, 1), 0, "my device")
            },
            DorrefenTestBean("h5测试", "请输入网址") { s, s1 ->
                if (s.isNullOrBlank()) {
                    // Blank input falls back to a fixed debug page URL; otherwise the typed text
                    // is passed on unchanged.
                    testH5("http://debugtbs.qq.com")
                } else {
                    // The text goes to goWeb as typed, with no scheme check; the bridge entry
                    // below passes a relative path the same way.
                    testH5(s)
                }
            },
            DorrefenTestBean("H5桥接调试") { s, s1 ->
                testH5("activityh5/dist/#/appBridgeList")
            },
            DorrefenTestBean("添加积分[executeTreatment]") { s, s1 ->
            },
            DorrefenTestBean("使用指南") { s, s1 ->
                startContainerActivity(UseGuidanceFragment::class.java.canonicalName)
            },
            DorrefenTestBean("产品详情页", "请输入seriesId") { s, s1 ->
                if (s.isNullOrBlank()) {
                    // The two product-detail entries share one title and differ only in the extra
                    // key, "seriesId" here and "skuId" below.
                    DToast.showShort("请输入seriesId")
                } else {
                    startProductDetailsActvity("seriesId", s)
                }
            },
            DorrefenTestBean("产品详情页", "请输入skuId") { s, s1 ->
                if (s.isNullOrBlank()) {
                    DToast.showShort("请输入skuId")
                } else {
                    startProductDetailsActvity("skuId", s)
                }
            },
            DorrefenTestBean("未入会-购物袋_立省结算") { s, s1 ->
                wrhgwdlsjs()
            },
            DorrefenTestBean("购买会员") { s, s1 ->
                gmhy()
            },
            DorrefenTestBean("会员中心") { s, s1 ->
                hyzx()
            },
            DorrefenTestBean("会员权益") { s, s1 ->
                hyqy()
            },
            DorrefenTestBean("加入会员成功") { s, s1 ->
                jrhycg()
            },
            DorrefenTestBean("会员购卡记录") { s, s1 ->
                hygkjl()
            },
            DorrefenTestBean("会员使用记录") { s, s1 ->
                hysyjl()
            },
            DorrefenTestBean("刮刮卡扫描") { s, s1 ->
                ggkScan()
            },
            DorrefenTestBean("接入客服") { s, s1 ->
                testServiceActivity()
            },
            DorrefenTestBean("加入美肤计划") { s, s1 ->
                SkinCarePlanJoinFragment()
            },
            DorrefenTestBean("下载管理") { s, s1 ->
                downloaderActivity()
            },
            DorrefenTestBean("开始质保", "请输入质保订单ID", "请输入设置的质保订单状态1-11", { typeValue: String, typeValueStatus: String ->
                approvalProcessFragment(typeValueStatus, typeValue)
            }),
            DorrefenTestBean("HelloKitty猫啊") { s, s1 ->
                deviceFragment()
            },
            DorrefenTestBean("视频播放测试", "请输入需要播放视频地址") { s, s1 ->
                if (s.isNullOrBlank()) {
                    // Blank input stops here with a toast, so testClick8 only receives non-blank
                    // text from this entry.
                    DToast.showShort("请输入视频地址")
                } else {
                    testClick8(s)
                }
            },
            DorrefenTestBean("本地H5页面测试") { s, s1 ->
                starth5Activity()
            },
            DorrefenTestBean("MINI3 感谢信") { s, s1 ->
                thankLetterDialog()
            },
            DorrefenTestBean("支付宝1") { s, s1 ->
                testClick9()
            },

            DorrefenTestBean("支付宝2") { s, s1 ->
                testClick10()
            },
            DorrefenTestBean("testClick11") { s, s1 ->
                testClick11()
            },
            DorrefenTestBean("H5图片选择") { s, s1 ->
                uploadImage()
            },
            DorrefenTestBean("填写物流信息页") { s, s1 ->
                logisticsInformation()
            },
            DorrefenTestBean("查询物流信息Dialog") { s, s1 ->
                queryLogisticsInformation1()
            },
            DorrefenTestBean("不查询，弹物流信息Dialog") { s, s1 ->
                queryLogisticsInformation()
            },
            DorrefenTestBean("查询订单详情协商历史") { s, s1 ->
                queryMallOrderHistories()
            },
            DorrefenTestBean("citypicker仿京东样式") { s, s1 ->
                citypicker()
            },
            DorrefenTestBean("testmodel测试") { s, s1 ->
                testModelActivity()
            },
            DorrefenTestBean("确认注册新页面") { s, s1 ->
                testSearchActivity()
            },
            DorrefenTestBean("首次登陆dialog") { s, s1 ->
                testFirstLogin()
            },
            DorrefenTestBean("MShopBannerFragment") { s, s1 ->
                MShopBannerFragment()
            },
            DorrefenTestBean("testFinishActivity") { s, s1 ->
                testFinishActivity()
            },
            DorrefenTestBean("新的结算中心") { s, s1 ->
                payOrder()
            },
            DorrefenTestBean("弹窗测试") { s, s1 ->
                clickDialog()
            }
        ))
    }

    /**
     * The launch intent for this package is scheduled through AlarmManager before the process is
     * killed, so the app comes back about 500 ms later as a fresh process. If no launch intent
     * exists, the apply block is skipped.
     */
    fun restartAppSmooth(context: Context) {
        toast("restartApp")
        val packageManager = context.packageManager
        val intent = packageManager.getLaunchIntentForPackage(context.packageName)
        intent?.apply {
            // NEW_TASK with CLEAR_TASK makes the relaunched activity start a new task with no
            // older activities under it.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        // FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 0.
        // FLAG_IMMUTABLE gives the mutability flag that apps targeting Android 12 or later must
        // set.
        val restartIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The Kotlin index-assignment form calls AlarmManager.set(type, triggerAtMillis,
        // operation). RTC does not wake a sleeping device, so the relaunch waits until the device
        // is awake.
        alarmManager[AlarmManager.RTC, System.currentTimeMillis() + 500] = restartIntent

        // killProcess on the current pid ends the process; exitProcess(0) follows as a second exit
        // path. The alarm set above is what brings the app back.
        android.os.Process.killProcess(android.os.Process.myPid());
        exitProcess(0)
    }
    private fun initRecycleView() {
        // LinearLayoutManager gives a single vertical column; mAdapter already holds the entries
        // set by loadFunction.
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = mAdapter
    }

    /**
     * 购买会员
     */
        private fun gmhy() {
            // Creates an integral member order. On success, its orderId goes to createPay with the
            // "aliAppPay" channel, which leads on to aliPay.
            MemberBiz(activity).v2CreateIntegralMemberOrder().subscribe(object :
                Observer<V2CreateIntegralMemberOrderEntity> {
                override fun onError(e: Throwable?) {
                    DToast.showShort(e?.message)
                }

                override fun onNext(result: V2CreateIntegralMemberOrderEntity?) {
                    result?.let {
                        if (it.success) {
                            // The channel string must match a branch in createPay's when;
                            // "aliAppPay" is one of the two that reach aliPay.
                            createPay(it.data.orderId, "aliAppPay")
                        } else {
                            // Only the first server error message is shown; any further errors are
                            // ignored.
                            DToast.showShort(it.errors?.get(0)?.message)
                        }
                    } ?: run {
                        // A null result gets its own toast, separate from a result whose success
                        // flag is false.
                        DToast.showShort("返回数据为空")
                    }
                }

                override fun onCompleted() {

                }
            })
        }

    /**
     * 生成支付信息
     */
    fun createPay(orderId: String?, payChannel: String) {
        // The loading indicator stays up until onCompleted or onError dismisses it.
        showLoading()
        // Seconds since the epoch as an Int, sent as a string; for example, 1,234,567,890,123 ms
        // becomes "1234567890".
        val currentTime = (System.currentTimeMillis() / 1000).toInt()
        HomeAboutBiz(activity).createPay(UserManager.getInstance().token, orderId, payChannel, "" + currentTime)
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Subscriber<CreatePayEntity>() {
                override fun onCompleted() {
                    dismissLoading()
                    Logger.d("请求结束=====>")
                }

                override fun onError(e: Throwable) {
                    dismissLoading()
                    DToast.showShort(R.string.request_error)
                    Logger.d("调起支付失败"+e)
                }

                override fun onNext(entity: CreatePayEntity?) {
                    if (entity != null && entity.success) {
                        // "aliAppPay" and "aliPcreditInstallmentPay" both go to aliPay, which
                        // chooses whichever response field is present. "wxAppPay" and any other
                        // channel do nothing after a successful response.
                        when (payChannel) {
                            "aliAppPay", "aliPcreditInstallmentPay" -> {
                                aliPay(orderId, entity)
                            }

                            "wxAppPay" -> {
                            }

                        }
                    } else {
                        // This runs for both a null entity and one whose success flag is false; a
                        // null entity shows a toast with no text.
                        DToast.showShort(entity?.errors?.get(0)?.message)
                    }
                }
            })
    }

    /**
     * 支付宝支付
     */
    fun aliPay(orderId: String?, entity: CreatePayEntity?) {
        val payRes: String
        // The plain trade response is tried first and the installment response second. If neither
        // is present, a toast is shown and the method returns before the loading indicator
        // appears.
        if (entity != null && entity.data != null && entity.data.aliTradePayRes != null) {
            payRes = entity.data.aliTradePayRes.aliOrgRes
        } else if (entity != null && entity.data != null && entity.data.aliPcreditInstallmentPayRes != null) {
            payRes = entity.data.aliPcreditInstallmentPayRes.aliOrgRes
        } else {
            DToast.showShort("未获取到支付信息")
            return
        }
        // Loading is shown only once a pay string exists, and each of the four Alipay callbacks
        // dismisses it.
        showLoading()
        val alipay = Alipay(activity, payRes, object : Alipay.AlipayResultCallBack {
            override fun onSuccess() {
                dismissLoading()
                // All four outcomes open the order-details page for orderId, so the user sees the
                // order whatever Alipay reports.
                startOrderDetailsActvity(orderId)
                // On success only, the Type2 counter drops by one but never below 0, and Type3
                // rises by one. For example, Type2=2 and Type3=0 become 1 and 1, while Type2=0
                // stays 0.
                val type2 = SPrefUtil.getInt("OrderType_KEY_Type2", 0)
                if (type2 > 0) {
                    SPrefUtil.putInt("OrderType_KEY_Type2", type2 - 1)
                }
                val type3 = SPrefUtil.getInt("OrderType_KEY_Type3", 0)
                SPrefUtil.putInt("OrderType_KEY_Type3", type3 + 1)
            }

            override fun onDealing() {
                dismissLoading()
                startOrderDetailsActvity(orderId)
            }

            override fun onError(error_code: Int) {
                dismissLoading()
                startOrderDetailsActvity(orderId)
            }

            override fun onCancel() {
                dismissLoading()
                startOrderDetailsActvity(orderId)
            }
        })
        alipay.doPay()
    }

    /**
     * 跳转产品详情页
     */
    fun startProductDetailsActvity(key: String, value: String) {
        // The key becomes the extra name, either "seriesId" or "skuId" from the list entries, and
        // value is the typed id.
        val intent = Intent(activity, EShopGoodsdetailsActivity::class.java)
        intent.putExtra(key, value)
        startActivity(intent)
        // Slide-in-right and slide-out-left animations for the forward transition;
        // startOrderDetailsActvity uses the same pair.
        overridePendingTransition(
            com.dorrefen.foreoasianapp.appresourcelib.R.anim.slide_in_right,
            com.dorrefen.foreoasianapp.appresourcelib.R.anim.slide_out_left
        )
    }

    /**
     *  跳转订单详情页
     */
    fun startOrderDetailsActvity(orderId: String?) {
        val intent = Intent(activity, EShopOrderDetailsActivity::class.java)
        // orderId may be null here, since aliPay passes whatever it received from createPay.
        intent.putExtra("orderId", orderId)
        startActivity(intent)
        overridePendingTransition(
            com.dorrefen.foreoasianapp.appresourcelib.R.anim.slide_in_right,
            com.dorrefen.foreoasianapp.appresourcelib.R.anim.slide_out_left
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled; a cancelled result does nothing.
        if (resultCode == Activity.RESULT_OK) {
            // ggkScan starts its activity with this same request code, so a scan result also
            // arrives here and its LOGISTICS_NUM string is toasted.
            if (requestCode == WarrantyStatusFragment.LOGISTICS_NUM_REQUESTCODE && data != null) {
                val logisticsComStr = data.getStringExtra(WarrantyStatusFragment.LOGISTICS_NUM)
                if (!TextUtils.isEmpty(logisticsComStr)) {
                    DToast.showShort(logisticsComStr)
                }
            }else if(requestCode == SET_BASE_URL_REQUEST_CODE){
                // The chosen URLs are parsed and logged as JSON, then the process is restarted
                // through restartAppSmooth.
                val baseUrls = BaseUrlManagerActivity.parseActivityResult(data)
                Log.d("baseUrls", GsonUtil.toJsonString(baseUrls).toString())
                restartAppSmooth(activity)
            }
        }
    }

    private fun initDownLoadDialog() {
        // Opens MainActivity with the reverse (left) slide animation pair.
        val mainIntent = Intent(activity, MainActivity::class.java)
        activity.startActivity(mainIntent)
        activity.overridePendingTransition(
            com.dorrefen.foreoasianapp.appresourcelib.R.anim.slide_in_left,
            com.dorrefen.foreoasianapp.appresourcelib.R.anim.slide_out_right
        )
    }

    private fun initDeviceInfo() {
        // The device is filled with fixed literal values instead of values read from real
        // hardware.
        mDevice.setName("UFO2")
        mDevice.setAddress("A4:34:F1:5B:E4:67")
        UserManager.getInstance().getBleDeviceInfoBean().setMac("A4:34:F1:5B:E4:67")
        // The name is copied from mDevice after setName above, so the two always carry the same
        // name.
        UserManager.getInstance().getBleDeviceInfoBean().setName(mDevice.name)
        UserManager.getInstance().getBleDeviceInfoBean().setSn("wT3y4drAr7EtF6")
        UserManager.getInstance().getBleDeviceInfoBean().setChipId("0E59707EFAFDFDD1")
        // The apply block reads the values just written to BleDeviceInfoBean, so those setters
        // must run first; the chip id is the one field not copied.
        DeviceManager.getInstance().productDeviceInfo = ProductDeviceListBean().apply {
            mac = UserManager.getInstance().getBleDeviceInfoBean().mac
            name = UserManager.getInstance().getBleDeviceInfoBean().name
            deviceName = UserManager.getInstance().getBleDeviceInfoBean().name
            sn = UserManager.getInstance().getBleDeviceInfoBean().sn
        }
        DeviceManager.getInstance().setDevice(mDevice)
    }

    /**
     * The back icon calls onBackPressed, and the title is set in black.
     */
    private fun initTitle() {
        val topBar = findViewById<View>(R.id.topBar)
        val topBarManage = TopBarManager(activity, topBar)
        topBarManage.setLeftBackIcon(true) {
            onBackPressed()
        }
        topBarManage.setTitleStyled(true, "调试页", resources.getColor(R.color.black))
        topBarManage.setLeftBackBlack()
    }

    fun choosePictureFromGallery() {

    }

    fun downloaderActivity() {
        startActivity(Intent(activity, DownloaderManageActivity::class.java))
    }

    fun approvalProcess() {
        val intent = Intent(activity, PWApprovalProcessActivity::class.java)
        startActivity(intent)
    }

    fun approvalProcessFragment(typeValueStatus: String, typeValue: String) {
        // The lambda in loadFunction passes (id, status), and this call receives them as
        // (typeValueStatus, typeValue). The status goes in unchecked, even though its hint asks
        // for a value from 1 to 11.
        val bundle = Bundle()
        bundle.putString("debugWarrantyStatus", typeValueStatus)
        // An empty claim id falls back to a fixed id, so the warranty-status screen always
        // receives one.
        if (!TextUtils.isEmpty(typeValue)) {
            bundle.putString("warrantyClaimId", typeValue)
        } else {
            bundle.putString("warrantyClaimId", "8a076dd36d626baf016d670c4d2c00b1")
        }
        startContainerActivity(WarrantyStatusFragment::class.java.canonicalName, bundle)
    }

    // region 调试Log日志的悬浮窗
    /**
     * 调试Log日志的悬浮窗
     */
    fun initDebugLoga() {
        // If overlay drawing is already allowed, the log window service starts at once.
        if (Settings.canDrawOverlays(activity)) {
            Toast.makeText(activity, "已开启XLogcat", Toast.LENGTH_SHORT).show()
            val intent = Intent(activity, LogWindowService::class.java)
            startService(intent)
        } else {
            // When the request does not report true, the system overlay settings screen opens. The
            // service is not started in this pass, so the entry must be used again after granting.
            RxPermissions.getInstance(activity).request(Manifest.permission.SYSTEM_ALERT_WINDOW).subscribe(object : Subscriber<Boolean?>() {
                override fun onCompleted() {}
                override fun onError(e: Throwable) {}
                override fun onNext(aBoolean: Boolean?) {
                    if (aBoolean != true) {
                        val i = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                        startActivity(i)
                        Toast.makeText(activity, "需要取得权限以使用悬浮窗", Toast.LENGTH_SHORT).show()
                    }
                }
            })
        }
    }

    /**
     * 读取芯片ID
     *
     * @param mDevice
     */
    fun readChipId(mDevice: BleDevice?) {
        // Queues a read of the given service and characteristic UUIDs through DeviceManager, so it
        // runs in queue order with other BLE operations.
        DeviceManager.getInstance().addReadQueue(mDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "00000a07-0000-1000-8000-00805f9b34fb", object : BleReadCallback() {

            override fun onReadSuccess(data: ByteArray) {
                // Results that arrive after the activity has started finishing are dropped.
                if (activity.isFinishing()) return
                if (activity.isFinishing()) {
                    return
                }
                // The raw bytes become a string through Utils.byte2String. A non-empty string
                // replaces the fixed chip id set in initDeviceInfo, and an empty one is only
                // logged.
                val chipId = Utils.byte2String(data)
                Logger.d(TAG, "chipId:$chipId")
                if (!StrUtil.isEmpty(chipId)) {
                    UserManager.getInstance().getBleDeviceInfoBean().setChipId(chipId)
                } else {
                    Logger.d(TAG, "addReadQueue 失败 chipId: 空")
                }
            }

            // A failed read shows a long toast and logs the exception; the stored chip id is left
            // as it was.
            override fun onReadFailure(exception: BleException) {
                DToast.showLong("addReadQueue 失败 chipId:")
                Logger.d(TAG, "addReadQueue 失败 chipId:$exception")
            }
        })
    }

    // endregion

    fun starth5Activity() {
        // The file URL points into the APK's assets folder, so a bundled page is loaded rather
        // than a remote one.
        UserManager.getInstance().goWeb(activity, "file:////android_asset/web.html")
    }

    fun testClick8(url: String) {
        if (!TextUtils.isEmpty(url)) {
            // ll_root, the root layout view, is passed to the player helper together with the URL.
            JumpUtils.goToVideoPlayer(activity, ll_root, url)
        } else {
            DToast.showShort("请输入要播放视频地址")
        }
    }

    fun testClick11() {
        // Opens the ShopCarFragmentV1 page through the shop-car container activity instead of the
        // generic one.
        startShopCarContainerActivity(ShopCarFragmentV1::class.java.canonicalName)
    }

    fun uploadImage() {
        // This no-argument overload only opens the source picker; the File overload below does the
        // upload.
        showImgChannelSelectDialog()
    }

    fun showImgChannelSelectDialog() {
        // The dialog is dismissed before branching. The cancel tag matches neither branch, so
        // pressing cancel only closes it.
        val popUpFragment: PopUpFragment = PopUpFragment.newInstance { dialog: DialogFragment, tag: String ->
            dialog.dismissAllowingStateLoss()
            if (tag == ACTION_CAMERA) {
                // With CAMERA already granted, the camera opens at once; otherwise the permission
                // dialog runs dispatchTakePicture once access is allowed.
                if (PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA)
                    == PermissionChecker.PERMISSION_GRANTED
                ) {
                    // 有权限
                    dispatchTakePicture()
                } else {
                    showPermissionDialog(
                        imageResource = com.dorrefen.foreoasianapp.commonresourcelib.R.drawable.icon_camera_permissions,
                        permission = Manifest.permission.CAMERA,
                        title = getString(com.dorrefen.foreoasianapp.commonresourcelib.R.string.permission_enable_camera_title),
                        content = getString(R.string.permission_camera_upload_img),
                        callback = { dispatchTakePicture() }
                    )
                }
            } else if (tag == ACTION_OPEN_GALLERY) {
                // galleryPermissions is chosen by SDK level, so the same check covers both media
                // permission models.
                if (PermissionChecker.checkSelfPermission(
                        this,
                        galleryPermissions
                    ) == PermissionChecker.PERMISSION_GRANTED
                ) {
                    // 有权限
                    choosePictureFromGallery()
                } else {
                    showPermissionDialog(
                        imageResource = com.dorrefen.foreoasianapp.commonresourcelib.R.drawable.icon_camera_permissions,
                        permission = galleryPermissions,
                        title = getString(com.dorrefen.foreoasianapp.commonresourcelib.R.string.permission_enable_photo_title),
                        content = getString(R.string.permission_photo_upload_img),
                        callback = { choosePictureFromGallery() }
                    )
                }
            }
        }
        // Three buttons are added with the ACTION tags that the listener above compares against.
        popUpFragment.line = false
        popUpFragment.addButton1(ACTION_CAMERA, getString(com.dorrefen.foreoasianapp.commonresourcelib.R.string.change_photo_dialog_take_photo))
        popUpFragment.addButton2(ACTION_OPEN_GALLERY, getString(com.dorrefen.foreoasianapp.commonresourcelib.R.string.change_photo_dialog_choose_from_library))
        popUpFragment.addButton3(
            ACTION_CANCEL,
            getString(com.dorrefen.foreoasianapp.appresourcelib.R.string.popup_cancel)
        )
        // setCancelable(false) also means that touching outside the dialog does not close it.
        popUpFragment.setCancelable(false) //返回键不能取消对话框
        popUpFragment.show(supportFragmentManager, "PopUpFragment")
    }

    private fun showPermissionDialog(
        imageResource: Int?,
        permission: String,
        title: String,
        content: String,
        callback: () -> Unit
    ) {

        // The OK and Cancel labels come from the shared resource module, not this app's strings.
        val positiveText: String =
            resources.getString(com.dorrefen.foreoasianapp.appresourcelib.R.string.popup_ok)
        val negativeText: String =
            resources.getString(com.dorrefen.foreoasianapp.appresourcelib.R.string.popup_cancel)

        // Clicking allow runs the caller's callback. disableBlock opens this app's settings page.
        // Cancel and outside clicks do nothing. The message is flattened to a String after
        // htmlFromSafe.
        PermissionsHelperUtils.createPermissionsDialog(
            imageResource = imageResource,
            title = title,
            message = content.htmlFromSafe().toString(),
            allowButton = positiveText,
            cancelButton = negativeText,
            permission = permission,
            manager = this.supportFragmentManager,
            launcher = this.requestPermissionLauncher,
            allowBlock = { callback() },
            cancelButtonClick = {},
            disableBlock = {
                PermissionsHelperUtils.goToApplicationSettings(this)
            },
            outsideOfPopupClick = {}
        )
    }

    /**
     * On API 33 (TIRAMISU) and above, image access needs READ_MEDIA_IMAGES; below it,
     * READ_EXTERNAL_STORAGE. The value is fixed once, when the activity is constructed.
     */
    private val galleryPermissions: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        Manifest.permission.READ_MEDIA_IMAGES
    } else {
        Manifest.permission.READ_EXTERNAL_STORAGE
    }

    /**
     * Both launchers are created as property initializers, that is, during construction and before
     * onCreate runs.
     */
    private val requestPermissionLauncher = RequestPermissionLauncher(this)
    private val cameratLauncher = CameratLauncher(this)

    private fun uploadImage(imageFile: File) {
        // Loading is shown first and dismissed by onCompleted, onError or the null-bitmap branch.
        showLoading()
        val fileUtils = FileUtils()
        // The bitmap is rotated from the file path. If that yields null, the upload is skipped
        // with no message.
        val bitmap: Bitmap? = fileUtils.rotateBitmap(imageFile.absolutePath)
        if (bitmap != null) {
            val homeBiz = HomeAboutBiz(this)
            // The bitmap is compressed before upload. No observeOn is applied, so the error toast
            // goes through showMsg, which posts to the UI thread.
            homeBiz.uploadImage(CommonModuleRequestUtils.compressImage(bitmap))
                .subscribe(object : Subscriber<UploadImageResponseEntity>() {
                    override fun onCompleted() {
                        this@DorrefenTestKotlinActivity.dismissLoading()
                    }

                    override fun onError(e: Throwable?) {
                        this@DorrefenTestKotlinActivity.dismissLoading()
                        showMsg(getString(R.string.request_error))
                    }
                    override fun onNext(entity: UploadImageResponseEntity?) {
                        // Only a result flag of true shows the image toast, which receives the
                        // returned URL in both of its arguments.
                        if (entity?.isResult == true) {
                            ImageToast.showToast(
                                this@DorrefenTestKotlinActivity,
                                entity.returnData.imgURL,
                                entity.returnData.imgURL
                            )
                        }
                    }
                })
        } else {
            dismissLoading()
        }
    }

    fun dispatchTakePicture() {
        // A null Uri or an empty or null resolved path ends the flow without uploading; otherwise
        // the captured file is uploaded.
        cameratLauncher.launch(
            callback = { uri: Uri? ->uri?.also {
                val actualImagePath = PickUtils.getPath(this, it)
                actualImagePath?.apply {
                    if (length > 0) {
                        val imageFile = File(actualImagePath)
                        imageFile.isFileExists()
                        uploadImage(imageFile)
                    }
                }
            }},
            goToApplicationSettings = {BluetoothHelperUtils.goToApplicationSettings(activity)},
            cancelCallback = {}
        )
    }

    fun logisticsInformation() {
        startActivity(Intent(activity, LogisticsInformationActivity::class.java))
    }

    fun testClick9() {
        // The focused view is passed to Alipay.payV2 and may be null if nothing has focus.
        Alipay(activity).payV2(currentFocus)
    }

    fun testH5(url: String) {
        // The URL is passed to goWeb exactly as received from the h5 list entries.
        UserManager.getInstance().goWeb(activity, url)
    }

    fun testClick10() {
        payV2()
    }

    /**
     * Built without an explicit Looper during construction, this handler runs on the main thread.
     * Only SDK_PAY_FLAG messages are shown, and returning true marks every message as handled.
     */
    private val mHandler = Handler(Handler.Callback { msg ->
        if (msg.what == SDK_PAY_FLAG) {
            showMsg(msg.obj.toString())
        }
        true
    })

    fun hyzx() {
        // Opens the member center through its own start helper rather than a plain Intent.
        MemberCenterActivity.start(activity)
    }

    fun hyqy() {
        startActivity(Intent(activity, MemberRightsActivity::class.java))
    }

    fun jrhycg() {
        startActivity(Intent(activity, MemberSuccessfullyJoinedActivity::class.java))
    }

    fun hygkjl() {
        val intent = Intent(activity, CardPurchaseRecordActivity::class.java)
        startActivity(intent)
    }

    fun hysyjl() {
        startActivity(Intent(activity, MemberUseRecordActivity::class.java))
    }

    fun ggkScan() {
        // This reuses the logistics request code, so onActivityResult handles the scan result as a
        // LOGISTICS_NUM string.
        startActivityForResult(Intent(activity, GGKScanActivity::class.java), WarrantyStatusFragment.LOGISTICS_NUM_REQUESTCODE)
    }

    fun testModelActivity() {
        // Opens TestModelFragment inside the generic container activity.
        startContainerActivity(TestModelFragment::class.java.canonicalName)
    }

    fun testFirstLogin() {
        val dialog = FiristLoginForCharmDialog(activity)
        // Only the first button is overridden, and it just closes the dialog.
        dialog.setOnSurePressListener(object : OnSurePressListener() {
            override fun pressFirstBtn() {
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    fun clickDialog() {

    }

    fun deviceFragment() {

    }

    fun testClick() {

    }

    fun testClick5() {

    }

    fun testSearchActivity() {

    }

    /**
     * This function has the same name as the imported fragment class, so the list entry calls this
     * method, not a constructor. Inside it, ::class still refers to the class.
     */
    fun MShopBannerFragment() {
        startContainerActivity(MShopBannerFragment::class.java.canonicalName)
    }

    fun testFinishActivity() {
        // MainActivity is started first and the container second, so the container is launched
        // last.
        val intent = Intent(activity, MainActivity::class.java)
        startActivity(intent)
        startContainerActivity(MShopBannerFragment::class.java.canonicalName)
    }

    fun countdown_View() {
        // Opens the seckill shop list activity with no extras.
        val intent = Intent(activity, SeckillAllShopActivity::class.java)
        startActivity(intent)
    }

    fun payOrder() {
        startContainerActivity(NewPayOrderFragment::class.java.canonicalName)
    }

    fun testWarrantyActivity() {
        // A fixed serial number is used for the warranty lookup.
        val sn = "F7160681600389"
        getWarrantyImageList(sn)
    }

    /**
     * 质保接口
     */
    fun getWarrantyImageList(sn: String) {
        // Loading stays up until onCompleted or onError, and observeOn(mainThread) keeps the
        // callbacks on the UI thread.
        showLoading()
        val homeBiz = HomeAboutBiz(activity)
        homeBiz.getWarrantyImageList(UserManager.getInstance().token, sn)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<GetWarrantyImgListBean?>() {
                override fun onCompleted() {
                    dismissLoading()
                    Logger.d("请求结束=====>")
                }

                override fun onError(e: Throwable) {
                    dismissLoading()
                    DToast.showLong(R.string.request_error)
                }

                override fun onNext(entity: GetWarrantyImgListBean?) {
                    // On success, entity.data goes into the bundle as the Serializable
                    // "warrantyBean" that WriteWarrantyFragment is given.
                    if (entity != null && entity.isSuccess) {
                        val bundle = Bundle()
                        bundle.putSerializable("warrantyBean", entity.data)
                        startContainerActivity(
                            WriteWarrantyFragment::class.java.canonicalName,
                            bundle
                        )
                    } else {
                        // Only the first error message is shown and logged.
                        DToast.showShort(entity?.errors?.get(0)?.message)
                        Logger.d("请求获取数据失败=====>" + entity?.errors?.get(0)?.message)
                    }
                }
            })
    }

    fun testServiceActivity() {
        // Opens the customer-service chat through ZhiChiHelper.
        ZhiChiHelper.startSobotChat(activity)
    }

    fun SkinCarePlanJoinFragment() {
        // Like MShopBannerFragment above, this function shares its name with the imported fragment
        // class; the list entry calls this function.
        startContainerActivity(SkinCarePlanJoinFragment::class.java.canonicalName)
    }

    fun payV2() {
        // PayTask.payV2 blocks until the payment UI returns, so it runs on a new thread. Its
        // result reaches the UI only through mHandler.
        val payRunnable = Runnable {
            val alipay = PayTask(this@DorrefenTestKotlinActivity)
            // A fixed order string, sent as it stands with no request to the app's own server.
            val payInfo = "alipay_sdk=alipay-sdk-java-3.7.4.ALL&app_id=YOUR_ALIPAY_APP_ID&biz_content=%7B%22enable_pay_channels%22%3A%22balance%2CmoneyFund%2CdebitCardExpress%2CbankPay%22%2C%22out_trade_no%22%3A%228a076dd36a9700a4016a9b3b4ffd002f%22%2C%22subject%22%3A%22SAMPLE+APP+%E5%95%86%E5%9F%8E%E8%AE%A2%E5%8D%95%22%2C%22timeout_express%22%3A%2230m%22%2C%22total_amount%22%3A%220.01%22%7D&charset=utf-8&format=json&method=alipay.trade.app.pay&notify_url=http%3A%2F%2Fpaytest.example%3A64002%2FpayCallback%2FaliPayCallback&sign=YOUR_SIGNATURE&sign_type=RSA2&timestamp=2019-05-09+14%3A15%3A16&version=1.0"
            val result = alipay.payV2(payInfo, true)
            Log.i("msp", result.toString())

            // The result map travels in msg.obj with SDK_PAY_FLAG, and mHandler shows it on the
            // main thread using toString.
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    private fun wrhgwdlsjs() {

    }

    fun thankLetterDialog() {
        val dialog = ThankLetterDialog(activity)
        // The thank-letter dialog cannot be closed by an outside touch or the back key.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setOnDismissListener { dialog ->

        }
        dialog.show()
    }

    private fun showMsg(msg: String) {
        // Callable from any thread; runOnUiThread posts the toast, or runs it at once when already
        // on the UI thread.
        runOnUiThread { DToast.showShort(msg) }
    }

    /**
     * 查询订单详情协商历史
     */
    fun queryMallOrderHistories() {
        val orderHistoryBiz = HomeAboutBiz(activity)
        // Sends a fixed token string and order id rather than UserManager's token. No observeOn is
        // applied, and errors go through showMsg to reach the UI thread.
        orderHistoryBiz.queryMallOrderHistories("YOUR_TOKEN", "8a076dd36b6dcc28016b6e564cf20022")
                .subscribe(object : Subscriber<QueryMallOrderHistoriesEntity?>() {
                    override fun onCompleted() {}
                    override fun onError(e: Throwable) {
                        showMsg(getString(R.string.request_error))
                    }
                    override fun onNext(entity: QueryMallOrderHistoriesEntity?) {
                        // On success, the negotiation-history dialog shows entity.data and closes
                        // on an outside touch.
                        if (entity != null && entity.isSuccess) {
                            val bean = entity.data
                            val dialog = DialogOrderHistoryProcess(activity, bean)
                            dialog.setCanceledOnTouchOutside(true)
                            dialog.show()
                        } else {
                            val message = entity?.errors?.get(0)?.message
                            DToast.showShort(message)
                        }
                    }
                })
    }

    /**
     * 查询物流信息
     */
    fun queryLogisticsInformation() {
        val homeBiz = HomeAboutBiz(activity)
        // Sends the user's token with a fixed courier code and tracking number. This is the entry
        // that really sends a request, even though its list title says it does not.
        homeBiz.getExpressInfoByCodeAndNo(UserManager.getInstance().token, "zto", "75141112895701")
                .subscribe(object : Subscriber<ExpressInfoByCodeAndNoEntity?>() {
                    override fun onError(e: Throwable) {
                        showMsg(getString(R.string.request_error))
                    }

                    override fun onNext(entity: ExpressInfoByCodeAndNoEntity?) {
                        if (entity != null && entity.isSuccess) {
                            val bean = entity.data
                            // The third argument true is passed the same way by the offline
                            // variant below.
                            val dialog = DialogLogisticsProcess(activity, bean, true)
                            dialog.setCanceledOnTouchOutside(true)
                            dialog.show()
                        } else {
                            val message = entity?.errors?.get(0)?.message
                            DToast.showShort(message)
                        }
                    }

                    override fun onCompleted() {
                    }
                })
    }

    /**
     * 查询物流信息1
     * 注意：本物流信息为模拟数据，未实际请求
     */
    fun queryLogisticsInformation1() {
        // The JSON is built in code, so this entry opens the logistics dialog without any network
        // request.
        val data = " {\n" +
                "    \"number\": \"75141112895701\",\n" +
                "    \"type\": \"zto\",\n" +
                "    \"list\": [\n" +
                "      {\n" +
                "        \"time\": \"2019-04-14 11:47:13\",\n" +
                "        \"status\": \"【上海市】  快件已在 【宝山淞南】 签收, 签收人: 家人, 如有疑问请电联:13800000000 / 021-00000000, 您的快递已经妥投。风里来雨里去, 只为客官您满意。上有老下有小, 赏个好评好不好？【请在评价快递员处帮忙点亮五颗星星哦~】\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"time\": \"2019-04-14 07:53:42\",\n" +
                "        \"status\": \"【上海市】  【宝山淞南】 的张三（13800000000） 正在第1次派件, 请保持电话畅通,并耐心等待\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"time\": \"2019-04-14 06:55:59\",\n" +
                "        \"status\": \"【上海市】  快件已经到达 【宝山淞南】\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"time\": \"2019-04-14 01:03:09\",\n" +
                "        \"status\": \"【上海市】  快件离开 【上海】 已发往 【宝山淞南】\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"time\": \"2019-04-14 00:24:18\",\n" +
                "        \"status\": \"【上海市】  快件已经到达 【上海】\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"time\": \"2019-04-13 19:43:50\",\n" +
                "        \"status\": \"【南通市】  快件离开 【南通中转部】 已发往 【上海】\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"time\": \"2019-04-13 19:12:26\",\n" +
                "        \"status\": \"【南通市】  快件已经到达 【南通中转部】\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"time\": \"2019-04-13 10:28:12\",\n" +
                "        \"status\": \"【南通市】  【南通】（0513-00000000） 的 李四 （13900000000） 已揽收\"\n" +
                "      }\n" +
                "    ],\n" +
                "    \"deliverystatus\": \"3\",\n" +
                "    \"issign\": \"1\",\n" +
                "    \"expName\": \"中通快递\",\n" +
                "    \"expSite\": \"www.zto.com \",\n" +
                "    \"expPhone\": \"95311\",\n" +
                "    \"logo\": \"http://img3.fegine.com/express/zto.jpg\",\n" +
                "    \"courier\": \"\",\n" +
                "    \"courierPhone\": \"13800000000\"\n" +
                "  }"

        // This uses the app's own utils.GsonUtil.GsonToBean, not the common GsonUtil imported
        // above, to parse straight into DataBean.
        val bean = com.dorrefen.foreoasianapp.utils.GsonUtil.GsonToBean(data, ExpressInfoByCodeAndNoEntity.DataBean::class.java)
        val dialog = DialogLogisticsProcess(activity, bean, true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }

    fun citypicker() {
        val cityPicker = JDCityPicker()
        // init(this) must run before showCityPicker; the listener is attached in between.
        cityPicker.init(this)
        cityPicker.setOnCityItemClickListener(object : OnCityItemClickListener() {
            override fun onSelected(province: ProvinceBean?, city: CityBean?, district: DistrictBean?) {
                super.onSelected(province, city, district)
                // Nothing appears without a province. A null city or district prints as "null" in
                // the string, for example "Province-City-null".
                province?.let {
                    val address: String = it.getName() + "-" + city?.getName() + "-" + district?.getName()
                    Toast.makeText(this@DorrefenTestKotlinActivity, address, Toast.LENGTH_SHORT).show()
                }

            }

            // A cancelled picker only runs the superclass handler; nothing is shown.
            override fun onCancel() {
                super.onCancel()
            }
        })
        cityPicker.showCityPicker()
    }
}
