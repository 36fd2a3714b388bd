package com.dorrefen.foreoasianapp.shop.bean;

import com.dorrefen.foreoasianapp.bean.V2ResultData;

/**
 * Reply of the activityV1 cart changes (modifyCartSku, skuCountAdd, skuCountRemove,
 * removeSkuFromCart). No caller reads more than the V2 envelope.
 */
public class ModifyCartSkuEntityV1Entity extends V2ResultData {
}
