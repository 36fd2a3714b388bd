package com.vallator.base.sdk.framework.app;

import android.content.ContentProvider;

import extras.Extras;

/**
 * Content Provider框架基类
 *
 * <p><b>注意</b>:这个类还是实现了框架内的Extras接口
 */
public abstract class MContentProvider extends ContentProvider implements Extras {
}
