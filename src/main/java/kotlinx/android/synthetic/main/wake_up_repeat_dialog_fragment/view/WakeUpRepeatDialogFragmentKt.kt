/*
 * Finds the same four dialog views under any View: each getter calls KaceViewUtils.findViewById
 * with its R id and expected class on every read.
 */
package kotlinx.android.synthetic.main.wake_up_repeat_dialog_fragment.view

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

public val View.cancelView: TextView
    get() = KaceViewUtils.findViewById(this, R.id.cancelView, TextView::class.java)

public val View.titleView: TextView
    get() = KaceViewUtils.findViewById(this, R.id.titleView, TextView::class.java)

public val View.confirmView: TextView
    get() = KaceViewUtils.findViewById(this, R.id.confirmView, TextView::class.java)

/**
 * Shares its name with the Activity and Fragment getter, so the import decides which one a call
 * site resolves to.
 */
public val View.weekRecyclerView: RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.weekRecyclerView, RecyclerView::class.java)
