/*
 * Exposes five typed children as extension properties on any View: a ConstraintLayout, two
 * AppCompatTextViews, an AppCompatImageView and a LinearLayout. Each property resolves its child
 * by id and expected class. None has a backing field, so every read repeats the lookup.
 */
package kotlinx.android.synthetic.main.view_group_expandable_title_desc.view

import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

/**
 * Being inline, this getter body is copied into each caller, so changing the id or type takes
 * effect only where callers are recompiled; the JvmName gives Java callers this getter name.
 */
public inline val View.clTopLayout: ConstraintLayout
    @JvmName(name = "getClTopLayout")
    get() = KaceViewUtils.findViewById(this, R.id.clTopLayout, ConstraintLayout::class.java)

public inline val View.tvTitle: AppCompatTextView
    @JvmName(name = "getTvTitle")
    get() = KaceViewUtils.findViewById(this, R.id.tvTitle, AppCompatTextView::class.java)

public inline val View.ivArrow: AppCompatImageView
    @JvmName(name = "getIvArrow")
    get() = KaceViewUtils.findViewById(this, R.id.ivArrow, AppCompatImageView::class.java)

public inline val View.contentContainer: LinearLayout
    @JvmName(name = "getContentContainer")
    get() = KaceViewUtils.findViewById(this, R.id.contentContainer, LinearLayout::class.java)

public inline val View.tvDesc: AppCompatTextView
    @JvmName(name = "getTvDesc")
    get() = KaceViewUtils.findViewById(this, R.id.tvDesc, AppCompatTextView::class.java)
