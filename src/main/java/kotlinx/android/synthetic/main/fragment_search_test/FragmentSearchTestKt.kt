/*
 * Exposes the search test layout's widgets, including the search bar, hot word section and result
 * count, as properties on Activity and Fragment. Every id appears three times: a private getter on
 * AndroidExtensionsBase and public getters on Activity and Fragment. The public ones cast their
 * receiver to AndroidExtensionsBase and call findViewByIdCached with that base, the R.id constant
 * and the widget class the property declares, so the host must be an AndroidExtensionsBase. No
 * state lives in this file, and each read goes back through the lookup.
 */
package kotlinx.android.synthetic.main.fragment_search_test

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.shop.testsearch.ClearEditText
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The receiver already has the base type, so this getter needs no cast and passes itself both as
 * the lookup target and as the owner argument.
 */
private val AndroidExtensionsBase.rel_frame: LinearLayout
  get() = this.findViewByIdCached(this, R.id.rel_frame, LinearLayout::class.java)
public val Activity.rel_frame: LinearLayout
  get() {
    // A plain as-cast throws ClassCastException on the first read from any Activity that is not an
    // AndroidExtensionsBase, rather than returning null.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.rel_frame, LinearLayout::class.java)
  }
public val Fragment.rel_frame: LinearLayout
  get() {
    // The cast applies to the Fragment itself, not its host Activity, so the Fragment class has to
    // be an AndroidExtensionsBase in its own right.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.rel_frame, LinearLayout::class.java)
  }
/**
 * These ids resolve against com.dorrefen.foreoasianapp.R. A layout that only exists in another
 * module's resources will not compile here.
 */
private val AndroidExtensionsBase.rel_container: LinearLayout
  get() = this.findViewByIdCached(this, R.id.rel_container, LinearLayout::class.java)
/**
 * The class argument and the declared type must change together. If the layout turns rel_container
 * into another ViewGroup, only LinearLayout members are reachable through this property until both
 * are updated.
 */
public val Activity.rel_container: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.rel_container, LinearLayout::class.java)
  }
public val Fragment.rel_container: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.rel_container, LinearLayout::class.java)
  }
private val AndroidExtensionsBase.topBar: View
  get() = this.findViewByIdCached(this, R.id.topBar, View::class.java)
/**
 * The property is typed as plain View, so callers see only View members. Anything narrower needs a
 * cast at the call site.
 */
public val Activity.topBar: View
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.topBar, View::class.java)
  }
public val Fragment.topBar: View
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.topBar, View::class.java)
  }
private val AndroidExtensionsBase.rel_search_view: RelativeLayout
  get() = this.findViewByIdCached(this, R.id.rel_search_view, RelativeLayout::class.java)
/**
 * The RelativeLayout type here has to match the widget declared for rel_search_view in the layout,
 * because the same class is handed to the lookup.
 */
public val Activity.rel_search_view: RelativeLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.rel_search_view, RelativeLayout::class.java)
  }
public val Fragment.rel_search_view: RelativeLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.rel_search_view, RelativeLayout::class.java)
  }
/**
 * This ties the file to ClearEditText in com.dorrefen.foreoasianapp.shop.testsearch. Moving or
 * renaming that class breaks all three accessors below.
 */
private val AndroidExtensionsBase.et_search_view: ClearEditText
  get() = this.findViewByIdCached(this, R.id.et_search_view, ClearEditText::class.java)
/**
 * With ClearEditText as the declared type, callers reach that class's own members directly without
 * casting the result.
 */
public val Activity.et_search_view: ClearEditText
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.et_search_view, ClearEditText::class.java)
  }
public val Fragment.et_search_view: ClearEditText
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.et_search_view, ClearEditText::class.java)
  }
private val AndroidExtensionsBase.tv_cancel: TextView
  get() = this.findViewByIdCached(this, R.id.tv_cancel, TextView::class.java)
/**
 * The cancel text is looked up like the other TextView getters. Two reads from the same Activity
 * make two lookup calls, because there is no backing field.
 */
public val Activity.tv_cancel: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_cancel, TextView::class.java)
  }
public val Fragment.tv_cancel: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_cancel, TextView::class.java)
  }
private val AndroidExtensionsBase.layout_hot_words: LinearLayout
  get() = this.findViewByIdCached(this, R.id.layout_hot_words, LinearLayout::class.java)
/**
 * The property name has to match the R.id field name exactly. Renaming layout_hot_words in the
 * layout stops this line from compiling until it is renamed here too.
 */
public val Activity.layout_hot_words: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.layout_hot_words, LinearLayout::class.java)
  }
public val Fragment.layout_hot_words: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.layout_hot_words, LinearLayout::class.java)
  }
private val AndroidExtensionsBase.tv_title_tip: TextView
  get() = this.findViewByIdCached(this, R.id.tv_title_tip, TextView::class.java)
/**
 * tv_title_tip uses the same id constant in all three of its getters, so a change to the id has to
 * be made in each.
 */
public val Activity.tv_title_tip: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_title_tip, TextView::class.java)
  }
public val Fragment.tv_title_tip: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_title_tip, TextView::class.java)
  }
private val AndroidExtensionsBase.tv_hot_search_words: TextView
  get() = this.findViewByIdCached(this, R.id.tv_hot_search_words, TextView::class.java)
/**
 * The lookup goes through the app module's R. An id defined only in another module's resources
 * fails to resolve here.
 */
public val Activity.tv_hot_search_words: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_hot_search_words, TextView::class.java)
  }
public val Fragment.tv_hot_search_words: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_hot_search_words, TextView::class.java)
  }
private val AndroidExtensionsBase.mRecyclerView_hot: RecyclerView
  get() = this.findViewByIdCached(this, R.id.mRecyclerView_hot, RecyclerView::class.java)
/**
 * The mixed-case property name keeps the id name as written, since the getter name and
 * R.id.mRecyclerView_hot must line up.
 */
public val Activity.mRecyclerView_hot: RecyclerView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.mRecyclerView_hot, RecyclerView::class.java)
  }
public val Fragment.mRecyclerView_hot: RecyclerView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.mRecyclerView_hot, RecyclerView::class.java)
  }
private val AndroidExtensionsBase.layout_content_result: LinearLayout
  get() = this.findViewByIdCached(this, R.id.layout_content_result, LinearLayout::class.java)
/**
 * The declared LinearLayout type is only as accurate as the class argument passed beside it. The
 * two are written separately and must agree.
 */
public val Activity.layout_content_result: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.layout_content_result, LinearLayout::class.java)
  }
public val Fragment.layout_content_result: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.layout_content_result, LinearLayout::class.java)
  }
private val AndroidExtensionsBase.tv_search_count: TextView
  get() = this.findViewByIdCached(this, R.id.tv_search_count, TextView::class.java)
/**
 * Reading tv_search_count from a Fragment that is not an AndroidExtensionsBase throws at the cast,
 * before any lookup runs.
 */
public val Activity.tv_search_count: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_search_count, TextView::class.java)
  }
public val Fragment.tv_search_count: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_search_count, TextView::class.java)
  }
