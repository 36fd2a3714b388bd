/*
 * Extension functions on GlobalCommonAdvancedFragment that drive the bottom area of the
 * advanced-mode screen: the start button, the regular and premium mode layouts, and the mode
 * switcher state. renderTreatmentDownloadState sets the button's text and progress for each
 * download state. On completion it calls downloadCompleted, which chooses a layout from the
 * selected treatment's premiumModeAvailable value. setStartLayoutVisible then wires the click
 * handlers and picks the switcher state. Membership treatments instead reach the switcher through
 * setupMembershipTreatmentStyle and setBottomLayoutVisible, and a pending UNLOCK state stops
 * setStartLayoutVisible from replacing it.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced

import android.util.Log
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.dorrefen.common.model.getPlanIconUrl
import com.dorrefen.common.model.getPlanType
import com.dorrefen.common.model.planIndexOfFirst
import com.dorrefen.common.model.showPlanPurchaseEntrance
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoasianapp.appresourcelib.ktext.textAppendImage
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.ProgressButton
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.treatmentbutton.ModeSwitcherLayout
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.treatment.bean.TreatmentBean
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getDownloadProgressString
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.R

/**
 * 高级模式下会员btn的文案和样式等设置
 */
fun GlobalCommonAdvancedFragment.setupMembershipTreatmentStyle(treatmentBean: TreatmentBean) {
    // The unlock entrance is hidden when the subscription is active or the device testing flag is
    // 1. Otherwise its visibility follows showPlanPurchaseEntrance, and the display event is
    // logged even when that call returns false.
    if (treatmentBean.isMembership) {
        if (device.isSubscriptionActive() || device.testing == 1) {
            setBottomLayoutVisible(false)
        } else {
            setBottomLayoutVisible(device.showPlanPurchaseEntrance("premium treatment mode"))
            firebaseLogEvent(
                "treatmentExlusive_display", bundleOf(
                    "device_name" to device.showName,
                    "SN" to device.serialNumber
                )
            )
        }
    } else {
        setBottomLayoutVisible(false)
    }
}

/**
 * 渲染treatment下载状态
 */
fun GlobalCommonAdvancedFragment.renderTreatmentDownloadState(state: CommomTreatmentDownloadState) {
    // Clickability is restored before every state is rendered; each non-null assertion throws if
    // the fragment has no view at that moment.
    view?.findViewById<LinearLayout>(R.id.llRegularModeLayout)!!.isClickable = true
    view?.findViewById<LinearLayout>(R.id.llPremiumModeLayout)!!.isClickable = true
    view?.findViewById<ProgressButton>(R.id.button_start_treatment)!!.isClickable = true
    when (state) {
        CommomTreatmentDownloadState.DOWNLOAD_COMPLETED -> {
            // The completed and not-downloaded states both pass -1 as progress, while the
            // downloading state resets the button first and then sets the real progress.
            view?.findViewById<ProgressButton>(R.id.button_start_treatment)?.setProgress(-1)
            view?.findViewById<ProgressButton>(R.id.button_start_treatment)
                ?.setText(getString(R.string.start_treatment1))
            downloadCompleted()
        }

        is CommomTreatmentDownloadState.DOWNLOADING -> {
            view?.findViewById<ProgressButton>(R.id.button_start_treatment)?.reset()
            view?.findViewById<ProgressButton>(R.id.button_start_treatment)?.setProgress(state.progress)
            view?.findViewById<ProgressButton>(R.id.button_start_treatment)
                ?.setText(getDownloadProgressString(requireContext(), state.progress))
            // Passing null leaves isPremiumMode unchanged, so the switcher state during a download
            // comes only from hasDownload, giving DOWNLOAD or REGULAR_ONLY.
            setStartLayoutVisible(false, null)
        }

        is CommomTreatmentDownloadState.NOT_DOWNLOADED -> {
            view?.findViewById<ProgressButton>(R.id.button_start_treatment)?.setProgress(-1)
            view?.findViewById<ProgressButton>(R.id.button_start_treatment)
                ?.setText(getString(R.string.download_treatment))
            setStartLayoutVisible(false, null)
        }
    }
}

/**
 * 设置底部layout的文案和样式
 */
fun GlobalCommonAdvancedFragment.setBottomLayoutVisible(unlockLayoutVisible: Boolean) {
    // Maps the flag to one of two switcher states: UNLOCK when true, EMPTY when false.
    if (unlockLayoutVisible) {
        updateState(ModeSwitcherLayout.State.UNLOCK)
    } else {
        updateState(ModeSwitcherLayout.State.EMPTY)
    }
}

/**
 * 设置Start Mode
 */
