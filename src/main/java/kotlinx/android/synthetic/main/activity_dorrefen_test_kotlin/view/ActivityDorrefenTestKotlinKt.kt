/*
 * Offers the same six ids as the Activity and Fragment variant, but as extension properties on any
 * View, so the children can be found under whatever parent the caller holds. Each getter calls
 * KaceViewUtils.findViewById on the receiver on every read, with no cast to AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.activity_dorrefen_test_kotlin.view

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

val android.view.View.ll_root: android.widget.LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_root, android.widget.LinearLayout::class.java)
val android.view.View.topBar: android.view.View
    get() = KaceViewUtils.findViewById(this, R.id.topBar, android.view.View::class.java)
/**
 * The return type and the class argument both name BlackCardFirstOrderPriceView here, unlike the
 * two SpecialPriceView ids below.
 */
val android.view.View.specialPriceView1: com.dorrefen.kotlin.view.BlackCardFirstOrderPriceView
    get() = KaceViewUtils.findViewById(this, R.id.specialPriceView1, com.dorrefen.kotlin.view.BlackCardFirstOrderPriceView::class.java)
val android.view.View.specialPriceView2: com.dorrefen.kotlin.view.SpecialPriceView
    get() = KaceViewUtils.findViewById(this, R.id.specialPriceView2, com.dorrefen.kotlin.view.SpecialPriceView::class.java)
val android.view.View.specialPriceView3: com.dorrefen.kotlin.view.SpecialPriceView
    get() = KaceViewUtils.findViewById(this, R.id.specialPriceView3, com.dorrefen.kotlin.view.SpecialPriceView::class.java)
val android.view.View.recyclerView: androidx.recyclerview.widget.RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.recyclerView, androidx.recyclerview.widget.RecyclerView::class.java)
