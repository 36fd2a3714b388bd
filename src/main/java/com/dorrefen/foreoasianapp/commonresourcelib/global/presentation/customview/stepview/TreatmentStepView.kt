/*
 * Hosts a horizontal ViewPager2 of treatment steps, with tap areas and Lottie arrow icons on
 * either side. setDatas must be called first. It pads the pager from the arrow's position, builds
 * the step adapter and registers a page callback. That callback forwards accepted selections to
 * the caller's callback and toggles arrow visibility. Taps and programmatic moves go through
 * setCurrentStepItem, while swipes arrive in onPageSelected; both share mCurrentItem and
 * lastSwipeTime, so a selection arriving within 300 ms of the last accepted one is snapped back to
 * mCurrentItem.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.stepview

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.StepX
import com.dorrefen.common.model.Treatment
import com.dorrefen.common.utils.DensityUtils
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.utils.PreventFastClickUtil
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment.utils.StepPageTransformer
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setMargin
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

class TreatmentStepView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_treatment_step_group_layout, this, true)
    }

    private val icStepPrevArrow: LottieAnimationView =
        findViewById(R.id.icStepPrevArrow)
    private val icStepNextArrow: LottieAnimationView =
        findViewById(R.id.icStepNextArrow)
    val stepViewPager: ViewPager2 = findViewById(R.id.stepViewPager)

    /**
     * Holds the callback registered by the latest setDatas call, so the next call can unregister
     * it.
     */
    var mOnPageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private val prevStepView: View = findViewById(R.id.prevStepView)
    private val nextStepView: View = findViewById(R.id.nextStepView)
    var treatmentStepAdapter: AITreatmentStepAdapter? = null
    /**
     * Index of the last accepted page. getCurrentStep and the arrow handlers read it, and a
     * rejected selection snaps back to it.
     */
    var mCurrentItem: Int = 0

    /**
     * Time in ms of the last accepted onPageSelected; 0 lets the next selection through whatever
     * the clock reads.
     */
    private var lastSwipeTime = 0L
    private val interval = 300L // 防抖间隔，ms
    /**
     * Does nothing when position equals mCurrentItem, even if the pager is showing another page.
     */
    fun setCurrentStepItem(position: Int, smoothScroll: Boolean) {
        if (mCurrentItem == position) {
            return
        } else {
            Log.d("onStepChange", "setCurrentStepItem:$position")
            val itemCount = stepViewPager.adapter?.itemCount ?: 0
            if (position in 0 until itemCount) {
                // mCurrentItem is set and the debounce window cleared before scrolling, so
                // onPageSelected accepts this requested page. Positions outside the adapter range are
                // silently ignored.
                mCurrentItem = position
                lastSwipeTime = 0L
                stepViewPager.setCurrentItem(position, smoothScroll)
            }
        }
    }

    fun setDatas(
        device: Device?,
        treatment: Treatment?,
        datas: List<StepX>,
        callBack: ViewPager2.OnPageChangeCallback,
    ) {
        with(icStepPrevArrow) {
            // left is the arrow's x offset inside this layout, so before the first layout pass it
            // is 0 and the padding is only 10 dp.
            val paddingLeft = left
            val realPadding = DensityUtils.dp2px(10)
            val finalPadding = paddingLeft + realPadding
            prevStepView.setMargin(finalPadding - prevStepView.width, 0, finalPadding - prevStepView.width, 0)
            nextStepView.setMargin(finalPadding - prevStepView.width, 0, finalPadding - prevStepView.width, 0)
            prevStepView.setSafeOnClickListener {
                // Already on the first page, so the tap neither moves nor logs.
                if (stepViewPager.currentItem == 0) return@setSafeOnClickListener
                onPrevStepViewClick()
                this@TreatmentStepView.postDelayed({
                    // The phase is read 500 ms after the tap, so it reports whichever page is
                    // current then rather than at the moment of the tap.
                    FbAnalyzeUtils.logEvent(
                        "treatment_phaseClick",
                        bundleOf(
                            "device_name" to device?.showName,
                            "treatment_name" to treatment?.titleKey,
                            "phase" to datas[stepViewPager.currentItem].subTitleKey,
                        )
                    )
                }, 500)
            }
            nextStepView.setSafeOnClickListener {
                // With 4 steps and currentItem 3, 3 + 1 equals 4, so the last page ignores next
                // taps.
                if (treatmentStepAdapter?.data?.size == (stepViewPager.currentItem + 1)) return@setSafeOnClickListener
                onNextStepViewClick()
                this@TreatmentStepView.postDelayed({
                    FbAnalyzeUtils.logEvent(
                        "treatment_phaseClick",
                        bundleOf(
                            "device_name" to device?.showName,
                            "treatment_name" to treatment?.titleKey,
                            "phase" to datas[stepViewPager.currentItem].subTitleKey,
                        )
                    )
                }, 500)
            }
            // Equal padding on both sides leaves room on either side of the centered page.
            stepViewPager.setPadding(finalPadding, 0, finalPadding, 0)
        }
        stepViewPager.apply {
            isUserInputEnabled = true
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Keeping as many offscreen pages as there are steps keeps every step page attached.
            offscreenPageLimit = datas.size
            treatmentStepAdapter = AITreatmentStepAdapter(datas.toMutableList())
            adapter = treatmentStepAdapter
            // Arrow visibility is not set here; it changes only once onPageSelected runs.
            this@TreatmentStepView.mCurrentItem = 0
            setPageTransformer(StepPageTransformer())

            // 清除旧 callback
            mOnPageChangeCallback?.let { unregisterOnPageChangeCallback(it) }

            // 注册新的
            val newCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val now = System.currentTimeMillis()
                    // Example: a selection 200 ms after the last accepted one gives 200 < 300, so
                    // the pager is sent back to mCurrentItem and the caller's callback is not
                    // told.
                    if (now - lastSwipeTime < interval) {
                        // 快滑 -> 回到当前页
                        setCurrentItem(mCurrentItem, true)
                        return
                    }
                    lastSwipeTime = now
                    mCurrentItem = position
                    Log.d("onStepChange", "onPageSelected:$position")
                    callBack.onPageSelected(position)
                    treatmentStepAdapter?.updateStepData(position)
                    // Position 0 is checked first, so a one-step list hides both arrows instead of
                    // reaching the last-page branch.
                    when (position) {
                        0 -> {
                            icStepPrevArrow.visibility = INVISIBLE
                            icStepNextArrow.visibility = if (datas.size > 1) VISIBLE else INVISIBLE
                        }

                        (datas.size - 1) -> {
                            icStepPrevArrow.visibility = VISIBLE
                            icStepNextArrow.visibility = INVISIBLE
                        }

                        else -> {
                            icStepPrevArrow.visibility = VISIBLE
                            icStepNextArrow.visibility = VISIBLE
                        }
                    }
                }
            }
            registerOnPageChangeCallback(newCallback)
            mOnPageChangeCallback = newCallback

            // ViewPager2 keeps its pages in an internal RecyclerView at child index 0; if the cast
            // yields null, the nudge below is skipped.
            val recyclerView = getChildAt(0) as? RecyclerView
            recyclerView?.let { rv ->
                rv.viewTreeObserver.addOnGlobalLayoutListener(object :
                    android.view.ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Waits for a layout with nonzero size, then removes itself so the nudge
                        // runs once.
                        if (rv.measuredWidth > 0 && rv.measuredHeight > 0) {
                            rv.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            // A 10 px scroll out and back triggers a scroll pass, during which
                            // ViewPager2 applies the page transformer to the visible pages.
                            rv.smoothScrollBy(10, 0)
                            rv.smoothScrollBy(-10, 0)
                        }
                    }
                })
            }
        }
    }

    /**
     * Returns null before setDatas has created the adapter; otherwise returns the adapter's list.
     */
    fun getDatas(): List<StepX>? {
        return treatmentStepAdapter?.data
    }

    /**
     * Returns null until setDatas has created the adapter.
     */
    fun getCurrentStep(): StepX? {
        // mCurrentItem is reset to 0 by setDatas, so it stays within the current list.
        return treatmentStepAdapter?.data?.get(mCurrentItem)
    }

    /**
     * At index 0 this asks for -1, which setCurrentStepItem drops as out of range.
     */
    fun onPrevStepViewClick() {
        if (PreventFastClickUtil.isFastDoubleClick()) return
        Log.d("onStepChange", "prevStepView.setSafeOnClickListener")
        setCurrentStepItem(mCurrentItem - 1, true)
    }

    /**
     * Past the last step the requested index equals itemCount and is ignored the same way.
     */
    fun onNextStepViewClick() {
        if (PreventFastClickUtil.isFastDoubleClick()) return
        Log.d("onStepChange", "nextStepView.setSafeOnClickListener")
        setCurrentStepItem(mCurrentItem + 1, true)
    }
}
