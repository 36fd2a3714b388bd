/*
 * Gives any View typed, non-null access to the x5WebView_warranty web view and the recyclerview
 * list of the fragment_warranty_relation_list layout. Every read repeats the
 * KaceViewUtils.findViewById lookup.
 */
package kotlinx.android.synthetic.main.fragment_warranty_relation_list.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.X5WebView
import com.kanyun.kace.KaceViewUtils

public val View.x5WebView_warranty: X5WebView
    get() = KaceViewUtils.findViewById(this, R.id.x5WebView_warranty, X5WebView::class.java)

public val View.recyclerview: RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.recyclerview, RecyclerView::class.java)
