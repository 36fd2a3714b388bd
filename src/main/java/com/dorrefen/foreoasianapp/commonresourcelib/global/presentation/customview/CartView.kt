/*
 * A container that inflates the cart layout, adds it as its only child and keeps it so the count
 * text view can be found inside it.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrefen.foreoasianapp.commonresourcelib.R

class CartView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private var view: ConstraintLayout

    init {

        // With attachToRoot false the layout root itself is returned, so it can be cast and then
        // attached by addView.
        view = LayoutInflater.from(context).inflate(R.layout.global_cart_view, this, false) as ConstraintLayout

        addView(view)
    }

    fun setCartCount(count: Int) {
        val cartCount = view.findViewById<TextView>(R.id.cartItemCount)
    }
}
