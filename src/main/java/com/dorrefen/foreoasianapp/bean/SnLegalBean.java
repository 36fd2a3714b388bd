package com.dorrefen.foreoasianapp.bean;

/**
 * Reply of dorrefen/device/getDeviceInfo for a serial number. No caller reads more than the V1
 * envelope.
 */
public class SnLegalBean extends ResultData {
}
