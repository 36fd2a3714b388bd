/*
 * Exposes the views of the member-rights screen as typed properties on Activity and Fragment, each
 * keyed by an id from R.id. Every public getter casts its receiver to AndroidExtensionsBase and
 * reads a private inline property. That property passes the receiver, the id and the expected view
 * class to findViewByIdCached. A receiver that does not implement AndroidExtensionsBase fails the
 * cast with ClassCastException.
 */
package kotlinx.android.synthetic.main.activity_member_rights

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.ResizableImageView
import com.kanyun.kace.AndroidExtensionsBase
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Because this getter is private and inline, its body is copied into the Activity and Fragment
 * getters below. Both therefore share one lookup, and the AndroidExtensionsBase variant stays out
 * of the public API.
 */
private inline val AndroidExtensionsBase.topBar: View
    get() = findViewByIdCached(this, R.id.topBar, View::class.java)

/**
 * The cast compiles for any Activity but throws ClassCastException at runtime when this property
 * is read on an Activity that does not extend AndroidExtensionsBase.
 */
val Activity.topBar: View
    get() = (this as AndroidExtensionsBase).topBar

val Fragment.topBar: View
    get() = (this as AndroidExtensionsBase).topBar

private inline val AndroidExtensionsBase.magic_indicator: MagicIndicator
    get() = findViewByIdCached(this, R.id.magic_indicator, MagicIndicator::class.java)

val Activity.magic_indicator: MagicIndicator
    get() = (this as AndroidExtensionsBase).magic_indicator

val Fragment.magic_indicator: MagicIndicator
    get() = (this as AndroidExtensionsBase).magic_indicator

private inline val AndroidExtensionsBase.viewpager2: ViewPager2
    get() = findViewByIdCached(this, R.id.viewpager2, ViewPager2::class.java)

val Activity.viewpager2: ViewPager2
    get() = (this as AndroidExtensionsBase).viewpager2

val Fragment.viewpager2: ViewPager2
    get() = (this as AndroidExtensionsBase).viewpager2

/**
 * The requested class is RelativeLayout, so callers get RelativeLayout members directly without
 * casting the result.
 */
private inline val AndroidExtensionsBase.ll_bottom: RelativeLayout
    get() = findViewByIdCached(this, R.id.ll_bottom, RelativeLayout::class.java)

val Activity.ll_bottom: RelativeLayout
    get() = (this as AndroidExtensionsBase).ll_bottom

val Fragment.ll_bottom: RelativeLayout
    get() = (this as AndroidExtensionsBase).ll_bottom

private inline val AndroidExtensionsBase.tv_bottom_content_btn: TextView
    get() = findViewByIdCached(this, R.id.tv_bottom_content_btn, TextView::class.java)

val Activity.tv_bottom_content_btn: TextView
    get() = (this as AndroidExtensionsBase).tv_bottom_content_btn

val Fragment.tv_bottom_content_btn: TextView
    get() = (this as AndroidExtensionsBase).tv_bottom_content_btn

/**
 * The expected class is the app's ResizableImageView rather than ImageView, so callers get its own
 * members without a further cast.
 */
private inline val AndroidExtensionsBase.iv_bottom_join_btn: ResizableImageView
    get() = findViewByIdCached(this, R.id.iv_bottom_join_btn, ResizableImageView::class.java)

val Activity.iv_bottom_join_btn: ResizableImageView
    get() = (this as AndroidExtensionsBase).iv_bottom_join_btn

val Fragment.iv_bottom_join_btn: ResizableImageView
    get() = (this as AndroidExtensionsBase).iv_bottom_join_btn
