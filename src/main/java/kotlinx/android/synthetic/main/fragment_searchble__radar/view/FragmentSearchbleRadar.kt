/*
 * Gives any View non-null properties for the same six ids that the Activity and Fragment accessors
 * of the radar layout expose. Each getter calls KaceViewUtils.findViewById with the receiver, the
 * id and the class, and keeps no state, so results depend only on the View it is called on.
 */
package kotlinx.android.synthetic.main.fragment_searchble__radar.view

import android.view.View

import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.fireworms.FirewormsView
import com.dorrefen.foreoasianapp.widget.radar.RadarView
import com.dorrefen.foreoasianapp.widget.radar.RadarViewGroup
import com.dorrefen.foreoasianapp.widget.waterripple.WaterRippleView
import com.kanyun.kace.KaceViewUtils

val View.fire_worms_view: FirewormsView
    get() = KaceViewUtils.findViewById(this, R.id.fire_worms_view, com.dorrefen.foreoasianapp.widget.fireworms.FirewormsView::class.java)
val View.guideline_h: Guideline
    get() = KaceViewUtils.findViewById(this, R.id.guideline_h, androidx.constraintlayout.widget.Guideline::class.java)
val View.waterView: WaterRippleView
    get() = KaceViewUtils.findViewById(this, R.id.waterView, com.dorrefen.foreoasianapp.widget.waterripple.WaterRippleView::class.java)
val View.radar: RadarViewGroup
    get() = KaceViewUtils.findViewById(this, R.id.radar, com.dorrefen.foreoasianapp.widget.radar.RadarViewGroup::class.java)
val View.id_scan_circle: RadarView
    get() = KaceViewUtils.findViewById(this, R.id.id_scan_circle, com.dorrefen.foreoasianapp.widget.radar.RadarView::class.java)
/**
 * This property clashes with recycler_view in the fragment_searchble view package in the same way:
 * same name, receiver, id and type. Use an explicit import when both packages are in scope.
 */
val View.recycler_view: RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.recycler_view, androidx.recyclerview.widget.RecyclerView::class.java)
