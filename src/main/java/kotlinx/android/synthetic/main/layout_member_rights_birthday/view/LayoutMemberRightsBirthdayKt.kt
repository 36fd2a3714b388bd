/*
 * Provides the five birthday rights views as typed properties on any View, each found by id
 * beneath that View through KaceViewUtils.findViewById.
 */
package kotlinx.android.synthetic.main.layout_member_rights_birthday.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.HorizontalRecyclerView
import com.kanyun.kace.KaceViewUtils

/**
 * Unlike the Activity and Fragment variants, this involves no AndroidExtensionsBase cast, so it
 * works on any View that contains the layout, such as an inflated item.
 */
public inline val View.ll_right_birthday_chosen_gift: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_right_birthday_chosen_gift,
        LinearLayout::class.`java`)

public inline val View.right_birthday_chosen_gift_title: TextView
    get() = KaceViewUtils.findViewById(this, R.id.right_birthday_chosen_gift_title,
        TextView::class.`java`)

public inline val View.ll_right_birthday: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_right_birthday, LinearLayout::class.`java`)

public inline val View.right_birthday_recyclerView_title: TextView
    get() = KaceViewUtils.findViewById(this, R.id.right_birthday_recyclerView_title,
        TextView::class.`java`)

public inline val View.right_birthday_recyclerView: HorizontalRecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.right_birthday_recyclerView,
        HorizontalRecyclerView::class.`java`)
