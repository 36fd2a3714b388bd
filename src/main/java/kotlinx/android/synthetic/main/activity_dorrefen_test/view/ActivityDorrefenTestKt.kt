/*
 * Adds read-only extension properties on any View that each find one child by a fixed id from
 * R.id, passing the id and the expected class to KaceViewUtils.findViewById with the receiver view
 * as the parent searched.
 */
package kotlinx.android.synthetic.main.activity_dorrefen_test.view

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

val android.view.View.topBar: android.view.View
    get() = KaceViewUtils.findViewById(this, R.id.topBar, android.view.View::class.java)
val android.view.View.countdown_tv: cn.iwgang.countdownview.CountdownView
    get() = KaceViewUtils.findViewById(this, R.id.countdown_tv, cn.iwgang.countdownview.CountdownView::class.java)
val android.view.View.et_input_url: android.widget.EditText
    get() = KaceViewUtils.findViewById(this, R.id.et_input_url, android.widget.EditText::class.java)
val android.view.View.et_quality: android.widget.EditText
    get() = KaceViewUtils.findViewById(this, R.id.et_quality, android.widget.EditText::class.java)
val android.view.View.et_quality_status: android.widget.EditText
    get() = KaceViewUtils.findViewById(this, R.id.et_quality_status, android.widget.EditText::class.java)
val android.view.View.et_url: android.widget.EditText
    get() = KaceViewUtils.findViewById(this, R.id.et_url, android.widget.EditText::class.java)
/**
 * None of these getters has a backing field, so every read repeats the lookup on the receiver. A
 * caller that uses the same view many times can hold the result in a local instead.
 */
val android.view.View.tv_testClick8: android.widget.Button
    get() = KaceViewUtils.findViewById(this, R.id.tv_testClick8, android.widget.Button::class.java)
