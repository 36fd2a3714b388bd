/*
 * Shows one step tip, with a localized title, an icon and a description capped at four lines, and
 * redraws whenever stepTip is assigned. Rendering cancels any running scroll animation, hides the
 * view for a null tip, and otherwise posts a measurement of the description once it has a width.
 * If the wrapped text is longer than maxLines, the description's scrollY is animated at one second
 * per extra line until a touch stops it. The animator is held in autoScrollAnimator1 so the next
 * render or detaching from the window can cancel it.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.stepview

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.text.StaticLayout
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.dorrefen.common.model.StepsTips
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.TreatmentStepTipViewBinding

class TreatmentStepTipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the tip layout becomes this view's child.
     */
    private val binding = TreatmentStepTipViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var autoScrollAnimator1: ObjectAnimator? = null

    var stepTip: StepsTips? = null
        set(value) {
            field = value
            renderStepTip()
        }

    private fun renderStepTip() {
        // Rendering stops for a destroyed Activity, so no Glide load is started for it.
        if (context == null) return
        if ((context is FragmentActivity && (context as FragmentActivity).isDestroyed) ||
            (context is Activity && (context as Activity).isDestroyed)
        ) {
            return
        }
        // 清除之前的动画，防止重复播放
        autoScrollAnimator1?.cancel()
        autoScrollAnimator1 = null

        // 清空旧的tips
        if (stepTip == null) {
            this.visibility = GONE
        }
        // After hiding for a null tip, the method returns; the view becomes visible again only
        // when a tip is set.
        stepTip ?: return
        visibility = VISIBLE

        val tipTitle = getTextByKey(stepTip?.stepsTipsTitle)
        // The title view is hidden when its localized text is null or blank.
        binding.tvTitle.visibility = if (tipTitle.isNullOrBlank()) GONE else VISIBLE
        binding.tvTitle.text = tipTitle

        Glide.with(context).load(stepTip?.stepsTipsIcon)
            .dontTransform().into(binding.tipIcon)


        binding.tipDesc.also {
            //设置文案并自动滚动
            it.text = getTextByKey(stepTip?.stepsTipsDesc)
            it.maxLines = 4
            it.ellipsize = null
            it.isVerticalScrollBarEnabled = true
            // ScrollingMovementMethod lets the capped text scroll inside the view; the automatic
            // scroll and manual drags both move scrollY.
            it.movementMethod = ScrollingMovementMethod()
            it.scrollBarStyle = SCROLLBARS_INSIDE_OVERLAY
            // TextView 布局后，计算并动效
            it.post {
                // Posting delays measurement until after layout, because width is 0 before then
                // and the line count would be wrong.
                autoScrollAnimator1 = autoScrollTextView(it, it.text.toString(), it.width)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        autoScrollAnimator1?.cancel() // 停止动画
        autoScrollAnimator1 = null
    }

    /**
     * Looks the key up in the language repository; the result is null if the repository is absent
     * or has no text.
     */
    private fun getTextByKey(stringKey: String?): String? {
        return AppResourcePhilologyRepositoryFactory.myPhilologyRepository?.getTextOrNull(
            stringKey ?: ""
        )?.toString()
    }

    /**
     * 自动滚动 TextView
     * @param tvDesc: 目标 TextView，在 layout 后调用，否则取不到宽度
     * @param text: 要展示滚动的文字
     * @param textMaxWidth: textView 的最大宽度，即 textView.width
     * @return ObjectAnimator：返回 ObjectAnimator 动画，方便在外面取消这个动画；不需要滚动时返回 null
     */
    private fun autoScrollTextView(
        tvDesc: TextView,
        text: String,
        textMaxWidth: Int
    ): ObjectAnimator? {
        // Rebuilds the text with the view's paint and line spacing at the given width, so
        // lineCount matches the wrapped lines the TextView would draw.
        val layout = StaticLayout.Builder
            .obtain(text, 0, text.length, tvDesc.paint, textMaxWidth)
            .setLineSpacing(tvDesc.lineSpacingExtra, tvDesc.lineSpacingMultiplier)
            .build()

        // 获取 text 总行数
        val totalLines = layout.lineCount

        // 如果行数超过 maxLines，认为需要滚动
        if (totalLines > tvDesc.maxLines) {
            // 1. 计算需要滚动多少高度，即目前总行数超出 maxLines 的高度
            val scrollHeight = (totalLines - tvDesc.maxLines) * tvDesc.lineHeight

            // 2. 根据滚动高度，设置滚动速度，使得每行文字占用 1 秒
            val readTime = scrollHeight / tvDesc.lineHeight * 1000L

            // 3. 设置滚动动画
            // ObjectAnimator 是属性动画，"scrollY" 表示滚动 View 的 scrollY 属性，从当前 scrollY 开始，scrollHeight 表示滚动到的距离
            val animator = ObjectAnimator.ofInt(tvDesc, "scrollY", tvDesc.scrollY, scrollHeight)?.apply {
                // 滚动的动画持续时间
                duration = readTime
            } ?.also {
                // 开始播放动画
                it.start()
            }

            // 4. 手指触摸到 textView 后，停止滚动
            tvDesc.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
                    Log.d("autoScrollTextView", "${tvDesc.text} 取消动画")
                    animator?.cancel()
                }
                false
            }

            Log.d(
                "autoScrollTextView",
                "${tvDesc.text} 自动滚动 totalLines=${totalLines}  maxLines=${tvDesc.maxLines}"
            )
            return animator
        }

        Log.d("autoScrollTextView", "${tvDesc.text} 不需要滚动")

        // 不需要自动滚动
        return null
    }
}
