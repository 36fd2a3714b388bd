/*
 * The View-rooted counterpart of the Activity and Fragment getters for the same two ids: every
 * read calls KaceViewUtils.findViewById from the receiver, and nothing is stored here.
 */
package kotlinx.android.synthetic.main.wake_up_repeat_adapter.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

public val View.weekView: TextView
    get() = KaceViewUtils.findViewById(this, R.id.weekView, TextView::class.java)

public val View.checkedView: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.checkedView, ImageView::class.java)
