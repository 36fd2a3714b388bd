package com.dorrefen.foreoasianapp.shop.bean;

import com.dorrefen.foreoasianapp.bean.V2ResultData;

/**
 * Reply of confirmOrderComplete; only success and errors are read.
 */
public class ConfirmOrderCompleteEntity extends V2ResultData {
}
