/*
 * Turns a fragment's removeDeviceButtonClick into a function object; each call passes the dialog
 * and string straight to it.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.registrationdetails

import androidx.fragment.app.DialogFragment

internal class RemoveDeviceButtonReference(
    private val receiver: GlobalRegistrationDetailsFragment
) : Function2<DialogFragment, String, Unit> by (receiver::removeDeviceButtonClick)
