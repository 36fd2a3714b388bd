/*
 * Subclass of V2ResultData whose data payload is a single non-null Boolean.
 */
package com.dorrefen.foreoasianapp.bean

data class GetUserDrawExchangeGiftEntity(
    val data: Boolean
) : V2ResultData()
