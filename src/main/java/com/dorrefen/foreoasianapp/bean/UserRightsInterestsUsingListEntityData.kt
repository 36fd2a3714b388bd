/*
 * Wraps a list of usage entries together with an integer total.
 */
package com.dorrefen.foreoasianapp.bean

data class UserRightsInterestsUsingListEntityData(
    val data: List<UserRightsInterestsUsingListEntityDataX>,
    val total: Int
)
