/*
 * One rights-interest usage entry. All fields but createDate (a Long) are Strings, so
 * preCanUseTimes and currentCanUseTimes need parsing before arithmetic.
 */
package com.dorrefen.foreoasianapp.bean

data class UserRightsInterestsUsingListEntityDataX(
    val createDate: Long,
    val currentCanUseTimes: String,
    val gradeId: String,
    val gradeType: String,
    val id: String,
    val preCanUseTimes: String,
    val refData: String,
    val rightsInterestsCode: String,
    val rightsInterestsDesc: String,
    val rightsInterestsName: String,
    val rightsSaving: String,
    val useRecordImg: String,
    val useType: String,
    val userId: String
)
