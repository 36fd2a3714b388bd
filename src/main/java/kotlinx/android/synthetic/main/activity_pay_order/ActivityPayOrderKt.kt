/*
 * Exposes the topBar and add_fg_order views to Activity and Fragment receivers. Each public getter
 * casts its receiver to AndroidExtensionsBase and forwards to a private extension, which passes
 * the resource id and expected class to findViewByIdCached.
 */
package kotlinx.android.synthetic.main.activity_pay_order

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.topBar: View
    get() {
        return findViewByIdCached(this, R.id.topBar, View::class.java)
    }

/**
 * The as cast makes AndroidExtensionsBase a precondition: on an Activity that does not implement
 * it, this throws ClassCastException before any lookup runs.
 */
public val Activity.topBar: View
    get() {
        return (this as AndroidExtensionsBase).topBar
    }

public val Fragment.topBar: View
    get() {
        return (this as AndroidExtensionsBase).topBar
    }

private val AndroidExtensionsBase.add_fg_order: FrameLayout
    get() {
        return findViewByIdCached(this, R.id.add_fg_order, FrameLayout::class.java)
    }

public val Activity.add_fg_order: FrameLayout
    get() {
        return (this as AndroidExtensionsBase).add_fg_order
    }

public val Fragment.add_fg_order: FrameLayout
    get() {
        return (this as AndroidExtensionsBase).add_fg_order
    }
