package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.clj.fastble.BleManager
import com.dorrefen.common.model.DeviceType
import com.dorrefen.common.model.ManualNew
import com.dorrefen.common.model.NewProductFunctions
import com.dorrefen.common.model.TargetPageSourcesData
import com.dorrefen.common.model.TargetPageSourcesItemV2
import com.dorrefen.common.model.TargetPageSourcesItemV3
import com.dorrefen.common.model.dataSize
import com.dorrefen.common.model.hasData
import com.dorrefen.common.model.hasManualNew
import com.dorrefen.common.model.isH5
import com.dorrefen.common.model.isPdf
import com.dorrefen.common.utils.DensityUtils
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.appresourcelib.utils.setVisible
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.GlobalBaseBluetoothFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.howtouse.HowToUseV2Fragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.videoplay.VideoType
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.DeviceNavigateUtils

class GlobalAllDevicesFragment: GlobalBaseBluetoothFragment() {
    private var functionNameKey: String = ""
    fun showDeviceConnectStatusView(){
        // The status view shows only for Bluetooth devices that BleManager reports as connected by
        // MAC. Every other case hides it.
        if (device.isBluetoothDevice){
            if (BleManager.getInstance().isConnected(device.mac)){
                index_searching_device.setDeviceStatus("CONNECTED")
                index_searching_device.setVisible(true)
            }else{
                index_searching_device.setVisible(false)
            }
        }else{
            index_searching_device.setVisible(false)
        }
    }


    fun startEnterAnim(){
        startShareEnterAnim(this)
    }

    private fun adjustRecommendUi(bias: Float, topMargin: Int, goneTopMargin: Int? = null) {
        device_name_text.textSize = 30f
        val nameParams = device_name_text.layoutParams as ConstraintLayout.LayoutParams
        nameParams.topMargin = topMargin

        (device_name_text.layoutParams as ConstraintLayout.LayoutParams).goneTopMargin = goneTopMargin ?: (topMargin + DensityUtils.dp2px(40))
        my_device_image?.let {
            (it.layoutParams as ConstraintLayout.LayoutParams).verticalBias = bias
        }
    }

    /**
     * Returns the first entry whose key matches and whose language equals the given code.
     * Resources with an empty value are skipped without parsing, and later matches are ignored.
     */
    private fun getTargetPageSourcesData(
        bean: NewProductFunctions?,
        key: String,
        language: String
    ): TargetPageSourcesData? {
        bean?.targetPageResources?.takeIf { it.isNotEmpty() }?.forEach { resource ->
            if (resource.key == key && resource.value.isNotEmpty()) {
                GsonUtil.jsonToList(resource.value, TargetPageSourcesData::class.java)
                    .takeIf { it.isNotEmpty() }?.forEach { its ->
                        if (its.language == language) {
                            return its
                        }
                    }
            }
        }
        return null
    }

    private fun onHowToUseV3ButtonClicked(productFunctions: NewProductFunctions?) {
        // Only the first resource keyed "data" is read. Its JSON is parsed as a single V3 object.
        productFunctions?.targetPageResources?.find {
            it.key == "data"
        }?.let {
            val v3 = GsonUtil.jsonToBean(it.value, TargetPageSourcesItemV3::class.java)
            when {
                v3.hasData ->
                    if (v3.dataSize > 1)
                        navigate(
                            GlobalAllDevicesFragmentDirections.actionAllDevicesFragmentToHowToUseV2Fragment(
                                device, productFunctions.targetPageIndexAndroid, it.value, functionNameKey,
                                v3?.manual, v3?.manualNew
                            )
                        )
                    else jumpHowToUseDataFirst(v3?.data ?: arrayListOf(), v3?.manual, v3?.manualNew)
                // A manualNew that is neither PDF nor H5 opens nothing.
                v3.hasManualNew -> {
                    if (v3?.manualNew.isPdf()) {
                        navigate(
                            R.id.action_alldevicesfragment_to_howtouse_pdffragment,
                            bundleOf(
                                "data" to v3?.manualNew?.key,
                                "function_name_key" to null
                            )
                        )
                    } else if (v3?.manualNew.isH5()) {
                        openWebViewFragment(getUiStringText(v3?.manualNew?.key))
                    }
                }
                else -> navigate(R.id.action_alldevicesfragment_to_howtouse_pdffragment, bundleOf("data" to v3?.manual, "function_name_key" to null))
            }

        }
    }

