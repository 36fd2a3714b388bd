package com.dorrefen.foreoasianapp.shop.bean;

import com.dorrefen.foreoasianapp.bean.V2ResultData;

/**
 * Reply of editUserAddress; only success and errors are read.
 */
public class UpdataAddressBean extends V2ResultData {
}
