/*
 * Shows a shopping-cart reminder strip with an icon, HTML text whose paragraph tags HtmlUtils
 * removes, and on the right either a join button or a remote image loaded through GlideUtils.
 * Content comes in through the updateContent overloads and handlers are attached separately; one
 * handler serves both right-side controls, and the prompt icon has its own.
 */
package com.dorrefen.kotlin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.activitys.member.membercenter.utils.HtmlUtils
import com.dorrefen.foreoasianapp.utils.GlideUtils
import com.dorrefen.foreoasianapp.utils.StrUtil
import kotlinx.android.synthetic.main.blackcard_shoppingcart_reminder_view.view.*

class BlackCardShoppingCartReminderPriceView(context: Context, attrs: AttributeSet?) : ConstraintLayout(
    context, attrs
) {
    init {
        LayoutInflater.from(context).inflate(R.layout.blackcard_shoppingcart_reminder_view, this, true)
    }


    // Chooses the selected or unselected rendering; as shown, both set the same drawable and
    // parsed text.
    fun updateContent(isSelect: Boolean, text: String) {
        if (isSelect) {
            setSelectStatus(text)
        } else {
            setUnSelectStatus(text)
        }
    }

    fun setUnSelectStatus(text: String) {
        iv_icon.setImageResource(R.drawable.icon_blackcard_shopingcart)
        tv_currencytextview.text = HtmlUtils.parseHtmlRemovePTag(text)
    }

    fun setSelectStatus(text: String) {
        iv_icon.setImageResource(R.drawable.icon_blackcard_shopingcart)
        tv_currencytextview.text = HtmlUtils.parseHtmlRemovePTag(text)
    }

    // Defaults to hiding the join button.
    fun updateContent(text: String?, leftUrl: String?, rightUrl: String?) {
        updateContent(text, leftUrl, rightUrl, false)
    }

    // Null text clears the label, and a null leftUrl keeps the current icon. With showRightJoinBtn
    // false, a rightUrl that passes StrUtil.isNotEmpty is loaded into iv_nextstep and the button
    // is hidden; for example, (html, null, "", false) sets only the text and hides the button.
    fun updateContent(text: String?, leftUrl: String?, rightUrl: String?, showRightJoinBtn: Boolean) {
        tv_currencytextview.text = text?.run {
            HtmlUtils.parseHtmlRemovePTag(text)
        }

        leftUrl?.run {
            setLeftImg(leftUrl)
        }


        if (showRightJoinBtn) {
            btn_nextstep.visibility = View.VISIBLE
        } else {
            if (rightUrl != null) {
                if (StrUtil.isNotEmpty(rightUrl)) {
                    setRightImg(rightUrl)
                }
            }
            btn_nextstep.visibility = View.GONE
        }


    }


    //左图
    fun setLeftImg(url: String) {
        GlideUtils.loadImage(context, url, iv_icon)
    }

    //右边按钮
    fun setRightImg(url: String) {
        GlideUtils.loadImage(context, url, iv_nextstep)
    }


    // Registers the handler on both the image and the button, so it fires on whichever one is
    // visible; a later call replaces both listeners.
    fun setRightBtnClick(invoke: () -> Unit) {
        iv_nextstep.setOnClickListener {
            invoke.invoke()
        }
        btn_nextstep.setOnClickListener {
            invoke.invoke()
        }
    }

    // The listener is attached even when the icon is hidden.
    fun setPromptButtonVisibility(isVisibility: Boolean, invoke: () -> Unit) {
        if (isVisibility) {
            iv_prompt_button.visibility = View.VISIBLE
        } else {
            iv_prompt_button.visibility = View.GONE
        }
        iv_prompt_button.setOnClickListener {
            invoke.invoke()
        }
    }
}
