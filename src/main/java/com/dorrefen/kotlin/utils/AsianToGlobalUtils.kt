/*
 * Converts server device-list entries (ProductDeviceListBean) into Device objects by copying
 * fields from each entry's detail. productDeviceBeanListToDeviceList walks the input in order and
 * hands each entry to productDeviceBeanToDevice. That method builds one Device, then rescales its
 * purchase date. No state is kept between calls.
 */
package com.dorrefen.kotlin.utils

import com.clj.fastble.data.ProductDeviceListBean
import com.clj.fastble.data.UserDeviceInfoBean
import com.dorrefen.common.model.Device

/**
 * 功能：亚洲服务期转欧美版服务器对象转换处理
 **/
object AsianToGlobalUtils {


    fun productDeviceBeanListToDeviceList(productDeviceList: List<ProductDeviceListBean>): List<Device> {
        val deviceList = mutableListOf<Device>()
        // An empty input returns an empty mutable list. Otherwise the output keeps the input
        // order, with one Device per entry.
        if (productDeviceList.isNullOrEmpty().not()) {
            productDeviceList.forEach {
                deviceList.add(productDeviceBeanToDevice(it))
            }
        }

        return deviceList
    }


    /**
     * Every field comes from detail. If detail is null, purchaseEvidence is "", isBluetoothDevice is
     * false and warranty is empty.
     */
    fun productDeviceBeanToDevice(productDeviceBean: ProductDeviceListBean): Device {
        var buyInvoiceString = ""
        // Only the first buyInvoice entry is used. A null or empty list leaves purchaseEvidence as
        // "".
        productDeviceBean?.detail?.buyInvoice?.let {
            if (it.isNullOrEmpty().not()) {
                // Only the first element is read. If that element is null, the !! throws a
                // NullPointerException.
                buyInvoiceString = it[0]!!
            }
        }
        val warrantyTypes = mutableListOf<Int>()
        // Code 2 is added only when warrantyPeriod is a non-empty value. A null or empty period
        // leaves the warranty list empty.
        if (productDeviceBean.detail?.warrantyPeriod != null && productDeviceBean.detail?.warrantyPeriod?.isNotEmpty() == true) {
            warrantyTypes.add(2)
        }
        var bluetooth = false
        if (productDeviceBean.detail?.bluetooth != null) {
            // The safe cast turns any non-Boolean bluetooth value into false, the same as a
            // missing one.
            bluetooth = productDeviceBean.detail?.bluetooth as? Boolean ?: false
        }
        // The id becomes a string, or null when detail or id is null.
        val deviceId = productDeviceBean.detail?.id?.toString()
        // The name fills both the first positional argument and showName. isExistWarranty is true
        // only for 1, false for any other number, and stays null when absent. A firmware value
        // that is not a String becomes null.
        val device = Device(productDeviceBean.detail?.name,
                registrationDate = productDeviceBean.detail?.registerDate,
                purchaseDate = productDeviceBean.detail?.buyDate,
                photo = productDeviceBean.detail?.imgUrl,
                serialNumber = productDeviceBean.detail?.sn,
                mac = productDeviceBean.detail?.mac,
                purchaseSource = productDeviceBean.detail?.buyChannel,
                osProductId = productDeviceBean.detail?.productId,
                purchaseEvidence = buyInvoiceString,
                firmware = productDeviceBean.detail?.lastConnectDeviceVersion as? String,
                warranty = warrantyTypes,
                isBluetoothDevice = bluetooth,
                showName = productDeviceBean.detail?.name,
                id = deviceId,
                isSupportWarranty = productDeviceBean.detail?.isSupportWarranty,
                isExistWarranty = productDeviceBean.detail?.isExistWarranty?.let { it == 1 },
                warrantyId = productDeviceBean.detail?.warrantyId,
                warrantyFullName = productDeviceBean.detail?.fullName,
                warrantyPeriod = productDeviceBean.detail?.warrantyPeriod,
                osSalesChannel = productDeviceBean.detail?.osSalesChannel,
                createTime = productDeviceBean.detail?.createTime)


        //设备购买日期转换为毫秒
        device.purchaseDate?.let {
            val dateMills = it;
            // A 10-digit value is taken as seconds and scaled to milliseconds, so 1234567890
            // becomes 1234567890000. Values with any other digit count are left unchanged.
            if (dateMills.toString().length == 10) {
                device.purchaseDate = dateMills * 1000
            }
        }


        return device
    }
}
