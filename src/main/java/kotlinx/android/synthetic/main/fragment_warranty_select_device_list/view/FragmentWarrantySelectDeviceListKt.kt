/*
 * Gives any View typed, non-null access to the recyclerview, tv_register and btn_done widgets of
 * the fragment_warranty_select_device_list layout. None has a backing field, so every read repeats
 * the KaceViewUtils.findViewById lookup.
 */
package kotlinx.android.synthetic.main.fragment_warranty_select_device_list.view

import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.recyclerview: RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.recyclerview, RecyclerView::class.java)

public val View.tv_register: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_register, TextView::class.java)

public val View.btn_done: Button
    get() = KaceViewUtils.findViewById(this, R.id.btn_done, Button::class.java)
