package com.dorrefen.foreoasianapp.appresourcelib.customview.custom_media

import cn.jzvd.JZMediaSystem
import cn.jzvd.Jzvd

/**
 * Plays through the system MediaPlayer; the last player tried when the others fail.
 */
class MyJZMediaSystem(jzvd: Jzvd) : JZMediaSystem(jzvd)
