/*
 * Extension properties on View that fetch children of the logistics-information layout by resource
 * id. Each getter passes its receiver and one R.id constant to KaceViewUtils.findViewById, typed
 * to the widget it returns. No field backs these properties, so every read runs the lookup again.
 */
package kotlinx.android.synthetic.main.activity_logistics_information.view

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

/**
 * The receiver must be a view whose hierarchy holds this layout. topBar is also declared in other
 * synthetic packages, and only the one that is imported applies.
 */
public val View.topBar: View
  get() = KaceViewUtils.findViewById<View>(this, R.id.topBar)

public val View.recyclerview: RecyclerView
  get() = KaceViewUtils.findViewById<RecyclerView>(this, R.id.recyclerview)

public val View.ll_choose_logistics: LinearLayout
  get() = KaceViewUtils.findViewById<LinearLayout>(this, R.id.ll_choose_logistics)

public val View.tv_choose_logistics: TextView
  get() = KaceViewUtils.findViewById<TextView>(this, R.id.tv_choose_logistics)

public val View.ll_logistics_number: LinearLayout
  get() = KaceViewUtils.findViewById<LinearLayout>(this, R.id.ll_logistics_number)

public val View.et_logistics_number: EditText
  get() = KaceViewUtils.findViewById<EditText>(this, R.id.et_logistics_number)

public val View.ll_logistics_info: LinearLayout
  get() = KaceViewUtils.findViewById<LinearLayout>(this, R.id.ll_logistics_info)

public val View.et_logistics_infoEt: EditText
  get() = KaceViewUtils.findViewById<EditText>(this, R.id.et_logistics_infoEt)

public val View.et_mobile_phone: EditText
  get() = KaceViewUtils.findViewById<EditText>(this, R.id.et_mobile_phone)

public val View.commit_btn: Button
  get() = KaceViewUtils.findViewById<Button>(this, R.id.commit_btn)
