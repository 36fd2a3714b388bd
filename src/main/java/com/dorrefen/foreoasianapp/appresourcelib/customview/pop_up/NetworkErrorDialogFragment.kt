/*
 * Shows a network error dialog that cannot be cancelled and whose colours follow the app theme.
 * onStart stretches the dialog window to full width, centres it and gives it a transparent
 * background. onViewCreated makes the confirm button dismiss the dialog, then colours the message,
 * button, card and window background according to isDorrefenType, which is the inverse of
 * AppResourceConfig's dark-theme flag. newInstance creates the fragment.
 */
package com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import android.widget.TextView
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig

class NetworkErrorDialogFragment : DialogFragment() {

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.apply {
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setGravity(Gravity.CENTER)
                setBackgroundDrawableResource(android.R.color.transparent)
            }
        }
        // With isCancelable false, back presses and taps outside the dialog do not close it, so
        // the confirm button's dismiss() is the exit this code wires up.
        this.isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_network_error_dialog, container, false)
    }

    @SuppressLint("ResourceType")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping confirm only dismisses the dialog and runs no callback or retry here.
        requireView().findViewById<AppCompatButton>(R.id.confirm_button)?.setOnClickListener {
            dismiss()
        }
        // When not in dark theme, the views get gray_2e3b45 text, white button text, a
        // color_323F49 button tint and a white card; in dark theme they get white text,
        // font_golden button text, a color_303030 tint and a bg_color_202020 card.
        val isDorrefenType = isDorrefenType()
        if (isDorrefenType) {
            requireView().findViewById<TextView>(R.id.tv_message)?.run {
                setTextColor(resources.getColor(R.color.gray_2e3b45))
            }
            requireView().findViewById<AppCompatButton>(R.id.confirm_button)?.run {
                setTextColor(resources.getColor(R.color.white))
            }
            // The tint is applied to the button's existing background through ViewCompat rather
            // than replacing that drawable.
            val tintColor = ColorStateList.valueOf(resources.getColor(R.color.color_323F49))
            ViewCompat.setBackgroundTintList(
                requireView().findViewById<AppCompatButton>(R.id.confirm_button),
                tintColor
            )
            requireView().findViewById<CardView>(R.id.card_view)
                .setCardBackgroundColor(resources.getColor(R.color.white))
        } else {
            requireView().findViewById<TextView>(R.id.tv_message)?.run {
                setTextColor(Color.WHITE)
            }
            requireView().findViewById<AppCompatButton>(R.id.confirm_button)?.run {
                setTextColor(resources.getColor(R.color.font_golden))
            }
            val tintColor = ColorStateList.valueOf(resources.getColor(R.color.color_303030))
            ViewCompat.setBackgroundTintList(
                requireView().findViewById<AppCompatButton>(R.id.confirm_button),
                tintColor
            )
            requireView().findViewById<CardView>(R.id.card_view)
                .setCardBackgroundColor(resources.getColor(R.color.bg_color_202020))
        }

        // The window background drawable also depends on the theme:
        // global_popup_dialog_round_corners when not in dark theme, popup_dialog_round_corners in
        // dark theme.
        val bgRes = if (isDorrefenType) {
            R.drawable.global_popup_dialog_round_corners
        } else {
            R.drawable.popup_dialog_round_corners
        }
        dialog?.window?.setBackgroundDrawableResource(bgRes)
    }

    /**
     * The Dorrefen styling applies whenever the app is not in dark theme.
     */
    private fun isDorrefenType(): Boolean {
        return !AppResourceConfig.isDarkTheme()
    }

    companion object {
        /**
         * Nothing is put into an arguments bundle, so every instance is built the same way.
         */
        fun newInstance() = NetworkErrorDialogFragment()
    }
}
