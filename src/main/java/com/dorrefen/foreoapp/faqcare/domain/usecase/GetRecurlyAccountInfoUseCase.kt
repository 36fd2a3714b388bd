/*
 * Builds the Recurly account info and stores it through UpdateCacheRecurlyAccountInfoUseCase. It
 * first reads the current value through that use case. When the caller allows the cached value and
 * it already has a payment method, it uses that value as is. Otherwise it fetches the account from
 * RecurlyRepository. If that response has no payment method, it merges in billing from the
 * address-book callback in FaqCareConfig.handle. The final value goes back through the cache use
 * case, and whatever that use case returns is the result.
 */
package com.dorrefen.foreoapp.faqcare.domain.usecase

import android.content.Context
import com.dorrefen.common.Result
import com.dorrefen.common.model.GetRecurlyAccountInfoBilling
import com.dorrefen.common.model.GetRecurlyAccountInfoData
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.domain.repostitory.RecurlyRepository
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class GetRecurlyAccountInfoUseCase @Inject constructor(
    val recurlyRepository: RecurlyRepository,
    val updateCacheRecurlyAccountInfoUseCase: UpdateCacheRecurlyAccountInfoUseCase
) : SuspendUseCase<GetRecurlyAccountInfoUseCase.Params, RecurlyAccountInfo>() {
    override suspend fun doWork(params: Params): RecurlyAccountInfo {
        var recurlyAccountInfo = updateCacheRecurlyAccountInfoUseCase.invoke(UpdateCacheRecurlyAccountInfoUseCase.Params(false))
        val cacheWhenNotNull = params.getCacheWhenNotNull
        // The network is skipped only when both hold. For example, getCacheWhenNotNull=true and a
        // cached value with a payment method returns that cached value. If either is false, the
        // remote account is fetched.
        if (!(cacheWhenNotNull && recurlyAccountInfo.hasPaymentMethod)) {
            recurlyAccountInfo = getRecurlyAccountInfo(params.context)
            if (!recurlyAccountInfo.hasPaymentMethod) {
                // Fall back to the billing info from the address book and put it into the account info
                val (billingData, error) = getRecurlyAccountInfoBillingFromAddressBook(params.addressId)
                // When the remote call failed, data is null, so a new data object is built that
                // carries only the address-book billing.
                val data = recurlyAccountInfo.data?.apply { billing = billingData } ?: GetRecurlyAccountInfoData(
                    billing = billingData,
                    account = null,
                    subscriptions = null,
                    uuid = null,
                    invoices = null
                )
                // The address-book error replaces the remote one; a successful lookup keeps any
                // earlier error message.
                recurlyAccountInfo = recurlyAccountInfo.copy(data = data, error = error ?: recurlyAccountInfo.error)
            }
        }
        // The caller receives the cache use case's return value, not recurlyAccountInfo directly.
        return updateCacheRecurlyAccountInfoUseCase.invoke(UpdateCacheRecurlyAccountInfoUseCase.Params(newValue = recurlyAccountInfo))
    }

    /**
     * Maps a Success whose success flag is true to data. A false flag gives the first server error
     * message, and any other Result gives a generic localized error.
     */
    private suspend fun getRecurlyAccountInfo(context: Context): RecurlyAccountInfo {
        return when (val result = recurlyRepository.getRecurlyAccountInfo()) {
            is Result.Success -> {
                val response = result.data
                if (response.success == true) {
                    val data = response.data
                    RecurlyAccountInfo(data = data)
                } else {
                    val errorMessage = response.errors?.firstOrNull()?.message.toString()
                    RecurlyAccountInfo(error = errorMessage)
                }
            }
            else -> {
                RecurlyAccountInfo(error = context.getString(R.string.an_error_occurred))
            }
        }
    }

    private suspend fun getRecurlyAccountInfoBillingFromAddressBook(addressId: Int?): Pair<GetRecurlyAccountInfoBilling?, String?> {
        // Wraps the callback in a coroutine. The isActive check stops a callback that arrives
        // after cancellation from resuming the continuation. An expired token yields no billing
        // plus the "Login Expire" error.
        return suspendCancellableCoroutine { continuation ->
            FaqCareConfig.handle.getRecurlyAccountInfoBillingFromAddressBook(addressId) { data, isTokenExpiredError ->
                if (continuation.isActive) {
                    continuation.resume(
                        if (isTokenExpiredError) Pair(null, "Login Expire")
                        else Pair(data, null)
                    )
                }
            }
        }
    }


    /**
     * context is used only for the localized error text. addressId goes to the address-book
     * lookup.
     */
    data class Params(
        val context: Context,
        val addressId: Int? = null,
        val getCacheWhenNotNull: Boolean = false
    )

}
