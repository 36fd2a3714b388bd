/*
 * Wraps a nullable page of point-exchange entries in the shared V2ResultData response.
 */
package com.dorrefen.foreoasianapp.bean

data class IntegralPointExchangeDtoListReturnBean(
val data: PointExchangeDtoPageList?
) : V2ResultData()
