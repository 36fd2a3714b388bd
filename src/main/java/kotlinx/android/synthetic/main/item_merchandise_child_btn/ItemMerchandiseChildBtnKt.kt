/*
 * Exposes the three button text views of the merchandise child button layout as properties of an
 * Activity or a Fragment. Each public getter casts its receiver to AndroidExtensionsBase and calls
 * findViewByIdCached on it with the id and the TextView class, passing the same object as both
 * receiver and first argument. Any Activity or Fragment that reads these properties must implement
 * AndroidExtensionsBase, or the read fails with a ClassCastException at the cast.
 */
@file:JvmName("ItemMerchandiseChildBtnKt")

package kotlinx.android.synthetic.main.item_merchandise_child_btn

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private form for receivers already typed as AndroidExtensionsBase, so it needs no cast; it is
 * visible only within this file.
 */
private val AndroidExtensionsBase.tv_merchandise_button: TextView
    get() = findViewByIdCached(this, R.id.tv_merchandise_button, TextView::class.java)

public val Activity.tv_merchandise_button: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_merchandise_button, TextView::class.java)
    }

/**
 * Same lookup as the Activity form; the Fragment class itself, not its host Activity, must
 * implement AndroidExtensionsBase.
 */
public val Fragment.tv_merchandise_button: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_merchandise_button, TextView::class.java)
    }

private val AndroidExtensionsBase.tv_merchandise_button2: TextView
    get() = findViewByIdCached(this, R.id.tv_merchandise_button2, TextView::class.java)

public val Activity.tv_merchandise_button2: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_merchandise_button2, TextView::class.java)
    }

public val Fragment.tv_merchandise_button2: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_merchandise_button2, TextView::class.java)
    }

private val AndroidExtensionsBase.tv_merchandise_button3: TextView
    get() = findViewByIdCached(this, R.id.tv_merchandise_button3, TextView::class.java)

public val Activity.tv_merchandise_button3: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_merchandise_button3, TextView::class.java)
    }

public val Fragment.tv_merchandise_button3: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_merchandise_button3, TextView::class.java)
    }
