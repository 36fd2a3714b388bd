/*
 * Serializable base for response beans, carrying a package-private popup string.
 */
package com.dorrefen.foreoasianapp.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
    private static final long serialVersionUID = -2579386368620865598L;
    //后台返回的弹窗文案信息
    String popup;
    
}
