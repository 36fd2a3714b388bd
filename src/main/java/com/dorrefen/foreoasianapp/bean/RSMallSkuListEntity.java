package com.dorrefen.foreoasianapp.bean;

/**
 * Reply of mallSku/mallSkuList and mallSkuListWarranty. No caller reads more than the V2 envelope.
 */
public class RSMallSkuListEntity extends V2ResultData {
}
