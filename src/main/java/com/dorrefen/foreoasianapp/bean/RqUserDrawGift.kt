/*
 * Carries a location name and a draw value, both as plain strings.
 */
package com.dorrefen.foreoasianapp.bean

data class RqUserDrawGift(val locName:String,val drawValue:String)
