/*
 * Maps ten view ids of one screen, from topBar to card_save, onto typed properties of Activity and
 * Fragment. For each id, a private inline getter on AndroidExtensionsBase calls findViewByIdCached
 * with the id and a view class. Two public getters then cast the Activity or Fragment receiver to
 * AndroidExtensionsBase and forward to that getter. Because the private getter is inline, its
 * lookup body is copied into each public getter rather than called.
 */
package kotlinx.android.synthetic.main.activity_experience

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.CCBCircleMenuLayout
import com.dorrefen.foreoasianapp.widget.RingView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * topBar is requested as plain View, so callers get no narrower type and must cast it themselves
 * to use widget-specific members.
 */
private inline val AndroidExtensionsBase.topBar: View
    get() = findViewByIdCached(this, R.id.topBar, View::class.java);

/**
 * If this Activity does not implement AndroidExtensionsBase, this throws ClassCastException on
 * first access, and no lookup runs before the cast succeeds.
 */
public val Activity.topBar: View
    get() = (this as AndroidExtensionsBase).topBar;

public val Fragment.topBar: View
    get() = (this as AndroidExtensionsBase).topBar;

private inline val AndroidExtensionsBase.rl_active: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_active, RelativeLayout::class.java);

public val Activity.rl_active: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_active;

public val Fragment.rl_active: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_active;

/**
 * Passing RingView::class.java fixes the property type to this app widget, so RingView members are
 * reachable without a cast.
 */
private inline val AndroidExtensionsBase.ringview: RingView
    get() = findViewByIdCached(this, R.id.ringview, RingView::class.java);

public val Activity.ringview: RingView
    get() = (this as AndroidExtensionsBase).ringview;

public val Fragment.ringview: RingView
    get() = (this as AndroidExtensionsBase).ringview;

private inline val AndroidExtensionsBase.id_menulayout: CCBCircleMenuLayout
    get() = findViewByIdCached(this, R.id.id_menulayout, CCBCircleMenuLayout::class.java);

public val Activity.id_menulayout: CCBCircleMenuLayout
    get() = (this as AndroidExtensionsBase).id_menulayout;

public val Fragment.id_menulayout: CCBCircleMenuLayout
    get() = (this as AndroidExtensionsBase).id_menulayout;

private inline val AndroidExtensionsBase.ll_t_sonic: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_t_sonic, LinearLayout::class.java);

public val Activity.ll_t_sonic: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_t_sonic;

public val Fragment.ll_t_sonic: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_t_sonic;

/**
 * buttonDelete and buttonAdd are both typed as ImageView, while btn_gears between them is a
 * TextView, so each property carries the class given in its own lookup.
 */
private inline val AndroidExtensionsBase.buttonDelete: ImageView
    get() = findViewByIdCached(this, R.id.buttonDelete, ImageView::class.java);

public val Activity.buttonDelete: ImageView
    get() = (this as AndroidExtensionsBase).buttonDelete;

public val Fragment.buttonDelete: ImageView
    get() = (this as AndroidExtensionsBase).buttonDelete;

private inline val AndroidExtensionsBase.btn_gears: TextView
    get() = findViewByIdCached(this, R.id.btn_gears, TextView::class.java);

public val Activity.btn_gears: TextView
    get() = (this as AndroidExtensionsBase).btn_gears;

public val Fragment.btn_gears: TextView
    get() = (this as AndroidExtensionsBase).btn_gears;

private inline val AndroidExtensionsBase.buttonAdd: ImageView
    get() = findViewByIdCached(this, R.id.buttonAdd, ImageView::class.java);

public val Activity.buttonAdd: ImageView
    get() = (this as AndroidExtensionsBase).buttonAdd;

public val Fragment.buttonAdd: ImageView
    get() = (this as AndroidExtensionsBase).buttonAdd;

private inline val AndroidExtensionsBase.tv_luna3_preference: TextView
    get() = findViewByIdCached(this, R.id.tv_luna3_preference, TextView::class.java);

public val Activity.tv_luna3_preference: TextView
    get() = (this as AndroidExtensionsBase).tv_luna3_preference;

public val Fragment.tv_luna3_preference: TextView
    get() = (this as AndroidExtensionsBase).tv_luna3_preference;

private inline val AndroidExtensionsBase.card_save: CardView
    get() = findViewByIdCached(this, R.id.card_save, CardView::class.java);

public val Activity.card_save: CardView
    get() = (this as AndroidExtensionsBase).card_save;

/**
 * As with every Fragment getter here, this casts the Fragment itself, so implementing
 * AndroidExtensionsBase only on the hosting Activity does not satisfy it.
 */
public val Fragment.card_save: CardView
    get() = (this as AndroidExtensionsBase).card_save;
