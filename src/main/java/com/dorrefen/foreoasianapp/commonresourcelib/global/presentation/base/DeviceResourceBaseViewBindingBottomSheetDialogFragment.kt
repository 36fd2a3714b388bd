package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base

/**
 * The device screens' bottom sheet base is the view binding bottom sheet of this package.
 */
typealias DeviceResourceBaseViewBindingBottomSheetDialogFragment<VB> = BaseViewBindingBottomSheetDialogFragment<VB>
