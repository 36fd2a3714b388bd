/*
 * Exposes the crop_image and done_cancel_bar views of the crop__activity_crop layout as properties
 * on Activity and Fragment. Each public property casts its receiver to AndroidExtensionsBase and
 * reads a private property that calls findViewByIdCached with the view's id and expected class.
 */
package kotlinx.android.synthetic.main.crop__activity_crop

import android.app.Activity
import android.view.View

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.crop.CropImageView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The public accessors below throw ClassCastException when the Activity or Fragment does not
 * implement AndroidExtensionsBase.
 */
private val AndroidExtensionsBase.crop_image: com.dorrefen.foreoasianapp.widget.crop.CropImageView
    get() = findViewByIdCached(this, R.id.crop_image, CropImageView::class.java)
val Activity.crop_image: com.dorrefen.foreoasianapp.widget.crop.CropImageView
    get() = (this as AndroidExtensionsBase).crop_image
val Fragment.crop_image: com.dorrefen.foreoasianapp.widget.crop.CropImageView
    get() = (this as AndroidExtensionsBase).crop_image
private val AndroidExtensionsBase.done_cancel_bar: android.view.View
    get() = findViewByIdCached(this, R.id.done_cancel_bar, View::class.java)
val Activity.done_cancel_bar: android.view.View
    get() = (this as AndroidExtensionsBase).done_cancel_bar
val Fragment.done_cancel_bar: android.view.View
    get() = (this as AndroidExtensionsBase).done_cancel_bar
