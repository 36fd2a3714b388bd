package com.dorrefen.foreoasianapp.shop.bean;

import com.dorrefen.foreoasianapp.bean.V2ResultData;

/**
 * Reply of delUserAddressById; only success and errors are read.
 */
public class DeleteAddressBean extends V2ResultData {
}
