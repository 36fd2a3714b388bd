/*
 * Function object that opens the login screen with the plan detail source. The fragment must be
 * attached to an AppCompatActivity, otherwise requireActivity or the cast throws.
 */
package com.dorrefen.foreoapp.faqcare.presentation

import androidx.appcompat.app.AppCompatActivity
import com.dorrefen.common.state.LoginTarget
import com.dorrefen.foreoapp.faqcare.FaqCareConfig

class FaqCareOrderLoginAction(private val fragment: FaqCareOrderFragment) : () -> Unit {
    override fun invoke() {
        FaqCareConfig.openLoginActivity(
            fragment.requireActivity() as AppCompatActivity,
            LoginTarget.LOGIN,
            "plan detail"
        )
    }
}
