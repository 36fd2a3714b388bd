/*
 * Looks up the FrameLayout with id R.id.content under any View, calling KaceViewUtils.findViewById
 * on each read.
 */
package kotlinx.android.synthetic.main.activity_container.view

import android.view.View
import android.widget.FrameLayout
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

val View.content: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.content, FrameLayout::class.java)
