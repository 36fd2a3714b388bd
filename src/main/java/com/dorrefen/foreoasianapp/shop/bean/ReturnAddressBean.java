package com.dorrefen.foreoasianapp.shop.bean;

import com.dorrefen.foreoasianapp.bean.V2ResultData;

/**
 * Reply of mallUserAddress/getUserAddressById. No caller reads more than the V2 envelope.
 */
public class ReturnAddressBean extends V2ResultData {
}
