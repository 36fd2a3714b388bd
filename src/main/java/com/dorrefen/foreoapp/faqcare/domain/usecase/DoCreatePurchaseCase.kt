package com.dorrefen.foreoapp.faqcare.domain.usecase

import com.dorrefen.foreoapp.faqcare.domain.repostitory.RecurlyRepository
import javax.inject.Inject

/**
 * Purchase of a plan. The purchase itself is made by the payment page (RecurlyWebViewFragment),
 * which receives the purchase data; nothing in the app calls this case yet beyond building it.
 */
class DoCreatePurchaseCase @Inject constructor(
    private val apiRepository: RecurlyRepository
)
