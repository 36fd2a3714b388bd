package com.dorrefen.common.model

/*
 * The parts of a device log record (who, which device, the API error, the connection, the
 * operation, the app and the phone).
 */

data class MangoUser(
    val Time: String,
    val UserId: String
)

data class MangoDevice(
    val DeviceName: String?,
    val DeviceVersion: String?,
    val DeviceId: String?,
    val DeviceModel: String?,
    val IsExists: Int? = null
)

data class MangoApiResponseError(
    val code: String?,
    val message: String?,
    val responseDetail: String?
)

data class MangoConnect(
    val module: String?,
    val status: String?
)

data class MangoOperate(
    val type: String?,
    val status: String?
)

data class MangoApp(
    val groupVersion: String,
    val versionNo: String
)

data class MangoMobile(
    val phoneModel: String,
    val phoneVersion: String,
    val phoneType: String
)
