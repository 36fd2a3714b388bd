/*
 * An EditText that shows a clear icon at its right edge while focused and non-empty, and empties
 * itself when that icon is tapped. The icon is the layout's right compound drawable or a default,
 * sized once in init. Focus and text callbacks swap only the right drawable slot, and onTouchEvent
 * hit-tests releases against the icon area.
 */
package com.dorrefen.foreoasianapp.shop.testsearch

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

import com.dorrefen.foreoasianapp.R

class ClearEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.editTextStyle
) : EditText(context, attrs, defStyle),
    View.OnFocusChangeListener, TextWatcher {
    /**
     * 删除按钮的引用
     */
    private var mClearDrawable: Drawable? = null

    /**
     * 控件是否有焦点
     */
    private var hasFocus: Boolean = false

    init {
        init()
    }

    private fun init() {
        // 获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
        mClearDrawable = compoundDrawables[2]
        if (mClearDrawable == null) {
            mClearDrawable = resources
                .getDrawable(R.drawable.ic_action_clear)
        }
        // Bounds must be set here because setCompoundDrawables, used to show the icon, draws with
        // the drawable's existing bounds.
        mClearDrawable!!.setBounds(0, 0, mClearDrawable!!.intrinsicWidth,
            mClearDrawable!!.intrinsicHeight)
        // 默认设置隐藏图标
        setClearIconVisible(false)
        // 设置焦点改变的监听
        onFocusChangeListener = this
        // 设置输入框里面内容发生改变的监听
        addTextChangedListener(this)
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件<br></br>
     * 当我们按下的位置 在  EditText的宽度 - 图标到控件右边的间距 - 图标的宽度 和 EditText的宽度 - 图标到控件右边的间距之间，且纵坐标在垂直居中的图标高度范围内，我们就算点击了图标<br></br>
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // The slot is null while the icon is hidden, so taps on an empty or unfocused field
            // never clear it.
            if (compoundDrawables[2] != null) {
                val eventX = event.x.toInt()
                val eventY = event.y.toInt()
                // 获取清除按钮的边界
                val rect = compoundDrawables[2].bounds
                // 计算清除按钮的高度
                val height = rect.height()
                // Top of the vertically centred icon; e.g. view height 100 and icon height 40
                // gives a band from 30 to 70.
                val y = (this.height - height) / 2
                // 第一判断横坐标，第二判断纵坐标
                val isInnerWidth =
                    eventX > width - totalPaddingRight && eventX < width - paddingRight
                val isInnerHeight = eventY > y && eventY < y + height
                if (isInnerWidth && isInnerHeight) {
                    // Clearing fires onTextChanged with length 0, which hides the icon again.
                    setText("")
                }
            }
        }
        return super.onTouchEvent(event)
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        this.hasFocus = hasFocus
        if (hasFocus) {
            val length = text.length
            setClearIconVisible(length > 0)
        } else {
            setClearIconVisible(false)
        }
    }

    /**
     * 设置删除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    private fun setClearIconVisible(visible: Boolean) {
        val drawable = if (visible) mClearDrawable else null
        setCompoundDrawables(compoundDrawables[0], compoundDrawables[1],
            drawable, compoundDrawables[3])
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    override fun onTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Checking the stored focus keeps text set while unfocused from showing the icon.
        if (hasFocus) {
            setClearIconVisible(s.length > 0)
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable) {

    }
}
