/*
 * Exposes each child view of the dialog layout as an extension property on View, so code that
 * holds the inflated dialog root can write root.tv_content instead of a manual lookup. Each getter
 * passes KaceViewUtils.findViewById the receiver, the generated R.id constant and the expected
 * class. Because the properties are inline and have no backing field, every read expands to that
 * call at the use site, and nothing is stored between reads.
 */
package kotlinx.android.synthetic.main.layout_dorrefen_sp_dialog.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.MyScrollView
import com.kanyun.kace.KaceViewUtils

/**
 * The receiver is the root passed to the lookup, and the class literal is the only type
 * information the call gets, so it matches the declared ImageView type.
 */
public inline val View.iv_delete: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_delete, ImageView::class.java)

public inline val View.rl_center: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.rl_center, RelativeLayout::class.java)

public inline val View.iv_title: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_title, ImageView::class.java)

/**
 * MyScrollView is an app widget class, so the property type and the class literal both name it
 * rather than a platform scroll view.
 */
public inline val View.sv_content: MyScrollView
    get() = KaceViewUtils.findViewById(this, R.id.sv_content, MyScrollView::class.java)

public inline val View.tv_content: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_content, TextView::class.java)

public inline val View.tv_tip: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_tip, TextView::class.java)

public inline val View.ll_bottom: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_bottom, LinearLayout::class.java)

public inline val View.ll_left: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_left, LinearLayout::class.java)

public inline val View.iv_left: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_left, ImageView::class.java)

public inline val View.tv_left: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_left, TextView::class.java)

public inline val View.ll_right: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_right, LinearLayout::class.java)

public inline val View.iv_right: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_right, ImageView::class.java)

public inline val View.tv_right: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_right, TextView::class.java)
