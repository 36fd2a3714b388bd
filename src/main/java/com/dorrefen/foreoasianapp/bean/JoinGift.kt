package com.dorrefen.foreoasianapp.bean

import java.io.Serializable

/**
 * 入会礼物
 */
data class JoinGift(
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
    val showBigImg: String,
    val showDesc: String,
    val showDoc: String,
    val showGiftImg: String,
    val showName: String,
    val showSmallImg: String,
    val showSmallName: String,
    val smallImg: String
) : Serializable
