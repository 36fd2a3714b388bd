/*
 * Exposes the recyclerview list, the tv_register text and the btn_done button of the
 * fragment_warranty_select_device_list layout on an Activity or a Fragment as nullable views. The
 * Activity and Fragment getters cast the receiver to AndroidExtensionsBase, which throws
 * ClassCastException for a receiver that does not implement it. They then delegate to
 * findViewByIdCached with the resource id and target class. The private getters do the same for a
 * receiver already of that type.
 */
package kotlinx.android.synthetic.main.fragment_warranty_select_device_list

import android.app.Activity
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.recyclerview: RecyclerView?
    get() = findViewByIdCached(this, R.id.recyclerview, RecyclerView::class.java)

/**
 * This getter and the relation_list package's recyclerview both use R.id.recyclerview, so either
 * import looks up the same id under the receiver.
 */
public val Activity.recyclerview: RecyclerView?
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.recyclerview, RecyclerView::class.java)
    }

public val Fragment.recyclerview: RecyclerView?
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.recyclerview, RecyclerView::class.java)
    }

private val AndroidExtensionsBase.tv_register: TextView?
    get() = findViewByIdCached(this, R.id.tv_register, TextView::class.java)

public val Activity.tv_register: TextView?
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_register, TextView::class.java)
    }

public val Fragment.tv_register: TextView?
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_register, TextView::class.java)
    }

private val AndroidExtensionsBase.btn_done: Button?
    get() = findViewByIdCached(this, R.id.btn_done, Button::class.java)

public val Activity.btn_done: Button?
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.btn_done, Button::class.java)
    }

public val Fragment.btn_done: Button?
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.btn_done, Button::class.java)
    }
