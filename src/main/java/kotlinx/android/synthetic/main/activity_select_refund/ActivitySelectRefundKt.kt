/*
 * Gives Activity and Fragment receivers typed properties for the topBar, recyclerview and
 * commit_btn views. Each public property casts its receiver to AndroidExtensionsBase and defers to
 * a private property. That private property calls findViewByIdCached with the matching resource id
 * and the class to return.
 */
package kotlinx.android.synthetic.main.activity_select_refund

import android.app.Activity
import android.view.View
import android.widget.Button

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.topBar: View
    get() = findViewByIdCached(this, com.dorrefen.foreoasianapp.R.id.topBar, View::class.java)

/**
 * The cast throws ClassCastException when the Activity is not an AndroidExtensionsBase, so only
 * such activities can use these properties; the Fragment forms need the same.
 */
public val Activity.topBar: View
    get() = (this as AndroidExtensionsBase).topBar

public val Fragment.topBar: View
    get() = (this as AndroidExtensionsBase).topBar

private val AndroidExtensionsBase.recyclerview: RecyclerView
    get() = findViewByIdCached(this, com.dorrefen.foreoasianapp.R.id.recyclerview, RecyclerView::class.java)

public val Activity.recyclerview: RecyclerView
    get() = (this as AndroidExtensionsBase).recyclerview

public val Fragment.recyclerview: RecyclerView
    get() = (this as AndroidExtensionsBase).recyclerview

private val AndroidExtensionsBase.commit_btn: Button
    get() = findViewByIdCached(this, com.dorrefen.foreoasianapp.R.id.commit_btn, Button::class.java)

public val Activity.commit_btn: Button
    get() = (this as AndroidExtensionsBase).commit_btn

public val Fragment.commit_btn: Button
    get() = (this as AndroidExtensionsBase).commit_btn
