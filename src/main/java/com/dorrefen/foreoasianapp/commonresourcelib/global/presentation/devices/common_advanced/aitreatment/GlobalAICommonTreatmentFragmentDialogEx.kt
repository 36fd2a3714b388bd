/*
 * Extension functions on GlobalAICommonTreatmentFragment that show its dialogs and popups:
 * treatment settings, video error, device disconnected, generic message and the camera permission
 * guide. The settings dialog pauses the running treatment and then either resumes it, applies new
 * treatment data or navigates back, depending on which button closed it. Each error or message
 * popup first calls clearResources and dismisses any popup already held in the shared
 * popUpFragment field, then replaces that field with a new, non-cancelable PopUpFragment. The
 * disconnect and message popups share one button handler that pops the navigation back stack.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment

import android.Manifest
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.common.utils.htmlFromSafe
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.GlobalCommonAdvancedViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.settings.ButtonClickState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.settings.GlobalCommonTreatmentSettingsDialog
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.PermissionsHelperUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutate

/**
 * isClickPause tells the Close handler that the dialog was opened from a pause action, so closing
 * it must not resume the run.
 */
fun GlobalAICommonTreatmentFragment.showSettingDialog(isClickPause: Boolean = false) {
    if (treatmentSettingsDialog?.isShowing() == true) {
        return
    }
    // The pause comes before the connection check, so the treatment is paused even when the
    // disconnect popup is shown instead of the settings dialog.
    pauseTreatmentTask()
    if (mViewModelGlobal.isDeviceConnectedAndReady()) {
        // The current massage phase number is passed in, or -1 when no phase event has been
        // received yet.
        treatmentSettingsDialog = GlobalCommonTreatmentSettingsDialog(
            args.device,
            commonArgs?.devicesList,
            args.actionType,
            args.treatmentKey,
            mViewModelGlobal.massagePhaseEvent.value?.phaseNumber ?: -1,
            "treatment in process page"
        ) { _, treatment ->
            when (treatment) {
                is ButtonClickState.Start -> {
                    val treatmentData = treatment.treatment
                    // When Start carries no treatment data, the state and step view are left
                    // unchanged, but runState is still set to STATE_RUN below.
                    treatmentData?.let {
                        mViewModelGlobal.state.mutate {
                            copy(treatment = treatmentData)
                        }
                        // The step panel is refreshed with the step at the step view's current
                        // index in the newly applied treatment, so the displayed step follows the
                        // new settings without moving position.
                        binding.stepInfoViewGroup.updateTreatmentStep(
                            treatmentData.steps?.get(
                                binding.stepView.mCurrentItem
                            )
                        )
                        // The steps are collapsed after the step panel is updated, so the next
                        // time they are listed they appear collapsed.
                        treatmentData.steps?.forEach {
                            it.isExpand = false
                        }
                    }
                    mViewModelGlobal.runState.postValue(AITreatmentStatus.STATE_RUN)
                }
                is ButtonClickState.Close -> {
                    // This resets the expansion flags on the shared companion list entry whose
                    // titleKey matches this treatment. The Start branch resets them on its own
                    // copy instead.
                    GlobalCommonAdvancedViewModel.commonTreatments?.firstOrNull {
                        it.titleKey == args.treatmentKey
                    }?.let {
                        it.steps?.forEach { i ->
                            i.isExpand = false
                        }
                    }
                    if (treatment.isStopButtonClick) {
                        navigateBack()
                    } else {
                        // The run resumes only when the dialog was not opened by pause and the run
                        // state still reads STATE_RUN. Posting the same value again still notifies
                        // runState observers.
                        if (!isClickPause && mViewModelGlobal.runState.value == AITreatmentStatus.STATE_RUN) {
                            // 关闭护肤设置时，如果之前是在执行，重置成执行
                            mViewModelGlobal.runState.postValue(AITreatmentStatus.STATE_RUN)
                        }
                    }
                }
            }
        }
        treatmentSettingsDialog?.show(childFragmentManager)
    } else {// disconnect
        val title: String = getString(com.dorrefen.foreoasianapp.commonresourcelib.R.string.error_device_disconnected)
        val msg = getString(com.dorrefen.foreoasianapp.commonresourcelib.R.string.connection_losst)
        showDisconnectedMessage(title, msg)
    }
}

