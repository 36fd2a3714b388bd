/*
 * Binds fifteen views to extension properties on Activity and Fragment that share their ids'
 * names. Each view uses one pattern: a private inline property on AndroidExtensionsBase passes its
 * R.id constant and class to findViewByIdCached, and two public getters cast the receiver and read
 * it. The inline body is copied into both getters, so a change to an id or class is made once, in
 * the private property. Hosts must implement AndroidExtensionsBase, or the cast fails at runtime.
 */
package kotlinx.android.synthetic.main.fragment_message_list

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.kanyun.kace.AndroidExtensionsBase
import com.qmuiteam.qmui.layout.QMUILinearLayout

/**
 * This is typed as the Material AppBarLayout, so callers reach its API without casting. The class
 * argument and the return type must stay in step.
 */
private inline val AndroidExtensionsBase.appbar_layout: AppBarLayout
    get() = findViewByIdCached(this, R.id.appbar_layout, AppBarLayout::class.java)

/**
 * The cast throws ClassCastException for an Activity outside AndroidExtensionsBase. The Fragment
 * twin and every later pair share this precondition.
 */
public val Activity.appbar_layout: AppBarLayout
    get() = (this as AndroidExtensionsBase).appbar_layout

public val Fragment.appbar_layout: AppBarLayout
    get() = (this as AndroidExtensionsBase).appbar_layout

/**
 * This is looked up on its own id. Nothing here ties it to appbar_layout, so each property
 * resolves separately.
 */
private inline val AndroidExtensionsBase.collapsing_toolbar_layout: CollapsingToolbarLayout
    get() = findViewByIdCached(this, R.id.collapsing_toolbar_layout, CollapsingToolbarLayout::class.java)

public val Activity.collapsing_toolbar_layout: CollapsingToolbarLayout
    get() = (this as AndroidExtensionsBase).collapsing_toolbar_layout

public val Fragment.collapsing_toolbar_layout: CollapsingToolbarLayout
    get() = (this as AndroidExtensionsBase).collapsing_toolbar_layout

/**
 * rl_top, message_hint_rl and kefu_rl share RelativeLayout as their declared class but are
 * separate ids with separate lookups.
 */
private inline val AndroidExtensionsBase.rl_top: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_top, RelativeLayout::class.java)

public val Activity.rl_top: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_top

public val Fragment.rl_top: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_top

/**
 * clear_img and top_clear_img are distinct ids, both typed ImageView. Swapping one for the other
 * still compiles but reaches a different view.
 */
private inline val AndroidExtensionsBase.clear_img: ImageView
    get() = findViewByIdCached(this, R.id.clear_img, ImageView::class.java)

public val Activity.clear_img: ImageView
    get() = (this as AndroidExtensionsBase).clear_img

public val Fragment.clear_img: ImageView
    get() = (this as AndroidExtensionsBase).clear_img

/**
 * The import makes this androidx.appcompat.widget.Toolbar, not android.widget.Toolbar. Changing
 * the import changes both the class handed to findViewByIdCached and the type callers see.
 */
private inline val AndroidExtensionsBase.toolbar: Toolbar
    get() = findViewByIdCached(this, R.id.toolbar, Toolbar::class.java)

public val Activity.toolbar: Toolbar
    get() = (this as AndroidExtensionsBase).toolbar

public val Fragment.toolbar: Toolbar
    get() = (this as AndroidExtensionsBase).toolbar

private inline val AndroidExtensionsBase.ivLeftImage: ImageView
    get() = findViewByIdCached(this, R.id.ivLeftImage, ImageView::class.java)

public val Activity.ivLeftImage: ImageView
    get() = (this as AndroidExtensionsBase).ivLeftImage

public val Fragment.ivLeftImage: ImageView
    get() = (this as AndroidExtensionsBase).ivLeftImage

private inline val AndroidExtensionsBase.top_clear_img: ImageView
    get() = findViewByIdCached(this, R.id.top_clear_img, ImageView::class.java)

public val Activity.top_clear_img: ImageView
    get() = (this as AndroidExtensionsBase).top_clear_img

public val Fragment.top_clear_img: ImageView
    get() = (this as AndroidExtensionsBase).top_clear_img

/**
 * This is the androidx.core NestedScrollView, so callers get its nested-scrolling API rather than
 * a plain ScrollView.
 */
private inline val AndroidExtensionsBase.scrollView: NestedScrollView
    get() = findViewByIdCached(this, R.id.scrollView, NestedScrollView::class.java)

public val Activity.scrollView: NestedScrollView
    get() = (this as AndroidExtensionsBase).scrollView

public val Fragment.scrollView: NestedScrollView
    get() = (this as AndroidExtensionsBase).scrollView

private inline val AndroidExtensionsBase.message_hint_rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.message_hint_rl, RelativeLayout::class.java)

public val Activity.message_hint_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).message_hint_rl

public val Fragment.message_hint_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).message_hint_rl

private inline val AndroidExtensionsBase.ic_close: ImageView
    get() = findViewByIdCached(this, R.id.ic_close, ImageView::class.java)

public val Activity.ic_close: ImageView
    get() = (this as AndroidExtensionsBase).ic_close

public val Fragment.ic_close: ImageView
    get() = (this as AndroidExtensionsBase).ic_close

/**
 * This is the only TextView here, so callers can set its text through the typed property without
 * casting.
 */
private inline val AndroidExtensionsBase.open_tv: TextView
    get() = findViewByIdCached(this, R.id.open_tv, TextView::class.java)

public val Activity.open_tv: TextView
    get() = (this as AndroidExtensionsBase).open_tv

public val Fragment.open_tv: TextView
    get() = (this as AndroidExtensionsBase).open_tv

/**
 * QMUILinearLayout comes from the QMUI library. The class given here must match the widget behind
 * this id for the typed property to hold.
 */
private inline val AndroidExtensionsBase.mQMUILinearLayout: QMUILinearLayout
    get() = findViewByIdCached(this, R.id.mQMUILinearLayout, QMUILinearLayout::class.java)

public val Activity.mQMUILinearLayout: QMUILinearLayout
    get() = (this as AndroidExtensionsBase).mQMUILinearLayout

public val Fragment.mQMUILinearLayout: QMUILinearLayout
    get() = (this as AndroidExtensionsBase).mQMUILinearLayout

private inline val AndroidExtensionsBase.kefu_rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.kefu_rl, RelativeLayout::class.java)

public val Activity.kefu_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).kefu_rl

public val Fragment.kefu_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).kefu_rl

/**
 * kefu_icon and kefu_rl are separate ids, so reading one never resolves the other.
 */
private inline val AndroidExtensionsBase.kefu_icon: ImageView
    get() = findViewByIdCached(this, R.id.kefu_icon, ImageView::class.java)

public val Activity.kefu_icon: ImageView
    get() = (this as AndroidExtensionsBase).kefu_icon

public val Fragment.kefu_icon: ImageView
    get() = (this as AndroidExtensionsBase).kefu_icon

/**
 * recyclerview is also declared, with the same id, in the fragment_message_info package. A caller
 * that star-imports both packages gets an ambiguity error on this name and must import one
 * explicitly.
 */
private inline val AndroidExtensionsBase.recyclerview: RecyclerView
    get() = findViewByIdCached(this, R.id.recyclerview, RecyclerView::class.java)

public val Activity.recyclerview: RecyclerView
    get() = (this as AndroidExtensionsBase).recyclerview

public val Fragment.recyclerview: RecyclerView
    get() = (this as AndroidExtensionsBase).recyclerview
