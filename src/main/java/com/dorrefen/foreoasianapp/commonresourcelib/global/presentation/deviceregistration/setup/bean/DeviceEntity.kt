/*
 * Holds one device choice for the registration setup list, with its display data and registration
 * info, and reports itself to the sectioned adapter as a plain item of fixed type -100.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.setup.bean

import com.chad.library.adapter.base.entity.SectionEntity
import com.dorrefen.common.model.RegisterInfo
import java.io.Serializable

class DeviceEntity(
    val title: String? = null,
    val deviceNameList: List<String>? = null,
    val imgUrl: String? = null,
    val isScanType: Boolean = true,
    val bluetoothType: Boolean = false,
    val powerOnVideo: String? = null,
    val order: Int? = null,
    val registerInfo: RegisterInfo? = null) : SectionEntity,
    Serializable {
    /**
     * Every instance is an ordinary row and never a section header.
     */
    override val isHeader: Boolean get() = false

    /**
     * The same value is returned for every instance, whatever its fields hold.
     */
    override val itemType: Int get() {
        return -100
    }
}
