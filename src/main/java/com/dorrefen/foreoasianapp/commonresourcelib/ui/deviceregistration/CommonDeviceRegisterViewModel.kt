/*
 * Holds an injected Context for device registration and adds nothing beyond BaseViewModel.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.deviceregistration

import android.content.Context
import com.dorrefen.foreoasianapp.commonresourcelib.base.BaseViewModel
import javax.inject.Inject

class CommonDeviceRegisterViewModel @Inject constructor(
    private val context: Context
): BaseViewModel() {

}
