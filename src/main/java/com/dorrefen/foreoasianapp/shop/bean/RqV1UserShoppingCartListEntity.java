package com.dorrefen.foreoasianapp.shop.bean;

import com.dorrefen.foreoasianapp.bean.V2ResultData;

/**
 * Reply of activityV1/getV1UserShoppingCartList. No caller reads more than the V2 envelope.
 */
public class RqV1UserShoppingCartListEntity extends V2ResultData {
}
