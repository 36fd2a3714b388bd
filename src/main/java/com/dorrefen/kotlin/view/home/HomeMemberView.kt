/*
 * Shows a membership-grade badge: the view inflates its own layout into itself, and setType
 * changes the label text and background drawable of the single tv_title TextView to match the
 * given grade.
 */
package com.dorrefen.kotlin.view.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.MemberShipGrade

class HomeMemberView : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Passing this with attachToRoot true makes the layout's children direct children of this
        // view, so the later findViewById calls on this view can find tv_title.
        LayoutInflater.from(context).inflate(R.layout.layout_home_member_view, this, true)
    }

    /**
     * Looks up tv_title again for each assignment. Grades not listed fall into the else branch and
     * leave the previous label and background in place.
     */
    fun setType(memberShipGrade: MemberShipGrade) {
        when (memberShipGrade) {
            MemberShipGrade.PINK_CARD -> {
                findViewById<TextView>(R.id.tv_title).text = "粉卡会员"
                // The null theme argument makes the drawable resolve without a theme applied.
                findViewById<TextView>(R.id.tv_title).background = resources.getDrawable(R.drawable.shape_home_member_btn_pink_color_bg, null)
            }

            MemberShipGrade.GOLD_CARD -> {
                findViewById<TextView>(R.id.tv_title).text = "金卡会员"
                findViewById<TextView>(R.id.tv_title).background = resources.getDrawable(R.drawable.shape_home_member_btn_golden_color_bg, null)
            }

            MemberShipGrade.DIAMOND_CARD -> {
                findViewById<TextView>(R.id.tv_title).text = "钻卡会员"
                findViewById<TextView>(R.id.tv_title).background = resources.getDrawable(R.drawable.shape_home_member_btn_diamond_color_bg, null)
            }

            MemberShipGrade.BLACK_CARD -> {
                findViewById<TextView>(R.id.tv_title).text = "黑卡会员"
                findViewById<TextView>(R.id.tv_title).background = resources.getDrawable(R.drawable.shape_home_member_btn_black_color_bg, null)
            }

            else -> {}
        }
    }
}
