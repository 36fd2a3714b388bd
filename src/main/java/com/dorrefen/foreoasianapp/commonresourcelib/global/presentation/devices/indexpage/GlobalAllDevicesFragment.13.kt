package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

import android.os.Bundle
import androidx.core.os.bundleOf
import com.dorrefen.common.model.NewProductFunctions
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.GlobalBaseBluetoothFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.GlobalDeviceOtaFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.GlobalDeviceTelinkOtaFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.VersionUtil

class GlobalAllDevicesFragment : GlobalBaseBluetoothFragment()  {

    private var mGlobalDeviceOtaFragment: GlobalDeviceOtaFragment? = null

    private var mGlobalDeviceTelinkOtaFragment: GlobalDeviceTelinkOtaFragment? = null



    // Dismisses whichever OTA dialog is visible, then reports the disconnect
    fun disconnectedOtaDialog() {
        // Only the first visible dialog, in this order, is dismissed, but the disconnect message
        // is shown in every branch.
        if (mGlobalDeviceTelinkOtaFragment != null && mGlobalDeviceTelinkOtaFragment!!.isVisible) {
            // The state-loss variant avoids an IllegalStateException if the disconnect arrives
            // after state was saved.
            mGlobalDeviceTelinkOtaFragment?.dismissAllowingStateLoss()
            // Cleared so a later disconnect won't dismiss the same dialog again.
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



    private fun firebaseLogEvent(eventName: String, bundle: Bundle = bundleOf()) {

        FbAnalyzeUtils.logEvent(
            eventName,
            bundle
        )
    }

    private fun onHowToUseButtonClicked() {
    }
    /**
     * These fields live on the companion, so every instance shares them.
     */
    companion object {
        var isReadUsageLog = true
        val usageLogLock = Any()

        var isConnectedNeedOTAFlag = false
        var BATTERY_LEVEL = 0
        var LUNA_FAMILY_START_CLEANSING_FUNCTION = "Handle Start"
        var UFO2_SmartControl_FUNCTION = "Take Off"


        var isReadFAQUsageLog = true


        val faqUsageLogLock = Any()

        /**
         * Keeps one entry per functionNameKey: the one whose appVersionStartFromAndroid
         * compareVersion ranks highest. For example, keys A "1.2", A "2.0", B "1.0" give A "2.0",
         * B "1.0". Input order is kept, and empty input returns an empty list.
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
                val sameKeyFunctions = mutableListOf<NewProductFunctions>()

                // 查找所有與 function1 具有相同 function_name_key 的 function
                for (function2 in filteredFunctions) {

                    // Only entries with the same key but a different version are compared, so an
                    // entry is never weighed against itself.
                    if (function2.functionNameKey == function1.functionNameKey && function2.appVersionStartFromAndroid != function1.appVersionStartFromAndroid) {
                        sameKeyFunctions.add(function2)
                    }
                }


                // 比較 appVersionStartFromAndroid 的版本號，確定需要刪除的項目
                for (sameKeyFunction in sameKeyFunctions) {

                    // A positive result means sameKeyFunction is newer, so function1 goes;
                    // otherwise sameKeyFunction goes. Each pair is met from both sides, which is
                    // why the contains check is needed.
                    val firstToRemove=    if (VersionUtil.compareVersion(sameKeyFunction.appVersionStartFromAndroid, function1.appVersionStartFromAndroid) > 0) {
                            function1
                        } else {
                            sameKeyFunction
                        }
                    // If not already in itemsToRemove, add it
                    if (!itemsToRemove.contains(firstToRemove)) {
                        itemsToRemove.add(firstToRemove)
                    }
                }
            }

            // 最後移除這些不需要的項目
            if(!itemsToRemove.isEmpty()) {
                // Removal happens only after the loops, since removing from filteredFunctions
                // while iterating it would throw ConcurrentModificationException.
                filteredFunctions.removeAll(itemsToRemove)
            }

            return filteredFunctions
        }

    }



}
