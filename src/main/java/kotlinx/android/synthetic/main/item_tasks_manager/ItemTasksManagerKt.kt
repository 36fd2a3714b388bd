/*
 * Exposes the task-manager item's child views as properties of an Activity or Fragment, for
 * screens that hold this layout directly rather than through an item View. Each id gets three
 * getters: a private one on AndroidExtensionsBase and public ones on Activity and Fragment. All
 * three call findViewByIdCached with the receiver, the R.id constant and the expected class. The
 * public getters only work when the Activity or Fragment also implements AndroidExtensionsBase,
 * because they cast to it. The same names exist in the .view package for View receivers, and the
 * import decides which set a call uses.
 */
package kotlinx.android.synthetic.main.item_tasks_manager

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.FlikerProgressBar
import com.kanyun.kace.AndroidExtensionsBase

/**
 * This getter is private, so only this file can reach it. It needs no cast because its receiver is
 * already an AndroidExtensionsBase.
 */
private val AndroidExtensionsBase.icon: ImageView
    get() = findViewByIdCached(this, R.id.icon, ImageView::class.java)

/**
 * The cast is not checked at compile time. If this Activity does not implement
 * AndroidExtensionsBase, reading the property throws ClassCastException. The Activity itself is
 * also passed as the owner argument of findViewByIdCached.
 */
public val Activity.icon: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.icon, ImageView::class.java)

/**
 * The same rule applies as for the Activity getter. A Fragment that does not implement
 * AndroidExtensionsBase fails on the cast when this property is read, not when the class is
 * compiled.
 */
public val Fragment.icon: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.icon, ImageView::class.java)

private val AndroidExtensionsBase.task_title_name: TextView
    get() = findViewByIdCached(this, R.id.task_title_name, TextView::class.java)

public val Activity.task_title_name: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.task_title_name, TextView::class.java)

public val Fragment.task_title_name: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.task_title_name, TextView::class.java)

private val AndroidExtensionsBase.task_id_tv: TextView
    get() = findViewByIdCached(this, R.id.task_id_tv, TextView::class.java)

public val Activity.task_id_tv: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.task_id_tv, TextView::class.java)

public val Fragment.task_id_tv: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.task_id_tv, TextView::class.java)

private val AndroidExtensionsBase.task_status_tv: TextView
    get() = findViewByIdCached(this, R.id.task_status_tv, TextView::class.java)

public val Activity.task_status_tv: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.task_status_tv, TextView::class.java)

public val Fragment.task_status_tv: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.task_status_tv, TextView::class.java)

/**
 * This view is typed as the platform ProgressBar, so callers see only ProgressBar members. The
 * separate round_flikerbar below carries the project's FlikerProgressBar type.
 */
private val AndroidExtensionsBase.task_pb: ProgressBar
    get() = findViewByIdCached(this, R.id.task_pb, ProgressBar::class.java)

public val Activity.task_pb: ProgressBar
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.task_pb, ProgressBar::class.java)

public val Fragment.task_pb: ProgressBar
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.task_pb, ProgressBar::class.java)

private val AndroidExtensionsBase.task_size_download: TextView
    get() = findViewByIdCached(this, R.id.task_size_download, TextView::class.java)

public val Activity.task_size_download: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.task_size_download, TextView::class.java)

public val Fragment.task_size_download: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.task_size_download, TextView::class.java)

private val AndroidExtensionsBase.task_size: TextView
    get() = findViewByIdCached(this, R.id.task_size, TextView::class.java)

public val Activity.task_size: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.task_size, TextView::class.java)

public val Fragment.task_size: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.task_size, TextView::class.java)

private val AndroidExtensionsBase.task_size_status: TextView
    get() = findViewByIdCached(this, R.id.task_size_status, TextView::class.java)

public val Activity.task_size_status: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.task_size_status, TextView::class.java)

public val Fragment.task_size_status: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.task_size_status, TextView::class.java)

/**
 * FlikerProgressBar is passed as the expected class, so callers can use that widget's own members
 * without a further cast.
 */
private val AndroidExtensionsBase.round_flikerbar: FlikerProgressBar
    get() = findViewByIdCached(this, R.id.round_flikerbar, FlikerProgressBar::class.java)

public val Activity.round_flikerbar: FlikerProgressBar
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.round_flikerbar, FlikerProgressBar::class.java)

public val Fragment.round_flikerbar: FlikerProgressBar
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.round_flikerbar, FlikerProgressBar::class.java)

/**
 * Button appears twice, as the property type and as the Class argument. Changing this view's
 * widget type means editing both places in all three getters.
 */
private val AndroidExtensionsBase.task_action_btn: Button
    get() = findViewByIdCached(this, R.id.task_action_btn, Button::class.java)

public val Activity.task_action_btn: Button
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.task_action_btn, Button::class.java)

public val Fragment.task_action_btn: Button
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.task_action_btn, Button::class.java)
