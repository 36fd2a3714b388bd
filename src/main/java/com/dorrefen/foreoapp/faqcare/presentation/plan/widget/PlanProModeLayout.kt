/*
 * Shows a pro mode plan as a fixed, non-scrolling list. Setting data hides the view and releases
 * the current adapter. When the plan should be shown, it makes the view visible with a new
 * PlanProModeAdapter built from the theme resource and the plan. themeStyle is only read when that
 * adapter is created, so it has to be set before data.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.foreoapp.faqcare.databinding.PlanProModeLayoutBinding
import com.dorrefen.foreoapp.faqcare.domain.model.ProModePlan
import com.dorrefen.foreoapp.faqcare.domain.model.showProMode
import com.dorrefen.foreoapp.faqcare.presentation.plan.adapter.PlanProModeAdapter
import com.dorrefen.foreoasianapp.appresourcelib.utils.AppThemeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px

class PlanProModeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = PlanProModeLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    var themeStyle: ThemeStyle? = null
    /**
     * Recomputed on every read, so it follows the latest themeStyle.
     */
    private val themeResId get() = AppThemeUtils.getThemeResId(themeStyle)
    var data: ProModePlan? = null
        set(value) {
            field = value
            renderPlan()
        }

    fun isShow() = data.showProMode

    init {
        binding.recyclerView.apply {
            isNestedScrollingEnabled = false
            // 关闭条目变更动画
            itemAnimator?.apply {
                changeDuration = 0L
                (this as? SimpleItemAnimator)?.supportsChangeAnimations = false
            }
            // Removing the animator entirely means item changes are never animated.
            itemAnimator = null
            layoutManager = object : LinearLayoutManager(context) {
                // Vertical scrolling is turned off for the list itself.
                override fun canScrollVertically(): Boolean = false
            }
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val position = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
                    val itemCount = parent.adapter?.itemCount ?: 0
                    // Only the first item gets a 20 dp bottom gap, and only when another item
                    // follows it; a lone item gets none.
                    outRect.bottom = if (position == 0 && itemCount > 1) this@PlanProModeLayout.dip2px(20) else 0
                }

            })
            // Holds back layout and scroll calls on the list while suppressed; nothing in this
            // class lifts it.
            suppressLayout(true)
        }
    }

    private fun renderPlan() {
        visibility = GONE
        // The old adapter is released before a new one can replace it.
        release()
        data?.let {
            if (isShow()) {
                visibility = VISIBLE
                binding.recyclerView.adapter = PlanProModeAdapter(themeResId, it)
            }
        }
    }

    /**
     * Public so the host can free the adapter; it does nothing when the list holds no
     * PlanProModeAdapter.
     */
    fun release() {
        (binding.recyclerView.adapter as? PlanProModeAdapter)?.release()
    }

}
