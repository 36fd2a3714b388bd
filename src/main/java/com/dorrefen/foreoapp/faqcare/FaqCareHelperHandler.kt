package com.dorrefen.foreoapp.faqcare

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.danikula.videocache.HttpProxyCacheServer
import com.dorrefen.common.Result
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.GetRecurlyAccountInfoBilling
import com.dorrefen.common.model.GetRecurlyListEntityData
import com.dorrefen.common.model.GetRegisterPlanListEntity
import com.dorrefen.common.model.Ppc
import com.dorrefen.common.model.RqGetRegisterPlanListBean
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.subscription.SubscriptionInfo
import com.dorrefen.common.state.LoginTarget
import com.dorrefen.foreoapp.faqcare.base.BasePlanTreatmentStepSettingsLayout
import com.dorrefen.foreoapp.faqcare.customview.FaqCareTreatmentStepSettingsView

/**
 * What the subscription screens need from the app that hosts them: its devices, navigation to the
 * app's own screens, the address book, login and the treatment settings views. The app installs
 * one with FaqCareConfig.setFaqCareHelperHandler.
 */
interface FaqCareHelperHandler {

    /**
     * The view listing the order, or null when the app has none for it.
     */
    suspend fun getOrdersInfoView(
        activity: Activity?,
        orderId: Long,
        backgroundColor: Int?,
        dividerColor: Int?,
        onItemClick: (() -> Unit)?
    ): View?

    fun jumpToTreatmentFragment(context: Context, device: Device, treatmentTitleKey: String?)

    fun navigateToTreatment(
        context: Context,
        device: Device?,
        treatmentTitleKey: String?,
        productTypeName: String?
    )

    /**
     * Opens the device list; reSetStack clears the screens above it.
     */
    fun jumpToGlobalAllDevice(activity: Activity, device: Device, reSetStack: Boolean)

    fun jumpToMemberShipActivity(context: Context, info: SubscriptionInfo, source: String?)

    fun onBackActionCheck(callback: () -> Unit)

    fun refreshDevicesSubscription(bean: GetRecurlyListEntityData)

    /**
     * Fetches the subscriptions of the user's devices again and returns the updated devices.
     */
    suspend fun refreshDevicesSubscriptionUseCase(): List<Device>

    suspend fun getRegisterPlanListUseCase(rqBean: RqGetRegisterPlanListBean?): Result<GetRegisterPlanListEntity>

    fun getProductProperties(context: Context, productId: String?): Ppc?

    fun sendCommonRxBusEvent(eventType: Int?)

    fun getCommonRxBusEvent(tag: String): Int?

    fun getDeviceList(): List<Device>?

    /**
     * Reads the billing address from the app's address book; callback gets the billing (null when
     * none) and whether the lookup failed because the login expired.
     */
    fun getRecurlyAccountInfoBillingFromAddressBook(
        addressId: Int?,
        callback: (bean: GetRecurlyAccountInfoBilling?, isFromFirst: Boolean) -> Unit
    )

    fun toAddressBook(activity: FragmentActivity, themeStyle: ThemeStyle?)

    fun toNewAddress(activity: FragmentActivity, themeStyle: ThemeStyle?)

    fun mapGetRecurlyAccountInfoBilling(
        accountInfoBilling: GetRecurlyAccountInfoBilling?,
        addressList: List<*>?,
        addressId: Int?
    ): GetRecurlyAccountInfoBilling?

    fun navigateToViewOrderDetail(context: Context, orderId: String?)

    fun toContactUs(activity: FragmentActivity)

    fun getApplicationContext(): Application?

    fun getHttpProxyCacheServer(): HttpProxyCacheServer?

    fun openLoginActivity(
        activity: AppCompatActivity,
        loginTarget: LoginTarget?,
        source: String?,
        requestCode: Int
    )

    fun getMainActivityClassName(): String?

    fun createFaqCareTreatmentStepSettingsView(
        context: Context,
        device: Device?,
        productTypeId: String?,
        treatmentTitleKey: String?,
        planIndex: Int?,
        themeStyle: ThemeStyle?
    ): FaqCareTreatmentStepSettingsView?

    fun getPlanTreatmentStepSettingsLayout(
        context: Context,
        themeStyle: ThemeStyle?
    ): BasePlanTreatmentStepSettingsLayout?
}
