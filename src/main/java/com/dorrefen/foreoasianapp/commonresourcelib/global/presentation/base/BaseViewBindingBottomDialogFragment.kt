package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * A view binding dialog whose window fills the screen on a transparent background, with the
 * content laid out from the bottom; the layout's own area above the content stands for outside.
 */
abstract class BaseViewBindingBottomDialogFragment<VB : ViewBinding> : BaseViewBindingDialogFragment<VB>() {

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
