/*
 * Exposes the logistics-process dialog views as extension properties on Activity and Fragment,
 * plus private ones on AndroidExtensionsBase. The public getters cast their receiver to
 * AndroidExtensionsBase, then call its findViewByIdCached with the id and the expected widget
 * class. They pass that same object as both call target and first argument. The private getters
 * make the same call without a cast. Each view name appears three times, once per receiver type,
 * and all three must carry the same id and class to stay consistent.
 */
package kotlinx.android.synthetic.main.layout_dialog_logistics_process

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.percentlayout.widget.PercentRelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * ClassName:      LayoutDialogLogisticsProcessKt
 * PackagePath:    kotlinx.android.synthetic.main.layout_dialog_logistics_process
 */

private val AndroidExtensionsBase.prl_container: PercentRelativeLayout
    /**
     * All three prl_container getters share the Java name getPrl_container. They compile to static
     * methods whose first parameter is the receiver, so the AndroidExtensionsBase, Activity and
     * Fragment versions stay distinct overloads.
     */
    @JvmName(name = "getPrl_container")
    get() {
        // The receiver is already an AndroidExtensionsBase here, so it is used directly as target
        // and argument with no cast.
        return this.findViewByIdCached<PercentRelativeLayout>(this, R.id.prl_container, PercentRelativeLayout::class.java)
    }

public val Activity.prl_container: PercentRelativeLayout
    @JvmName(name = "getPrl_container")
    get() {
        // This cast throws ClassCastException at runtime when the Activity does not implement
        // AndroidExtensionsBase. Only such activities can read this property.
        val base = this as AndroidExtensionsBase
        // PercentRelativeLayout::class.java matches the type declared on the property and differs
        // from the RelativeLayout expected by the failed-connect accessor for the same id.
        return base.findViewByIdCached<PercentRelativeLayout>(base, R.id.prl_container, PercentRelativeLayout::class.java)
    }

public val Fragment.prl_container: PercentRelativeLayout
    @JvmName(name = "getPrl_container")
    get() {
        // Same cast as the Activity variant: a Fragment that does not implement
        // AndroidExtensionsBase makes this getter throw ClassCastException.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<PercentRelativeLayout>(base, R.id.prl_container, PercentRelativeLayout::class.java)
    }

/**
 * iv_logistics_logo and each accessor after it repeat the prl_container triple with their own id
 * and widget class.
 */
private val AndroidExtensionsBase.iv_logistics_logo: ImageView
    @JvmName(name = "getIv_logistics_logo")
    get() {
        return this.findViewByIdCached<ImageView>(this, R.id.iv_logistics_logo, ImageView::class.java)
    }

public val Activity.iv_logistics_logo: ImageView
    @JvmName(name = "getIv_logistics_logo")
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.iv_logistics_logo, ImageView::class.java)
    }

public val Fragment.iv_logistics_logo: ImageView
    @JvmName(name = "getIv_logistics_logo")
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.iv_logistics_logo, ImageView::class.java)
    }

private val AndroidExtensionsBase.tv_logistics_name: TextView
    @JvmName(name = "getTv_logistics_name")
    get() {
        return this.findViewByIdCached<TextView>(this, R.id.tv_logistics_name, TextView::class.java)
    }

public val Activity.tv_logistics_name: TextView
    @JvmName(name = "getTv_logistics_name")
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<TextView>(base, R.id.tv_logistics_name, TextView::class.java)
    }

public val Fragment.tv_logistics_name: TextView
    @JvmName(name = "getTv_logistics_name")
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<TextView>(base, R.id.tv_logistics_name, TextView::class.java)
    }

/**
 * tv_logistics_number and tv_logistics_order_no are both TextViews but read distinct ids, so
 * swapping the R.id references would silently fill the wrong field.
 */
private val AndroidExtensionsBase.tv_logistics_number: TextView
    @JvmName(name = "getTv_logistics_number")
    get() {
        return this.findViewByIdCached<TextView>(this, R.id.tv_logistics_number, TextView::class.java)
    }

public val Activity.tv_logistics_number: TextView
    @JvmName(name = "getTv_logistics_number")
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<TextView>(base, R.id.tv_logistics_number, TextView::class.java)
    }

public val Fragment.tv_logistics_number: TextView
    @JvmName(name = "getTv_logistics_number")
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<TextView>(base, R.id.tv_logistics_number, TextView::class.java)
    }

private val AndroidExtensionsBase.tv_logistics_order_no: TextView
    @JvmName(name = "getTv_logistics_order_no")
    get() {
        return this.findViewByIdCached<TextView>(this, R.id.tv_logistics_order_no, TextView::class.java)
    }

public val Activity.tv_logistics_order_no: TextView
    @JvmName(name = "getTv_logistics_order_no")
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<TextView>(base, R.id.tv_logistics_order_no, TextView::class.java)
    }

public val Fragment.tv_logistics_order_no: TextView
    @JvmName(name = "getTv_logistics_order_no")
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<TextView>(base, R.id.tv_logistics_order_no, TextView::class.java)
    }

/**
 * The property name and R.id.iv_colse are spelled alike. Renaming the id in the layout requires
 * changing the reference in all three getters of this triple.
 */
private val AndroidExtensionsBase.iv_colse: ImageView
    @JvmName(name = "getIv_colse")
    get() {
        return this.findViewByIdCached<ImageView>(this, R.id.iv_colse, ImageView::class.java)
    }

public val Activity.iv_colse: ImageView
    @JvmName(name = "getIv_colse")
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.iv_colse, ImageView::class.java)
    }

public val Fragment.iv_colse: ImageView
    @JvmName(name = "getIv_colse")
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.iv_colse, ImageView::class.java)
    }

/**
 * recyclerview is the last triple. Its Activity and Fragment variants below reach the view only
 * through the AndroidExtensionsBase cast, like the others.
 */
private val AndroidExtensionsBase.recyclerview: RecyclerView
    @JvmName(name = "getRecyclerview")
    get() {
        return this.findViewByIdCached<RecyclerView>(this, R.id.recyclerview, RecyclerView::class.java)
    }

public val Activity.recyclerview: RecyclerView
    @JvmName(name = "getRecyclerview")
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<RecyclerView>(base, R.id.recyclerview, RecyclerView::class.java)
    }

public val Fragment.recyclerview: RecyclerView
    @JvmName(name = "getRecyclerview")
    get() {
        val base = this as AndroidExtensionsBase
        // After the cast, the Fragment is both the target and the first argument of
        // findViewByIdCached, with RecyclerView::class.java as the expected class.
        return base.findViewByIdCached<RecyclerView>(base, R.id.recyclerview, RecyclerView::class.java)
    }
