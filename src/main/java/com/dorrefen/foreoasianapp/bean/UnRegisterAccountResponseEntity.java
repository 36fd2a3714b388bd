package com.dorrefen.foreoasianapp.bean;

/**
 * Reply of mallUserDestroy/applyUserDestroy; only success and errors are read.
 */
public class UnRegisterAccountResponseEntity extends V2ResultData {
}
