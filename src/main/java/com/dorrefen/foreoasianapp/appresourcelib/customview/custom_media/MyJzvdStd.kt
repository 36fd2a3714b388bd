package com.dorrefen.foreoasianapp.appresourcelib.customview.custom_media

import android.content.Context
import android.util.AttributeSet
import cn.jzvd.JzvdStd

/**
 * The library's base of its video players, on top of the standard JiaoZi player.
 */
open class MyJzvdStd : JzvdStd {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
}
