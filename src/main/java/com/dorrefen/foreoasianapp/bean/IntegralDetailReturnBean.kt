/*
 * Subclass of V2ResultData that carries an IntegralPointLogPageList as its non-null data field.
 */
package com.dorrefen.foreoasianapp.bean

data class IntegralDetailReturnBean(
    val data: IntegralPointLogPageList
) : V2ResultData()
