package com.dorrefen.bluetooth.data

import com.clj.fastble.exception.BleException

/**
 * A null exception still yields a Failed result, reading "code:-1; error:Unknown error".
 */
fun <T> BleException?.toFailed(): BaseResult.Failed<T> = BaseResult.Failed(Exception("code:${this?.code ?: -1}; error:${this?.description ?: "Unknown error"}"))
