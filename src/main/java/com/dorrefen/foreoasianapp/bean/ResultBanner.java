package com.dorrefen.foreoasianapp.bean;

/**
 * Reply of home/banner and of the device use record; the callers only check the code.
 */
public class ResultBanner extends ResultData {
}
