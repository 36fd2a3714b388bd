/*
 * Binds the pages of an AI treatment step to item views, with the view type chosen by
 * AITreatmentStepInfoMultiTypeDelegate. A full bind fills the title, description, region image and
 * parameter or muscle lists. A bind with a Boolean payload starts auto-scrolling when true, and
 * only stops it when false. The face area is matched once against a locally read region list, and
 * every text key goes through the language repository, falling back to the key itself. Two text
 * animators and one Handler-driven runnable hold the scrolling state, and all three are stopped
 * when the adapter is detached.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.treatmentview.adapter

import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.text.StaticLayout
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.StepX
import com.dorrefen.common.model.Treatment
import com.dorrefen.common.utils.DensityUtils
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readAllTreatmentRegionListLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setMargin
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

class AITreatmentStepInfoAdapter(
    var device: Device?,
    var treatment: Treatment?,
    var step: StepX,
    /**是否需要相机*/
    var needCameraOn: Boolean,
    val targetIndex: String? = null,
    var onModeChangeListener: (() -> Unit)?,

    ) :
    BaseDelegateMultiAdapter<TreatmentStepInfoBean, BaseViewHolder>() {

    /**
     * Read once, on first use, and then kept. If reading returns null, the list is empty, so every
     * area lookup in convert yields null.
     */
    val allAreas by lazy { context.readAllTreatmentRegionListLocal()?.areas ?: emptyList() }
    /**
     * Main-looper Handler, so the posted scroll runnable touches the RecyclerView on the UI
     * thread.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * The runnable currently posted for the muscle list, kept so stopAutoScroll can remove it from
     * the handler.
     */
    private var autoScrollRunnable: Runnable? = null

    init {
        // The delegate decides which of the item view types each TreatmentStepInfoBean uses.
        setMultiTypeDelegate(AITreatmentStepInfoMultiTypeDelegate())
    }

    override fun convert(holder: BaseViewHolder, item: TreatmentStepInfoBean) {
        Log.d("autoScrollTextView", "${holder.layoutPosition} 索引")
        // The first area whose regionKey equals the step's AI face area, or null when none
        // matches. The image and muscle branches below depend on it.
        val area = allAreas.firstOrNull { it.regionKey == step.aiMode?.faceArea }
        when (holder.itemViewType) {
            AITreatmentStepInfoMultiTypeDelegate.AI_TREATMENT_STEP_INFO_TYPE_0_TSONIC_AND_EMS -> {
                // Step type 2 shows the two parameter lists and makes tvDesc invisible, which
                // keeps its space. Every other type shows tvDesc and removes both lists from the
                // layout.
                when (step.type) {
                    2 -> {
                        holder.setVisible(R.id.tvDesc, false)
                        holder.setVisible(R.id.leftRecyclerView, true)
                        holder.setVisible(R.id.rightRecyclerView, true)
                    }

                    else -> {
                        holder.setVisible(R.id.tvDesc, true)
                        holder.setGone(R.id.leftRecyclerView, true)
                        holder.setGone(R.id.rightRecyclerView, true)
                    }
                }
                // The mode-change icon is removed whenever the step does not need the camera.
                holder.setGone(R.id.ivModeChange, !needCameraOn)
                val ivImg = holder.getView<ImageView>(R.id.ivImg)
                // The region image wins when the matched area has one; otherwise the step's own
                // icon is shown.
                if (area?.regionImage == null) Glide.with(ivImg.context).load(step.icon).into(ivImg)
                else Glide.with(ivImg.context).load(area.regionImage).into(ivImg)
                // Tapping the image only raises onModeChangeListener; the adapter itself changes
                // nothing.
                ivImg.setSafeOnClickListener {
                    onModeChangeListener?.invoke()
                }
                holder.setText(R.id.tvTitle, getTextByKey(step.subTitle))
                val tvDesc = holder.getView<RecyclerView>(R.id.leftRecyclerView)
                val rightRecyclerView = holder.getView<RecyclerView>(R.id.rightRecyclerView)
                // Called once per side, with index 0 for the left list and 1 for the right, both
                // receiving targetIndex.
                setupStepMotorAndMicrocurrentParamRecycleView(
                    this,
                    tvDesc,
                    item,
                    0,
                    targetIndex
                )
                setupStepMotorAndMicrocurrentParamRecycleView(
                    this,
                    rightRecyclerView,
                    item,
                    1,
                    targetIndex
                )

                // The description is set even when tvDesc is hidden. scrollTo(0, 0) clears any
                // scroll offset left on a recycled view by an earlier auto-scroll.
                holder.setText(R.id.tvDesc, getTextByKey(item.srtContent))
                holder.getView<TextView>(R.id.tvDesc).scrollTo(0, 0)
            }

            // Same layout rules as the previous branch, but the lists are filled by the LED and
            // pulsed-light setup, which takes no targetIndex.
            AITreatmentStepInfoMultiTypeDelegate.AI_TREATMENT_STEP_INFO_TYPE_0_LED_AND_PULSED_LIGHT -> {
                when (step.type) {
                    2 -> {
                        holder.setVisible(R.id.tvDesc, false)
                        holder.setVisible(R.id.leftRecyclerView, true)
                        holder.setVisible(R.id.rightRecyclerView, true)
                    }

                    else -> {
                        holder.setVisible(R.id.tvDesc, true)
                        holder.setGone(R.id.leftRecyclerView, true)
                        holder.setGone(R.id.rightRecyclerView, true)
                    }
                }
                holder.setGone(R.id.ivModeChange, !needCameraOn)
                val ivImg = holder.getView<ImageView>(R.id.ivImg)
                if (area?.regionImage == null) Glide.with(ivImg.context).load(step.icon).into(ivImg)
                else Glide.with(ivImg.context).load(area.regionImage).into(ivImg)
                ivImg.setSafeOnClickListener {
                    onModeChangeListener?.invoke()
                }
                holder.setText(R.id.tvTitle, getTextByKey(step.subTitle))
                val tvDesc = holder.getView<RecyclerView>(R.id.leftRecyclerView)
                val rightRecyclerView = holder.getView<RecyclerView>(R.id.rightRecyclerView)
                setupStepFaq500LEDAndPulsedLightParamRecycleView(this, tvDesc, item, 0)
                setupStepFaq500LEDAndPulsedLightParamRecycleView(this, rightRecyclerView, item, 1)
                holder.setText(R.id.tvDesc, getTextByKey(item.srtContent))
                holder.getView<TextView>(R.id.tvDesc).scrollTo(0, 0)
            }

            // Text-only page: title and description, with the scroll position reset.
            AITreatmentStepInfoMultiTypeDelegate.AI_TREATMENT_STEP_INFO_TYPE_1 -> {
                holder.setText(R.id.tvTitle, getTextByKey(step.subTitle))
                holder.setText(R.id.tvDesc, getTextByKey(item.srtContent))
                holder.getView<TextView>(R.id.tvDesc).scrollTo(0, 0)

            }

            // Muscle page: the region image is loaded even when area is null, and the list is
            // rebuilt from area.muscle on every full bind.
            AITreatmentStepInfoMultiTypeDelegate.AI_TREATMENT_STEP_INFO_TYPE_2 -> {
                val ivImg = holder.getView<ImageView>(R.id.ivImg)
                Glide.with(ivImg.context).load(area?.regionImage).into(ivImg)
                // Each muscle adds up to two rows, a title row and a body row, and blank texts are
                // skipped. For example, a muscle with title "A" and a blank desc yields the single
                // row (true, "A").
                val muscleTypeList = mutableListOf<Pair<Boolean, String>>() // first-标题 second-内部文字
                area?.muscle?.forEach {
                    val title = getTextByKey(it.subTitle)
                    if (!title.isNullOrBlank()) muscleTypeList.add(
                        Pair(
                            true,
                            title
                        )
                    )
                    val desc = getTextByKey(it.desc)
                    if (!desc.isNullOrBlank()) muscleTypeList.add(
                        Pair(
                            false,
                            desc
                        )
                    )
                }
                val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
                // A fresh layout manager and adapter are assigned on each bind. isScrolledToBottom
                // casts this layout manager to LinearLayoutManager.
                recyclerView.layoutManager =
                    LinearLayoutManager(recyclerView.context).apply {
                        orientation = LinearLayoutManager.VERTICAL
                    }
                recyclerView.adapter =
                    object : BaseQuickAdapter<Pair<Boolean, String>, BaseViewHolder>(
                        R.layout.item_ai_treatment_step_multiitem_type_2_title_text,
                        muscleTypeList
                    ) {
                        override fun convert(
                            holder: BaseViewHolder,
                            item: Pair<Boolean, String>
                        ) {
                            val tvText = holder.getView<TextView>(R.id.tvText)
                            // The layout's original pixel text size is cached in a tag on first
                            // bind. A recycled row that was shrunk to 12 as a body row then gets
                            // its original size back when it becomes a title.
                            val defaultTextSize = (tvText.getTag(R.id.tvText) as? Float)
                                ?: tvText.textSize.also { tvText.setTag(R.id.tvText, it) }
                            tvText.text = item.second
                            if (item.first) {
                                tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize)
                                tvText.typeface =
                                    ResourcesCompat.getFont(context, R.font.avenir_heavy)
                                // The first row gets no top margin. Later title rows get 5dp and
                                // body rows 3dp.
                                if (holder.layoutPosition == 0)
                                    tvText.setMargin(0, 0, 0, 0)
                                else
                                    tvText.setMargin(0, DensityUtils.dp2px(5), 0, 0)
                            } else {
                                // This setter takes sp units, unlike the pixel unit used for
                                // titles.
                                tvText.textSize = 12F
                                tvText.typeface =
                                    ResourcesCompat.getFont(context, R.font.avenir_roman)
                                if (holder.layoutPosition == 0)
                                    tvText.setMargin(0, 0, 0, 0)
                                else
                                    tvText.setMargin(0, DensityUtils.dp2px(3), 0, 0)
                            }
                        }

                    }

            }
        }
    }

    /**
     * Partial bind. Only Boolean payloads act: each one first stops that page type's scrolling,
     * and only true starts it again.
     */
    override fun convert(holder: BaseViewHolder, item: TreatmentStepInfoBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        payloads.forEach { payload ->
            if (payload is Boolean) {
                when {
                    holder.itemViewType == AITreatmentStepInfoMultiTypeDelegate.AI_TREATMENT_STEP_INFO_TYPE_0_TSONIC_AND_EMS
                            || holder.itemViewType == AITreatmentStepInfoMultiTypeDelegate.AI_TREATMENT_STEP_INFO_TYPE_0_LED_AND_PULSED_LIGHT -> {
                        // Both type-0 variants share autoScrollAnimator1, so starting either one
                        // cancels whatever animation was running before.
                        autoScrollAnimator1?.cancel()
                        if (payload) {
                            val tvDesc = holder.getView<TextView>(R.id.tvDesc)
                            // Clips to four lines and lets ScrollingMovementMethod scroll the
                            // rest. The animator is created in post so that tvDesc.width has been
                            // measured.
                            tvDesc.maxLines = 4
                            tvDesc.ellipsize = null
                            tvDesc.isVerticalScrollBarEnabled = true
                            tvDesc.movementMethod = ScrollingMovementMethod()
                            tvDesc.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
                            tvDesc.movementMethod = ScrollingMovementMethod()
                            tvDesc.post {
                                autoScrollAnimator1 =
                                    autoScrollTextView(tvDesc, tvDesc.text.toString(), tvDesc.width)
                            }
                        }
                    }

                    // The text-only page uses its own animator, so it does not cancel a type-0
                    // animation.
                    holder.itemViewType == AITreatmentStepInfoMultiTypeDelegate.AI_TREATMENT_STEP_INFO_TYPE_1 -> {
                        autoScrollAnimator2?.cancel()
                        if (payload) {
                            val tvDesc = holder.getView<TextView>(R.id.tvDesc)
                            tvDesc.maxLines = 4
                            tvDesc.ellipsize = null
                            tvDesc.isVerticalScrollBarEnabled = true
                            tvDesc.movementMethod = ScrollingMovementMethod()
                            tvDesc.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
                            tvDesc.movementMethod = ScrollingMovementMethod()
                            tvDesc.post {
                                autoScrollAnimator2 =
                                    autoScrollTextView(tvDesc, tvDesc.text.toString(), tvDesc.width)
                            }
                        }
                    }

                    // The muscle list is scrolled by the handler runnable rather than by an
                    // animator.
                    holder.itemViewType == AITreatmentStepInfoMultiTypeDelegate.AI_TREATMENT_STEP_INFO_TYPE_2 -> {
                        stopAutoScroll()
                        if (payload) {
                            val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
                            // 设置滚动监听器，当用户手动拖动时停止自动滚动
                            val onScrollListener = object : RecyclerView.OnScrollListener() {
                                // On the first user drag, auto-scroll stops and this listener
                                // removes itself.
                                override fun onScrollStateChanged(
                                    recyclerView: RecyclerView,
                                    newState: Int
                                ) {
                                    super.onScrollStateChanged(recyclerView, newState)
                                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                                        stopAutoScroll()
                                        recyclerView.removeOnScrollListener(this)
                                    }
                                }
                            }
                            (recyclerView.getTag(R.id.recyclerView) as? RecyclerView.OnScrollListener)
                                ?.let { recyclerView.removeOnScrollListener(it) }
                            recyclerView.setTag(R.id.recyclerView, onScrollListener)
                            recyclerView.addOnScrollListener(onScrollListener)
                            startAutoScroll(recyclerView)
                        }
                    }
                }
            }
        }
    }

    /**
     * Running text animators: the first for both type-0 pages, the second for the type-1 page.
     */
    private var autoScrollAnimator1: ObjectAnimator? = null
    private var autoScrollAnimator2: ObjectAnimator? = null

    /**
     * 自动滚动文本
     */
    fun autoScrollTextView(
        tvDesc: TextView,
        text: String,
        textMaxWidth: Int,
        linesPerSecond: Int = 1
    ): ObjectAnimator? {
        // Lays the text out at textMaxWidth to count its lines. When that count exceeds maxLines,
        // it animates scrollY from the current offset to the extra lines times lineHeight and
        // returns the animator; otherwise it returns null.
        val staticLayout =
            StaticLayout.Builder.obtain(text, 0, text.length, tvDesc.paint, textMaxWidth)
                .setLineSpacing(tvDesc.lineSpacingExtra, tvDesc.lineSpacingMultiplier)
                .build()
        val totalLines = staticLayout.lineCount

        if (totalLines > tvDesc.maxLines) {
            val totalHeight = (totalLines - tvDesc.maxLines) * tvDesc.lineHeight
            // For example, 7 lines, maxLines 4 and lineHeight 40 give totalHeight 120 and duration
            // 120 / 40 * 1000 / 1 = 3000 ms. The division is exact because totalHeight is a
            // multiple of lineHeight.
            val duration = totalHeight / tvDesc.lineHeight * 1000L / linesPerSecond
            val animator =
                ObjectAnimator.ofInt(tvDesc, "scrollY", tvDesc.scrollY, totalHeight).apply {
                    this.duration = duration
                }
            animator?.start()
            // A touch down or move cancels the animation, so the user's finger takes over the
            // scrolling.
            tvDesc.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN,
                    MotionEvent.ACTION_MOVE,
                    -> {
                        Log.d("autoScrollTextView", "${tvDesc.text} 取消动画")
                        animator?.cancel()
                    }
                }
                // Returning false leaves the event to the TextView, so ScrollingMovementMethod
                // still scrolls by hand.
                false
            }
            Log.d(
                "autoScrollTextView",
                "${tvDesc.text} 自动滚动 totalLines=$totalLines  maxLines=${tvDesc.maxLines}"
            )
            return animator
        } else {
            Log.d("autoScrollTextView", "${tvDesc.text} 不需要滚动")
            return null
        }
    }

    /**
     * Stops both animators and the pending runnable, so nothing keeps moving views after the
     * adapter leaves its RecyclerView.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        autoScrollAnimator1?.cancel()
        autoScrollAnimator2?.cancel()
        stopAutoScroll()
    }

    /**
     * Scrolls 1 pixel every 50 ms, about 20 pixels a second, after a first delay of 100 ms. It
     * stops when isScrolledToBottom reports the end.
     */
    private fun startAutoScroll(recyclerView: RecyclerView) {
        stopAutoScroll() // 先停止之前的滚动

        autoScrollRunnable = Runnable {
            recyclerView.scrollBy(0, 1) // 每次滚动1个像素

            // 检查是否滚动到底部
            if (isScrolledToBottom(recyclerView)) {
                stopAutoScroll()
            } else {
                // 继续滚动
                autoScrollRunnable?.let { handler.postDelayed(it, 50) }
            }
        }

        // 开始滚动
        autoScrollRunnable?.let { handler.postDelayed(it, 100) }
    }

    /**
     * Only removes pending posts. The runnable reference stays, and startAutoScroll replaces it.
     */
    private fun stopAutoScroll() {
        autoScrollRunnable?.let { handler.removeCallbacks(it) }
    }

    /**
     * The list counts as at the bottom when the last adapter position is visible and the last
     * attached child ends within the RecyclerView's height. An empty adapter returns false.
     */
    private fun isScrolledToBottom(recyclerView: RecyclerView): Boolean {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val totalItemCount = layoutManager.itemCount
        if (totalItemCount == 0) return false

        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        val lastItemView = recyclerView.getChildAt(recyclerView.childCount - 1)
        val lastItemBottom = lastItemView?.bottom ?: 0

        return lastVisibleItemPosition >= totalItemCount - 1 &&
                lastItemBottom <= recyclerView.height
    }

    /**
     * A null key is looked up as an empty string. When the repository is absent or has no text,
     * the key itself is returned, so a null key with no match yields null.
     */
    fun getTextByKey(stringKey: String?): String? {
        return AppResourcePhilologyRepositoryFactory.myPhilologyRepository?.getTextOrNull(stringKey ?: "")?.toString()
            ?: stringKey
    }
}
