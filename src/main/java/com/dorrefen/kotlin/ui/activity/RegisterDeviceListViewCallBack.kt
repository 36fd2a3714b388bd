/*
 * View contract for the register-device-list screen, adding nothing to BaseView.
 */
package com.dorrefen.kotlin.ui.activity

import com.vallator.base.sdk.framework.app.mvp.BaseView

interface RegisterDeviceListViewCallBack : BaseView {
}