private fun GlobalCommonAdvancedFragment.setStartLayoutVisible(
    isModeSelectLayoutType: Boolean,
    onlyUsePremiumMode: Boolean?
) {
    // Mode-select branch: each layout records the chosen mode in commonArgs and then forwards the
    // tap to the start button, so the start button's handler sees the updated isPremiumMode.
    if (isModeSelectLayoutType) {
        view?.findViewById<TextView>(R.id.tvStartRegularMode)!!.text = resources.getString(R.string.start)
        val layoutRegular = view?.findViewById<LinearLayout>(R.id.llRegularModeLayout)!!
        layoutRegular.setSafeOnClickListener {
            commonArgs?.isPremiumMode = false
            // The regular-mode click is reported only when hasDownload returns true, but the tap
            // is forwarded either way.
            if (hasDownload()) {
                reportRegularModeClick()
            }
            view?.findViewById<ProgressButton>(R.id.button_start_treatment)!!.performClick()
        }

        val layoutPremium = view?.findViewById<LinearLayout>(R.id.llPremiumModeLayout)!!
        layoutPremium.setSafeOnClickListener {
            commonArgs?.isPremiumMode = true
            view?.findViewById<ProgressButton>(R.id.button_start_treatment)!!.performClick()
        }
    } else {
        // A null argument keeps the current isPremiumMode; true or false overwrites it.
        onlyUsePremiumMode?.let {
            commonArgs?.isPremiumMode = it
        }
        val btnOriginalText = view?.findViewById<ProgressButton>(R.id.button_start_treatment)!!.text
        // The regular label copies the start button's text only when that text is not blank, so a
        // progress or download text can appear in it.
        if (btnOriginalText.isNullOrBlank().not()) {

            view?.findViewById<TextView>(R.id.tvStartRegularMode)!!.text = btnOriginalText
            Log.d("switchToState1", btnOriginalText.toString())
        }

        // In the single-button branch both layouts forward the tap without changing the mode.
        val layoutRegular = view?.findViewById<LinearLayout>(R.id.llRegularModeLayout)!!
        layoutRegular.setSafeOnClickListener {
            view?.findViewById<ProgressButton>(R.id.button_start_treatment)!!.performClick()
        }
        val layoutPremium = view?.findViewById<LinearLayout>(R.id.llPremiumModeLayout)!!
        layoutPremium.setSafeOnClickListener {
            view?.findViewById<ProgressButton>(R.id.button_start_treatment)!!.performClick()
        }
    }
    // When pendingState is UNLOCK, no state update happens here, so the unlock layout set for a
    // membership treatment survives later download renders.
    if (pendingState != ModeSwitcherLayout.State.UNLOCK) {
        if (isModeSelectLayoutType) {
            updateState(ModeSwitcherLayout.State.BOTH)
        } else {
            if (hasDownload()) {
                updateState(ModeSwitcherLayout.State.REGULAR_ONLY)
            } else {
                updateState(ModeSwitcherLayout.State.DOWNLOAD)
            }
        }
    }
}

/**
 * 下载结束的时候判断样式
 */
fun GlobalCommonAdvancedFragment.downloadCompleted() {
    mViewModelGlobal
    // Returns without any change when no treatment is selected.
    val treatment = getSelectTreatment() ?: return
    val premiumModeAvailable = treatment.premiumModeAvailable
    // A value of 1 gives the single-button layout with premium forced on. A value of 2 gives both
    // mode buttons unless the buy entrance is hidden. Any other value gives the single-button
    // layout with premium off.
    when (premiumModeAvailable) {
        1 -> {
            setStartLayoutVisible(false, true)
        }

        2 -> {
            // Example: not subscribed, testing not 1, subscription supported and entrance shown
            // gives hideBuy false, so the BOTH layout is used. If subscription is not supported,
            // hideBuy is true and the single layout is used, as REGULAR_ONLY or DOWNLOAD.
            val hideBuy = if (device.isSubscriptionActive() ||
                (device?.testing == 1)
            ) {
                false
            } else {
                !(device.isSupportSubscription() && device.showPlanPurchaseEntrance("premium treatment mode"))
            }
            setStartLayoutVisible(hideBuy.not(), false)

            // The premium label shows the start text followed by the icon of the first plan
            // matched for "device premium settings", drawn at 15 by 15.
            val premiumIndex = device.planIndexOfFirst("device premium settings")
            view?.findViewById<TextView>(R.id.tvStartPremiumMode)?.textAppendImage(
                resources.getString(R.string.start),
                FaqCareConfig.getPlanIconResId(device.getPlanType(premiumIndex)),
                device.getPlanIconUrl(premiumIndex),
                15,
                15
            )
        }

        else -> {
            setStartLayoutVisible(false, false)
        }
    }
}
