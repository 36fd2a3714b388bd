/*
 * Gives any View a typed text_view_spinner property that looks up the spinner library's id under
 * that view via KaceViewUtils.
 */
@file:JvmName("SpinnerListItemKt")

package kotlinx.android.synthetic.main.spinner_list_item.view

import android.view.View
import android.widget.TextView

import com.kanyun.kace.KaceViewUtils

import org.angmarch.views.R

internal val View.text_view_spinner: TextView get() = KaceViewUtils.findViewById(this, R.id.text_view_spinner, TextView::class.java)
