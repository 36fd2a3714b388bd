/*
 * Gives activities and fragments typed access to the modify-name layout's name field and cancel
 * image. Each public getter casts its receiver to AndroidExtensionsBase and forwards to a private
 * getter, which resolves the id through findViewByIdCached.
 */
package kotlinx.android.synthetic.main.activity_modify_name

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.et_name: EditText get() = findViewByIdCached(this, R.id.et_name, EditText::class.java)

/**
 * The cast is not checked at compile time, so an Activity that does not implement
 * AndroidExtensionsBase throws ClassCastException here.
 */
public val Activity.et_name: EditText get() = (this as AndroidExtensionsBase).et_name

public val Fragment.et_name: EditText get() = (this as AndroidExtensionsBase).et_name

private val AndroidExtensionsBase.cancel: ImageView get() = findViewByIdCached(this, R.id.cancel, ImageView::class.java)

public val Activity.cancel: ImageView get() = (this as AndroidExtensionsBase).cancel

public val Fragment.cancel: ImageView get() = (this as AndroidExtensionsBase).cancel
