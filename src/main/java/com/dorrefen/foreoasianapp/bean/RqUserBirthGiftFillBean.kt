/*
 * Carries a birthFill string and a user id together as one value.
 */
package com.dorrefen.foreoasianapp.bean

data class RqUserBirthGiftFillBean(val birthFill:String,val userId:String)
