/*
 * Reaches the same four fragment_testmodel views from any View, such as an inflated root, through
 * KaceViewUtils.findViewById on each read.
 */
package kotlinx.android.synthetic.main.fragment_testmodel.view

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.waveview.MyWaveView
import com.kanyun.kace.KaceViewUtils

/**
 * Non-null here, unlike the nullable Activity and Fragment waveline.
 */
public val View.waveline: MyWaveView
    get() = KaceViewUtils.findViewById(this, R.id.waveline, MyWaveView::class.java)

public val View.charm_tv: TextView
    get() = KaceViewUtils.findViewById(this, R.id.charm_tv, TextView::class.java)

public val View.charm_num_tv: TextView
    get() = KaceViewUtils.findViewById(this, R.id.charm_num_tv, TextView::class.java)

public val View.back_btn: Button
    get() = KaceViewUtils.findViewById(this, R.id.back_btn, Button::class.java)
