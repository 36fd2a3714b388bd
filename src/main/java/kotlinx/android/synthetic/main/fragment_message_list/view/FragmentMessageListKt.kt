/*
 * Gives any View typed, read-only properties that look up the fragment_message_list children by
 * their R.id, each getter passing the receiver, the id and the expected class to
 * KaceViewUtils.findViewById. Extension properties have no backing field, so every read runs the
 * lookup again; code that reads one often can keep it in a local. The receiver should be the
 * inflated layout root or a view above the wanted child.
 */
package kotlinx.android.synthetic.main.fragment_message_list.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.kanyun.kace.KaceViewUtils
import com.qmuiteam.qmui.layout.QMUILinearLayout

/**
 * The class argument matches the declared property type, so the caller gets an AppBarLayout
 * without casting.
 */
public val View.appbar_layout: AppBarLayout
    get() = KaceViewUtils.findViewById(this, R.id.appbar_layout, AppBarLayout::class.java)

public val View.collapsing_toolbar_layout: CollapsingToolbarLayout
    get() = KaceViewUtils.findViewById(this, R.id.collapsing_toolbar_layout, CollapsingToolbarLayout::class.java)

public val View.rl_top: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.rl_top, RelativeLayout::class.java)

public val View.clear_img: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.clear_img, ImageView::class.java)

/**
 * Toolbar here is the androidx.appcompat class from the import, not android.widget.Toolbar.
 */
public val View.toolbar: Toolbar
    get() = KaceViewUtils.findViewById(this, R.id.toolbar, Toolbar::class.java)

public val View.ivLeftImage: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.ivLeftImage, ImageView::class.java)

public val View.top_clear_img: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.top_clear_img, ImageView::class.java)

public val View.scrollView: NestedScrollView
    get() = KaceViewUtils.findViewById(this, R.id.scrollView, NestedScrollView::class.java)

public val View.message_hint_rl: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.message_hint_rl, RelativeLayout::class.java)

public val View.ic_close: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.ic_close, ImageView::class.java)

public val View.open_tv: TextView
    get() = KaceViewUtils.findViewById(this, R.id.open_tv, TextView::class.java)

/**
 * Typed as QMUILinearLayout, so that class's own methods are reachable without a cast.
 */
public val View.mQMUILinearLayout: QMUILinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.mQMUILinearLayout, QMUILinearLayout::class.java)

public val View.kefu_rl: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.kefu_rl, RelativeLayout::class.java)

public val View.kefu_icon: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.kefu_icon, ImageView::class.java)

public val View.recyclerview: RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.recyclerview, RecyclerView::class.java)
