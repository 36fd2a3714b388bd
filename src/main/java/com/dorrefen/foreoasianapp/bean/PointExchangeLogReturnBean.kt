/*
 * Holds a PointExchangeLogPageList as the data of a V2ResultData result.
 */
package com.dorrefen.foreoasianapp.bean

data class PointExchangeLogReturnBean(val data:PointExchangeLogPageList) : V2ResultData()
