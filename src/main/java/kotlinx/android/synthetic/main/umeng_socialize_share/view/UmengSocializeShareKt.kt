/*
 * Exposes the views of a share screen layout as extension properties on any View. Each getter
 * passes the receiver, one resource ID and the expected widget class to
 * KaceViewUtils.findViewById. Nothing is stored, so every read repeats the lookup from the view it
 * is called on.
 */
package kotlinx.android.synthetic.main.umeng_socialize_share.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

/**
 * The receiver is handed to the lookup along with the ID, so the result depends on which View this
 * is read from. The class literal fixes the result type as RelativeLayout.
 */
public val View.root: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.root, RelativeLayout::class.java)

public val View.umeng_socialize_share_titlebar: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.umeng_socialize_share_titlebar, RelativeLayout::class.java)

public val View.umeng_title: TextView
    get() = KaceViewUtils.findViewById(this, R.id.umeng_title, TextView::class.java)

public val View.umeng_back: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.umeng_back, RelativeLayout::class.java)

public val View.umeng_share_btn: TextView
    get() = KaceViewUtils.findViewById(this, R.id.umeng_share_btn, TextView::class.java)

/**
 * This getter is typed EditText, unlike the nearby TextView getters. In every getter the class
 * literal must match the declared property type, so changing one means changing the other.
 */
public val View.umeng_socialize_share_edittext: EditText
    get() = KaceViewUtils.findViewById(this, R.id.umeng_socialize_share_edittext, EditText::class.java)

public val View.umeng_socialize_share_word_num: TextView
    get() = KaceViewUtils.findViewById(this, R.id.umeng_socialize_share_word_num, TextView::class.java)

public val View.umeng_socialize_share_bottom_area: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.umeng_socialize_share_bottom_area, RelativeLayout::class.java)

public val View.umeng_image_edge: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.umeng_image_edge, RelativeLayout::class.java)

public val View.umeng_share_icon: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.umeng_share_icon, ImageView::class.java)

public val View.umeng_web_title: TextView
    get() = KaceViewUtils.findViewById(this, R.id.umeng_web_title, TextView::class.java)

public val View.umeng_del: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.umeng_del, ImageView::class.java)
