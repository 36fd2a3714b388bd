/*
 * Lets a fragment claim the back press before the hosting activity handles it.
 */
package com.dorrefen.foreoasianapp.fragment.backhand;

public interface FragmentBackHandler {
    //是否拦截返回事件，true;拦截处理，false:进行外层的activity的处理
    boolean disposalBackPressed();
}
