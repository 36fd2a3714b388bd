/*
 * Every section of an entry is optional, so each factory fills only the sections its kind of entry
 * uses and leaves the rest null. Both factories set id, user, operate, app and mobile.
 * deviceCreate adds device, connect and apiResponseError, while fqcCreate adds the two raw
 * advertisement strings.
 */
package com.dorrefen.common.model

/**
 * A device log record. deviceCreate records a connection or an API call for a device; fqcCreate
 * records a factory-check mismatch with the raw advertisement seen over Bluetooth and by the scan.
 */
data class RequestRecordLogMangoModel(
    val id: String,
    val user: MangoUser? = null,
    val device: MangoDevice? = null,
    val apiResponseError: MangoApiResponseError? = null,
    val connect: MangoConnect? = null,
    val operate: MangoOperate? = null,
    val app: MangoApp? = null,
    val mobile: MangoMobile? = null,
    val bluRawDevice: String? = null,
    val scanRawDevice: String? = null
) {
    companion object {
        /**
         * apiResponseError is the only nullable argument, so a call that did not fail passes null;
         * both raw strings stay null.
         */
        fun deviceCreate(
            user: MangoUser,
            id: String,
            device: MangoDevice,
            apiResponseError: MangoApiResponseError?,
            connect: MangoConnect,
            operate: MangoOperate,
            app: MangoApp,
            mobile: MangoMobile
        ): RequestRecordLogMangoModel = RequestRecordLogMangoModel(
            id = id,
            user = user,
            device = device,
            apiResponseError = apiResponseError,
            connect = connect,
            operate = operate,
            app = app,
            mobile = mobile
        )

        /**
         * device, connect and apiResponseError stay null here; each mango-prefixed argument maps
         * to the unprefixed property, mangoId to id.
         */
        fun fqcCreate(
            mangoId: String,
            mangoApp: MangoApp,
            mangoMobile: MangoMobile,
            mangoOperate: MangoOperate,
            mangoUser: MangoUser,
            bluRawDevice: String?,
            scanRawDevice: String?
        ): RequestRecordLogMangoModel = RequestRecordLogMangoModel(
            id = mangoId,
            user = mangoUser,
            operate = mangoOperate,
            app = mangoApp,
            mobile = mangoMobile,
            bluRawDevice = bluRawDevice,
            scanRawDevice = scanRawDevice
        )
    }
}
