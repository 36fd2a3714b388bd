/*
 * A settings-style row with a left title and an optional bottom divider, both taken from XML
 * attributes when the view is created. Only the divider can be changed afterwards.
 */
package com.dorrefen.foreoasianapp.activitys.member.membercenter.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.dorrefen.foreoasianapp.R

class MemberCenterItemView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {
    private var showBottomLine: Boolean = true
    private var leftTitle: String? = ""
    private var viewLine: View? = null

    //初始化View
    init {
        val typedArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.MemberCenterItemView)
        // The divider shows by default when the attribute is absent.
        showBottomLine = typedArray.getBoolean(R.styleable.MemberCenterItemView_showBottomLine, true)
        leftTitle = typedArray.getString(R.styleable.MemberCenterItemView_itemLeftTitle)
        typedArray.recycle()
        LayoutInflater.from(context).inflate(R.layout.layout_member_center_item_view, this)
        // The title view is held only locally, so the title comes only from XML.
        val tvLeftTitle = findViewById<TextView>(R.id.tv_left_title)
        viewLine = findViewById(R.id.view_line)

        leftTitle?.let { tvLeftTitle.text = it }
        // GONE also removes the divider's space from the layout, not just its drawing.
        viewLine?.visibility = if (showBottomLine) View.VISIBLE else View.GONE
    }

    fun setShowBottomLine(isShow: Boolean) {
        viewLine?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

}
