package com.dorrefen.foreoasianapp.bean;

/**
 * Reply of mongoUserMsg/doUserOpenAppPush and doUserCloseAppPush; only success and errors are
 * read.
 */
public class OpenMsgEntity extends V2ResultData {
}
