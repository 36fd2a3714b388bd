package com.dorrefen.kotlin.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.clj.fastble.data.ProductDeviceListBean;
import com.dorrefen.common.model.Device;
import com.dorrefen.foreoasianapp.utils.JsonUtils2;

import java.util.List;

import org.junit.Test;

/**
 * L16: China-server device entries, read with the app's own Gson as the device list answer is, become the shared
 * library's Device. The warranty period and list conversion are in HomeAboutBizDeviceTest.
 */
public class AsianToGlobalUtilsTest {

    @Test
    public void detailFieldsAreCarriedOverAndSecondsBecomeMilliseconds() {
        Device d = AsianToGlobalUtils.INSTANCE.productDeviceBeanToDevice(bean("{\"detail\":{\"id\":42,\"name\":\"BEAR mini\","
                + "\"sn\":\"BM01\",\"buyDate\":1735689600,\"registerDate\":1735689600,\"buyInvoice\":[\"a.jpg\",\"b.jpg\"],"
                + "\"bluetooth\":true,\"lastConnectDeviceVersion\":\"1.0.8\",\"isExistWarranty\":1,\"isSupportWarranty\":1}}"));
        assertEquals("42", d.getId());
        assertEquals("BEAR mini", d.getShowName());
        assertEquals(Long.valueOf(1735689600000L), d.getPurchaseDate());
        // Only the purchase date is rescaled.
        assertEquals(Long.valueOf(1735689600L), d.getRegistrationDate());
        assertEquals("a.jpg", d.getPurchaseEvidence());
        assertTrue(d.isBluetoothDevice());
        assertEquals("1.0.8", d.getFirmware());
        assertEquals(Boolean.TRUE, d.isExistWarranty());
        assertTrue(d.getWarranty().isEmpty());
    }

    @Test
    public void looselyTypedOrMissingFieldsFallBack() {
        // Milliseconds stay; a flag or version of another JSON type reads as false / none; an empty period gives no warranty.
        Device d = AsianToGlobalUtils.INSTANCE.productDeviceBeanToDevice(bean("{\"detail\":{\"buyDate\":1735689600000,"
                + "\"buyInvoice\":[],\"bluetooth\":1,\"lastConnectDeviceVersion\":108,\"isExistWarranty\":0,\"warrantyPeriod\":\"\"}}"));
        assertEquals(Long.valueOf(1735689600000L), d.getPurchaseDate());
        assertEquals("", d.getPurchaseEvidence());
        assertFalse(d.isBluetoothDevice());
        assertNull(d.getFirmware());
        assertEquals(Boolean.FALSE, d.isExistWarranty());
        assertTrue(d.getWarranty().isEmpty());

        // An entry without detail still gives a Device, with nothing from the outer entry.
        Device bare = AsianToGlobalUtils.INSTANCE.productDeviceBeanToDevice(bean("{\"sn\":\"OUT1\",\"name\":\"LUNA 3\"}"));
        assertNull(bare.getSerialNumber());
        assertNull(bare.isExistWarranty());
        assertFalse(bare.isBluetoothDevice());
        assertTrue(AsianToGlobalUtils.INSTANCE.productDeviceBeanListToDeviceList(List.of()).isEmpty());
    }

    private static ProductDeviceListBean bean(String json) {
        return JsonUtils2.gson.fromJson(json, ProductDeviceListBean.class);
    }
}
