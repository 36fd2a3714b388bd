/*
 * Gives Activity and Fragment receivers typed properties for seven views of the activity_input_sn
 * layout, each in three forms: a private AndroidExtensionsBase one and public Activity and
 * Fragment ones. The public getters cast the receiver to AndroidExtensionsBase, so the receiver
 * must implement that type or the cast throws ClassCastException. The base, the R.id constant and
 * the expected Class then go to findViewByIdCached. Nothing is stored in these properties, and
 * each access repeats the call.
 */
package kotlinx.android.synthetic.main.activity_input_sn

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.roundview.RoundRelativeLayout
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Typed only as View, so callers get no subclass API without a cast of their own.
 */
private inline val AndroidExtensionsBase.topBar: android.view.View
    get() = findViewByIdCached(this, R.id.topBar, View::class.java)

inline val Activity.topBar: android.view.View
    get() {
        val base = this@topBar as AndroidExtensionsBase
        // View::class.java matches the declared property type, and every accessor here keeps its
        // Class argument and return type in step.
        return base.findViewByIdCached(base, R.id.topBar, View::class.java)
    }

inline val Fragment.topBar: android.view.View
    get() {
        val base = this@topBar as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.topBar, View::class.java)
    }
/**
 * RoundRelativeLayout is the app's own widget type, and the Class argument in each of the three
 * forms names that same type.
 */
private inline val AndroidExtensionsBase.ll_phone_num: com.dorrefen.foreoasianapp.widget.roundview.RoundRelativeLayout
    get() = findViewByIdCached(this, R.id.ll_phone_num, RoundRelativeLayout::class.java)

inline val Activity.ll_phone_num: com.dorrefen.foreoasianapp.widget.roundview.RoundRelativeLayout
    get() {
        val base = this@ll_phone_num as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ll_phone_num, RoundRelativeLayout::class.java)
    }

inline val Fragment.ll_phone_num: com.dorrefen.foreoasianapp.widget.roundview.RoundRelativeLayout
    get() {
        val base = this@ll_phone_num as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ll_phone_num, RoundRelativeLayout::class.java)
    }
private inline val AndroidExtensionsBase.et_sn: android.widget.EditText
    get() = findViewByIdCached(this, R.id.et_sn, EditText::class.java)

inline val Activity.et_sn: android.widget.EditText
    get() {
        val base = this@et_sn as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.et_sn, EditText::class.java)
    }

/**
 * As with every Fragment form, the cast is on the Fragment itself, so implementing
 * AndroidExtensionsBase only on the host Activity is not enough.
 */
inline val Fragment.et_sn: android.widget.EditText
    get() {
        val base = this@et_sn as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.et_sn, EditText::class.java)
    }
/**
 * CardView comes from androidx.cardview, so that dependency must stay available for this file to
 * compile.
 */
private inline val AndroidExtensionsBase.card_next: androidx.cardview.widget.CardView
    get() = findViewByIdCached(this, R.id.card_next, CardView::class.java)

inline val Activity.card_next: androidx.cardview.widget.CardView
    get() {
        val base = this@card_next as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.card_next, CardView::class.java)
    }

inline val Fragment.card_next: androidx.cardview.widget.CardView
    get() {
        val base = this@card_next as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.card_next, CardView::class.java)
    }
/**
 * The bottom_find_code_tip and tv_input_sn TextView accessors differ only in their R.id constant,
 * so swapping the two constants would return the other view without any type error.
 */
private inline val AndroidExtensionsBase.bottom_find_code_tip: android.widget.TextView
    get() = findViewByIdCached(this, R.id.bottom_find_code_tip, TextView::class.java)

inline val Activity.bottom_find_code_tip: android.widget.TextView
    get() {
        val base = this@bottom_find_code_tip as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.bottom_find_code_tip, TextView::class.java)
    }

inline val Fragment.bottom_find_code_tip: android.widget.TextView
    get() {
        val base = this@bottom_find_code_tip as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.bottom_find_code_tip, TextView::class.java)
    }
private inline val AndroidExtensionsBase.iv_gif_show: android.widget.ImageView
    get() = findViewByIdCached(this, R.id.iv_gif_show, ImageView::class.java)

/**
 * Inline getter: its body is copied into each caller, so every access makes the findViewByIdCached
 * call, not just the first.
 */
inline val Activity.iv_gif_show: android.widget.ImageView
    get() {
        val base = this@iv_gif_show as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_gif_show, ImageView::class.java)
    }

inline val Fragment.iv_gif_show: android.widget.ImageView
    get() {
        val base = this@iv_gif_show as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_gif_show, ImageView::class.java)
    }
private inline val AndroidExtensionsBase.tv_input_sn: android.widget.TextView
    get() = findViewByIdCached(this, R.id.tv_input_sn, TextView::class.java)

/**
 * Adding a view to this file means adding all three forms with the same id and Class pair.
 */
inline val Activity.tv_input_sn: android.widget.TextView
    get() {
        val base = this@tv_input_sn as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_input_sn, TextView::class.java)
    }

inline val Fragment.tv_input_sn: android.widget.TextView
    get() {
        val base = this@tv_input_sn as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_input_sn, TextView::class.java)
    }
