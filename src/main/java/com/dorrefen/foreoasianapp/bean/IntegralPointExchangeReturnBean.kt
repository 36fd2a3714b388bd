/*
 * Carries one nullable point-exchange result inside the shared V2ResultData response.
 */
package com.dorrefen.foreoasianapp.bean

data class IntegralPointExchangeReturnBean(
val data: IntegralPointExchangeRspDto?
) : V2ResultData()
