/*
 * View model for the register-device-list screen, with no members beyond BaseViewModel.
 */
package com.dorrefen.kotlin.ui.activity

import com.vallator.base.sdk.framework.app.mvp.BaseViewModel

class RegisterDeviceListViewModel : BaseViewModel() {
}
