package com.dorrefen.foreoasianapp.bean;

/**
 * Reply of user/getUserRegisterUFO. No caller reads more than the V1 envelope.
 */
public class ProductRecordbean extends ResultData {
}
