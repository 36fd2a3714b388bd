/*
 * Provides topBar, recyclerview and commit_btn as typed properties on any View. Each getter passes
 * that view, its resource id and the expected class to KaceViewUtils.findViewById, with no
 * AndroidExtensionsBase cast.
 */
package kotlinx.android.synthetic.main.activity_select_refund.view

import android.view.View
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import com.kanyun.kace.KaceViewUtils

public val View.topBar: View
    get() = KaceViewUtils.findViewById(this, com.dorrefen.foreoasianapp.R.id.topBar, View::class.java)

public val View.recyclerview: RecyclerView
    get() = KaceViewUtils.findViewById(this, com.dorrefen.foreoasianapp.R.id.recyclerview, RecyclerView::class.java)

public val View.commit_btn: Button
    get() = KaceViewUtils.findViewById(this, com.dorrefen.foreoasianapp.R.id.commit_btn, Button::class.java)
