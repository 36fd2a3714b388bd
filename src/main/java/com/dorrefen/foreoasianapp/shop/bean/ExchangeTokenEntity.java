package com.dorrefen.foreoasianapp.shop.bean;

import com.dorrefen.foreoasianapp.bean.ResultData;

/**
 * Reply of user/token/exchange/post. Only code is read; the new token arrives in the "token"
 * response header.
 */
public class ExchangeTokenEntity extends ResultData {
}
