/*
 * Acts as a Boolean callback that drops its argument and does nothing.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskset

/**
 * @Description: onDestroy中使用的空实现
 */
internal object OnDestroyBooleanCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        //do nothing
    }
}
