/*
 * Provides View-receiver accessors for the same six ids as the Activity and Fragment accessors of
 * the list item layout. Code holding the inflated row View can use them to reach cl_right_root,
 * iv_icon, tv_title and the rest. Each getter calls KaceViewUtils.findViewById with the id and the
 * expected class on every read and holds nothing between calls.
 */
package kotlinx.android.synthetic.main.layout_member_rights_list_item.view

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Placeholder

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.cl_right_root: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.cl_right_root, ConstraintLayout::class.java)

public val View.iv_icon: AppCompatImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_icon, AppCompatImageView::class.java)

public val View.placeholder: Placeholder
    get() = KaceViewUtils.findViewById(this, R.id.placeholder, Placeholder::class.java)

public val View.tv_price: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_price, TextView::class.java)

public val View.tv_title: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_title, TextView::class.java)

public val View.tv_desc: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_desc, TextView::class.java)