    private fun onHowToUseV2ButtonClicked(productFunctions: NewProductFunctions?) {
        // Every resource keyed "data" is handled in turn, so more than one such entry triggers
        // more than one navigation.
        productFunctions?.targetPageResources?.takeIf { it.isNotEmpty() }
            ?.filter { it.key == "data" }?.forEach {
                val data: List<TargetPageSourcesItemV2>
                val manualUrl: String?
                if (productFunctions.targetPageIndexAndroid == DeviceNavigateUtils.PAGE_HOW_TO_USE_VIDEO_V2) {
                    data = GsonUtil.jsonToList(it.value, TargetPageSourcesItemV2::class.java)
                    manualUrl = null
                } else {
                    val value = it.value
                    val v3 = GsonUtil.jsonToBean(it.value, TargetPageSourcesItemV3::class.java)
                    manualUrl = v3?.manual
                    data = v3?.data ?: arrayListOf()
                }

                // An empty list opens nothing.
                if (data.isNotEmpty()) {
                    if (data.size > 1) {
                        navigate(
                            GlobalAllDevicesFragmentDirections.actionAllDevicesFragmentToHowToUseV2Fragment(
                                device, productFunctions.targetPageIndexAndroid, it.value, functionNameKey, manualUrl, null
                            )
                        )
                    } else {
                        jumpHowToUseDataFirst(data, manualUrl)
                    }
                }
            }
    }

    /**
     * Precondition: the list must not be empty, because first() throws on an empty list. Only the
     * first item decides the page and is passed on.
     */
    private fun jumpHowToUseDataFirst(
        targetPageSourcesList: List<TargetPageSourcesItemV2>,
        manualKey: String?,
        manualNew: ManualNew? = null
    ) {
        when {
            // Gallery and picture types get their own pages. Any other type is played as a video.
            targetPageSourcesList.first().type == HowToUseV2Fragment.TYPE_GALLERY -> {
                navigate(
                    R.id.action_allDevicesFragment_to_galleryHowToUseStartFragment,
                    bundleOf(
                        "arg_device" to device,
                        "from_register" to false,
                        "arg_target_page_item" to targetPageSourcesList[0]
                    )
                )
            }
            targetPageSourcesList.first().type == HowToUseV2Fragment.TYPE_PIC -> {
                navigate(GlobalAllDevicesFragmentDirections.actionAllDevicesFragmentToHowtousepicfragment(
                    GsonUtil.toJsonString(targetPageSourcesList[0].picList) ?: "",
                    targetPageSourcesList[0].title, manualKey, manualNew
                ))
            }
            else -> {
                navigate(
                    GlobalAllDevicesFragmentDirections.actionAllDevicesFragmentToGlobalVideoPlayFragment(
                        device,
                        "come_from_how_to_use",
                        VideoType.HOW_TO_USE.value,
                        functionNameKey,
                        targetPageSourcesList[0]
                    )
                )
            }
        }
    }

    private fun onHowToUseButtonClicked(productFunctions: NewProductFunctions?) {
        val language =
            CommonEventDisposeUtils.getLanguageInterface()?.languageCode ?: "en"
        val targetPageSourcesData = getTargetPageSourcesData(
            productFunctions,
            "android_how_to_use",
            language
        )
        // Both failure paths fall through to the bundled video: no matching resource for the
        // current language (navigate is then never called) or navigate returning null. Device
        // types with no bundled video open nothing.
        if (targetPageSourcesData == null
            || navigate(
                GlobalAllDevicesFragmentDirections.actionAllDevicesFragmentToZhHowToUseFragment(
                    device,
                    targetPageSourcesData,
                    functionNameKey,
                    null
                )
            ) == null) {
            //navigate not successful
            getHow2useVideo()?.let {
                navigate(
                    GlobalAllDevicesFragmentDirections.actionAllDevicesFragmentToLocalvideotutorialfragment(
                        it,
                        null
                    )
                )
            }
        }
    }

    private fun actionAllDevicesFragmentToDeviceCareFragment(productFunctions: NewProductFunctions?) {
        val language =
            CommonEventDisposeUtils.getLanguageInterface()?.languageCode ?: "en"
        val targetPageSourcesData = getTargetPageSourcesData(productFunctions, "android_device_care", language)
        // The fallback page opens only when no resource matches the language or it has no data
        // list. An empty list makes the let block yield Unit, so nothing opens at all.
        targetPageSourcesData?.data?.let {
            if (it.isNotEmpty()) {
                navigate(
                    GlobalAllDevicesFragmentDirections.actionAllDevicesFragmentToFaqVideoPlayFragment(
                        device,
                        "come_from_device_care",
                        VideoType.DEVICE_CARE.value,
                        functionNameKey,
                        it[0]
                    )
                )
            }
        } ?: kotlin.run {
            navigate(GlobalAllDevicesFragmentDirections.actionAllDevicesFragmentToDeviceCareFragment())
        }

    }

    /**
     * Null only for device types other than Faq101, Faq102 and Faq103. For those, getIdentifier
     * yields 0 rather than null when the raw resource is absent, and 0 is passed on as the video
     * id.
     */
    private fun getHow2useVideo(): Int?{
        var imageId: Int? = null
        when{
            device.deviceType == DeviceType.Faq101 -> {
                imageId = resources.getIdentifier(
                    "how2use_faq101",
                    "raw",
                    context?.packageName
                )
            }
            device.deviceType == DeviceType.Faq102 -> {
                imageId = resources.getIdentifier(
                    "how2use_faq102",
                    "raw",
                    context?.packageName
                )
            }
            device.deviceType == DeviceType.Faq103 -> {
                imageId = resources.getIdentifier(
                    "how2use_faq103",
                    "raw",
                    context?.packageName
                )
            }
        }
        return imageId
    }
}
