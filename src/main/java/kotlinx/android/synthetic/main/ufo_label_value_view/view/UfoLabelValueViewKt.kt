package kotlinx.android.synthetic.main.ufo_label_value_view.view

import android.view.View
import android.widget.TextView

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

/**
  * The [android.widget.TextView] with id 'labelView' inside this view.
  */
val View.labelView
    get() = KaceViewUtils.findViewById(this, R.id.labelView, TextView::class.java)

/**
  * The [android.widget.TextView] with id 'valueView' inside this view.
  */
val View.valueView
    get() = KaceViewUtils.findViewById(this, R.id.valueView, TextView::class.java)

/**
  * The [android.view.View] with id 'dividerView' inside this view.
  */
val View.dividerView
    get() = KaceViewUtils.findViewById(this, R.id.dividerView, View::class.java)
