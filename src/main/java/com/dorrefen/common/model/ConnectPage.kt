package com.dorrefen.common.model

/**
 * The page a device connection starts from, as logged.
 */
enum class ConnectPage(val value: String) {
    DevicesIndexSearchPage("DevicesIndexSearchPage"),
    DeviceIndexPage("DeviceIndexPage"),
    RegisterSearchPage("RegisterSearchPage"),
    SmartControlSearchPage("SmartControlSearchPage"),
    TreatmentPage("TreatmentPage"),
    ToysPage("ToysPage"),
    GlobalDeviceSearch("GlobalDeviceSearch")
}

/**
 * The function a device connection is for, as logged.
 */
enum class ConnectFunction(val value: String) {
    RegistrationFunctionNameFiled("Registration"),
    RegisterDeviceFunctionNameFiled("RegisterDevice"),
    PlayFunctionNameFiled("Play"),
    GameFunctionNameFiled("Game"),
    SettingsFunctionNameFiled("Settings"),
    GlobalDeviceSearch("GlobalDeviceSearch")
}
