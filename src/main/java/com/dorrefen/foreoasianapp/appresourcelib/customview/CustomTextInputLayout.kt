/*
 * Extends the material text input layout in two ways. An android:hint given as a string resource
 * is resolved into text. Whenever the error display is turned on, the error area is widened to
 * full width and its text is centred.
 */
package com.dorrefen.foreoasianapp.appresourcelib.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout

class CustomTextInputLayout(context: Context, attrs: AttributeSet) :
    TextInputLayout(context, attrs) {

    init {
        val ATTR_HINT = "hint"
        val A_NAMESPACE = "http://schemas.android.com/apk/res/android"

        // resolve a hint given as a string resource
        val hintResourceId = attrs.getAttributeResourceValue(A_NAMESPACE, ATTR_HINT, 0)
        if (hintResourceId != 0) {
            hint = resources.getString(hintResourceId)
        }
    }

    override fun setErrorEnabled(enabled: Boolean) {
        super.setErrorEnabled(enabled)

        if (!enabled) return

        try {
            // Walks a fixed child path: the second child, its first child, then that view's first
            // child. Any mismatch in that tree throws on a cast before the widths change. The
            // exception is caught and printed, and the error layout is left as it was.
            val errorView = ((getChildAt(1) as ViewGroup).getChildAt(0) as ViewGroup
                    ).getChildAt(0) as TextView

            // stretch the error area to full width
            (getChildAt(1) as ViewGroup).layoutParams.width = MATCH_PARENT
            (getChildAt(1) as ViewGroup).getChildAt(0).layoutParams.width = MATCH_PARENT

            // gravity
            errorView.gravity = Gravity.CENTER_HORIZONTAL
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
