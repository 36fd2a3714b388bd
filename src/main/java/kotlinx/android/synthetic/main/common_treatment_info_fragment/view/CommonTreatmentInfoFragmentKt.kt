package kotlinx.android.synthetic.main.common_treatment_info_fragment.view

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.AutoAdjustTextSizeByRowsTextView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.kanyun.kace.KaceViewUtils

/*
 * Accessor for 'toolbar' (id: toolbar) 	 from layout : common_treatment_info_fragment
 */
val View.toolbar: com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar get() =
    KaceViewUtils.findViewById(this,
            R.id.toolbar, GlobalToolbar::class.java)

/*
 * Accessor for 'cvTreatmentMainLayout' (id: cvTreatmentMainLayout) 	 from layout : common_treatment_info_fragment
 */
val View.cvTreatmentMainLayout: androidx.cardview.widget.CardView get() =
    KaceViewUtils.findViewById(this,
            R.id.cvTreatmentMainLayout, CardView::class.java)

/*
 * Accessor for 'ivTreatmentAreaImage' (id: ivTreatmentAreaImage) 	 from layout : common_treatment_info_fragment
 */
val View.ivTreatmentAreaImage: androidx.appcompat.widget.AppCompatImageView get() =
    KaceViewUtils.findViewById(this,
            R.id.ivTreatmentAreaImage, AppCompatImageView::class.java)

/*
 * Accessor for 'view_text_title' (id: view_text_title) 	 from layout : common_treatment_info_fragment
 */
val View.view_text_title: com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.AutoAdjustTextSizeByRowsTextView
    get() =
    KaceViewUtils.findViewById(this,
            R.id.view_text_title, AutoAdjustTextSizeByRowsTextView::class.java)

/*
 * Accessor for 'view_text_time_describe' (id: view_text_time_describe) 	 from layout : common_treatment_info_fragment
 */
val View.view_text_time_describe: androidx.appcompat.widget.AppCompatTextView get() =
    KaceViewUtils.findViewById(this,
            R.id.view_text_time_describe, AppCompatTextView::class.java)

/*
 * Accessor for 'divider0' (id: divider0) 	 from layout : common_treatment_info_fragment
 */
val View.divider0: android.view.View get() = KaceViewUtils.findViewById(this,
        R.id.divider0, View::class.java)

/*
 * Accessor for 'view_text_phases_describe' (id: view_text_phases_describe) 	 from layout : common_treatment_info_fragment
 */
val View.view_text_phases_describe: androidx.appcompat.widget.AppCompatTextView get() =
    KaceViewUtils.findViewById(this,
            R.id.view_text_phases_describe, AppCompatTextView::class.java)

/*
 * Accessor for 'cvTreatmentSubTipLayout' (id: cvTreatmentSubTipLayout) 	 from layout : common_treatment_info_fragment
 */
val View.cvTreatmentSubTipLayout: androidx.cardview.widget.CardView get() =
    KaceViewUtils.findViewById(this,
            R.id.cvTreatmentSubTipLayout, CardView::class.java)

/*
 * Accessor for 'tvTipTitle' (id: tvTipTitle) 	 from layout : common_treatment_info_fragment
 */
val View.tvTipTitle: android.widget.TextView get() =
    KaceViewUtils.findViewById(this,
            R.id.tvTipTitle, TextView::class.java)

/*
 * Accessor for 'tvTipDesc' (id: tvTipDesc) 	 from layout : common_treatment_info_fragment
 */
val View.tvTipDesc: android.widget.TextView get() =
    KaceViewUtils.findViewById(this,
            R.id.tvTipDesc, TextView::class.java)

/*
 * Accessor for 'tvTreatmentRoutineSubtitle' (id: tvTreatmentRoutineSubtitle) 	 from layout : common_treatment_info_fragment
 */
val View.tvTreatmentRoutineSubtitle: android.widget.TextView get() =
    KaceViewUtils.findViewById(this,
            R.id.tvTreatmentRoutineSubtitle, TextView::class.java)

/*
 * Accessor for 'recycleView' (id: recycleView) 	 from layout : common_treatment_info_fragment
 */
val View.recycleView: androidx.recyclerview.widget.RecyclerView get() =
    KaceViewUtils.findViewById(this,
            R.id.recycleView, RecyclerView::class.java)
