package com.dorrefen.foreoasianapp.bean;

/**
 * Reply of the token exchange. Only code is read; the new token arrives in the "token" response
 * header.
 */
public class ExchangeTokenEntity extends ResultData {

}
