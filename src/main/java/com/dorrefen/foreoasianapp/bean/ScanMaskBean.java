package com.dorrefen.foreoasianapp.bean;

/**
 * Reply of myufo/scanSN. No caller reads more than the V1 envelope.
 */
public class ScanMaskBean extends ResultData {
}
