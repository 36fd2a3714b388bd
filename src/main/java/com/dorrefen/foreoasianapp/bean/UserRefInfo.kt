/*
 * Serializable record tying a userId to its birthFill and createDate strings.
 */
package com.dorrefen.foreoasianapp.bean

import java.io.Serializable

data class UserRefInfo(
    val birthFill: String,
    val createDate: String,
    val id: String,
    val userId: String
): Serializable
