/*
 * Extension properties give an Activity or a Fragment typed access to the views topBar,
 * icon_productbg, iv_prod_icon, tv_prod_name, tv_prod_sn, pick_date_rl, tv_date, spinner_rl2,
 * ll_nice_spinner, nice_spinner, result_image_rv and commit_btn_warranty. Every public getter
 * casts its receiver to AndroidExtensionsBase and fetches the view with findViewByIdCached from
 * that base, passing the resource id and the expected class. Each Activity property has a Fragment
 * twin with the same body, so both kinds of host share one lookup path. The properties are inline
 * with no backing field, so each read repeats the lookup.
 */
package kotlinx.android.synthetic.main.fragment_warranty_info

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

import org.angmarch.views.NiceSpinner

/**
 * topBar is typed as plain View, so callers see only View members and must cast at the call site
 * for anything narrower. The as cast throws ClassCastException when the Activity does not
 * implement AndroidExtensionsBase.
 */
public inline val Activity.topBar: View
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.topBar, View::class.java) }

/**
 * A Fragment has the same precondition: it must implement AndroidExtensionsBase or the cast
 * throws. The Fragment itself, not its Activity, is passed to findViewByIdCached as the owner.
 */
public inline val Fragment.topBar: View
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.topBar, View::class.java) }

public inline val Activity.icon_productbg: ImageView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.icon_productbg, ImageView::class.java) }

public inline val Fragment.icon_productbg: ImageView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.icon_productbg, ImageView::class.java) }

public inline val Activity.iv_prod_icon: ImageView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.iv_prod_icon, ImageView::class.java) }

public inline val Fragment.iv_prod_icon: ImageView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.iv_prod_icon, ImageView::class.java) }

public inline val Activity.tv_prod_name: TextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.tv_prod_name, TextView::class.java) }

public inline val Fragment.tv_prod_name: TextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.tv_prod_name, TextView::class.java) }

public inline val Activity.tv_prod_sn: TextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.tv_prod_sn, TextView::class.java) }

public inline val Fragment.tv_prod_sn: TextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.tv_prod_sn, TextView::class.java) }

/**
 * pick_date_rl and tv_date are fetched by separate ids and separate calls, so reading one does not
 * fetch or check the other.
 */
public inline val Activity.pick_date_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.pick_date_rl, RelativeLayout::class.java) }

public inline val Fragment.pick_date_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.pick_date_rl, RelativeLayout::class.java) }

public inline val Activity.tv_date: TextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.tv_date, TextView::class.java) }

public inline val Fragment.tv_date: TextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.tv_date, TextView::class.java) }

public inline val Activity.spinner_rl2: RelativeLayout
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.spinner_rl2, RelativeLayout::class.java) }

public inline val Fragment.spinner_rl2: RelativeLayout
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.spinner_rl2, RelativeLayout::class.java) }

/**
 * ll_nice_spinner and nice_spinner are likewise independent lookups. The container is typed
 * LinearLayout and the spinner is typed NiceSpinner, each by its own id.
 */
public inline val Activity.ll_nice_spinner: LinearLayout
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.ll_nice_spinner, LinearLayout::class.java) }

public inline val Fragment.ll_nice_spinner: LinearLayout
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.ll_nice_spinner, LinearLayout::class.java) }

public inline val Activity.nice_spinner: NiceSpinner
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.nice_spinner, NiceSpinner::class.java) }

public inline val Fragment.nice_spinner: NiceSpinner
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.nice_spinner, NiceSpinner::class.java) }

/**
 * Every read of result_image_rv runs findViewByIdCached again, so code that touches it many times
 * repeats the lookup each time unless it stores the result in a local.
 */
public inline val Activity.result_image_rv: RecyclerView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.result_image_rv, RecyclerView::class.java) }

public inline val Fragment.result_image_rv: RecyclerView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.result_image_rv, RecyclerView::class.java) }

/**
 * Each property name here matches its R.id name. Renaming an id in the layout therefore means
 * renaming this property, its Fragment twin and its private overload below.
 */
public inline val Activity.commit_btn_warranty: Button
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.commit_btn_warranty, Button::class.java) }

public inline val Fragment.commit_btn_warranty: Button
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.commit_btn_warranty, Button::class.java) }

/**
 * These private overloads run on AndroidExtensionsBase and pass this as the owner, so no cast is
 * needed. They are visible only in this file and resolve only for receivers whose static type is
 * AndroidExtensionsBase. The public getters above call findViewByIdCached directly instead of
 * going through them.
 */
private inline val AndroidExtensionsBase.topBar: View
    get() = findViewByIdCached(this, R.id.topBar, View::class.java)

private inline val AndroidExtensionsBase.icon_productbg: ImageView
    get() = findViewByIdCached(this, R.id.icon_productbg, ImageView::class.java)

private inline val AndroidExtensionsBase.iv_prod_icon: ImageView
    get() = findViewByIdCached(this, R.id.iv_prod_icon, ImageView::class.java)

private inline val AndroidExtensionsBase.tv_prod_name: TextView
    get() = findViewByIdCached(this, R.id.tv_prod_name, TextView::class.java)

private inline val AndroidExtensionsBase.tv_prod_sn: TextView
    get() = findViewByIdCached(this, R.id.tv_prod_sn, TextView::class.java)

private inline val AndroidExtensionsBase.pick_date_rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.pick_date_rl, RelativeLayout::class.java)

private inline val AndroidExtensionsBase.tv_date: TextView
    get() = findViewByIdCached(this, R.id.tv_date, TextView::class.java)

private inline val AndroidExtensionsBase.spinner_rl2: RelativeLayout
    get() = findViewByIdCached(this, R.id.spinner_rl2, RelativeLayout::class.java)

private inline val AndroidExtensionsBase.ll_nice_spinner: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_nice_spinner, LinearLayout::class.java)

private inline val AndroidExtensionsBase.nice_spinner: NiceSpinner
    get() = findViewByIdCached(this, R.id.nice_spinner, NiceSpinner::class.java)

private inline val AndroidExtensionsBase.result_image_rv: RecyclerView
    get() = findViewByIdCached(this, R.id.result_image_rv, RecyclerView::class.java)

/**
 * This last private overload mirrors commit_btn_warranty, and each private property uses the same
 * id and class as its public counterparts.
 */
private inline val AndroidExtensionsBase.commit_btn_warranty: Button
    get() = findViewByIdCached(this, R.id.commit_btn_warranty, Button::class.java)
