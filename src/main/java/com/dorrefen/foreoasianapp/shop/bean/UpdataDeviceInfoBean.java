package com.dorrefen.foreoasianapp.shop.bean;

import com.dorrefen.foreoasianapp.bean.ResultData;

/**
 * Reply of dorrefen/device/updateProductDeviceDetail; code "00" means saved.
 */
public class UpdataDeviceInfoBean extends ResultData {
}
