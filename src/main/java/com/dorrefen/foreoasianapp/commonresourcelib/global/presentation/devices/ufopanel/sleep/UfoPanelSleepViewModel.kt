/*
 * init must run before getRecurlyList, since both read the lateinit device and getRecurlyList
 * would throw without it. init parses the same JSON twice, once into each mode class, and keeps a
 * mode only if its title key is set. The screen reads the modes through sunsetResource and
 * relaxResource, and the loading flag through loadingEvent.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.sleep

import androidx.lifecycle.ViewModel
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.ufopanel.RelaxResource
import com.dorrefen.common.model.ufopanel.SunsetResource
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.FindTargetResourceUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.GetRecurlyListUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import javax.inject.Inject

/**
 * The sleep screen of a UFO LED panel. Its target resource holds both modes, each under its own
 * prefixed keys (sunsetMode_..., relaxMode_...); a mode without a title is not offered.
 */
class UfoPanelSleepViewModel @Inject constructor(
    private val findTargetResourceUseCase: FindTargetResourceUseCase,
    private val getRecurlyListUseCase: GetRecurlyListUseCase,
    private var commonEventDisposeUtils: CommonEventDisposeUtils
) : ViewModel() {

    /**
     * Set only by init.
     */
    private lateinit var device: Device

    /**
     * Only init writes these, so calling init again replaces both modes.
     */
    var sunsetResource: SunsetResource? = null
        private set
    var relaxResource: RelaxResource? = null
        private set

    val loadingEvent = MyMutableLiveData(false)

    fun init(device: Device, targetIndex: String?) {
        this.device = device
        // targetIndex is passed on unchanged, so which resource is picked rests on the use case.
        val json = findTargetResourceUseCase.invoke(FindTargetResourceUseCase.Params(device, targetIndex))
        // If the parse gives null or leaves sunsetMode_title_key null, sunsetResource stays null;
        // for example, a resource with only relax keys ends with just relaxResource set.
        sunsetResource = GsonUtil.jsonToBean(json, SunsetResource::class.java)
            ?.takeIf { it.sunsetMode_title_key != null }
        relaxResource = GsonUtil.jsonToBean(json, RelaxResource::class.java)
            ?.takeIf { it.relaxMode_title_key != null }
    }

    fun setLoadingState(isLoading: Boolean) {
        loadingEvent.value = isLoading
    }

    /**
     * Refreshes the device's subscription and plans from the server.
     */
    suspend fun getRecurlyList() {
        // A null or empty serial number returns at once and makes no request.
        if (device.serialNumber.isNullOrEmpty()) return
        getRecurlyListUseCase.invoke(
            GetRecurlyListUseCase.Params(
                commonEventDisposeUtils.commonUserInterface?.userid.toString(), listOf(device), true
            )
        )
    }
}
