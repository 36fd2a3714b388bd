/*
 * Lets an Activity or Fragment read the views of the order history list item layout as properties.
 * Each view has three declarations. A private AndroidExtensionsBase property does the lookup
 * through findViewByIdCached, and public Activity and Fragment properties cast their receiver to
 * AndroidExtensionsBase and delegate to it. The host must therefore implement
 * AndroidExtensionsBase: an Activity or Fragment that does not will throw ClassCastException on
 * first access.
 */
package kotlinx.android.synthetic.main.item_order_history_list_recy

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.ll_container: CardView
    get() {
        // The class argument fixes the returned type, so it has to match the CardView declared for
        // this property.
        return findViewByIdCached(this, R.id.ll_container, CardView::class.java);
    }


public val Activity.ll_container: CardView
    get() {
        // The cast changes the static receiver type, so this call resolves to the private
        // AndroidExtensionsBase property above instead of calling this Activity getter again.
        return (this as AndroidExtensionsBase).ll_container;
    }


public val Fragment.ll_container: CardView
    get() {
        // This is the same delegation for a Fragment, and a Fragment that is not an
        // AndroidExtensionsBase fails here with ClassCastException rather than returning null.
        return (this as AndroidExtensionsBase).ll_container;
    }


private val AndroidExtensionsBase.tv_left_t1: TextView
    get() {
        return findViewByIdCached(this, R.id.tv_left_t1, TextView::class.java);
    }


public val Activity.tv_left_t1: TextView
    get() {
        return (this as AndroidExtensionsBase).tv_left_t1;
    }


public val Fragment.tv_left_t1: TextView
    get() {
        return (this as AndroidExtensionsBase).tv_left_t1;
    }


private val AndroidExtensionsBase.tv_left_t2: TextView
    get() {
        return findViewByIdCached(this, R.id.tv_left_t2, TextView::class.java);
    }


public val Activity.tv_left_t2: TextView
    get() {
        return (this as AndroidExtensionsBase).tv_left_t2;
    }


public val Fragment.tv_left_t2: TextView
    get() {
        return (this as AndroidExtensionsBase).tv_left_t2;
    }


private val AndroidExtensionsBase.iv_line: ImageView
    get() {
        return findViewByIdCached(this, R.id.iv_line, ImageView::class.java);
    }


public val Activity.iv_line: ImageView
    get() {
        return (this as AndroidExtensionsBase).iv_line;
    }


public val Fragment.iv_line: ImageView
    get() {
        return (this as AndroidExtensionsBase).iv_line;
    }


private val AndroidExtensionsBase.iv_status_icon: ImageView
    get() {
        return findViewByIdCached(this, R.id.iv_status_icon, ImageView::class.java);
    }


public val Activity.iv_status_icon: ImageView
    get() {
        return (this as AndroidExtensionsBase).iv_status_icon;
    }


public val Fragment.iv_status_icon: ImageView
    get() {
        return (this as AndroidExtensionsBase).iv_status_icon;
    }


private val AndroidExtensionsBase.tv_right_status: TextView
    get() {
        return findViewByIdCached(this, R.id.tv_right_status, TextView::class.java);
    }


public val Activity.tv_right_status: TextView
    get() {
        return (this as AndroidExtensionsBase).tv_right_status;
    }


public val Fragment.tv_right_status: TextView
    get() {
        return (this as AndroidExtensionsBase).tv_right_status;
    }


/**
 * Each private property of this name is visible only inside this file, so other code reaches the
 * view only through the Activity and Fragment variants below.
 */
private val AndroidExtensionsBase.tv_right_status_desc: TextView
    get() {
        return findViewByIdCached(this, R.id.tv_right_status_desc, TextView::class.java);
    }


public val Activity.tv_right_status_desc: TextView
    get() {
        return (this as AndroidExtensionsBase).tv_right_status_desc;
    }


public val Fragment.tv_right_status_desc: TextView
    get() {
        return (this as AndroidExtensionsBase).tv_right_status_desc;
    }
