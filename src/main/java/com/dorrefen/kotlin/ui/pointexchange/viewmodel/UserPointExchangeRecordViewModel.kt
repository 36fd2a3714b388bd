/*
 * View model for the exchange-record presenter, with no state of its own.
 */
package com.dorrefen.kotlin.ui.pointexchange.viewmodel

import com.vallator.base.sdk.framework.app.mvp.BaseViewModel

class UserPointExchangeRecordViewModel : BaseViewModel() {


}
