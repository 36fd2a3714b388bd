/*
 * A callback interface with one method that takes no arguments and returns nothing.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.shareanim

fun interface FinishCallback {
    fun callBack()
}