fun GlobalAICommonTreatmentFragment.showVideoError() {
    // Resources are released before the popup, and the popup's only button navigates back, so the
    // treatment screen is not used again afterward.
    clearResources()
    // dismiss any popup that is already showing
    if (popUpFragment.isAdded) {
        popUpFragment.dismissAllowingStateLoss()
    }
    popUpFragment = PopUpFragment.newInstance { dialogFragment, tag ->
        when (tag) {
            "ok" -> {
                navigateBack()
            }
        }
    }
    val notSelectedTitle = getString(com.dorrefen.foreoasianapp.commonresourcelib.R.string.popup_error)
    val notSelectedMessage = getString(com.dorrefen.foreoasianapp.commonresourcelib.R.string.error_app_problem)
    popUpFragment.dialogBasic(notSelectedTitle, notSelectedMessage)
    // Because the popup cannot be cancelled, the "ok" button is the only way to close it.
    popUpFragment.isCancelable = false
    popUpFragment.show(childFragmentManager, "videoErrorFragment")
}

fun GlobalAICommonTreatmentFragment.showDisconnectedMessage(title: String, message: String) {
    clearResources()
    // dismiss any popup that is already showing
    if (popUpFragment.isAdded) {
        popUpFragment.dismissAllowingStateLoss()
    }
    // The button handler is onDialogDisconnectedButtonClick, which returns to an earlier
    // destination rather than calling navigateBack.
    popUpFragment = PopUpFragment.newInstance(this::onDialogDisconnectedButtonClick)
    popUpFragment.dialogBasic(title, message)
    popUpFragment.isCancelable = false
    popUpFragment.show(childFragmentManager, "PopUpFragment")
}

fun GlobalAICommonTreatmentFragment.showMessage(title: String, message: String) {
    clearResources()
    // dismiss any popup that is already showing
    if (popUpFragment.isAdded) {
        popUpFragment.dismissAllowingStateLoss()
    }
    // The setup matches showDisconnectedMessage: same handler, same tag and same non-cancelable
    // popup, with only the caller's title and message changing.
    popUpFragment = PopUpFragment.newInstance(this::onDialogDisconnectedButtonClick)
    popUpFragment.dialogBasic(title, message)
    popUpFragment.isCancelable = false
    popUpFragment.show(childFragmentManager, "PopUpFragment")
}

fun GlobalAICommonTreatmentFragment.onDialogDisconnectedButtonClick(
    dialog: DialogFragment,
    tag: String
) {
    // Tags other than "ok" do nothing. Since these popups cannot be cancelled, they stay open in
    // that case.
    when (tag) {
        "ok" -> {
            dialog.dismissAllowingStateLoss()
            // With inclusive set to false, the target destination stays on the stack. A screen
            // opened from a push notification returns to the common advanced screen, and any other
            // returns to the all-devices list.
            findNavController().popBackStack(
                if (commonArgs?.fromPush == true) {
                    R.id.globalCommonAdvancedFragment
                } else {
                    R.id.globalAllDevicesFragment
                },
                false
            )
        }
        else -> {}
    }
}

//============================Permission Rationale Dialog——>先用自己的权限框给个引导再弹系统权限框=========================

fun GlobalAICommonTreatmentFragment.showPermissionRationaleDiaglog(callback: () -> Unit) {
    // An analytics event is logged as the rationale popup opens. The three lambdas that follow log
    // turn-on, refuse and close taps with the same source and device name. The CAMERA request goes
    // through requestPermissionLauncher; callback is wrapped as one of the result lambdas, another
    // opens the app settings screen, and the others are empty.
    FbAnalyzeUtils.logEvent(
        "AIT_enableCamera_popUp", bundleOf(
            "source" to "treatment in process",
            "device_name" to args.device.showName
        )
    )
    PermissionsHelperUtils.createPermissionsDialog(
        R.drawable.icon_camera_permissions,
        resources.getString(R.string.permission_enable_camera_title),
        getString(com.dorrefen.foreoasianapp.commonresourcelib.R.string.ai_activating_camera_content).htmlFromSafe()
            .toString(),
        resources.getString(R.string.ai_activating_turn_on),
        {
            FbAnalyzeUtils.logEvent(
                "AIT_enableCamera_turnOn", bundleOf(
                    "source" to "treatment in process",
                    "device_name" to args.device.showName
                )
            )
        },
        resources.getString(R.string.ai_activating_not_allow),
        {
            FbAnalyzeUtils.logEvent(
                "AIT_enableCamera_refuse", bundleOf(
                    "source" to "treatment in process",
                    "device_name" to args.device.showName
                )
            )
        },
        {
            FbAnalyzeUtils.logEvent(
                "AIT_enableCamera_close", bundleOf(
                    "source" to "treatment in process",
                    "device_name" to args.device.showName
                )
            )
        },
        Manifest.permission.CAMERA,
        childFragmentManager,
        requestPermissionLauncher,
        { callback() },
        {},
        {
            // 跳转到应用设置
            PermissionsHelperUtils.goToApplicationSettings(requireActivity())
        },
        {}
    )
}
