package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

// No-op result callback for the OTA action view
private val startFaqOtaActionViewCallback: (Boolean) -> Unit = {}
