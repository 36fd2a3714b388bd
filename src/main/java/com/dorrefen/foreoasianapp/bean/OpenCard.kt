package com.dorrefen.foreoasianapp.bean

import java.io.Serializable

/**
 *    desc   : 入会有礼实体类
 */
data class OpenCard(
    val bigImg: String,
    val configType: String,
    val configValue: List<String>,
    val createDate: String,
    val drawMsg: String,
    val gradeId: String,
    val gradeType: String,
    val id: String,
    val linkType: String,
    val linkUrl: String,
    val showDesc: String,
    val showName: String,
    val smallImg: String
) : Serializable
