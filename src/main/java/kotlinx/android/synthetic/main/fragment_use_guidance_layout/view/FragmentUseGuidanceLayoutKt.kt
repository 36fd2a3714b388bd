/*
 * Extension properties let any View reach the rb_group, rb_1, rb_2, refreshLayout and recyclerview
 * views through KaceViewUtils.findViewById, given that View, the resource id and the expected
 * class. Unlike the Activity and Fragment versions, they need no AndroidExtensionsBase cast, so
 * any View works as the receiver. Each read repeats the lookup because the properties are inline
 * getters without storage.
 */
package kotlinx.android.synthetic.main.fragment_use_guidance_layout.view

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

public inline val View.rb_group: RadioGroup
    get() = KaceViewUtils.findViewById(this, R.id.rb_group, RadioGroup::class.java)

public inline val View.rb_1: RadioButton
    get() = KaceViewUtils.findViewById(this, R.id.rb_1, RadioButton::class.java)

public inline val View.rb_2: RadioButton
    get() = KaceViewUtils.findViewById(this, R.id.rb_2, RadioButton::class.java)

public inline val View.refreshLayout: SmartRefreshLayout
    get() = KaceViewUtils.findViewById(this, R.id.refreshLayout, SmartRefreshLayout::class.java)

public inline val View.recyclerview: RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.recyclerview, RecyclerView::class.java)
