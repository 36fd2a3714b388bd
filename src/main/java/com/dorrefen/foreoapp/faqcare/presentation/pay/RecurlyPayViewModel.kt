/*
 * Runs the account and billing steps of a payment screen and prepares the data for a purchase. It
 * builds an account-creation request from billing details plus the signed-in user's uuid and
 * email, sends it through the repository in viewModelScope, and reports each outcome through
 * single-shot live events that the UI observes. Billing can first be loaded from an address book
 * through a callback, then passed to toCreateAccount. Purchase data is serialized as one JSON
 * string holding display text, the request bean with its auth fields, and signed headers.
 * Analytics and API error logging are handed straight to helpers.
 */
package com.dorrefen.foreoapp.faqcare.presentation.pay

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrefen.common.ApiError
import com.dorrefen.common.Result
import com.dorrefen.common.model.CreateAccountBean
import com.dorrefen.common.model.GetPayData
import com.dorrefen.common.model.GetPayDataBean
import com.dorrefen.common.model.GetRecurlyAccountInfoBilling
import com.dorrefen.common.model.GetRecurlyAccountInfoData
import com.dorrefen.common.model.Headers
import com.dorrefen.common.model.RqDoCreatePurchaseBean
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.common.utils.MessageDigetUtils
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.domain.repostitory.RecurlyRepository
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.commonresourcelib.utils.AppUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent
import com.dorrefen.network.ApiManager
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.launch

class RecurlyPayViewModel @Inject constructor(
    @Named("AppResourceApiAdmin") private val apiManager: ApiManager,
    private val recurlyRepository: RecurlyRepository,
    val context: Context
) : ViewModel() {

    /**
     * Receives a value only when creation succeeds and the response also carries account data.
     */
    val createAccountEvent = SingleLiveEvent<GetRecurlyAccountInfoData>()
    val getAccountInfoBillingEvent = SingleLiveEvent<GetRecurlyAccountInfoBilling>()
    val createPurchaseEvent = SingleLiveEvent<Boolean>()
    /**
     * All flows share this failure channel; it may receive a localized message, an empty string, a
     * fixed English text or null.
     */
    val failureEvent = SingleLiveEvent<String>()

    /**
     * A null billing is accepted and yields a request whose name and address fields are all null.
     */
    fun toCreateAccount(billing: GetRecurlyAccountInfoBilling?) {
        doCreateAccount(getCreateAccountBeanFromAccountBilling(billing))
    }

    private fun getCreateAccountBeanFromAccountBilling(billing: GetRecurlyAccountInfoBilling?): CreateAccountBean {
        val billingSafe = billing ?: GetRecurlyAccountInfoBilling()
        // A missing user gives an empty account code and email instead of stopping the request.
        val accountCode = AppResourceConfig.handle.appResourceUserProvider?.user?.uuid ?: ""
        val email = AppResourceConfig.handle.appResourceUserProvider?.user?.mail ?: ""
        return CreateAccountBean(
            billingSafe.address?.city,
            billingSafe.address?.country,
            billingSafe.firstName,
            billingSafe.lastName,
            billingSafe.address?.postalCode,
            billingSafe.address?.region,
            billingSafe.address?.street1,
            billingSafe.address?.street2,
            accountCode,
            email
        )
    }


    fun getRecurlyAccountInfoBillingFromAddressBook(addressId: Int?) {
        // Results are sent with postValue, so the callback may run on any thread.
        FaqCareConfig.handle.getRecurlyAccountInfoBillingFromAddressBook(addressId) { billing, isError ->
            if (isError) {
                // Every error from the address-book lookup is shown as an expired login, whatever
                // its cause.
                failureEvent.postValue(context.getString(R.string.login_expired))
            } else if (billing != null) {
                getAccountInfoBillingEvent.postValue(billing)
            } else {
                // No error and no billing still counts as a failure, with an empty message.
                failureEvent.postValue("")
            }
        }
    }

    /**
     * Returns the launched Job; any result other than Success maps to the same generic message.
     */
    private fun doCreateAccount(beanToCreate: CreateAccountBean) = viewModelScope.launch {
        when (val result = recurlyRepository.doCreateAccount(beanToCreate)) {
            is Result.Success -> {
                if (result.data.success == true) {
                    val recurlyAccountInfoData = result.data.data
                    if (recurlyAccountInfoData != null) {
                        createAccountEvent.postValue(recurlyAccountInfoData)
                    } else {
                        failureEvent.postValue("Create Account Error")
                    }
                } else {
                    // Only the first error's message is used, so an empty or missing error list
                    // posts null.
                    val message = result.data.errors?.getOrNull(0)?.message
                    failureEvent.postValue(message)
                }
            }
            else -> failureEvent.postValue("Create Account Error")
        }
    }

    fun mapGetRecurlyAccountInfoBilling(accountInfoBilling: GetRecurlyAccountInfoBilling?, addressList: List<*>?, addressId: Int?): GetRecurlyAccountInfoBilling? {
        return FaqCareConfig.handle.mapGetRecurlyAccountInfoBilling(accountInfoBilling, addressList, addressId)
    }

    /**
     * Sets the source and authorization fields on the caller's bean before serializing it, so that
     * bean keeps these values afterwards.
     */
    fun getPayDataBeanString(bean: RqDoCreatePurchaseBean, cardLast4: String, cardType: String, planName: String?, price: String?, deviceName: String?, payType: String): String {
        val userId = AppResourceConfig.handle.appResourceUserProvider?.user?.uuid ?: ""
        // An empty group version is still hashed with the salt, giving a fixed key.
        val groupVersion = AppResourceConfig.groupVersion.value ?: ""
        bean.dorrefenSource = AppResourceConfig.getDorrefenSource()
        bean.authorization = "Bearer " + AppResourceConfig.getAuthorization()
        val getPayDataBean = GetPayDataBean(
            GetPayData(
                cardLast4,
                cardType,
                context.getString(R.string.recurly_pay_dialog_desc),
                planName,
                context.getString(R.string.recurly_monthly),
                price,
                deviceName
            ),
            bean,
            // The encode key is the SHA-256 of the group version joined with a fixed salt
            Headers(groupVersion, MessageDigetUtils.sha256(groupVersion + "YOUR_SIGNING_SALT"), "0", AppUtils.getVersionName(context), "android", userId),
            payType
        )
        // A null result from serialization becomes an empty string, which callers must treat as no
        // data.
        return GsonUtil.toJsonString(getPayDataBean) ?: ""
    }

    fun firebaseLog(eventName: String, param: Bundle) {
        FbAnalyzeUtils.logEvent(eventName, param)
    }

    fun recordApiErrorLog(path: String, url: String, headers: Map<String, String>?, postBody: Any, error: ApiError) {
        recurlyRepository.recordApiErrorLog(1, null, error, path.replace(apiManager.baseUrl, ""), null, headers, postBody, null, url, path.replace(apiManager.baseUrl, ""))
    }
}
