package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

/**
 * Why a device is being initialised: registered just now, linked while not activated, or linked
 * again while activated. It picks which initialisation writes of the product run.
 */
sealed class InitializationFormatState {

    object Register : InitializationFormatState()

    object LinkDeactivate : InitializationFormatState()

    object Link : InitializationFormatState()
}
